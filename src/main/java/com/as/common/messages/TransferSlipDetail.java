/*
 * One line of a transfer slip as plain fields: a date, an item, style and type, a quantity, and a
 * from side and a to side, each given by batch, department, lot and worker ids. Every id is a
 * primitive long that reads 0 when not set, and date and quantity stay null until set. No field is
 * checked or derived from another.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** Data carried between the client and the server. */
public class TransferSlipDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * java.sql.Date is mutable and the getter returns this same object, so changes made by a
     * caller show up in this detail.
     */
    private Date date;
    /**
     * The from ids and the to ids are independent fields; nothing here requires them to differ.
     */
    private long fromBatchId;
    private long fromDepartmentId;
    private long fromLotId;
    private long fromWorkerId;
    private long itemId;
    /**
     * The only BigDecimal; its scale is whatever the sender gave, since nothing here rounds or
     * validates it, and null means never set.
     */
    private BigDecimal quantity;
    private long styleId;
    private long toBatchId;
    private long toDepartmentId;
    private long toLotId;
    private long toWorkerId;
    private long typeId;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getFromBatchId() {
        return fromBatchId;
    }

    public void setFromBatchId(long fromBatchId) {
        this.fromBatchId = fromBatchId;
    }

    public long getFromDepartmentId() {
        return fromDepartmentId;
    }

    public void setFromDepartmentId(long fromDepartmentId) {
        this.fromDepartmentId = fromDepartmentId;
    }

    public long getFromLotId() {
        return fromLotId;
    }

    public void setFromLotId(long fromLotId) {
        this.fromLotId = fromLotId;
    }

    public long getFromWorkerId() {
        return fromWorkerId;
    }

    public void setFromWorkerId(long fromWorkerId) {
        this.fromWorkerId = fromWorkerId;
    }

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

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public long getToBatchId() {
        return toBatchId;
    }

    public void setToBatchId(long toBatchId) {
        this.toBatchId = toBatchId;
    }

    public long getToDepartmentId() {
        return toDepartmentId;
    }

    public void setToDepartmentId(long toDepartmentId) {
        this.toDepartmentId = toDepartmentId;
    }

    public long getToLotId() {
        return toLotId;
    }

    public void setToLotId(long toLotId) {
        this.toLotId = toLotId;
    }

    public long getToWorkerId() {
        return toWorkerId;
    }

    public void setToWorkerId(long toWorkerId) {
        this.toWorkerId = toWorkerId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
