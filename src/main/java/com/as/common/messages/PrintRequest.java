/*
 * Gathers what a print request needs: a job card id, order details (date, name, id, reference
 * number and a list string), a process name and id, remarks, a slip date, out information and a
 * printRequest flag. Each value is stored and returned unchanged, and unset dates and Strings read
 * null.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** Data carried between the client and the server. */
public class PrintRequest extends Message {

    private static final long serialVersionUID = 1L;

    private long jobCardId;
    /**
     * orderDate and slipDate are separate java.sql.Date values, and nothing here relates one to
     * the other.
     */
    private Date orderDate;
    private String orderName;
    private String outInfo;
    /**
     * The process is kept both as a name and as processId. This class does not keep the two in
     * step, so a sender that changes one must set the other itself.
     */
    private String process;
    private long processId;
    private String refOrderNo;
    private String remarks;
    private Date slipDate;
    /**
     * The order list is held as a single String, not a Vector, so any splitting into orders falls
     * to its reader.
     */
    private String orderList;
    /**
     * Defaults to false, and this class never sets it, so the flag is true only when a caller sets
     * it.
     */
    private boolean printRequest;
    /**
     * orderId is separate from orderName and refOrderNo, and none of the three is derived from the
     * others.
     */
    private long orderId;

    public long getJobCardId() {
        return jobCardId;
    }

    public void setJobCardId(long jobCardId) {
        this.jobCardId = jobCardId;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOutInfo() {
        return outInfo;
    }

    public void setOutInfo(String outInfo) {
        this.outInfo = outInfo;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public long getProcessId() {
        return processId;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }

    public String getRefOrderNo() {
        return refOrderNo;
    }

    public void setRefOrderNo(String refOrderNo) {
        this.refOrderNo = refOrderNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Date getSlipDate() {
        return slipDate;
    }

    public void setSlipDate(Date slipDate) {
        this.slipDate = slipDate;
    }

    public String getOrderList() {
        return orderList;
    }

    public void setOrderList(String orderList) {
        this.orderList = orderList;
    }

    public boolean isPrintRequest() {
        return printRequest;
    }

    public void setPrintRequest(boolean printRequest) {
        this.printRequest = printRequest;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
