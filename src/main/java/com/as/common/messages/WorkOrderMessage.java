/*
 * A work order as a Message: its id, number, art number, date and a Vector of items, plus the
 * modifyRequest flag. Fields are only stored and returned.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** Data carried between the client and the server. */
public class WorkOrderMessage extends Message {

    private static final long serialVersionUID = 1L;

    private String artNo;
    /**
     * A primitive boolean, so a message that is never given a value reads false.
     */
    private boolean modifyRequest;
    private Date date;
    /**
     * Raw Vector: elements are untyped and the getter hands out this same Vector, so edits by a
     * caller alter the message.
     */
    private Vector items;
    private long workOrderId;
    private String workOrderNumber;

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public boolean isModifyRequest() {
        return modifyRequest;
    }

    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }
}
