package com.as.common;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class ItemCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
