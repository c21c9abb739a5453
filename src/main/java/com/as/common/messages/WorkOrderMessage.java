package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class WorkOrderMessage extends Message {

    private static final long serialVersionUID = 1L;

    private String artNo;
    private boolean modifyRequest;

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public boolean isModifyRequest() {
        return modifyRequest;
    }

    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }
}
