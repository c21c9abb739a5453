package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class BusinessPartner extends Message {

    private static final long serialVersionUID = 1L;

    private String accountCode;
    private String id;
    private String name;

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
