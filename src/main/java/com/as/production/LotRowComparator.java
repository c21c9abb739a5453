package com.as.production;

import com.as.common.JobCardRow;

import java.util.Comparator;

/**
 * Orders the rows of the process totals report by lot number, then by item, type and style id.
 */
final class LotRowComparator implements Comparator<Object> {

    /**
     * @param report the report whose rows are sorted; the order needs nothing from it
     */
    LotRowComparator(ProcessTotalsReport report) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Anything but a JobCardRow fails here with ClassCastException.
        JobCardRow first = (JobCardRow) o1;
        JobCardRow second = (JobCardRow) o2;
        // Long.compare avoids the overflow of subtracting ids. Each later key only breaks a tie in
        // the keys before it.
        int result = Long.compare(first.getLotNo(), second.getLotNo());
        if (result == 0) {
            result = Long.compare(first.getItemId(), second.getItemId());
        }
        if (result == 0) {
            result = Long.compare(first.getTypeId(), second.getTypeId());
        }
        // Rows equal in all four keys compare as 0.
        if (result == 0) {
            result = Long.compare(first.getStyleId(), second.getStyleId());
        }
        return result;
    }
}
