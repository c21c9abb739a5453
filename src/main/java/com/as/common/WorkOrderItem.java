/*
 * Holds one work order item: its own id, a workOrderId and a processId, item, style and type ids,
 * a decimal quantity, remarks and a raw Vector of inputs. Every field is stored and returned as
 * given.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** Data carried between the client and the server. */
public class WorkOrderItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A raw Vector, so element types are not checked at compile time and readers must cast. For
     * the item to serialize, every element must itself be serializable.
     */
    private Vector inputs;
    private long itemId;
    private BigDecimal qty;
    private long styleId;
    private long typeId;
    private long id;
    private String remarks;
    private long workOrderId;
    private long processId;

    public Vector getInputs() {
        return inputs;
    }

    /**
     * Stores the caller's Vector itself rather than a copy, so later additions through either
     * reference show up in both.
     */
    public void setInputs(Vector inputs) {
        this.inputs = inputs;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public long getProcessId() {
        return processId;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }
}
