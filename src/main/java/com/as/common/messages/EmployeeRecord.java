package com.as.common.messages;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class EmployeeRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
