/*
 * Holds one input record: a batch given by both id and name, the input item, size, style and type
 * ids, a required quantity, and three free-text fields for remarks, source type and status. Each
 * field is set and read on its own, with no checks.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class WorkOrderInput implements Serializable {

    private static final long serialVersionUID = 1L;

    private String batchName;
    /**
     * Null until set. BigDecimal keeps decimal quantities exact, but no scale or non-negative rule
     * is applied here.
     */
    private BigDecimal reqQty;
    private long sizeId;
    private long styleId;
    private long typeId;
    /**
     * Stored next to batchName with nothing linking the two, so a caller that changes one must
     * also set the other to keep them consistent.
     */
    private long batchId;
    private long inputItemId;
    private String remarks;
    /**
     * sourceType and status are free-text strings; this class enforces no set of allowed values.
     */
    private String sourceType;
    private String status;

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public BigDecimal getReqQty() {
        return reqQty;
    }

    public void setReqQty(BigDecimal reqQty) {
        this.reqQty = reqQty;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public long getInputItemId() {
        return inputItemId;
    }

    public void setInputItemId(long inputItemId) {
        this.inputItemId = inputItemId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
