/*
 * Extends Message with a raw Vector of data, an order id, a reference string and a timestamp.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Timestamp;
import java.util.Vector;

/** Data carried between the client and the server. */
public class DataRequestMessage extends Message {

    private static final long serialVersionUID = 1L;

    private Vector data;
    private long orderId;
    /**
     * A java.sql.Timestamp, so it keeps the time of day and nanoseconds, unlike the java.sql.Date
     * fields in sibling classes. The setter keeps the caller's instance.
     */
    private Timestamp date;
    private String reference;

    public Vector getData() {
        return data;
    }

    public void setData(Vector data) {
        this.data = data;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public Timestamp getDate() {
        return date;
    }

    public void setDate(Timestamp date) {
        this.date = date;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
