package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.utilities.ColourKeys;

import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.sql.Date;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The batch and lot position reports from their start against the stand-in: computed columns,
 * totals, the consolidations, the process pivot, the delay colours and their own commands.
 */
public class BatchReportsTest {

    @BeforeClass
    public static void start() throws Exception {
        // Started once, before all the tests of the class, which share its data.
        StandIn.start();
    }

    @Test
    public void batchAuditSumsMaterialBalancesAndPrintsInOutDetail() throws Exception {
        // the ReportRequest the menu sends for its year reports (ReportDialogTest sends BM from the report dialog)
        ReportView view = open("BM", BatchAuditReport.class, null);
        JTable table = view.getTable().getJTable();
        assertEquals(11, table.getColumnCount());
        assertEquals(4, table.getRowCount());
        assertEquals(new BigDecimal("160.500"), table.getValueAt(0, 7));
        assertEquals("Circular Knitter M1", table.getValueAt(0, 5));
        assertEquals("Store", table.getValueAt(3, 4));
        assertEquals("Store", table.getValueAt(3, 10));
        assertEquals("782.500", StandIn.totals(table).getValueAt(0, 7));
        assertEquals("In Out Detail", view.getFilterComboBox().getSelectedItem());
        // Clicked later on the event thread, because printing may open a modal dialog that the
        // test has to answer.
        SwingUtilities.invokeLater(() -> view.getActionButton().doClick());
        // With no printer, the error dialog quotes the printout's title. With a printer, the page
        // goes to it and nothing is checked.
        if (PrinterJob.lookupPrintServices().length == 0) {
            assertTrue(StandIn.answerDialog(JOptionPane.OK_OPTION).contains("\"Batch Audit of All Departments\""));
        }
    }

    @Test
    public void batchPositionShowsConsumptionAndOrderColumns() throws Exception {
        ReportView view = open(null, BatchPositionReport.class, "Batch Position");
        JTable table = view.getTable().getJTable();
        assertEquals(31, table.getColumnCount());
        assertEquals(5, table.getRowCount());
        // consumed = in - balance - return; Bal % = balance * 100 / in
        assertEquals(new BigDecimal("550.000"), table.getValueAt(0, 10));
        // Batch 401/1's first worker: 1000 in, 420 balance and 30 return give 550 consumed and a
        // Bal % of 420 * 100 / 1000 = 42.00.
        assertEquals(new BigDecimal("42.00"), table.getValueAt(0, 21));
        assertEquals("{ Store } Sharma Textiles", table.getValueAt(0, 15));
        assertEquals("{ Store } Ramesh Kumar", table.getValueAt(2, 15));
        assertEquals("Store", table.getValueAt(3, 16));
        assertEquals("CH-88", table.getValueAt(0, 28));
        // batch 402/3 came without a status, from a worker the look-ups do not hold
        assertEquals("Store", table.getValueAt(4, 16));
        assertEquals("", table.getValueAt(4, 27));
        JTable totals = StandIn.totals(table);
        assertEquals("2835.500", totals.getValueAt(0, 9));
        assertEquals("1205.500", totals.getValueAt(0, 10));
        assertEquals("", totals.getValueAt(0, 28));
        assertEquals("2204.500", totals.getValueAt(0, 29));

        JTable orders = open("LJC_ORDER_LOT", BatchPositionReport.class, null).getTable().getJTable();
        assertEquals(36, orders.getColumnCount());
        assertEquals("Bal Qty", orders.getColumnName(34));
        assertEquals(new BigDecimal("620.000"), orders.getValueAt(0, 34));
        assertEquals("Send", orders.getColumnName(35));
        assertEquals(new BigDecimal("580.000"), orders.getValueAt(0, 35));
    }

    @Test
    public void batchPositionConsolidateMergesEqualBatches() throws Exception {
        ReportView view = open(null, BatchPositionReport.class, "Batch Position");
        StandIn.onEdt(() -> {
            view.getCheckBox().doClick();
            return null;
        });
        JTable table = view.getTable().getJTable();
        // Consolidating takes five rows down to four, because batch 401/1's two workers merge into
        // one row.
        assertEquals(4, table.getRowCount());
        int row = 0;
        // The merged row's position is not fixed, so it is found by its name.
        while (!"Knitting Lot 401".equals(table.getValueAt(row, 4))) {
            row++;
        }
        // two workers on batch 401/1: in 1000 + 200, balance 420 + 80, return 30 + 0
        assertEquals(new BigDecimal("1200.000"), table.getValueAt(row, 9));
        // 670 = 1200 - 500 - 30.
        assertEquals(new BigDecimal("670.000"), table.getValueAt(row, 10));
        assertEquals(new BigDecimal("500.000"), table.getValueAt(row, 12));
        // Merging moves quantities between rows but leaves the total unchanged.
        assertEquals("2835.500", StandIn.totals(table).getValueAt(0, 9));
        // ticked again before the reload that un-ticking asks for: the batch is merged once
        final int merged = row;
        // Both clicks run in one event-thread task. The value stays 1200 rather than doubling to
        // 2400.
        assertEquals(new BigDecimal("1200.000"), StandIn.onEdt(() -> {
            view.getCheckBox().doClick();
            view.getCheckBox().doClick();
            return table.getValueAt(merged, 9);
        }));
        // a load with the box ticked leaves the fully consumed batch 402/3 out, and so does merging
        ReportWindowTest.refreshReloads(view, BatchPositionReport.class, 4);
        // Four rows are loaded with the box ticked; merging batch 401/1 then leaves three.
        assertEquals(Integer.valueOf(3), StandIn.onEdt(() -> {
            view.getCheckBox().doClick();
            view.getCheckBox().doClick();
            return table.getRowCount();
        }));
    }

    @Test
    public void batchPositionColoursStartDateByProcessDays() throws Exception {
        ReportView view = open(null, BatchPositionReport.class, "Batch Position");
        JTable table = view.getTable().getJTable();
        // batch 401/1 started 05/10/2026, Knitting allows 10 days; the second part has not started
        JComponent delayed = StandIn.onEdt(() -> (JComponent) table.prepareRenderer(table.getCellRenderer(0, 17), 0, 17));
        assertEquals("05/10/2026", ((javax.swing.JLabel) delayed).getText());
        assertEquals(ColourKeys.getDelayedColor(), delayed.getBackground());
        assertTrue(delayed.getToolTipText().contains("Lot Delayed"));
        JComponent onTime = StandIn.onEdt(() -> (JComponent) table.prepareRenderer(table.getCellRenderer(1, 17), 1, 17));
        assertEquals(ColourKeys.getOnTimeColor(), onTime.getBackground());
        assertTrue(onTime.getToolTipText().contains("Lot Within"));
    }

    @Test
    public void consolidatedLotsSumByLotAndByWorkerAndJob() throws Exception {
        ReportView view = open(null, ConsolidatedLotReport.class, "Consolidated Lots");
        JTable table = view.getTable().getJTable();
        assertEquals(2, table.getRowCount());
        // The order of the lots is not fixed, so lot 401's row is found by its lot number.
        int lot = Long.valueOf(401).equals(table.getValueAt(0, 2)) ? 0 : 1;
        // in 600 + 400, consumed (600-200-12) + (400-220-8), balance 200 + 220, the later last date;
        // a third batch of lot 401 came with no qty in or balance: those count as zero
        assertEquals(new BigDecimal("1000.000"), table.getValueAt(lot, 8));
        // (600 - 200 - 12) + (400 - 220 - 8) = 388 + 172 = 560.
        assertEquals(new BigDecimal("560.000"), table.getValueAt(lot, 9));
        assertEquals(new BigDecimal("420.000"), table.getValueAt(lot, 10));
        assertEquals(Date.valueOf("2026-11-24"), table.getValueAt(lot, 11));
        // Lot 401's balance of 420 plus the other lot's 600.
        assertEquals("1020.000", StandIn.totals(table).getValueAt(0, 10));

        JTable byJob = open("CONS_ON_WORKER_LOT_JOB", ConsolidatedLotReport.class, null).getTable().getJTable();
        assertEquals(3, byJob.getRowCount());
        for (int row = 0; row < 3; row++) {
            // Only which names appear is checked, not the row order.
            assertTrue(String.valueOf(byJob.getValueAt(row, 3)).matches("Ramesh Kumar|Suresh Singh|Mahesh Verma"));
            assertTrue(String.valueOf(byJob.getValueAt(row, 15)).matches("Knitting Job|Dyeing Job"));
        }
    }

    @Test
    public void workerMaterialTrackConsolidateKeepsBalancesOnRefresh() throws Exception {
        ReportView view = open(null, WorkerMaterialTrackReport.class, "Worker Material Track");
        JTable table = view.getTable().getJTable();
        assertEquals(6, table.getRowCount());
        // consumed = in - balance - return - shortage; Bal % = balance * 100 / in
        assertEquals(new BigDecimal("567.000"), table.getValueAt(0, 9));
        assertEquals(new BigDecimal("17.21"), table.getValueAt(0, 17));
        assertEquals("Circular Knitter M1", table.getValueAt(4, 7));
        assertEquals("Store", table.getValueAt(4, 14));
        // batch 402/4's worker is not in the look-ups
        assertEquals("Store", table.getValueAt(5, 14));
        assertEquals("3.500", StandIn.totals(table).getValueAt(0, 11));
        StandIn.onEdt(() -> {
            view.getCheckBox().doClick();
            return null;
        });
        // the box is read on the next load: the fully consumed batch 402/3 is left out
        ReportWindowTest.refreshReloads(view, WorkerMaterialTrackReport.class, 5);
    }

    @Test
    public void processTotalsPivotsBalancesByProcessWithStoreAndTotal() throws Exception {
        StandIn.onEdt(() -> {
            // Runs on the event thread because it opens the report dialog.
            ReportDialogController.getInstance().setReportType("PB");
            return null;
        });
        ReportDialog dialog = StandIn.awaitWindow(ReportDialog.class);
        StandIn.onEdt(() -> {
            dialog.getFromDateChooser().setDate(Date.valueOf("2026-04-01"));
            dialog.getToDateChooser().setDate(Date.valueOf("2026-12-01"));
            StandIn.button(dialog, "Generate").doClick();
            return null;
        });
        JTable table = StandIn.awaitReport(ProcessTotalsReport.class).getTable().getJTable();
        // Store comes first, one column per process name follows, and Total comes last.
        assertEquals("Store", table.getColumnName(8));
        assertEquals("Dyeing Lot 402", table.getColumnName(9));
        assertEquals("Knitting Lot 401", table.getColumnName(10));
        assertEquals("Total", table.getColumnName(11));
        assertEquals(3, table.getRowCount());
        assertEquals(new BigDecimal("180.000"), table.getValueAt(0, 9));
        assertEquals(new BigDecimal("420.000"), table.getValueAt(0, 10));
        // 180 + 420 = 600.
        assertEquals(new BigDecimal("600.000"), table.getValueAt(0, 11));
        // job 303 has no LotInfo: its balance is filed and read under "Store"
        assertEquals(new BigDecimal("500"), table.getValueAt(2, 8));
        JTable totals = StandIn.totals(table);
        assertEquals("500.000", totals.getValueAt(0, 8));
        // The sum of every row's Total column.
        assertEquals("1700.000", totals.getValueAt(0, 11));
    }

    @Test
    public void processTotalsAddsLotInfosOfOneNameInTheirColumn() throws Exception {
        // lot infos 401 and 404 share the name "Knitting Lot 401": 420 + 80 beside Dyeing's 180
        JTable table = open("PB", ProcessTotalsReport.class, null).getTable().getJTable();
        assertEquals("Knitting Lot 401", table.getColumnName(10));
        // 420 + 80 = 500 in one column, and 500 + Dyeing's 180 = 680 in Total.
        assertEquals(new BigDecimal("500.000"), table.getValueAt(0, 10));
        assertEquals(new BigDecimal("680.000"), table.getValueAt(0, 11));
    }

    /**
     * Closes any open window of the report, then opens it: from the menu entry when one is given,
     * else by the ReportRequest the menu sends for a code.
     */
    static ReportView open(String code, Class<?> model, String menuEntry) throws Exception {
        // Closed first so that the report awaited below is the one this call opens.
        StandIn.closeReports(model);
        if (menuEntry != null) {
            StandIn.openMenu(menuEntry);
        } else {
            ReportRequest request = new ReportRequest();
            request.setModuleName("PRD");
            // The code is sent as both the request type and the report type.
            request.setRequestType(code);
            request.setReportType(code);
            // The request covers the whole current financial year.
            request.setFromDate(AppContext.getInstance().getFinancialYear().getFromDate());
            request.setToDate(AppContext.getInstance().getFinancialYear().getToDate());
            ProductionController.getInstance().send(request);
        }
        return StandIn.awaitReport(model);
    }
}
