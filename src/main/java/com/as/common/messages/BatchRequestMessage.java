package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class BatchRequestMessage extends Message {

    private static final long serialVersionUID = 1L;

    private String filter;
    private long itemId;
    private String queryName;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }
}
