/*
 * Adds only a department id to an identified item. The long reads 0 until setDepartmentId is
 * called.
 */
package com.as.common.messages;

import com.as.common.IdentifiedItem;

/** A job done in a department. */
public class JobRecord extends IdentifiedItem {

    private static final long serialVersionUID = 1L;

    private long departmentId;

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }
}
