/*
 * Ties a job id, a lot id and a raw Vector of norms to an identified item. The ids read 0 and the
 * list reads null until set, and the list is shared by reference, not copied.
 */
package com.as.common.messages;

import com.as.common.IdentifiedItem;
import java.util.Vector;

/** Data carried between the client and the server. */
public class LotInfo extends IdentifiedItem {

    private static final long serialVersionUID = 1L;

    private long jobId;
    private Vector norms;
    private long lotId;

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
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
