/*
 * Describes a statement request. It adds a statement type, an account code, company and partner
 * ids, a partner name and a from/to date range to the routing fields inherited from Message. No
 * check makes fromDate come before toDate, and both dates are kept as the caller's own instances.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;

/** Data carried between the client and the server. */
public class AccountStatementRequest extends Message {

    private static final long serialVersionUID = 1L;

    private String statementType;
    private String accountCode;
    /**
     * companyId and partnerId default to 0 when unset, while partnerName and accountCode default
     * to null. A reader cannot tell an unset id from an explicit 0.
     */
    private long companyId;
    private Date fromDate;
    private long partnerId;
    private String partnerName;
    private Date toDate;

    public String getStatementType() {
        return statementType;
    }

    public void setStatementType(String statementType) {
        this.statementType = statementType;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(long partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }
}
