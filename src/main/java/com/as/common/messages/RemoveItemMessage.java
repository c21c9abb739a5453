package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class RemoveItemMessage extends Message {

    private static final long serialVersionUID = 1L;

    private long inItemId;

    public long getInItemId() {
        return inItemId;
    }

    public void setInItemId(long inItemId) {
        this.inItemId = inItemId;
    }
}
