/*
 * Attaches a batch number and a raw Vector of supply details to the Message routing fields. The
 * Vector is stored and returned by reference, and its elements must be serializable for the
 * message to serialize.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Data carried between the client and the server. */
public class BatchDetails extends Message {

    private static final long serialVersionUID = 1L;

    private String batchNo;
    private Vector supplyDetails;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Vector getSupplyDetails() {
        return supplyDetails;
    }

    public void setSupplyDetails(Vector supplyDetails) {
        this.supplyDetails = supplyDetails;
    }
}
