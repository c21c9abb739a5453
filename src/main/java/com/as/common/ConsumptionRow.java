/*
 * Carries one row of consumption figures for a job and lot: the consumed item's ids, the produced
 * item's ids, standard and actual quantities, wastage and material rates. Every field is set and
 * read through its own accessor, and no value is derived from another here. Setting one quantity
 * or rate never updates a related one, so whoever fills the row must keep them consistent. Long
 * ids default to 0 and object fields to null until set.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** Data carried between the client and the server. */
public class ConsumptionRow implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Actual and standard quantities are stored side by side; any difference between them must be
     * computed by the reader.
     */
    private BigDecimal actualQty;
    private String artNo;
    private long batchId;
    private long itemId;
    private long jobId;
    /**
     * java.sql.Date, not java.util.Date, so a caller holding a java.util.Date must convert it
     * before calling the setter.
     */
    private Date lotDate;
    private long lotId;
    private String lotSeries;
    /**
     * The output item, style and type ids describe what was produced; itemId, styleId and typeId
     * describe what was consumed.
     */
    private long outputItemId;
    private BigDecimal outputQty;
    private long outputStyleId;
    private long outputTypeId;
    private BigDecimal standardQty;
    /**
     * Standard and actual wastage rates are kept separately; neither is computed from the
     * quantities here.
     */
    private BigDecimal standardWastageRate;
    private long styleId;
    private long typeId;
    private BigDecimal wastageRate;
    /**
     * Null until set, like every BigDecimal in the row.
     */
    private BigDecimal materialRate;
    /**
     * Held as a number, not text, so any formatting is left to whoever displays the row.
     */
    private BigDecimal formattedQuantity;

    public BigDecimal getActualQty() {
        return actualQty;
    }

    public void setActualQty(BigDecimal actualQty) {
        this.actualQty = actualQty;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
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

    public Date getLotDate() {
        return lotDate;
    }

    public void setLotDate(Date lotDate) {
        this.lotDate = lotDate;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public String getLotSeries() {
        return lotSeries;
    }

    public void setLotSeries(String lotSeries) {
        this.lotSeries = lotSeries;
    }

    public long getOutputItemId() {
        return outputItemId;
    }

    public void setOutputItemId(long outputItemId) {
        this.outputItemId = outputItemId;
    }

    public BigDecimal getOutputQty() {
        return outputQty;
    }

    public void setOutputQty(BigDecimal outputQty) {
        this.outputQty = outputQty;
    }

    public long getOutputStyleId() {
        return outputStyleId;
    }

    public void setOutputStyleId(long outputStyleId) {
        this.outputStyleId = outputStyleId;
    }

    public long getOutputTypeId() {
        return outputTypeId;
    }

    public void setOutputTypeId(long outputTypeId) {
        this.outputTypeId = outputTypeId;
    }

    public BigDecimal getStandardQty() {
        return standardQty;
    }

    public void setStandardQty(BigDecimal standardQty) {
        this.standardQty = standardQty;
    }

    public BigDecimal getStandardWastageRate() {
        return standardWastageRate;
    }

    public void setStandardWastageRate(BigDecimal standardWastageRate) {
        this.standardWastageRate = standardWastageRate;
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

    public BigDecimal getWastageRate() {
        return wastageRate;
    }

    public void setWastageRate(BigDecimal wastageRate) {
        this.wastageRate = wastageRate;
    }

    public BigDecimal getMaterialRate() {
        return materialRate;
    }

    public void setMaterialRate(BigDecimal materialRate) {
        this.materialRate = materialRate;
    }

    public BigDecimal getFormattedQuantity() {
        return formattedQuantity;
    }

    public void setFormattedQuantity(BigDecimal formattedQuantity) {
        this.formattedQuantity = formattedQuantity;
    }
}
