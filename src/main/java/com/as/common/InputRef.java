/*
 * Pairs a quantity with the style and type ids it applies to; the ids start at 0 and qty at null
 * until set.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class InputRef implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * qty keeps the scale it was given, so 2 and 2.00 differ under equals even though compareTo
     * returns 0.
     */
    private BigDecimal qty;
    private long styleId;
    private long typeId;

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
