/*
 * Carries a report request, and can carry its answer, in one serializable message. It holds filter
 * values (category, department, segment and worker ids, a date range, a period and a filter
 * string), a report code, several flags and a rate, plus raw Vectors for data, rows, records,
 * results, items, parameters and id lists. The fields are plain, so a sender fills those its
 * report needs and the rest keep their defaults. reset touches only the request type and report
 * type inherited from Message.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** Data carried between the client and the server. */
public class ReportRequest extends Message {

    /**
     * Fixed at 1, so a field added later reads its default when an older sender's object arrives.
     * Changing the value breaks reading between the two sides.
     */
    private static final long serialVersionUID = 1L;

    private long categoryId;
    /**
     * data, records, results and rows are four separate raw Vectors. This class does not move
     * content between them, so which one a report uses is decided by the sender and receiver.
     */
    private Vector data;
    private long departmentId;
    /**
     * disallowRows is another raw Vector kept apart from rows, and nothing here applies it to
     * them.
     */
    private Vector disallowRows;
    private String filter;
    private Date fromDate;
    private Vector items;
    private String oldName;
    private String period;
    private Vector records;
    private Vector results;
    private Vector rows;
    private long segmentId;
    private Date toDate;
    /**
     * A single workerId and a workerIds list exist side by side. Neither is derived from the
     * other, so a reader must know which one a given report fills.
     */
    private long workerId;
    /**
     * A plain long that reads 0 when unset.
     */
    private long flag_id;
    private Vector idList;
    private Vector params;
    /**
     * printRequest, summaryOnly and generated all read false unless set.
     */
    private boolean printRequest;
    private String reportCode;
    private boolean summaryOnly;
    private Vector workerIds;
    private boolean generated;
    /**
     * jobRate is a BigDecimal that is null until set, while rateQuantity below is a String. Where
     * the two are combined, the quantity must be parsed first.
     */
    private BigDecimal jobRate;
    private String rateQuantity;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public Vector getData() {
        return data;
    }

    public void setData(Vector data) {
        this.data = data;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public Vector getDisallowRows() {
        return disallowRows;
    }

    public void setDisallowRows(Vector disallowRows) {
        this.disallowRows = disallowRows;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public Vector getRecords() {
        return records;
    }

    public void setRecords(Vector records) {
        this.records = records;
    }

    public Vector getResults() {
        return results;
    }

    public void setResults(Vector results) {
        this.results = results;
    }

    public Vector getRows() {
        return rows;
    }

    public void setRows(Vector rows) {
        this.rows = rows;
    }

    public long getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(long segmentId) {
        this.segmentId = segmentId;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public long getWorkerId() {
        return workerId;
    }

    public void setWorkerId(long workerId) {
        this.workerId = workerId;
    }

    public long getFlag_id() {
        return flag_id;
    }

    public void setFlag_id(long flag_id) {
        this.flag_id = flag_id;
    }

    public Vector getIdList() {
        return idList;
    }

    public void setIdList(Vector idList) {
        this.idList = idList;
    }

    public Vector getParams() {
        return params;
    }

    public void setParams(Vector params) {
        this.params = params;
    }

    public boolean isPrintRequest() {
        return printRequest;
    }

    public void setPrintRequest(boolean printRequest) {
        this.printRequest = printRequest;
    }

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public boolean isSummaryOnly() {
        return summaryOnly;
    }

    public void setSummaryOnly(boolean summaryOnly) {
        this.summaryOnly = summaryOnly;
    }

    public Vector getWorkerIds() {
        return workerIds;
    }

    public void setWorkerIds(Vector workerIds) {
        this.workerIds = workerIds;
    }

    public boolean isGenerated() {
        return generated;
    }

    public void setGenerated(boolean generated) {
        this.generated = generated;
    }

    public BigDecimal getJobRate() {
        return jobRate;
    }

    public void setJobRate(BigDecimal jobRate) {
        this.jobRate = jobRate;
    }

    public String getRateQuantity() {
        return rateQuantity;
    }

    public void setRateQuantity(String rateQuantity) {
        this.rateQuantity = rateQuantity;
    }

    /** Clears the request and report type, so the received request no longer names a report. */
    public void reset() {
        // Only these two inherited values change. The filter, dates, ids, flags and lists of this
        // class keep what they held, so a caller that needs them empty must set them itself.
        setRequestType(null);
        setReportType(null);
    }
}
