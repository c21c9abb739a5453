/*
 * Extends an identified item with a raw Vector of items and a String reference. Both are plain
 * fields, the Vector is stored and returned by reference, and both read null until set.
 */
package com.as.common.messages;

import com.as.common.IdentifiedItem;
import java.util.Vector;

/** Data carried between the client and the server. */
public class JobCardRecord extends IdentifiedItem {

    private static final long serialVersionUID = 1L;

    private Vector items;
    private String reference;

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
