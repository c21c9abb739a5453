package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** Data carried between the client and the server. */
public class WorkOrderLine implements Serializable {

    private static final long serialVersionUID = 1L;

    private String accountName;
    private BigDecimal amount;
    private Date date;
    private BigDecimal divisor;
    private BigDecimal quantity;
    private BigDecimal rate;
    private Vector wageDetails;
    private long workOrderId;
    private String workOrderNumber;
    private long workerId;
    private boolean voucherGenerated;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public BigDecimal getDivisor() {
        return divisor;
    }

    public void setDivisor(BigDecimal divisor) {
        this.divisor = divisor;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public Vector getWageDetails() {
        return wageDetails;
    }

    public void setWageDetails(Vector wageDetails) {
        this.wageDetails = wageDetails;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public long getWorkerId() {
        return workerId;
    }

    public void setWorkerId(long workerId) {
        this.workerId = workerId;
    }

    public boolean isVoucherGenerated() {
        return voucherGenerated;
    }

    public void setVoucherGenerated(boolean voucherGenerated) {
        this.voucherGenerated = voucherGenerated;
    }
}
