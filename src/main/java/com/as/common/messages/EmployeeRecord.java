package com.as.common.messages;

import com.as.common.IdentifiedItem;

/** Data carried between the client and the server. */
public class EmployeeRecord extends IdentifiedItem {

    /**
     * Fixed at 1, so added fields still read; changed field types fail.
     */
    private static final long serialVersionUID = 1L;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
