/*
 * Carries the fields of a job-card exchange in one serializable object. These are article, lot and
 * job-card identifiers, free-text criteria and filter strings, several untyped row lists and a
 * date range. It extends Message, so it travels as any other message does, and a request or reply
 * fills only the fields it needs. The class holds no logic: each getter returns its field as
 * stored, so unset longs read 0, unset booleans read false and unset objects read null.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** Data carried between the client and the server. */
public class JobCardMessage extends Message {

    /**
     * Fixed at 1, so that after fields are added the class still reads older streams and leaves
     * the new fields at their defaults. If the value changes, objects written by the other side no
     * longer deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String artNo;
    private String criteria;
    /**
     * details, rows, lotIds and addedLines are raw Vectors stored by reference. No copy is made on
     * set or get, so the sender and this message share one list until the message is serialized.
     */
    private Vector details;
    private String filter;
    private long id;
    private long jobCardId;
    private String lotName;
    private String lotNo;
    private String oldName;
    /**
     * The produced quantity is held as a String, not a number, so any parsing or range checking
     * falls to the code that reads it.
     */
    private String producedQty;
    private long recordId;
    private String refreshKey;
    private Vector rows;
    /**
     * Defaults to false, so a request is marked as a duplicate only when a caller sets this flag.
     */
    private boolean duplicateRequest;
    private long lotId;
    private Vector lotIds;
    private Vector addedLines;
    private long expenseId;
    /**
     * fromDate and toDate are java.sql.Date values. This class does not check that fromDate comes
     * before toDate, and either one may be null.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * This reference is a long, so it reads 0 when never set, unlike the String reference in
     * JobCardRecord.
     */
    private long reference;

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public String getCriteria() {
        return criteria;
    }

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    public Vector getDetails() {
        return details;
    }

    public void setDetails(Vector details) {
        this.details = details;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getJobCardId() {
        return jobCardId;
    }

    public void setJobCardId(long jobCardId) {
        this.jobCardId = jobCardId;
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

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public String getProducedQty() {
        return producedQty;
    }

    public void setProducedQty(String producedQty) {
        this.producedQty = producedQty;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public String getRefreshKey() {
        return refreshKey;
    }

    public void setRefreshKey(String refreshKey) {
        this.refreshKey = refreshKey;
    }

    public Vector getRows() {
        return rows;
    }

    public void setRows(Vector rows) {
        this.rows = rows;
    }

    public boolean isDuplicateRequest() {
        return duplicateRequest;
    }

    public void setDuplicateRequest(boolean duplicateRequest) {
        this.duplicateRequest = duplicateRequest;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public Vector getLotIds() {
        return lotIds;
    }

    public void setLotIds(Vector lotIds) {
        this.lotIds = lotIds;
    }

    public Vector getAddedLines() {
        return addedLines;
    }

    public void setAddedLines(Vector addedLines) {
        this.addedLines = addedLines;
    }

    public long getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(long expenseId) {
        this.expenseId = expenseId;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public long getReference() {
        return reference;
    }

    public void setReference(long reference) {
        this.reference = reference;
    }
}
