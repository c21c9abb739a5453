/*
 * Checks the enter card report and the job card details windows along with their commands.
 * enterCard() and jobCard() open their report only when no window of that model is open, and
 * jobCard() reaches its window through the Lots Sold report's popup. Double-clicks and print
 * commands send requests to the StubServer, and the replies open further windows, so the tests
 * poll window counts or submissions instead of reading results at once. The LJC_DETAIL reply opens
 * a second JobCardDetailsTable window, which awaitDetail picks by its position in the list.
 */
package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ReportView;
import com.as.common.messages.QualitySlipMessage;
import com.as.stub.StubServer;

import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The enter card report and the job card details with their commands. */
public class JobCardReportsTest {

    @Test
    public void enterCardShowsTheRowsOfEachJobCardItem() throws Exception {
        JTable table = enterCard().getTable().getJTable();
        // Each job card item gives one row, naming its lot, the lot it goes on to, and the
        // product.
        assertEquals(3, table.getRowCount());
        assertEquals("Knitting Lot 401", table.getValueAt(2, 1));
        assertEquals("Stitching Lot 403", table.getValueAt(2, 2));
        assertEquals("Round Neck T-Shirt", table.getValueAt(2, 3));
        assertEquals(new BigDecimal("985.50"), table.getValueAt(1, 4));
        assertEquals("dyed", table.getValueAt(1, 6));
    }

    @Test
    public void enterCardRefreshShowsTheRowsOfTheFirstLoad() throws Exception {
        ReportView view = enterCard();
        StandIn.onEdt(() -> {
            // The rows are cleared and refreshTable is called; the refresh must bring back the
            // same three rows as the first load.
            view.getTable().setRows(new Vector());
            view.getModel().refreshTable();
            return null;
        });
        JTable table = view.getTable().getJTable();
        // The reload is asynchronous, so the test polls until both the row count and a known value
        // match.
        StandIn.await(() -> table.getRowCount() == 3 && new BigDecimal("985.50").equals(table.getValueAt(1, 4)));
    }

    @Test
    public void enterCardDoubleClicksAskForTheSlipTheIssueSlipOrTheDetail() throws Exception {
        StubServer server = StandIn.start();
        JTable table = enterCard().getTable().getJTable();

        // A double-click on row 1 sends a QualitySlipMessage, which the test finds among the
        // submissions rather than as a window.
        StandIn.doubleClick(table, 1, 1);
        // await runs the lambda repeatedly until it returns something non-null and hands that
        // value back.
        QualitySlipMessage slip = (QualitySlipMessage) StandIn.await(() -> {
            for (Object message : server.getSubmissions()) {
                if (message instanceof QualitySlipMessage) {
                    return message;
                }
            }
            return null;
        });
        assertEquals("QS-1001 QualitySlipD 402 Dyeing Lot 402", slip.getSlipNo() + " " + slip.getSlipType() + " "
                + slip.getLotNo() + " " + slip.getLotName());

        // Row 2 opens the issue slip component, whose labels name the lot.
        StandIn.doubleClick(table, 2, 1);
        IssueSlipTopComponent issueSlip = IssueSlipTopComponent.findInstance();
        StandIn.await(issueSlip::isOpened);
        assertTrue(StandIn.onEdt(() -> StandIn.labels(issueSlip)).contains("403 Stitching Lot 403"));

        StandIn.doubleClick(table, 0, 1);
        // the BR_DETAIL reply opens a report of its own
        StandIn.await(() -> StandIn.reports(EnterCardReport.class).size() == 2);
    }

    @Test
    public void jobCardDetailsListEachJobWithItsIssues() throws Exception {
        JTable table = jobCard().getTable().getJTable();
        // Four rows: one per job plus a final row for the issue to finished stock.
        assertEquals(4, table.getRowCount());
        assertEquals("SO-3301", table.getValueAt(0, 2));
        assertEquals("Knitting Job {knit 180 GSM}", table.getValueAt(0, 5));
        assertEquals("Ramesh Kumar (Knitting) Batch: 1 [ 01/10/2026 ] 180 GSM", table.getValueAt(0, 6));
        assertEquals("Neha Arora checked", table.getValueAt(1, 8));
        assertEquals("Stitching Job {stitch tees}", table.getValueAt(2, 5));
        assertEquals(new BigDecimal("0.000"), table.getValueAt(2, 7));
        assertEquals("Issued to Finished Stock", table.getValueAt(3, 5));
    }

    @Test
    public void jobCardPrintAndPrintTrackAskForTheDetailOfTheRowsIssue() throws Exception {
        ReportView view = jobCard();
        JTable table = view.getTable().getJTable();
        JMenu print = StandIn.onEdt(() -> {
            // The selection is cleared so that both print commands first refuse with a prompt.
            table.clearSelection();
            return StandIn.find(view.getTable().getPopupMenu(), JMenu.class);
        });
        for (int item = 0; item < 2; item++) {
            JMenuItem command = print.getItem(item);
            // The click goes through invokeLater because it opens a modal prompt, which
            // answerDialog has to press from the test thread.
            SwingUtilities.invokeLater(command::doClick);
            assertEquals(command.getText(), "Please select a row first.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        }
        // The items run in reverse order, and each one selects row 0 and waits for a detail
        // window.
        for (int item = 1; item >= 0; item--) {
            JMenuItem command = print.getItem(item);
            StandIn.onEdt(() -> {
                table.setRowSelectionInterval(0, 0);
                command.doClick();
                return null;
            });
            // the detail of issue 9001 holds its own row; the other jobs get placeholders
            JTable detail = awaitDetail().getTable().getJTable();
            // The command's text is the failure message, so a failure names the menu item that
            // caused it.
            assertEquals(command.getText(), 3, detail.getRowCount());
            assertEquals("Ramesh Kumar (Knitting) Batch: 1 [ 01/10/2026 ] 180 GSM", detail.getValueAt(0, 6));
            assertEquals(command.getText(), " ", detail.getValueAt(1, 6));
        }
    }

    @Test
    public void jobCardDetailPrintAndRefresh() throws Exception {
        ReportView view = jobCard();
        // The filter combo starts on printing the job card detail.
        assertEquals("Print Job Card Detail", view.getFilterComboBox().getSelectedItem());
        SwingUtilities.invokeLater(() -> view.getActionButton().doClick());
        // Without print services the print ends in a dialog naming the job card; when a printer is
        // present no dialog is expected.
        if (PrinterJob.lookupPrintServices().length == 0) {
            assertEquals("No printer is installed. \"Job Card of Lot 401 Knitting Lot 401\" was not printed.",
                    StandIn.answerDialog(JOptionPane.OK_OPTION));
        }
        CountDownLatch reloaded = new CountDownLatch(1);
        StandIn.onEdt(() -> {
            view.getTable().getJTable().getModel().addTableModelListener(e -> reloaded.countDown());
            view.getModel().refreshTable();
            return null;
        });
        // The latch shows that the model changed after refreshTable, and the row count is checked
        // only after that.
        assertTrue("the refresh reloads the job card from the server", reloaded.await(5, TimeUnit.SECONDS));
        assertEquals(4, view.getTable().getJTable().getRowCount());
    }

    private static ReportView enterCard() throws Exception {
        StandIn.start();
        if (StandIn.reports(EnterCardReport.class).isEmpty()) {
            StandIn.openMenu("Enter Cards");
        }
        return StandIn.awaitReport(EnterCardReport.class);
    }

    /** The job card of the first lot sold, asked for with the lot sold report's "Print Job Card". */
    private static ReportView jobCard() throws Exception {
        StandIn.start();
        // When no job card window is open, the first lot is selected and its popup's "Print Job
        // Card" is used.
        if (StandIn.reports(JobCardDetailsTable.class).isEmpty()) {
            StandIn.openMenu("Lots Sold");
            ReportView lots = StandIn.awaitReport(LotSoldReport.class);
            StandIn.onEdt(() -> {
                lots.getTable().getJTable().setRowSelectionInterval(0, 0);
                StandIn.popupItem(lots, "Print Job Card").doClick();
                return null;
            });
        }
        return StandIn.awaitReport(JobCardDetailsTable.class);
    }

    /** The job card details window other than the first one (the LJC_DETAIL reply's). */
    private static ReportView awaitDetail() throws Exception {
        // The test waits for a second window, and the fixed pause gives its rows time to arrive
        // before the window is read.
        StandIn.await(() -> StandIn.reports(JobCardDetailsTable.class).size() >= 2);
        Thread.sleep(300);
        return StandIn.reports(JobCardDetailsTable.class).get(1);
    }
}
