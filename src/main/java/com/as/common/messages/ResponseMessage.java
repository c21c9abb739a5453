/*
 * Holds the two BigDecimal values of a reply, jobRate and rateQuantity, both null until set;
 * nothing here computes or rounds them.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** Data carried between the client and the server. */
public class ResponseMessage extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal is immutable, so the value a getter returns cannot alter this field.
     */
    private BigDecimal jobRate;
    private BigDecimal rateQuantity;

    public BigDecimal getJobRate() {
        return jobRate;
    }

    public void setJobRate(BigDecimal jobRate) {
        this.jobRate = jobRate;
    }

    public BigDecimal getRateQuantity() {
        return rateQuantity;
    }

    public void setRateQuantity(BigDecimal rateQuantity) {
        this.rateQuantity = rateQuantity;
    }
}
