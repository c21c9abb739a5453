/*
 * Carries a lot by its long id, a previous name in oldName and a raw Vector of sale orders. The
 * class stores these values as given and makes no copy of the list, so the sender and the message
 * share it.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Data carried between the client and the server. */
public class LotMessage extends Message {

    private static final long serialVersionUID = 1L;

    private long id;
    private String oldName;
    private Vector saleOrders;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public Vector getSaleOrders() {
        return saleOrders;
    }

    public void setSaleOrders(Vector saleOrders) {
        this.saleOrders = saleOrders;
    }
}
