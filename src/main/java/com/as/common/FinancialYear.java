/*
 * Holds the two dates that bound a financial year; both start null, and nothing here checks that
 * fromDate comes before toDate.
 */
package com.as.common;

import java.io.Serializable;
import java.sql.Date;

/** The financial year the client works in. */
public class FinancialYear implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date fromDate;
    private Date toDate;

    /**
     * Returns the stored java.sql.Date itself, which is mutable, so setTime on the result also
     * moves this year's start.
     */
    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }
}
