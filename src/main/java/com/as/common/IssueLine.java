/*
 * Holds one issue movement as a flat set of ids, quantities, names, text and a date, each read and
 * written through its own accessor pair. No method links the fields: balanceQty, issuedQty and
 * quantity are stored separately, so a caller that changes one must set the others itself. Long
 * ids start at 0 and object fields at null until a setter runs, so an unset id looks the same as
 * one set to 0.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** Data carried between the client and the server. */
public class IssueLine implements Serializable {

    /**
     * Kept at 1 so Java serialization matches streams by this number alone; adding or removing a
     * field keeps old streams readable, with new fields arriving as 0 or null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every quantity here is a nullable BigDecimal; calling add or subtract on one that was never
     * set throws NullPointerException, so test for null first.
     */
    private BigDecimal balanceQty;
    private long batchId;
    private long batchNo;
    private long contractorId;
    /**
     * getDate returns this same mutable java.sql.Date, so setTime on the result changes this
     * line's date as well.
     */
    private Date date;
    private long departmentId;
    private String invoiceNo;
    private BigDecimal issuedQty;
    private long itemId;
    private long jobId;
    private long jobWorkerId;
    /**
     * lotId, lotInfoId and lotNo are three separate longs; setting one leaves the other two
     * untouched.
     */
    private long lotId;
    private long lotInfoId;
    private long lotNo;
    private BigDecimal quantity;
    private long styleId;
    /**
     * supplierId and supplierName are not kept in step: setting the id neither looks up nor clears
     * the name, so the two can disagree.
     */
    private long supplierId;
    private String supplierName;
    /**
     * transactionType is a free String with no fixed set of values here; test it with equals,
     * since == compares identity.
     */
    private String transactionType;
    private long typeId;
    /**
     * workerName is stored apart from jobWorkerId and contractorId; changing either id leaves the
     * name as it was.
     */
    private String workerName;

    public BigDecimal getBalanceQty() {
        return balanceQty;
    }

    public void setBalanceQty(BigDecimal balanceQty) {
        this.balanceQty = balanceQty;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public long getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    public long getContractorId() {
        return contractorId;
    }

    public void setContractorId(long contractorId) {
        this.contractorId = contractorId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public BigDecimal getIssuedQty() {
        return issuedQty;
    }

    public void setIssuedQty(BigDecimal issuedQty) {
        this.issuedQty = issuedQty;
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

    public long getJobWorkerId() {
        return jobWorkerId;
    }

    public void setJobWorkerId(long jobWorkerId) {
        this.jobWorkerId = jobWorkerId;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public long getLotInfoId() {
        return lotInfoId;
    }

    public void setLotInfoId(long lotInfoId) {
        this.lotInfoId = lotInfoId;
    }

    public long getLotNo() {
        return lotNo;
    }

    public void setLotNo(long lotNo) {
        this.lotNo = lotNo;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
