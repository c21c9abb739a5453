package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class BusinessPartner implements Serializable {

    private static final long serialVersionUID = 1L;

    private String accountCode;
    private long id;
    private String name;
    private long accountId;
    private long partyId;
    private BigDecimal balance;

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
