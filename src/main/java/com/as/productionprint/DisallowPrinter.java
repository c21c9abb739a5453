/*
 * Prints the disallowed entries of one worker as a landscape table and sends it to the default
 * printer. The request's entries are filtered to the selected row's worker. Each kept entry's
 * quantity times its rate is added to running totals, which end the table as a bold total row.
 * Item, type and style names come from the ProductionController look-ups, and a missing type or
 * style prints as "General".
 */
package com.as.productionprint;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.JobCardRow;
import com.as.common.messages.ReportRequest;
import com.as.production.ProductionController;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Prints the disallowed entries of one worker from a disallow details request.
 */
public final class DisallowPrinter {

    private final ReportRequest request;

    /**
     * @param request the loaded disallow request: its rows, or its disallow rows, and its dates
     */
    public DisallowPrinter(ReportRequest request) {
        this.request = request;
    }

    /**
     * Prints the request's rows of the given row's worker.
     */
    public void print(JobCardRow selected) {
        ProductionController controller = ProductionController.getInstance();
        // A worker id of zero or less leaves the name empty, so the title ends at "Disallow
        // Details of ".
        String worker = selected.getWorkerId() > 0 ? controller.getWorker(selected.getWorkerId()).getName() : "";
        PrintLayout layout = new PrintLayout("Disallow Details of " + worker,
                new String[]{"S.No", "Date", "Lot/Batch", "Item", "Type", "Style", "Qty", "Rate", "Amt", "Remarks",
                    "Lot Name"},
                new int[]{5, 8, 9, 12, 8, 8, 8, 8, 9, 14, 12},
                new boolean[]{true, false, false, false, false, false, true, true, true, false, false});
        layout.setLandscape(true);
        layout.addInfo("From " + PrintLayout.text(request.getFromDate()) + " to " + PrintLayout.text(request.getToDate()));
        // The plain rows win whenever they are non-null. A non-null but empty list therefore
        // prints no entries even if disallow rows exist.
        Vector rows = request.getRows() != null ? request.getRows() : request.getDisallowRows();
        BigDecimal totalQty = BigDecimal.ZERO;
        BigDecimal totalAmount = BigDecimal.ZERO;
        int serial = 0;
        // With both lists null the loop is skipped, and only the total row, with zero quantity and
        // amount, is printed.
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JobCardRow row = (JobCardRow) rows.elementAt(i);
            if (row.getWorkerId() != selected.getWorkerId()) {
                continue;
            }
            // the rate of a disallowed entry is held in its return quantity
            BigDecimal qty = ValueFormatter.nullToZero(row.getQtyIn());
            BigDecimal rate = ValueFormatter.nullToZero(row.getReturnQty());
            // For example, qty 12.5 at rate 4 gives 50.0, since BigDecimal adds the operands'
            // scales.
            BigDecimal amount = qty.multiply(rate);
            totalQty = totalQty.add(qty);
            totalAmount = totalAmount.add(amount);
            ItemType type = controller.getType(row.getTypeId());
            ItemStyle style = controller.getStyle(row.getStyleId());
            // The serial counts only kept entries, so if the first and third entries match it
            // prints 1 and 2.
            layout.addRow(++serial, row.getDate(),
                    ValueFormatter.formatLotBatch(row.getLotNo(), row.getBatchNo()),
                    row.getItemId() > 0 ? controller.getItem(row.getItemId()).getName() : "",
                    type == null ? "General" : type.getName(), style == null ? "General" : style.getName(),
                    qty, rate, amount, row.getRemarks(), row.getLotName());
        }
        // The eleven cells line up with the eleven headers, so the totals fall under Qty and Amt.
        layout.addTotalRow("", "Total", "", "", "", "", totalQty, "", totalAmount, "", "");
        layout.print();
    }
}
