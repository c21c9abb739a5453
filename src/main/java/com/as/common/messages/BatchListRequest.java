/*
 * Combines request filters (department, job worker and lot ids, and a form name) with a Vector
 * slot for the batches, so one class serves both the request and its reply.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Data carried between the client and the server. */
public class BatchListRequest extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * The three long filters default to 0 when unset. This class gives 0 no special meaning, so
     * how a zero filter is read is up to the receiver.
     */
    private long departmentId;
    private String formName;
    private long jobWorkerId;
    private long lotId;
    /** In the reply: the lot's batches (BatchRecord). */
    private Vector batches;

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public long getJobWorkerId() {
        return jobWorkerId;
    }

    public void setJobWorkerId(long jobWorkerId) {
        this.jobWorkerId = jobWorkerId;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public Vector getBatches() {
        return batches;
    }

    public void setBatches(Vector batches) {
        this.batches = batches;
    }
}
