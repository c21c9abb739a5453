/*
 * Pairs a category id with an int count named decimalPlaces; both start at 0, and either setter
 * stores any value, negative ones included.
 */
package com.as.common;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class ItemCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private int decimalPlaces;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }
}
