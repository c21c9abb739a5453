package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class ItemRecord extends Message {

    private static final long serialVersionUID = 1L;

    private String name;
    private long typeId;
    private String unitCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
}
