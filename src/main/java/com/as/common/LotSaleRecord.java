/*
 * Carries one row about a lot's sale as a flat set of ids, text codes, a sale date and three
 * decimal amounts: balance, sold quantity and used percentage. Every accessor stores or returns
 * the field as given and nothing is computed or checked, so keeping the amounts consistent rests
 * with whoever fills the record.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** Data carried between the client and the server. */
public class LotSaleRecord implements Serializable {

    /**
     * Fixed at 1, so a peer whose copy of the class has gained or lost fields can still
     * deserialize it: missing fields take their defaults and unknown ones are skipped.
     */
    private static final long serialVersionUID = 1L;

    private long accountId;
    private String artNo;
    private long itemId;
    private long jobId;
    private BigDecimal lotBalance;
    private long lotId;
    private String lotName;
    private String lotNo;
    /**
     * The setter keeps the caller's java.sql.Date instance, so changing that Date afterwards
     * changes this record too.
     */
    private Date saleDate;
    private BigDecimal soldQty;
    /**
     * Held as BigDecimal like the other amounts; no scale or range is enforced here.
     */
    private BigDecimal usedPercentage;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public BigDecimal getLotBalance() {
        return lotBalance;
    }

    public void setLotBalance(BigDecimal lotBalance) {
        this.lotBalance = lotBalance;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public BigDecimal getSoldQty() {
        return soldQty;
    }

    public void setSoldQty(BigDecimal soldQty) {
        this.soldQty = soldQty;
    }

    public BigDecimal getUsedPercentage() {
        return usedPercentage;
    }

    public void setUsedPercentage(BigDecimal usedPercentage) {
        this.usedPercentage = usedPercentage;
    }
}
