package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class JobWorkerRecord extends Message {

    private static final long serialVersionUID = 1L;

    private long departmentId;
    private String displayName;
    private String id;
    private String name;

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
