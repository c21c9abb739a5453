package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** Data carried between the client and the server. */
public class LotInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private long jobId;
    private String name;
    private Vector norms;
    private long lotId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Vector getNorms() {
        return norms;
    }

    public void setNorms(Vector norms) {
        this.norms = norms;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }
}
