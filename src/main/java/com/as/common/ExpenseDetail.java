/*
 * Holds one expense line for a job and a process, tied to a lot by number and series and to an
 * article number, with a job rate and a material cost. Each field has a plain getter and setter.
 * Ids default to 0 and the other fields to null until set.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class ExpenseDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String artNo;
    private long jobId;
    /**
     * Null until set; there is no total combining it with materialCost, so any sum is done by the
     * reader.
     */
    private BigDecimal jobRate;
    private String lotNo;
    private String lotSeries;
    private BigDecimal materialCost;
    /**
     * 0 until set, which callers may need to tell apart from a real process id.
     */
    private long processId;

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public BigDecimal getJobRate() {
        return jobRate;
    }

    public void setJobRate(BigDecimal jobRate) {
        this.jobRate = jobRate;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getLotSeries() {
        return lotSeries;
    }

    public void setLotSeries(String lotSeries) {
        this.lotSeries = lotSeries;
    }

    public BigDecimal getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(BigDecimal materialCost) {
        this.materialCost = materialCost;
    }

    public long getProcessId() {
        return processId;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }
}
