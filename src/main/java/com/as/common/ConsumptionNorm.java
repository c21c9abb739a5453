/*
 * Groups a list of items under an item, a style and a type id. The ids default to 0 and the list
 * to null until set.
 */
package com.as.common;

import java.io.Serializable;
import java.util.Vector;

/** Data carried between the client and the server. */
public class ConsumptionNorm implements Serializable {

    private static final long serialVersionUID = 1L;

    private long itemId;
    /**
     * A raw Vector, so no element type is enforced. The getter returns, and the setter stores, the
     * same reference, so a caller's later changes show here.
     */
    private Vector items;
    private long styleId;
    private long typeId;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
