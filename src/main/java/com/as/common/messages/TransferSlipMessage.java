/*
 * Pairs a department id with a Vector of details and only stores and returns them.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Data carried between the client and the server. */
public class TransferSlipMessage extends Message {

    private static final long serialVersionUID = 1L;

    private long departmentId;
    /**
     * A raw Vector, so elements are untyped and readers must cast; the getter returns this same
     * Vector, so edits through it change the message.
     */
    private Vector details;

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public Vector getDetails() {
        return details;
    }

    public void setDetails(Vector details) {
        this.details = details;
    }
}
