/*
 * Carries a production report request and its answer in one serializable message. It holds a date
 * range and a period, lot, worker and department ids, two flags, a divisor and a rate, and three
 * raw Vectors for orders, data rows and wage details. Each field is set and read as it is, with no
 * checks between fields.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** Data carried between the client and the server. */
public class ProductionReportMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * fromDate and toDate are java.sql.Date values. period is a separate String, and this class
     * does not check that it agrees with the two dates.
     */
    private Date fromDate;
    private Vector orders;
    private String period;
    private Date toDate;
    private Vector data;
    private long lotId;
    /**
     * optionSelected and printRequest read false unless set.
     */
    private boolean optionSelected;
    private boolean printRequest;
    private long workerId;
    private long departmentId;
    /**
     * The divisor is a String, not a number, so a reader that divides by it must parse it and
     * handle a blank or zero value itself.
     */
    private String divisor;
    /**
     * rate is null until set. BigDecimal keeps the scale it is given, so 2.5 and 2.50 compare
     * equal with compareTo but not with equals.
     */
    private BigDecimal rate;
    /**
     * wageDetails, like orders and data, is a raw Vector passed by reference, not copied.
     */
    private Vector wageDetails;

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Vector getOrders() {
        return orders;
    }

    public void setOrders(Vector orders) {
        this.orders = orders;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public Vector getData() {
        return data;
    }

    public void setData(Vector data) {
        this.data = data;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public boolean isOptionSelected() {
        return optionSelected;
    }

    public void setOptionSelected(boolean optionSelected) {
        this.optionSelected = optionSelected;
    }

    public boolean isPrintRequest() {
        return printRequest;
    }

    public void setPrintRequest(boolean printRequest) {
        this.printRequest = printRequest;
    }

    public long getWorkerId() {
        return workerId;
    }

    public void setWorkerId(long workerId) {
        this.workerId = workerId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDivisor() {
        return divisor;
    }

    public void setDivisor(String divisor) {
        this.divisor = divisor;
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
}
