package com.as.common;

/** Data carried between the client and the server. */
public class Department extends IdentifiedItem {

    private static final long serialVersionUID = 1L;

    /**
     * The only field added to IdentifiedItem; null until set.
     */
    private String managerName;

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }
}
