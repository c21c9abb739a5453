/*
 * One worker's wage figures for a department as plain fields: the worker's id and name, a last
 * payment date and amounts. Each amount is a BigDecimal that stays null until set, and the two ids
 * are longs that read 0 until set. Nothing here adds up or checks the amounts. totalPayment,
 * grossWages and accountBalance hold whatever the sender stored, independent of the other fields.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** Data carried between the client and the server. */
public class WageDetail implements Serializable {

    /**
     * Fixed at 1, so serialized copies are matched by this number rather than by a hash computed
     * from the class's members.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A reader summing these amounts must handle null for any field left unset, since BigDecimal
     * fields do not default to zero.
     */
    private BigDecimal accountBalance;
    private BigDecimal bank;
    private BigDecimal cash;
    private BigDecimal debit;
    private long departmentId;
    private BigDecimal disallow;
    private BigDecimal esi;
    /**
     * java.sql.Date is mutable and is passed in and out by reference, so a caller changing it
     * changes this detail.
     */
    private Date lastPaymentDate;
    private BigDecimal grossWages;
    private BigDecimal lastPayment;
    private BigDecimal opening;
    private BigDecimal pf;
    /**
     * qty is a BigDecimal like the amounts, so its scale is kept exactly as set.
     */
    private BigDecimal qty;
    private BigDecimal tds;
    private BigDecimal totalPayment;
    private BigDecimal ungenerated;
    private long workerId;
    /**
     * Kept beside workerId, but nothing ties the two together, so they can disagree if they are
     * set separately.
     */
    private String workerName;

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public BigDecimal getBank() {
        return bank;
    }

    public void setBank(BigDecimal bank) {
        this.bank = bank;
    }

    public BigDecimal getCash() {
        return cash;
    }

    public void setCash(BigDecimal cash) {
        this.cash = cash;
    }

    public BigDecimal getDebit() {
        return debit;
    }

    public void setDebit(BigDecimal debit) {
        this.debit = debit;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public BigDecimal getDisallow() {
        return disallow;
    }

    public void setDisallow(BigDecimal disallow) {
        this.disallow = disallow;
    }

    public BigDecimal getEsi() {
        return esi;
    }

    public void setEsi(BigDecimal esi) {
        this.esi = esi;
    }

    public Date getLastPaymentDate() {
        return lastPaymentDate;
    }

    public void setLastPaymentDate(Date lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public BigDecimal getGrossWages() {
        return grossWages;
    }

    public void setGrossWages(BigDecimal grossWages) {
        this.grossWages = grossWages;
    }

    public BigDecimal getLastPayment() {
        return lastPayment;
    }

    public void setLastPayment(BigDecimal lastPayment) {
        this.lastPayment = lastPayment;
    }

    public BigDecimal getOpening() {
        return opening;
    }

    public void setOpening(BigDecimal opening) {
        this.opening = opening;
    }

    public BigDecimal getPf() {
        return pf;
    }

    public void setPf(BigDecimal pf) {
        this.pf = pf;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getTds() {
        return tds;
    }

    public void setTds(BigDecimal tds) {
        this.tds = tds;
    }

    public BigDecimal getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(BigDecimal totalPayment) {
        this.totalPayment = totalPayment;
    }

    public BigDecimal getUngenerated() {
        return ungenerated;
    }

    public void setUngenerated(BigDecimal ungenerated) {
        this.ungenerated = ungenerated;
    }

    public long getWorkerId() {
        return workerId;
    }

    public void setWorkerId(long workerId) {
        this.workerId = workerId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
