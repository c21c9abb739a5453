/*
 * Holds one supply entry's item, style and type ids, its quantity and remaining quantity, and
 * three text fields, all stored as given. remainingQuantity is not computed from quantity, so each
 * changes only through its own setter.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class ItemSupplyDetail implements Serializable {

    /**
     * Kept at 1 so serialized entries stay readable after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    private long itemId;
    private BigDecimal quantity;
    /**
     * Both quantities start null; to test remainingQuantity against zero, check for null and then
     * use signum or compareTo, because equals(BigDecimal.ZERO) is false for 0.00.
     */
    private BigDecimal remainingQuantity;
    private String remarks;
    private long styleId;
    private String supplyReference;
    private String supplySource;
    private long typeId;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getRemainingQuantity() {
        return remainingQuantity;
    }

    public void setRemainingQuantity(BigDecimal remainingQuantity) {
        this.remainingQuantity = remainingQuantity;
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

    public String getSupplyReference() {
        return supplyReference;
    }

    public void setSupplyReference(String supplyReference) {
        this.supplyReference = supplyReference;
    }

    public String getSupplySource() {
        return supplySource;
    }

    public void setSupplySource(String supplySource) {
        this.supplySource = supplySource;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
