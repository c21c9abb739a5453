/*
 * Holds one row of lot tracking: an article number, a client lot number, a date, a lot name and a
 * stage id.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;

/** Data carried between the client and the server. */
public class LotTrackingItem implements Serializable {

    /**
     * The class implements Serializable directly instead of extending Message or IdentifiedItem,
     * so it inherits no fields from those classes. Its fixed serialVersionUID lets both sides read
     * it while its fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String artNo;
    private String clientLotNo;
    /**
     * A java.sql.Date, which is null until set.
     */
    private Date date;
    private String lotName;
    private long stageId;

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public String getClientLotNo() {
        return clientLotNo;
    }

    public void setClientLotNo(String clientLotNo) {
        this.clientLotNo = clientLotNo;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public long getStageId() {
        return stageId;
    }

    public void setStageId(long stageId) {
        this.stageId = stageId;
    }
}
