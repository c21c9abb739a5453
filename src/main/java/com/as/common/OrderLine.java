/*
 * Describes one order line: the order number, item, style and type ids, two decimal quantities and
 * free-text remarks. The fields are independent; setting qty does not touch attachQty, and nothing
 * here relates the two.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class OrderLine implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, separately from qty; a reader summing quantities has to handle either one
     * being null.
     */
    private BigDecimal attachQty;
    private long itemId;
    private String orderNo;
    private BigDecimal qty;
    private String remarks;
    /**
     * The three long ids default to 0 when not set, which this class cannot tell apart from an
     * explicit 0.
     */
    private long styleId;
    private long typeId;

    public BigDecimal getAttachQty() {
        return attachQty;
    }

    public void setAttachQty(BigDecimal attachQty) {
        this.attachQty = attachQty;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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
}
