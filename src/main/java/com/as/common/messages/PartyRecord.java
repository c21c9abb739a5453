package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class PartyRecord extends Message {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
