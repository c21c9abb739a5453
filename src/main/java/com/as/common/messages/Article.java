package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class Article extends Message {

    private static final long serialVersionUID = 1L;

    private String baseName;

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }
}
