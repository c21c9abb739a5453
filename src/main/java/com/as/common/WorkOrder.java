/*
 * Holds a work order's header: its id, a date, an art number, and the item, process, style and
 * type ids. The long ids start at 0 and the date and art number at null until they are set.
 */
package com.as.common;

import java.io.Serializable;
import java.sql.Date;

/** Data carried between the client and the server. */
public class WorkOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String artNo;
    /**
     * The setter keeps the passed java.sql.Date itself and the getter returns that same object, so
     * a caller that mutates it with setTime changes this order too.
     */
    private Date date;
    private long id;
    private long itemId;
    private long processId;
    private long styleId;
    private long typeId;

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getProcessId() {
        return processId;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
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
