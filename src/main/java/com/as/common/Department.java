package com.as.common;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class Department implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String managerName;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
