/*
 * Pairs two decimal amounts, a balance quantity and a value. Both start null and are set and read
 * as given, so callers must check for null before doing arithmetic.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class MaterialConsumption implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal balanceQty;
    private BigDecimal value;

    public BigDecimal getBalanceQty() {
        return balanceQty;
    }

    public void setBalanceQty(BigDecimal balanceQty) {
        this.balanceQty = balanceQty;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
