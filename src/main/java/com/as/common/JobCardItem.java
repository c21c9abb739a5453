/*
 * Holds one job card entry as plain fields: job and lot ids, a job name, and description, step and
 * failMessage text, each returned exactly as set.
 */
package com.as.common;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class JobCardItem implements Serializable {

    /**
     * Kept at 1 so serialized entries stay readable after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    private String description;
    /**
     * failMessage is only a stored String; setting it alters no other field here.
     */
    private String failMessage;
    private long jobId;
    private String jobName;
    /**
     * lotId and lotRef are separate longs that start at 0; neither is ever filled from the other.
     */
    private long lotId;
    private long lotRef;
    private String step;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public long getLotRef() {
        return lotRef;
    }

    public void setLotRef(long lotRef) {
        this.lotRef = lotRef;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
