package com.as.production;

import java.util.Comparator;

/**
 * Orders the process columns of the process totals report: "Store" first, then the process names
 * alphabetically, ignoring case.
 */
final class ProcessNameComparator implements Comparator<String> {

    /**
     * @param report the report whose process columns are sorted; the order needs nothing from it
     */
    ProcessNameComparator(ProcessTotalsReport report) {
    }

    @Override
    public int compare(String first, String second) {
        // Only the exact "Store" sorts first. "store" sorts among the other names.
        boolean firstStore = "Store".equals(first);
        boolean secondStore = "Store".equals(second);
        if (firstStore || secondStore) {
            return firstStore == secondStore ? 0 : (firstStore ? -1 : 1);
        }
        // For example: Store, dyeing, Knitting. A null name throws here.
        return String.CASE_INSENSITIVE_ORDER.compare(first, second);
    }
}
