package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Data carried between the client and the server. */
public class LotListMessage extends Message {

    private static final long serialVersionUID = 1L;

    private Vector lots;
    private String reference;

    public Vector getLots() {
        return lots;
    }

    public void setLots(Vector lots) {
        this.lots = lots;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
