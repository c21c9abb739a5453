package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class AccountStatementRequest extends Message {

    private static final long serialVersionUID = 1L;

    private String statementType;

    public String getStatementType() {
        return statementType;
    }

    public void setStatementType(String statementType) {
        this.statementType = statementType;
    }
}
