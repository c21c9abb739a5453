package com.as.common;

import java.io.Serializable;

/** A record known by its id and name: the base of the look-up records. */
public class IdentifiedItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Reads 0 until set; subclasses inherit this id and name and serialize them along with their
     * own fields.
     */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name, as a selection list shows it. */
    @Override
    public String toString() {
        // Returns null while no name has been set.
        return name;
    }
}
