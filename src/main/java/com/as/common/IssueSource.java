/*
 * Holds the same kind of id, order and quantity values as IssueRow, adds requiredQty and has no
 * selected flag. Every value is stored and returned unchanged, and no field is computed from
 * another.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class IssueSource implements Serializable {

    /**
     * Fixed at 1, so serialized objects stay readable when fields are added or removed; missing
     * fields then read as 0 or null.
     */
    private static final long serialVersionUID = 1L;

    private String agType;
    private BigDecimal balanceQty;
    private String invoiceNo;
    private long itemId;
    private String orderNo;
    private BigDecimal orderQty;
    /**
     * Starts at 0 like every long id here, so an id never set can't be told from one set to 0.
     */
    private long processId;
    private BigDecimal qty;
    /**
     * requiredQty sits beside qty and balanceQty with no rule tying them; a caller that needs,
     * say, requiredQty minus balanceQty must compute it and handle null first.
     */
    private BigDecimal requiredQty;
    private long styleId;
    private long typeId;

    public String getAgType() {
        return agType;
    }

    public void setAgType(String agType) {
        this.agType = agType;
    }

    public BigDecimal getBalanceQty() {
        return balanceQty;
    }

    public void setBalanceQty(BigDecimal balanceQty) {
        this.balanceQty = balanceQty;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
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

    public BigDecimal getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(BigDecimal orderQty) {
        this.orderQty = orderQty;
    }

    public long getProcessId() {
        return processId;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getRequiredQty() {
        return requiredQty;
    }

    public void setRequiredQty(BigDecimal requiredQty) {
        this.requiredQty = requiredQty;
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
