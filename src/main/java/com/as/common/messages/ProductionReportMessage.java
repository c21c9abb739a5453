package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;
import java.util.Vector;

/** Data carried between the client and the server. */
public class ProductionReportMessage extends Message {

    private static final long serialVersionUID = 1L;

    private Date fromDate;
    private Vector orders;
    private String period;
    private Date toDate;
    private Vector data;
    private long lotId;
    private boolean optionSelected;
    private boolean printRequest;
    private long workerId;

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
}
