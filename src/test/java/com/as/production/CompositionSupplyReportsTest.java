/*
 * Drives the composition, batch supply and order slip report windows through their Swing controls
 * and checks what each window shows and sends. Each test gets its window from report(), which
 * opens the menu entry only when no window of that model is open, so a window and its state can
 * carry over from an earlier test in the class. UI work runs inside StandIn.onEdt, which hands
 * back the lambda's value so the test thread can assert on it. On the batch supply window the
 * action button alternates between merging rows by item type and style and asking the server for
 * the batch again, and three tests check that toggle.
 */
package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ReportView;
import com.as.common.Message;
import com.as.common.messages.ItemComposition;
import com.as.common.messages.ReportRequest;
import com.as.stub.StubServer;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

/** The composition, batch supply and order slip reports the menu opens, with their commands. */
public class CompositionSupplyReportsTest {

    @Test
    public void compositionTakesAQuantityAndAStyleFromThePicker() throws Exception {
        // Two composition rows come back, and the style cell of row 1 shows the type and style
        // joined by a comma.
        JTable table = report("Composition", CompositionTableModel.class).getTable().getJTable();
        assertEquals(2, table.getRowCount());
        assertEquals("Dyed, Fine", table.getValueAt(1, 5));
        // The edit opens the cell editor, types the text and commits it with stopCellEditing;
        // without the commit the cell would keep its old quantity.
        StandIn.onEdt(() -> {
            table.editCellAt(0, 4);
            ((JTextField) table.getEditorComponent()).setText("700");
            return table.getCellEditor().stopCellEditing();
        });
        // The typed "700" is stored as a BigDecimal with scale 2, so the model parses the entry
        // and rescales it.
        assertEquals(new BigDecimal("700.00"), table.getValueAt(0, 4));

        // A double-click on the style column opens the ItemStyleSelection picker as a window of
        // its own.
        StandIn.doubleClick(table, 1, 5);
        ItemStyleSelection picker = StandIn.awaitWindow(ItemStyleSelection.class);
        StandIn.onEdt(() -> {
            JList<?> styles = StandIn.find(picker, JList.class);
            // The picker lists three styles with the row's current style preselected; choosing
            // index 2 and pressing the default button writes that style back into the row.
            assertEquals(3, styles.getModel().getSize());
            assertEquals("Fine", styles.getSelectedValue());
            styles.setSelectedIndex(2);
            picker.getRootPane().getDefaultButton().doClick();
            return null;
        });
        // The value is read through onEdt so it is taken after the picker's change has run on the
        // event thread.
        assertEquals("Dyed, Coarse", StandIn.onEdt(() -> table.getValueAt(1, 5)));
    }

    @Test
    public void compositionSubmitSendsTheRowsWithATypeAndCloses() throws Exception {
        // start hands back the StubServer so its recorded submissions can be searched after the
        // submit.
        StubServer server = StandIn.start();
        ReportView view = report("Composition", CompositionTableModel.class);
        StandIn.onEdt(() -> {
            view.getActionButton().doClick();
            return null;
        });
        // answerDialog presses OK on the server's answer and returns the dialog's text; the report
        // window is disposed afterwards.
        assertEquals("The server answered PRD_COMPOSITION.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        assertFalse(view.getWindow().isDisplayable());
        ReportRequest sent = null;
        // The submissions can hold other requests, so the loop keeps the last message of type
        // PRD_COMPOSITION.
        for (Message message : server.getSubmissions()) {
            sent = "PRD_COMPOSITION".equals(message.getRequestType()) ? (ReportRequest) message : sent;
        }
        // One item is sent, and its id 102 identifies which composition row went out.
        assertEquals(1, sent.getItems().size());
        assertEquals(102, ((ItemComposition) sent.getItems().elementAt(0)).getItemId());
    }

    @Test
    public void batchSupplyListsEachSupply() throws Exception {
        ReportView view = report("Batch Supply", ConsolidateTableModel.class);
        JTable table = view.getTable().getJTable();
        assertEquals("Inputs supply details for Batch-401/1", view.getWindow().getTitle());
        assertEquals(3, table.getRowCount());
        assertEquals("Cotton 30s", table.getValueAt(0, 1));
        // The supplier cell shows the invoice number in brackets after the supplier's name.
        assertEquals("Sharma Textiles [PI-2201 ]", table.getValueAt(0, 3));
        // totals returns the separate totals table, whose cells are formatted strings with three
        // decimals rather than BigDecimals.
        assertEquals("1200.000", StandIn.totals(table).getValueAt(0, 2));
    }

    @Test
    public void consolidateMergesByItemTypeAndStyleAndUntickingReloads() throws Exception {
        ReportView view = report("Batch Supply", ConsolidateTableModel.class);
        JTable table = view.getTable().getJTable();
        StandIn.onEdt(() -> {
            // The first click turns consolidation on and merges the three supplies locally.
            view.getActionButton().doClick();
            return null;
        });
        assertEquals(2, table.getRowCount());
        // The order of the merged rows is not fixed, so the cotton row is found by its name.
        int cotton = "Cotton 30s".equals(table.getValueAt(0, 1)) ? 0 : 1;
        // The cotton row's quantity (850.000) and column 4 (120.500) are sums over its merged
        // supplies, and the 1200.000 total is unchanged because merging only regroups the same
        // supplies.
        assertEquals(new BigDecimal("850.000"), table.getValueAt(cotton, 2));
        assertEquals(new BigDecimal("120.500"), table.getValueAt(cotton, 4));
        assertEquals("1200.000", StandIn.totals(table).getValueAt(0, 2));
        StandIn.onEdt(() -> {
            // The second click unticks consolidation, which asks the server for the batch again
            // instead of splitting the rows locally, so the test polls for three rows.
            view.getActionButton().doClick();
            return null;
        });
        // the batch comes again from the server
        StandIn.await(() -> table.getRowCount() == 3);
        // After the reload the first row holds its own unmerged quantity again.
        assertEquals(new BigDecimal("700.000"), table.getValueAt(0, 2));
    }

    @Test
    public void consolidatingAgainBeforeTheBatchComesBackAddsEachSupplyOnce() throws Exception {
        ReportView view = report("Batch Supply", ConsolidateTableModel.class);
        JTable table = view.getTable().getJTable();
        // on, off (asks for the batch again) and on again before the batch comes back
        String merged = StandIn.onEdt(() -> {
            view.getActionButton().doClick();
            view.getActionButton().doClick();
            view.getActionButton().doClick();
            return StandIn.totals(table).getValueAt(0, 2).toString();
        });
        // The window is closed so that the next test's report() opens a fresh window instead of
        // reusing a consolidated one.
        StandIn.closeReports(ConsolidateTableModel.class);
        assertEquals("1200.000", merged);
    }

    @Test
    public void refreshWhileConsolidatedShowsTheBatchMergedAgain() throws Exception {
        ReportView view = report("Batch Supply", ConsolidateTableModel.class);
        JTable table = view.getTable().getJTable();
        // The latch counts down on the first model event after the refresh, which shows that a
        // reload happened.
        CountDownLatch reloaded = new CountDownLatch(1);
        StandIn.onEdt(() -> {
            view.getActionButton().doClick();
            // The listener is added after consolidation has run in the same task, so the merge's
            // own events cannot count the latch down.
            table.getModel().addTableModelListener(e -> reloaded.countDown());
            StandIn.button(view, "Refresh").doClick();
            return null;
        });
        assertTrue("the refresh loads the batch again", reloaded.await(5, TimeUnit.SECONDS));
        // The reloaded batch comes back merged again, two rows with the same total.
        assertEquals(2, (int) StandIn.onEdt(table::getRowCount));
        assertEquals("1200.000", StandIn.totals(table).getValueAt(0, 2));
        StandIn.closeReports(ConsolidateTableModel.class);
    }

    @Test
    public void orderSlipsShowTheirDatesAndJobCard() throws Exception {
        JTable table = report("Order Slips", OrderSlipTableModel.class).getTable().getJTable();
        assertEquals(2, table.getRowCount());
        assertEquals(5, table.getColumnCount());
        // Column 1 holds a java.sql.Date, and the table's renderer shows it as day/month/year.
        assertEquals(Date.valueOf("2026-11-03"), table.getValueAt(0, 1));
        assertEquals("03/11/2026", StandIn.onEdt(() -> rendered(table, 0, 1)));
        assertEquals("JC-701", StandIn.onEdt(() -> rendered(table, 0, 2)));
        assertEquals(String.class, table.getColumnClass(2));
    }

    @Test
    public void orderSlipDoubleClickOpensTheSlip() throws Exception {
        JTable table = report("Order Slips", OrderSlipTableModel.class).getTable().getJTable();
        StandIn.doubleClick(table, 1, 1);
        OrderSlipTopComponent slip = OrderSlipTopComponent.findInstance();
        StandIn.await(slip::isOpened);
        // labels gives the slip's label texts separated by "|", so the contains check matches
        // consecutive caption and value pairs.
        String shown = StandIn.onEdt(() -> StandIn.labels(slip));
        assertTrue(shown, shown.contains("|05/11/2026|Slip Date|06/11/2026|Job Card|JC-702|Process|Stitching|Order|WO-1002 RN Tee|"));
    }

    /** The menu's report of that model, asked for unless its window is showing. */
    private static ReportView report(String menuEntry, Class<?> model) throws Exception {
        // Every helper calls start, so start has to tolerate repeated calls within one run.
        StandIn.start();
        if (StandIn.reports(model).isEmpty()) {
            StandIn.openMenu(menuEntry);
        }
        return StandIn.awaitReport(model);
    }

    private static String rendered(JTable table, int row, int column) {
        // The cell goes through the table's own renderer, and the JLabel text is what the user
        // sees, unlike the model value from getValueAt.
        return ((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
    }
}
