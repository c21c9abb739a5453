/*
 * Holds one stock line: a batch id and batch number as separate strings, a description and a
 * decimal quantity, all stored and returned as given.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class StockLine implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A String here, whereas WorkOrderInput and DistributionReportMessage hold batchId as a long,
     * so values may need converting between them.
     */
    private String batchId;
    private String batchNo;
    private String description;
    private BigDecimal qty;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }
}
