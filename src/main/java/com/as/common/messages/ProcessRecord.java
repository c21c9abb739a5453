/*
 * Holds a process as an identified item with the item, type and style ids of what it makes, a day
 * allowance and a raw Vector of inputs. The getters return the fields exactly as they were set.
 */
package com.as.common.messages;

import com.as.common.IdentifiedItem;
import java.util.Vector;

/** A production process: the output it makes, its inputs per unit of output and the days it may take. */
public class ProcessRecord extends IdentifiedItem {

    private static final long serialVersionUID = 1L;

    /**
     * A whole number of days held as a long. It reads 0 when never set, and nothing here rejects a
     * negative value.
     */
    private long allowedDays;
    private long itemId;
    private long typeId;
    private long styleId;
    /**
     * A raw Vector shared by reference with the caller that set it. Its element type is not fixed
     * here, so readers must cast each element.
     */
    private Vector inputs;

    public long getAllowedDays() {
        return allowedDays;
    }

    public void setAllowedDays(long allowedDays) {
        this.allowedDays = allowedDays;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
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

    public Vector getInputs() {
        return inputs;
    }

    public void setInputs(Vector inputs) {
        this.inputs = inputs;
    }
}
