/*
 * Groups item, size, style and type ids with a quantity, each field plain and unchecked.
 */
package com.as.common;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class ProcessDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private long itemId;
    /**
     * A double, unlike the BigDecimal quantities in the sibling classes, so fractional quantities
     * are binary approximations: a value such as 0.1 is not stored exactly, and sums can drift.
     */
    private double qty;
    private long sizeId;
    private long styleId;
    private long typeId;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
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
}
