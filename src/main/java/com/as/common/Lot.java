/*
 * A serializable holder for one lot: a numeric id with text fields for the item name, lot number
 * and description, each read and written through its own getter and setter with no checks or
 * derived values.
 */
package com.as.common;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class Lot implements Serializable {

    private static final long serialVersionUID = 1L;

    private String description;
    /**
     * Stays 0 until setId is called, since a long field cannot be null.
     */
    private long id;
    private String itemName;
    private String lotNumber;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getLotNumber() {
        return lotNumber;
    }

    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }
}
