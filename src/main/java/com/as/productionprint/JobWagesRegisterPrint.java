package com.as.productionprint;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.JobCardRow;
import com.as.production.ProductionController;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Prints the job wages register: each worker's job rate, quantities and amount, with totals.
 * Printing starts as soon as it is built.
 */
public final class JobWagesRegisterPrint {

    /**
     * @param rows the register's rows, JobCardRow
     * @param title the register's title, naming the worker or all workers and the period
     */
    public JobWagesRegisterPrint(Vector rows, String title) {
        // Building this object sends the register to the printer; there is no separate print call.
        ProductionController controller = ProductionController.getInstance();
        PrintLayout layout = new PrintLayout(title,
                new String[]{"S.No", "Department", "Worker", "Job Rate", "Rate Qty", "Pay Quantity", "Amount",
                    "Voucher"},
                new int[]{5, 14, 18, 9, 9, 10, 10, 10},
                new boolean[]{true, false, false, true, true, true, true, false});
        layout.setLandscape(true);
        BigDecimal totalQty = BigDecimal.ZERO;
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (int i = 0; i < rows.size(); i++) {
            JobCardRow row = (JobCardRow) rows.elementAt(i);
            // Null quantities and amounts add zero to the totals, while their own cells print
            // empty.
            totalQty = totalQty.add(ValueFormatter.nullToZero(row.getPayQuantity()));
            totalAmount = totalAmount.add(ValueFormatter.nullToZero(row.getAmount()));
            layout.addRow(i + 1,
                    row.getDepartmentId() > 0 ? controller.getDepartment(row.getDepartmentId()).getName() : "",
                    row.getWorkerName(), row.getJobRate(), row.getRateQuantity(), row.getPayQuantity(),
                    row.getAmount(), row.isGenerated() ? "Generated" : "Not Generated");
        }
        // The eight cells line up with the headers: the quantity under Pay Quantity and the amount
        // under Amount.
        layout.addTotalRow("", "Total", "", "", "", totalQty, totalAmount, "");
        layout.print();
    }
}
