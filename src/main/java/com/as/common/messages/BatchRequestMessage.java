/*
 * Extends Message with item, type and style ids, a filter string, a query name, an opening stock
 * amount with its own id, and a raw Vector of stock lines. The fields are independent: setting
 * openingStock does not change stockLines or openingStockId.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** Data carried between the client and the server. */
public class BatchRequestMessage extends Message {

    private static final long serialVersionUID = 1L;

    private String filter;
    private long itemId;
    private String queryName;
    /**
     * Null until set, and kept apart from openingStockId, which defaults to 0, so neither value
     * can be inferred from the other.
     */
    private BigDecimal openingStock;
    private long openingStockId;
    /**
     * A raw Vector stored by reference. Its elements are untyped at compile time, and each must be
     * serializable for the message to serialize.
     */
    private Vector stockLines;
    private long typeId;
    private long styleId;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public BigDecimal getOpeningStock() {
        return openingStock;
    }

    public void setOpeningStock(BigDecimal openingStock) {
        this.openingStock = openingStock;
    }

    public long getOpeningStockId() {
        return openingStockId;
    }

    public void setOpeningStockId(long openingStockId) {
        this.openingStockId = openingStockId;
    }

    public Vector getStockLines() {
        return stockLines;
    }

    public void setStockLines(Vector stockLines) {
        this.stockLines = stockLines;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }
}
