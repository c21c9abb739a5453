/*
 * Holds one voucher line: a decimal amount, an entry type string, an account id and narration
 * text, with plain getters and setters.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class VoucherEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No sign, scale or rounding is applied here, and entryType is stored as unchecked free text,
     * so interpreting the two together is left to the reader.
     */
    private BigDecimal amount;
    private String entryType;
    private long accountId;
    private String narration;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }
}
