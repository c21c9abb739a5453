package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Data carried between the client and the server. */
public class LotInfo extends Message {

    private static final long serialVersionUID = 1L;

    private String id;
    private long jobId;
    private String name;
    private Vector norms;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
}
