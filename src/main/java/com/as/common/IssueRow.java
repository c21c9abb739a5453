/*
 * Holds one row of an issue list: item, process, style and type ids that start at 0, quantities
 * that start null, and a selected flag that starts false. No method relates qty, issueQty,
 * orderQty and balanceQty, so each holds only what was last set.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class IssueRow implements Serializable {

    /**
     * Kept at 1 so serialized rows stay readable after fields are added; new fields then arrive as
     * 0, false or null.
     */
    private static final long serialVersionUID = 1L;

    private String agType;
    private String invoiceNo;
    /**
     * Compare quantities with compareTo rather than equals, which also compares scale: 3.0 and
     * 3.00 are not equal under equals.
     */
    private BigDecimal issueQty;
    private long itemId;
    private BigDecimal orderQty;
    private long processId;
    private BigDecimal qty;
    private long styleId;
    private long typeId;
    /**
     * The getter is named isSelected, the form bean tools accept for a primitive boolean, so they
     * see a property named selected.
     */
    private boolean selected;
    /**
     * balanceQty is not derived from orderQty or issueQty; whatever a caller sets is returned as
     * is, even when it disagrees with them.
     */
    private BigDecimal balanceQty;
    private String orderNo;

    public String getAgType() {
        return agType;
    }

    public void setAgType(String agType) {
        this.agType = agType;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public BigDecimal getIssueQty() {
        return issueQty;
    }

    public void setIssueQty(BigDecimal issueQty) {
        this.issueQty = issueQty;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public BigDecimal getBalanceQty() {
        return balanceQty;
    }

    public void setBalanceQty(BigDecimal balanceQty) {
        this.balanceQty = balanceQty;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
