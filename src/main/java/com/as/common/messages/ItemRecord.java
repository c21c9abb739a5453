/*
 * Adds the attributes of a stock item to an identified item: a type, a unit held as both an id and
 * a code, a category, a list of variants, a BigDecimal stock amount, a description and a comment.
 * Each property is a plain field with a getter and a setter, and nothing ties the fields to each
 * other.
 */
package com.as.common.messages;

import com.as.common.IdentifiedItem;
import java.math.BigDecimal;
import java.util.Vector;

/** Data carried between the client and the server. */
public class ItemRecord extends IdentifiedItem {

    private static final long serialVersionUID = 1L;

    private long typeId;
    /**
     * unitCode and unitId are stored separately, and this class does not keep them in step.
     */
    private String unitCode;
    private long unitId;
    private long categoryId;
    /**
     * A raw Vector, so its element type is not fixed here and readers must cast each element. The
     * setter stores this list and the getter returns it without copying, so a change made through
     * either reference shows in both.
     */
    private Vector variants;
    private BigDecimal stock;
    private String description;
    private String comment;

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public Vector getVariants() {
        return variants;
    }

    public void setVariants(Vector variants) {
        this.variants = variants;
    }

    public BigDecimal getStock() {
        return stock;
    }

    public void setStock(BigDecimal stock) {
        this.stock = stock;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
