/*
 * Holds a sale order's header: a numeric id plus text for company code, year code, order number,
 * order type, party name and reference. It carries no lines, and its accessors only store and
 * return fields.
 */
package com.as.common;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class SaleOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String companyCode;
    /**
     * Defaults to 0 until set; a long cannot be null, so 0 is what a freshly built order reports.
     */
    private long id;
    private String orderNumber;
    private String orderType;
    private String partyName;
    private String reference;
    /**
     * Kept as text alongside companyCode; neither value is parsed or validated in this class.
     */
    private String yearCode;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getYearCode() {
        return yearCode;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }
}
