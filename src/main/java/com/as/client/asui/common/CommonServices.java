package com.as.client.asui.common;

import java.sql.Timestamp;
import java.util.Date;

/** Services shared by the modules: order numbering and voucher dates. */
public final class CommonServices {

    CommonServices() {
    }

    /** The date with its time of day, as sent in a voucher; null stays null. */
    public static Timestamp convertDateTime(Date date) {
        // The Timestamp keeps the date's milliseconds.
        return date == null ? null : new Timestamp(date.getTime());
    }

    /**
     * The prefix of an order number: company code, year code and order type, each followed by
     * "/", for example "AS/24/SO/". Missing parts are left out.
     */
    public String formatOrderPrefix(String companyCode, String yearCode, String orderType) {
        StringBuilder prefix = new StringBuilder();
        for (String part : new String[]{companyCode, yearCode, orderType}) {
            // Parts are trimmed and blank ones skipped: (" AS ", null, "SO") gives "AS/SO/", and
            // no parts give "".
            if (part != null && !part.trim().isEmpty()) {
                prefix.append(part.trim()).append('/');
            }
        }
        return prefix.toString();
    }
}
