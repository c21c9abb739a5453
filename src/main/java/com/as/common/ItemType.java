package com.as.common;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class ItemType implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
