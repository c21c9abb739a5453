package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class ReportRequestMessage extends Message {

    private static final long serialVersionUID = 1L;

    private long filterId;
    private long issuedToId;
    private long jobId;
    private long lotId;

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
}
