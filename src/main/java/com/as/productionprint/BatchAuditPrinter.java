/*
 * Prints a batch audit from job card rows in landscape. Each row's balance is the sum of its
 * material balance quantities, and those balances add up to a closing total row. Process and
 * department names come from the shared ProductionController. The constructor only stores the rows
 * and request; all work happens in print.
 */
package com.as.productionprint;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.JobCardRow;
import com.as.common.MaterialConsumption;
import com.as.common.messages.ReportRequest;
import com.as.production.ProductionController;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Prints the batch audit report: the lots with their balance, worker, process and department.
 */
public final class BatchAuditPrinter {

    private final Vector rows;
    private final ReportRequest request;

    /**
     * @param rows the report's rows, JobCardRow with worker name and department already set
     * @param request the request the rows answer, for the department and the dates
     */
    public BatchAuditPrinter(Vector rows, ReportRequest request) {
        this.rows = rows;
        this.request = request;
    }

    public void print() {
        ProductionController controller = ProductionController.getInstance();
        // A department id of 0 gives "All Departments" in the title; any other id gives that
        // department's name followed by " Department".
        String department = request.getDepartmentId() == 0 ? "All Departments"
                : controller.getDepartment(request.getDepartmentId()).getName() + " Department";
        // The header, width and flag arrays run in parallel with one entry per column, ten each,
        // so a column added to one must also go into the others, into addRow and into addTotalRow.
        PrintLayout layout = new PrintLayout("Batch Audit of " + department,
                new String[]{"S.No", "Date", "Lot [Batch]", "Lot Name", "Worker", "Art No.", "Balance", "Notes",
                    "Process", "Department"},
                new int[]{5, 8, 9, 12, 12, 8, 8, 14, 10, 10},
                new boolean[]{true, false, false, false, false, false, true, false, false, false});
        layout.setLandscape(true);
        layout.addInfo("From " + PrintLayout.text(request.getFromDate()) + " to " + PrintLayout.text(request.getToDate()));
        BigDecimal totalBalance = BigDecimal.ZERO;
        for (int i = 0; i < rows.size(); i++) {
            JobCardRow row = (JobCardRow) rows.elementAt(i);
            // the balance is the sum of the row's material balances
            BigDecimal balance = BigDecimal.ZERO;
            // A row with no materials list prints a balance of zero; materials with balances 4.5
            // and 2 print 6.5.
            if (row.getMaterials() != null) {
                for (Object material : row.getMaterials()) {
                    BigDecimal qty = ((MaterialConsumption) material).getBalanceQty();
                    balance = balance.add(ValueFormatter.nullToZero(qty));
                }
            }
            totalBalance = totalBalance.add(balance);
            // The serial number is i + 1, so the numbering starts at 1.
            layout.addRow(i + 1, row.getDate(),
                    ValueFormatter.formatLotBatch(row.getLotNo(), row.getBatchNo()),
                    row.getLotName(), row.getWorkerName(), row.getArtNo(), balance, row.getRemarks(),
                    row.getProcessId() > 0 ? controller.getProcess(row.getProcessId()).getName() : "",
                    row.getDepartmentId() == 0 ? "Store" : controller.getDepartment(row.getDepartmentId()).getName());
        }
        // "Total" sits in the Date column and the summed balance in the Balance column, keeping
        // all ten columns aligned.
        layout.addTotalRow("", "Total", "", "", "", "", totalBalance, "", "", "");
        layout.print();
    }
}
