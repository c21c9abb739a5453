/*
 * Holds one cost sheet line for an item, style and type: a rate, used and balance quantities, a
 * total amount and two names. Ids default to 0 and object fields to null until set. None of the
 * amounts is derived from another here.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class CostSheetRow implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Balance and used quantities are stored independently; setting one never changes the other.
     */
    private BigDecimal balanceQty;
    private long costSheetId;
    private long itemId;
    private String lotName;
    private String oldName;
    private BigDecimal rate;
    private long styleId;
    /**
     * Not computed from rate and usedQty here; whoever sets it must keep it consistent with them.
     */
    private BigDecimal totalAmount;
    private long typeId;
    private BigDecimal usedQty;

    public BigDecimal getBalanceQty() {
        return balanceQty;
    }

    public void setBalanceQty(BigDecimal balanceQty) {
        this.balanceQty = balanceQty;
    }

    public long getCostSheetId() {
        return costSheetId;
    }

    public void setCostSheetId(long costSheetId) {
        this.costSheetId = costSheetId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public BigDecimal getUsedQty() {
        return usedQty;
    }

    public void setUsedQty(BigDecimal usedQty) {
        this.usedQty = usedQty;
    }
}
