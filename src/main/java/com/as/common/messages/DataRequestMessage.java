package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Data carried between the client and the server. */
public class DataRequestMessage extends Message {

    private static final long serialVersionUID = 1L;

    private Vector data;
    private long orderId;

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
}
