/*
 * Refers to a sale order by id and order number, with a party id and a description. Nothing in the
 * class ties the id and the number together, so a caller can set them inconsistently.
 */
package com.as.common;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class SaleOrderRef implements Serializable {

    private static final long serialVersionUID = 1L;

    private String description;
    private String orderNo;
    /**
     * Zero until set, as is saleOrderId.
     */
    private long partyId;
    private long saleOrderId;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public long getSaleOrderId() {
        return saleOrderId;
    }

    public void setSaleOrderId(long saleOrderId) {
        this.saleOrderId = saleOrderId;
    }
}
