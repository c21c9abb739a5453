package com.as.common.messages;

import java.io.Serializable;

/** A job done in a department. */
public class JobRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private long departmentId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }
}
