package com.as.productionprint;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.JobCardRow;
import com.as.production.ProductionController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Prints production wages rows grouped on the worker (type 1) or on the department (type 2), each
 * group followed by its total. Printing starts as soon as it is built.
 */
public final class WorkerWisePrint {

    /**
     * @param rows the rows to print, JobCardRow
     * @param title the printout's title
     * @param type 1 groups on the worker, 2 on the department
     */
    public WorkerWisePrint(Vector rows, String title, int type) {
        ProductionController controller = ProductionController.getInstance();
        // Any type other than 2 groups on the worker.
        boolean onWorker = type != 2;
        String groupName = onWorker ? "Worker" : "Department";
        String otherName = onWorker ? "Department" : "Worker";
        PrintLayout layout = new PrintLayout(title,
                new String[]{"S.No", groupName, otherName, "Job Rate", "Rate Qty", "Pay Quantity", "Amount"},
                new int[]{5, 18, 18, 9, 9, 12, 10},
                new boolean[]{true, false, false, true, true, true, true});

        // the groups keep the order in which the rows first name them
        Map<String, List<JobCardRow>> groups = new LinkedHashMap<>();
        for (int i = 0; i < rows.size(); i++) {
            JobCardRow row = (JobCardRow) rows.elementAt(i);
            String department = row.getDepartmentId() > 0
                    ? controller.getDepartment(row.getDepartmentId()).getName() : "";
            // Worker names pass through PrintLayout.text, so a null name and a blank name fall
            // into one "" group. Rows without a department also share the "" group.
            String key = onWorker ? PrintLayout.text(row.getWorkerName()) : department;
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(row);
        }

        BigDecimal grandQty = BigDecimal.ZERO;
        BigDecimal grandAmount = BigDecimal.ZERO;
        int serial = 0;
        for (Map.Entry<String, List<JobCardRow>> group : groups.entrySet()) {
            BigDecimal groupQty = BigDecimal.ZERO;
            BigDecimal groupAmount = BigDecimal.ZERO;
            for (JobCardRow row : group.getValue()) {
                // The department name is looked up again here; the one found while grouping is not
                // kept.
                String department = row.getDepartmentId() > 0
                        ? controller.getDepartment(row.getDepartmentId()).getName() : "";
                groupQty = groupQty.add(ValueFormatter.nullToZero(row.getPayQuantity()));
                groupAmount = groupAmount.add(ValueFormatter.nullToZero(row.getAmount()));
                // The group's name is repeated in the first column of every one of its rows.
                layout.addRow(++serial, group.getKey(), onWorker ? department : row.getWorkerName(),
                        row.getJobRate(), row.getRateQuantity(), row.getPayQuantity(), row.getAmount());
            }
            // Null quantities and amounts add zero to the group total.
            layout.addTotalRow("", "Total " + group.getKey(), "", "", "", groupQty, groupAmount);
            grandQty = grandQty.add(groupQty);
            grandAmount = grandAmount.add(groupAmount);
        }
        // The grand total is the sum of the group totals, which is the sum over every row.
        layout.addTotalRow("", "Grand Total", "", "", "", grandQty, grandAmount);
        layout.print();
    }
}
