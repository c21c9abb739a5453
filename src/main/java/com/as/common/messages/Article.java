/*
 * Pairs an item id with a base name string. It implements Serializable directly rather than
 * extending Message, so it carries none of Message's routing fields.
 */
package com.as.common.messages;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class Article implements Serializable {

    private static final long serialVersionUID = 1L;

    private String baseName;
    private long itemId;

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
}
