package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.ReportView;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The menu's year reports, opened from the main frame against the
 * stand-in: rows, cells and totals in the report window, and its Refresh button reloading that
 * same window.
 */
public class ReportWindowTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @Test
    public void lotTrackingPivotsStageDatesAndRefreshes() throws Exception {
        StandIn.openMenu("Lot Tracking");
        ReportView view = StandIn.awaitReport(LotTrackingTable.class);
        JTable table = view.getTable().getJTable();
        // one row per client lot, one column per stage (the LotInfo of the item's stage id)
        assertEquals(7, table.getColumnCount());
        // Column 5 is the Dyeing stage's column.
        assertEquals("Dyeing Lot 402", table.getColumnName(5));
        assertEquals(2, table.getRowCount());
        assertEquals("CL-77", table.getValueAt(0, 3));
        // Stage dates are shown as day/month/year text.
        assertEquals("01/10/2026", table.getValueAt(0, 4));
        assertEquals("18/10/2026", table.getValueAt(0, 5));
        // A lot that never reached a stage has a null cell there.
        assertEquals(null, table.getValueAt(1, 5));
        assertEquals("20/11/2026", table.getValueAt(1, 6));
        // The first totals cell counts the rows.
        assertEquals("2", String.valueOf(StandIn.totals(table).getValueAt(0, 0)));
        refreshReloads(view, LotTrackingTable.class, 2);
    }

    @Test
    public void unclearStockSumsEachLotAndRefreshes() throws Exception {
        StandIn.openMenu("Unclear Stock");
        ReportView view = StandIn.awaitReport(UnclearStockReport.class);
        JTable table = view.getTable().getJTable();
        assertEquals(14, table.getColumnCount());
        assertEquals(3, table.getRowCount());
        int lot = 0;
        // The row is found by lot name because the row order is not fixed; a missing lot runs past
        // the last row and fails.
        while (!"Knitting Lot 401".equals(table.getValueAt(lot, 3))) {
            lot++;
        }
        // two batches of lot 401: in 600 + 400, consumed (600-20-3) + (400-15-2), balance 20 + 15;
        // its third batch came with no qty in or balance: those count as zero
        assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) table.getValueAt(lot, 7)));
        assertEquals(0, new BigDecimal("960").compareTo((BigDecimal) table.getValueAt(lot, 8)));
        assertEquals(0, new BigDecimal("35").compareTo((BigDecimal) table.getValueAt(lot, 9)));
        assertEquals("Knitting", table.getValueAt(lot, 12));
        // lot 403 lies in store, and lot 402's worker is not in the look-ups
        assertEquals("Store", table.getValueAt((lot + 1) % 3, 12));
        assertEquals("Store", table.getValueAt((lot + 2) % 3, 12));
        JTable totals = StandIn.totals(table);
        // Totals cover all three lots and are shown as text with three decimals.
        assertEquals("1650.000", totals.getValueAt(0, 7));
        assertEquals("1565.000", totals.getValueAt(0, 8));
        assertEquals("80.000", totals.getValueAt(0, 9));
        refreshReloads(view, UnclearStockReport.class, 3);
    }

    @Test
    public void transferSlipNamesBothSidesAndRefreshes() throws Exception {
        StandIn.openMenu("Transfer Slips");
        ReportView view = StandIn.awaitReport(TransferSlipTableModel.class);
        JTable table = view.getTable().getJTable();
        // The title ends in "All" because no single worker was chosen.
        assertEquals("Transfer Slip Report for All", view.getWindow().getTitle());
        assertEquals(12, table.getColumnCount());
        assertEquals(2, table.getRowCount());
        assertEquals("Ramesh Kumar", table.getValueAt(0, 3));
        assertEquals("401/1", table.getValueAt(0, 4));
        assertEquals("Dyeing", table.getValueAt(0, 5));
        assertEquals("402/2", table.getValueAt(0, 7));
        assertEquals("Dyed", table.getValueAt(0, 9));
        assertEquals(new BigDecimal("250.000"), table.getValueAt(0, 11));
        assertEquals("2", String.valueOf(StandIn.totals(table).getValueAt(0, 0)));
        refreshReloads(view, TransferSlipTableModel.class, 2);
    }

    /**
     * Empties the table, presses Refresh and waits until the same window shows the rows again;
     * no second window of the report opens.
     */
    static void refreshReloads(ReportView view, Class<?> model, int rows) throws Exception {
        StandIn.onEdt(() -> {
            // The table is emptied first, so the wait below cannot pass on the rows that were
            // already there.
            view.getTable().setRows(new Vector());
            StandIn.button(view, "Refresh").doClick();
            return null;
        });
        StandIn.await(() -> view.getTable().getJTable().getRowCount() == rows);
        // Refresh reloads the same view, and only that one is open.
        assertSame(view, StandIn.awaitReport(model));
        assertEquals(1, StandIn.reports(model).size());
    }
}
