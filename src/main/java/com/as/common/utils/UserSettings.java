package com.as.common.utils;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class UserSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    private String instance;

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }
}
