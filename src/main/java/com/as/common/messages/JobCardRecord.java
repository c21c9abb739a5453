package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** Data carried between the client and the server. */
public class JobCardRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private Vector items;
    private String name;
    private String reference;
    private long id;

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
