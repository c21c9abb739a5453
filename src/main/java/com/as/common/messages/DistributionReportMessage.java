/*
 * Extends Message with batch, department, item and lot ids, a date, and two raw Vectors, records
 * and rows, each stored and returned by reference.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** Data carried between the client and the server. */
public class DistributionReportMessage extends Message {

    private static final long serialVersionUID = 1L;

    private long batchId;
    /**
     * A java.sql.Date shared with the caller; the setter does not copy it.
     */
    private Date date;
    private long departmentId;
    private long itemId;
    private long lotId;
    /**
     * records and rows are separate Vectors with no link enforced between them. Filling one does
     * not fill the other, and both start null, so a reader must check each.
     */
    private Vector records;
    private Vector rows;

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getLotId() {
        return lotId;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public Vector getRecords() {
        return records;
    }

    public void setRecords(Vector records) {
        this.records = records;
    }

    public Vector getRows() {
        return rows;
    }

    public void setRows(Vector rows) {
        this.rows = rows;
    }
}
