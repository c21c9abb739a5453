/*
 * Gathers every value one job card row can carry as independent mutable properties: ids, dates,
 * names, quantities, rates and three raw Vectors. No method computes one field from another, so
 * amounts, balances and rates hold exactly what setters stored, and a caller that changes one
 * related value must set the rest itself. Long ids start at 0, the generated flag at false and
 * every object field at null. Getters hand back the stored objects themselves, so the Vectors and
 * java.sql.Date values can be changed through them, and clone shares those same objects with its
 * copy.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** Data carried between the client and the server. */
public class JobCardRow implements Serializable, Cloneable {

    /**
     * Fixed at 1, so Java serialization matches streams by this number alone. Adding or removing a
     * field keeps old rows readable, with missing fields arriving as 0, false or null; changing a
     * field's type can make reading fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each long id here starts at 0, so a reader can't tell an id never set from one set to 0 on
     * purpose.
     */
    private long accountId;
    /**
     * amount is not worked out from any rate and quantity here. It stays null until setAmount
     * runs, and calling add or multiply on it before then throws NullPointerException.
     */
    private BigDecimal amount;
    private String artNo;
    private BigDecimal balanceQty;
    /**
     * java.sql.Date is mutable: getBatchDate returns this same object, and after clone both rows
     * share it, so setTime through either one moves the date for both.
     */
    private Date batchDate;
    private long batchId;
    private long batchNo;
    private long branchId;
    private String challanNo;
    private BigDecimal consumedQty;
    /**
     * consumptions is a raw Vector, so nothing fixes its element type and readers must cast.
     * Serializing the row fails with NotSerializableException if any element is not Serializable.
     */
    private Vector consumptions;
    private Date date;
    private long departmentId;
    private String failMessage;
    /**
     * The accessors keep the underscore, so bean introspection reports a property named flag_id.
     */
    private long flag_id;
    private String fromCategory;
    private long fromId;
    private String fromType;
    private String fromUnit;
    private String fromWorker;
    private BigDecimal grossWeight;
    private long inItemId;
    private String issueBatchRef;
    private long issueLinkId;
    /**
     * issueRate, jobRate, rate and standardRate are four separate fields; setting any one of them
     * never changes the others.
     */
    private BigDecimal issueRate;
    private String issueWorkerRef;
    /**
     * Compare quantities with compareTo rather than equals: 10.0 and 10.00 give compareTo 0, yet
     * equals is false because their scales, 1 and 2, differ.
     */
    private BigDecimal issuedQty;
    private long itemId;
    private String itemName;
    private long jobCardId;
    private long jobId;
    private String jobName;
    private BigDecimal jobRate;
    private long jobWorkerId;
    /**
     * key is only stored. This class does not override equals or hashCode, so both keep Object's
     * identity versions, and two rows with the same key are still unequal and hash apart.
     */
    private String key;
    /**
     * startDate and lastDate are never compared here, so a lastDate before startDate is stored
     * without complaint.
     */
    private Date lastDate;
    /**
     * linkId, issueLinkId and referenceId are independent longs; setting one does not touch the
     * others.
     */
    private long linkId;
    private Date lotDate;
    private long lotId;
    private String lotName;
    private long lotNo;
    private String lotTitle;
    private long machineId;
    private String masterRemarks;
    /**
     * materials, like consumptions and wageDetails, is held by reference: if a caller changes a
     * Vector after passing it to setMaterials, the change shows here too.
     */
    private Vector materials;
    private String note;
    private String oldName;
    private long orderId;
    private String orderNo;
    /**
     * orderQty and balanceQty are kept apart; this class never subtracts issued or consumed
     * amounts to fill balanceQty.
     */
    private BigDecimal orderQty;
    private long partyId;
    private String partyName;
    private String partyType;
    /**
     * payQuantity and rateQuantity are plain stored values; neither is worked out from quantity,
     * grossWeight or conversionFactor here.
     */
    private BigDecimal payQuantity;
    private String printName;
    private String priority;
    private long processId;
    private BigDecimal qtyIn;
    private BigDecimal quantity;
    private BigDecimal rate;
    private BigDecimal rateQuantity;
    private String refNo;
    private long referenceId;
    private String remarks;
    private String reportType;
    /**
     * returnQty, sentQty, shortageQty and wastageQty are not checked against issuedQty or against
     * each other; negative values and nulls are stored as given.
     */
    private BigDecimal returnQty;
    private BigDecimal sentQty;
    private BigDecimal shortageQty;
    private String slipNo;
    private String slipRef;
    private String sourceType;
    private BigDecimal standardRate;
    private Date startDate;
    /**
     * status and priority are free Strings with no fixed set of values here; compare them with
     * equals, since == tests identity.
     */
    private String status;
    private String styleCode;
    private long styleId;
    private String toUnit;
    private String typeCode;
    private long typeId;
    private long variantId;
    private BigDecimal wastageQty;
    private String workerCategory;
    private long workerId;
    /**
     * Name fields such as workerName and partyName are not tied to their ids: setWorkerId leaves
     * workerName as it was, so the two can disagree.
     */
    private String workerName;
    /**
     * generated starts false. Its getter is isGenerated, the bean form for a primitive boolean, so
     * tools see a property named generated.
     */
    private boolean generated;
    private long parentId;
    /**
     * serialNo and parentId are plain longs; nothing here assigns serialNo or checks that parentId
     * names another row.
     */
    private long serialNo;
    private String batchRef;
    /**
     * conversionFactor is not applied to any quantity here; fromUnit and toUnit are stored beside
     * it, but no method converts between them.
     */
    private BigDecimal conversionFactor;
    private BigDecimal issueQty;
    private String step;
    private String workerRef;
    /**
     * wageDetails is returned exactly as stored, so a reader iterating it must cast each raw
     * element to the type the writer put in.
     */
    private Vector wageDetails;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public BigDecimal getBalanceQty() {
        return balanceQty;
    }

    public void setBalanceQty(BigDecimal balanceQty) {
        this.balanceQty = balanceQty;
    }

    public Date getBatchDate() {
        return batchDate;
    }

    public void setBatchDate(Date batchDate) {
        this.batchDate = batchDate;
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

    public long getBranchId() {
        return branchId;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public String getChallanNo() {
        return challanNo;
    }

    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

    public BigDecimal getConsumedQty() {
        return consumedQty;
    }

    public void setConsumedQty(BigDecimal consumedQty) {
        this.consumedQty = consumedQty;
    }

    /**
     * Returns the live Vector, not a copy. Vector's own methods are synchronized, yet iterating it
     * while another thread changes it can still throw ConcurrentModificationException.
     */
    public Vector getConsumptions() {
        return consumptions;
    }

    /**
     * Stores the reference given, null included; a later getConsumptions returns that same object.
     */
    public void setConsumptions(Vector consumptions) {
        this.consumptions = consumptions;
    }

    /**
     * The same shared-object rule as batchDate applies; java.sql.Date.toString prints the value as
     * yyyy-mm-dd with no time part.
     */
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

    public String getFailMessage() {
        return failMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public long getFlag_id() {
        return flag_id;
    }

    public void setFlag_id(long flag_id) {
        this.flag_id = flag_id;
    }

    public String getFromCategory() {
        return fromCategory;
    }

    public void setFromCategory(String fromCategory) {
        this.fromCategory = fromCategory;
    }

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getFromUnit() {
        return fromUnit;
    }

    public void setFromUnit(String fromUnit) {
        this.fromUnit = fromUnit;
    }

    public String getFromWorker() {
        return fromWorker;
    }

    public void setFromWorker(String fromWorker) {
        this.fromWorker = fromWorker;
    }

    public BigDecimal getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(BigDecimal grossWeight) {
        this.grossWeight = grossWeight;
    }

    public long getInItemId() {
        return inItemId;
    }

    public void setInItemId(long inItemId) {
        this.inItemId = inItemId;
    }

    public String getIssueBatchRef() {
        return issueBatchRef;
    }

    public void setIssueBatchRef(String issueBatchRef) {
        this.issueBatchRef = issueBatchRef;
    }

    public long getIssueLinkId() {
        return issueLinkId;
    }

    public void setIssueLinkId(long issueLinkId) {
        this.issueLinkId = issueLinkId;
    }

    public BigDecimal getIssueRate() {
        return issueRate;
    }

    public void setIssueRate(BigDecimal issueRate) {
        this.issueRate = issueRate;
    }

    public String getIssueWorkerRef() {
        return issueWorkerRef;
    }

    public void setIssueWorkerRef(String issueWorkerRef) {
        this.issueWorkerRef = issueWorkerRef;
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

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public long getJobCardId() {
        return jobCardId;
    }

    public void setJobCardId(long jobCardId) {
        this.jobCardId = jobCardId;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public BigDecimal getJobRate() {
        return jobRate;
    }

    public void setJobRate(BigDecimal jobRate) {
        this.jobRate = jobRate;
    }

    public long getJobWorkerId() {
        return jobWorkerId;
    }

    public void setJobWorkerId(long jobWorkerId) {
        this.jobWorkerId = jobWorkerId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }

    public long getLinkId() {
        return linkId;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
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

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public long getLotNo() {
        return lotNo;
    }

    public void setLotNo(long lotNo) {
        this.lotNo = lotNo;
    }

    public String getLotTitle() {
        return lotTitle;
    }

    public void setLotTitle(String lotTitle) {
        this.lotTitle = lotTitle;
    }

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public String getMasterRemarks() {
        return masterRemarks;
    }

    public void setMasterRemarks(String masterRemarks) {
        this.masterRemarks = masterRemarks;
    }

    public Vector getMaterials() {
        return materials;
    }

    public void setMaterials(Vector materials) {
        this.materials = materials;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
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

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyType() {
        return partyType;
    }

    public void setPartyType(String partyType) {
        this.partyType = partyType;
    }

    public BigDecimal getPayQuantity() {
        return payQuantity;
    }

    public void setPayQuantity(BigDecimal payQuantity) {
        this.payQuantity = payQuantity;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public long getProcessId() {
        return processId;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }

    public BigDecimal getQtyIn() {
        return qtyIn;
    }

    public void setQtyIn(BigDecimal qtyIn) {
        this.qtyIn = qtyIn;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Accepts any BigDecimal and keeps its scale: after setQuantity(new BigDecimal("1.500")),
     * getQuantity returns 1.500, not 1.5.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getRateQuantity() {
        return rateQuantity;
    }

    public void setRateQuantity(BigDecimal rateQuantity) {
        this.rateQuantity = rateQuantity;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public long getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(long referenceId) {
        this.referenceId = referenceId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public BigDecimal getReturnQty() {
        return returnQty;
    }

    public void setReturnQty(BigDecimal returnQty) {
        this.returnQty = returnQty;
    }

    public BigDecimal getSentQty() {
        return sentQty;
    }

    public void setSentQty(BigDecimal sentQty) {
        this.sentQty = sentQty;
    }

    public BigDecimal getShortageQty() {
        return shortageQty;
    }

    public void setShortageQty(BigDecimal shortageQty) {
        this.shortageQty = shortageQty;
    }

    public String getSlipNo() {
        return slipNo;
    }

    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    public String getSlipRef() {
        return slipRef;
    }

    public void setSlipRef(String slipRef) {
        this.slipRef = slipRef;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public BigDecimal getStandardRate() {
        return standardRate;
    }

    public void setStandardRate(BigDecimal standardRate) {
        this.standardRate = standardRate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public String getToUnit() {
        return toUnit;
    }

    public void setToUnit(String toUnit) {
        this.toUnit = toUnit;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public long getVariantId() {
        return variantId;
    }

    public void setVariantId(long variantId) {
        this.variantId = variantId;
    }

    public BigDecimal getWastageQty() {
        return wastageQty;
    }

    public void setWastageQty(BigDecimal wastageQty) {
        this.wastageQty = wastageQty;
    }

    public String getWorkerCategory() {
        return workerCategory;
    }

    public void setWorkerCategory(String workerCategory) {
        this.workerCategory = workerCategory;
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

    public boolean isGenerated() {
        return generated;
    }

    public void setGenerated(boolean generated) {
        this.generated = generated;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    public String getBatchRef() {
        return batchRef;
    }

    public void setBatchRef(String batchRef) {
        this.batchRef = batchRef;
    }

    public BigDecimal getConversionFactor() {
        return conversionFactor;
    }

    public void setConversionFactor(BigDecimal conversionFactor) {
        this.conversionFactor = conversionFactor;
    }

    public BigDecimal getIssueQty() {
        return issueQty;
    }

    public void setIssueQty(BigDecimal issueQty) {
        this.issueQty = issueQty;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getWorkerRef() {
        return workerRef;
    }

    public void setWorkerRef(String workerRef) {
        this.workerRef = workerRef;
    }

    public Vector getWageDetails() {
        return wageDetails;
    }

    /**
     * A null stored here comes back as null from getWageDetails, so readers must test for it
     * before iterating.
     */
    public void setWageDetails(Vector wageDetails) {
        this.wageDetails = wageDetails;
    }

    /** A shallow copy: the copy shares the lists and values of this one. */
    @Override
    public Object clone() {
        // The try is needed only because Object.clone declares CloneNotSupportedException; since
        // this class implements Cloneable, the call succeeds here and in any subclass.
        try {
            // Copies every field value in one step. Primitives are duplicated, so setLotId on the
            // copy leaves this row's lotId alone; the three Vectors and every Date are shared, so
            // copy.getMaterials().add(x) also shows up in this row.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Wraps the checked exception in an unchecked one, so clone need not declare it and
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
