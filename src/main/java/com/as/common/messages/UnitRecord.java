/*
 * Plain holder of a unit's id, code, decimals and factor, filled through setters. No value is
 * checked, so decimals may be negative and factor may be null.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** A unit of measure and the decimal places of its quantities. */
public class UnitRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An int, unlike the long ids of the other messages, so it holds values only up to
     * Integer.MAX_VALUE.
     */
    private int id;
    private String code;
    private int decimals;
    private BigDecimal factor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public BigDecimal getFactor() {
        return factor;
    }

    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }
}
