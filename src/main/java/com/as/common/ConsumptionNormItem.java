/*
 * Holds a rate for one item, style and type combination. Ids default to 0 and the rate is null
 * until set.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class ConsumptionNormItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private long itemId;
    /**
     * A BigDecimal, so any rounding or scale follows what the setter was given; null until set.
     */
    private BigDecimal rate;
    private long styleId;
    private long typeId;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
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
