/*
 * Extends Message with a command string, a lot id, a boolean flag, and two raw Vectors, one of
 * items and one of order ids.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Data carried between the client and the server. */
public class DeleteOrdersMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * A boolean field, so it reads false until it is set to true.
     */
    private boolean originalClient;
    private String command;
    private Vector items;
    private long lotId;
    /**
     * A raw Vector, so any ids held here are boxed objects rather than long values. Each element
     * must be serializable, and an empty or null Vector is passed on as is.
     */
    private Vector orderIds;

    public boolean isOriginalClient() {
        return originalClient;
    }

    public void setOriginalClient(boolean originalClient) {
        this.originalClient = originalClient;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public Vector getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(Vector orderIds) {
        this.orderIds = orderIds;
    }
}
