/*
 * Holds one batch's id, the document id, a lot number, a quantity and a cost price, set and read
 * through plain accessors. Numeric ids default to 0 and object fields to null until set.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class BatchRecord implements Serializable {

    /**
     * Java serialization compares this value on both sides, so changing it makes objects sent by
     * the other side fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private long batchId;
    /**
     * Kept as text, not as a number, so any arithmetic on it needs parsing first.
     */
    private String costPrice;
    private long docId;
    private String lotNo;
    /**
     * Null until set; callers doing sums must check for it.
     */
    private BigDecimal quantity;

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public long getDocId() {
        return docId;
    }

    public void setDocId(long docId) {
        this.docId = docId;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }
}
