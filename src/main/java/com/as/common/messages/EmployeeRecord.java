package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class EmployeeRecord extends Message {

    private static final long serialVersionUID = 1L;

    private String name;
    private String type;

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
}
