/*
 * Follows the cost sheet path from the Output Costs menu entry. expenseSheet() goes through the
 * report dialog only once per run, tracked by the static asked flag: it picks the Knitting
 * process, lets the lot list load, then picks lot 401 and generates the expense sheet, and later
 * tests reuse the window it opened. From that sheet, the action button opens a cost sheet report
 * for the selected rows and a double-click opens the expense detail. Model cells are compared as
 * BigDecimals, while the totals table is compared as formatted strings.
 */
package com.as.production;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ReportView;
import com.as.client.asui.commonUI.ReportDialog;

import java.math.BigDecimal;

import javax.swing.JTable;

import org.junit.Test;

/** The cost sheet path: the report dialog's CS opens the expense sheet, which opens its details. */
public class CostSheetReportsTest {

    @Test
    public void expenseSheetAddsJobRateToMaterialAndHidesZeroCostRows() throws Exception {
        ReportView sheet = expenseSheet();
        JTable table = sheet.getTable().getJTable();
        assertEquals(2, table.getRowCount());
        assertEquals("Knitting-1 SJ-180", table.getValueAt(0, 1));
        assertEquals("Knit-Dye-Stitch", table.getValueAt(0, 2));
        // Column 7 is the job rate added to the material cost, 31000.00 for the first row and
        // equal to the whole total, so the other row contributes nothing.
        assertEquals(new BigDecimal("31000.00"), table.getValueAt(0, 7));
        assertEquals("31000.00", StandIn.totals(table).getValueAt(0, 7));
        // Ticking the check box hides the row whose cost is zero, leaving one row, and the second
        // click brings it back.
        StandIn.onEdt(() -> {
            sheet.getCheckBox().doClick();
            return null;
        });
        assertEquals(1, table.getRowCount());
        assertEquals("SJ-180", table.getValueAt(0, 6));
        StandIn.onEdt(() -> {
            sheet.getCheckBox().doClick();
            return null;
        });
        assertEquals(2, table.getRowCount());
    }

    @Test
    public void costSheetOptionShowsTheRowsOfTheLotsCostSheetsWithPerUnitAmount() throws Exception {
        ReportView sheet = expenseSheet();
        StandIn.onEdt(() -> {
            // Both rows are selected before the action button is pressed, so the cost sheet report
            // covers both.
            sheet.getTable().getJTable().setRowSelectionInterval(0, 1);
            sheet.getActionButton().doClick();
            return null;
        });
        JTable table = StandIn.awaitReport(CostSheetReportTable.class).getTable().getJTable();
        // the stand-in sends cost sheet rows 1001, 1002 and 1004; lot 401's cost sheets hold 1001 and 1004
        assertEquals(2, table.getRowCount());
        assertEquals("Knitting Lot 401", table.getValueAt(0, 1));
        assertEquals("Knitted Fabric", table.getValueAt(0, 2));
        // The 1000 produced in column 6 is the divisor for the per-unit amount in column 9.
        assertEquals("1000.000", String.valueOf(table.getValueAt(0, 6)));
        // 31000.00 / 1000 produced
        assertEquals(new BigDecimal("31.000000"), table.getValueAt(0, 9));
        // 1004 cost 500.00 but produced nothing
        assertEquals(BigDecimal.ZERO, table.getValueAt(1, 9));
        // used 1000 less balance 150, shown with the item's stock; the total adds the used quantity
        assertEquals("850.000 / 1320.25", table.getValueAt(0, 8));
        assertEquals("850.000", StandIn.totals(table).getValueAt(0, 8));
    }

    @Test
    public void doubleClickOpensTheExpenseDetailWithItsTotals() throws Exception {
        JTable rows = expenseSheet().getTable().getJTable();
        // Double-clicking the first row opens an ExpenseSheetDetailReport window for that row.
        StandIn.doubleClick(rows, 0, 1);
        ReportView detail = StandIn.awaitReport(ExpenseSheetDetailReport.class);
        JTable table = detail.getTable().getJTable();
        assertEquals(3, table.getRowCount());
        assertEquals("D-402 SJ-180", table.getValueAt(1, 1));
        assertEquals("Dyeing Job", table.getValueAt(1, 3));
        assertEquals(new BigDecimal("4000.00"), table.getValueAt(1, 7));
        JTable totals = StandIn.totals(table);
        // The totals of columns 5 and 7 are taken over all three detail rows.
        assertEquals("31400.00", totals.getValueAt(0, 5));
        assertEquals("43350.00", totals.getValueAt(0, 7));
    }

    /**
     * asked is set before the dialog steps run, so later tests never repeat them and only wait for
     * the report.
     */
    private static boolean asked;

    /** The expense sheet of lot 401 of Knitting, asked for through the report dialog once. */
    private static ReportView expenseSheet() throws Exception {
        StandIn.start();
        if (!asked) {
            asked = true;
            StandIn.openMenu("Output Costs");
            ReportDialog dialog = StandIn.awaitWindow(ReportDialog.class);
            StandIn.onEdt(() -> {
                dialog.getPrimaryCombo().setSelectedText("Knitting");
                // Setting the combo text does not load the lots by itself, so the controller's
                // onSelectionChanged is called to fill the secondary combo.
                ReportDialogController.getInstance().onSelectionChanged();
                return null;
            });
            // A fixed pause lets the lot list arrive before a lot is chosen from it.
            Thread.sleep(500);
            StandIn.onEdt(() -> {
                dialog.getSecondaryCombo().setSelectedText("401 Knitting Lot 401");
                ReportDialogController.getInstance().generateReport();
                return null;
            });
        }
        // Every call waits here, including those after the first; awaitReport returns the window
        // that is already open.
        return StandIn.awaitReport(ExpenseSheetReport.class);
    }
}
