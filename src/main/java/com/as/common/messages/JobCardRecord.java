package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Data carried between the client and the server. */
public class JobCardRecord extends Message {

    private static final long serialVersionUID = 1L;

    private Vector items;
    private String name;
    private String reference;

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
