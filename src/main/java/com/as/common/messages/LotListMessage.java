package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** Data carried between the client and the server. */
public class LotListMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Raw Vector kept by reference; it is null if the answer sets no list.
     */
    private Vector lots;
    /**
     * Text, unlike the long reference carried in JobCardMessage.
     */
    private String reference;
    /** The form that asked for the list (the request's form name), else null. */
    private String formName;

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

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }
}
