/*
 * Adds an account code, an account id, a party id and a decimal balance to the members inherited
 * from IdentifiedItem.
 */
package com.as.common.messages;

import com.as.common.IdentifiedItem;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class BusinessPartner extends IdentifiedItem {

    private static final long serialVersionUID = 1L;

    private String accountCode;
    private long accountId;
    private long partyId;
    /**
     * Null until set, with no sign convention or rounding applied. A zero balance and a balance
     * never set stay distinct: BigDecimal.ZERO versus null.
     */
    private BigDecimal balance;

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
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
