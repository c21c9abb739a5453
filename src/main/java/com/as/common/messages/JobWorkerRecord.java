/*
 * Describes a worker as an identified item with a department id, a display name, an account id, a
 * city and an amount of fixed wages. All fields are independent and are set and read as they are.
 */
package com.as.common.messages;

import com.as.common.IdentifiedItem;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class JobWorkerRecord extends IdentifiedItem {

    private static final long serialVersionUID = 1L;

    private long departmentId;
    private String displayName;
    private long accountId;
    private String city;
    /**
     * fixedWages is null until set, so a reader doing arithmetic on it must handle that case.
     * BigDecimal keeps the scale it is given: 100 and 100.00 compare equal with compareTo but not
     * with equals.
     */
    private BigDecimal fixedWages;

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public BigDecimal getFixedWages() {
        return fixedWages;
    }

    public void setFixedWages(BigDecimal fixedWages) {
        this.fixedWages = fixedWages;
    }
}
