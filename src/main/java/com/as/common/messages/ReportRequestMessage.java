/*
 * Carries the choices of a report request as plain fields with getters and setters, and does no
 * checking or computing of its own. The id fields are primitive longs, so an id never set reads as
 * 0, while both dates stay null until set.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** Data carried between the client and the server. */
public class ReportRequestMessage extends Message {

    /**
     * Fixed at 1, so serialization matches both ends on this number rather than on a hash computed
     * from the class's members.
     */
    private static final long serialVersionUID = 1L;

    private long filterId;
    private long issuedToId;
    private long jobId;
    private long lotId;
    private long departmentId;
    /**
     * java.sql.Date is mutable, and the getter and setter pass this same object, so a caller that
     * changes it changes the message.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * A primitive boolean, so it reads false unless set.
     */
    private boolean optionSelected;

    public long getFilterId() {
        return filterId;
    }

    public void setFilterId(long filterId) {
        this.filterId = filterId;
    }

    public long getIssuedToId() {
        return issuedToId;
    }

    public void setIssuedToId(long issuedToId) {
        this.issuedToId = issuedToId;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public boolean isOptionSelected() {
        return optionSelected;
    }

    public void setOptionSelected(boolean optionSelected) {
        this.optionSelected = optionSelected;
    }
}
