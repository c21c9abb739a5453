/*
 * Holds one composition line as plain properties: an article number, a base name, four long ids
 * for item, size, style and type, and two BigDecimal amounts for percentage and quantity. Callers
 * fill it through the setters and read it back through the getters. Nothing is checked or derived,
 * so the long ids read 0 and the other fields read null until set.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class ItemComposition extends Message implements Cloneable {

    /**
     * Kept at 1 so that a version of this class with added fields can still read older objects,
     * with the new fields left at their defaults. Changing the value makes the two sides reject
     * each other's objects.
     */
    private static final long serialVersionUID = 1L;

    private String articleNo;
    private String baseName;
    private long itemId;
    private BigDecimal percentage;
    private BigDecimal quantity;
    private long sizeId;
    private long styleId;
    private long typeId;

    public String getArticleNo() {
        return articleNo;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public long getSizeId() {
        return sizeId;
    }

    public void setSizeId(long sizeId) {
        this.sizeId = sizeId;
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

    /** A shallow copy: the copy shares the lists and values of this one. */
    @Override
    public Object clone() {
        // super.clone copies each field. The fields declared here are longs, Strings and
        // BigDecimals, and Strings and BigDecimals are immutable, so setting a field on the copy
        // leaves this one as it was. The checked CloneNotSupportedException has to be caught
        // because this public clone declares no throws clause.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
