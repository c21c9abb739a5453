/*
 * Carries one expense entry as independent mutable properties; no method derives one value from
 * another, so each getter returns exactly what its setter stored.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class ExpenseRecord implements Serializable {

    /**
     * Fixed at 1, so Java serialization still reads streams written before a field was added or
     * removed, with missing fields arriving as 0 or null. Changing a field's type can make reading
     * fail.
     */
    private static final long serialVersionUID = 1L;

    private long batchNo;
    private long id;
    private long jobCardId;
    /**
     * jobRate and materialCost start null and are never combined here; this class keeps no total
     * of them, so a caller must sum them itself and test for null first.
     */
    private BigDecimal jobRate;
    private long lotId;
    private BigDecimal materialCost;
    private String processName;
    private String remarks;

    public long getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getJobCardId() {
        return jobCardId;
    }

    public void setJobCardId(long jobCardId) {
        this.jobCardId = jobCardId;
    }

    public BigDecimal getJobRate() {
        return jobRate;
    }

    public void setJobRate(BigDecimal jobRate) {
        this.jobRate = jobRate;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public BigDecimal getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(BigDecimal materialCost) {
        this.materialCost = materialCost;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
