package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class LotRequestMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * 0 until set, so an unset department reads as id 0.
     */
    private long departmentId;

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }
}
