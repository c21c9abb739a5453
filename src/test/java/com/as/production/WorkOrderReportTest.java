/*
 * Drives the work order report of the production client through its Swing UI against a StubServer,
 * and checks the table cells, the dialogs that popup commands show, and the messages the server
 * records as submissions. openReport runs once and opens the report for a date range. It keeps the
 * server, the report and its table in static fields that both tests use. UI work runs through
 * StandIn.onEdt. Clicks that open a dialog are posted with invokeLater, so the test thread can
 * answer the dialog through StandIn.answerDialog.
 */
package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.as.client.asui.common.ReportView;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.IssueRow;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.common.messages.DeleteOrdersMessage;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.RemoveItemMessage;
import com.as.common.messages.ReportRequest;
import com.as.stub.StubServer;

import java.math.BigDecimal;
import java.sql.Date;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The work order report (report dialog WORK_ORDER_REP) and the issue report its commands open. */
public class WorkOrderReportTest {

    /**
     * The tests read this server's submission list to check what the client sent; last() takes its
     * newest entry.
     */
    private static StubServer server;
    private static ReportView report;
    private static JTable orders;

    @BeforeClass
    public static void openReport() throws Exception {
        server = StandIn.start();
        StandIn.openMenu("Work Orders");
        ReportDialog dialog = StandIn.awaitWindow(ReportDialog.class);
        StandIn.onEdt(() -> {
            dialog.getFromDateChooser().setDate(Date.valueOf("2026-04-01"));
            dialog.getToDateChooser().setDate(Date.valueOf("2027-03-31"));
            // Clicking the dialog's default button runs the report for the dates set above.
            dialog.getRootPane().getDefaultButton().doClick();
            return null;
        });
        report = StandIn.awaitReport(WorkOrderReportModel.class);
        orders = report.getTable().getJTable();
    }

    @Test
    public void reportRowsAndTheirCommands() throws Exception {
        assertEquals(4, orders.getRowCount());
        // The cells of row 0 are listed from columns 2, 3, 6 to 9, 11 and 12, in that order.
        assertEquals("[WO-1001, Knitting, Knitted Fabric, Dyed, Fine, 1000.000, 0.000, 1000.000]", cells(orders, 0, 2, 3, 6, 7, 8, 9, 11, 12));
        assertEquals("[WO-1002, 500, 120, 380]", cells(orders, 1, 2, 9, 11, 12));

        // YES answers the delete confirmation, and the server's answer then comes up as a second
        // dialog.
        assertEquals("Are you sure want to delete this entry ? ", command(0, "Remove In Item", JOptionPane.YES_OPTION));
        assertEquals("The server answered REMOVE_WO_IN_ITEM.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        assertEquals(5001, ((RemoveItemMessage) last()).getInItemId());
        // For row 1 the client refuses at once, so only one dialog is answered.
        assertEquals("Entry Cannot be Deleted \n Item in Used", command(1, "Remove In Item", JOptionPane.OK_OPTION));

        assertEquals("The server answered DUPLICATE_WORK_ORDER.", command(0, "Duplicate", JOptionPane.OK_OPTION));
        assertEquals(1001, ((PrintRequest) last()).getOrderId());
        // With rows 0 and 2 selected, the print request below carries orders 1001 and 1003 and is
        // marked as a print request.
        StandIn.onEdt(() -> { orders.setRowSelectionInterval(0, 0); orders.addRowSelectionInterval(2, 2); return null; });
        assertEquals("The server answered MULTIPLE_WORK_ORDER.", command(-1, "Print", JOptionPane.OK_OPTION));
        assertEquals("(1001, 1003) true", ((PrintRequest) last()).getOrderList() + " " + ((PrintRequest) last()).isPrintRequest());

        // the second line of WO-1002 is unused, but its first line is issued
        int sent = server.getSubmissions().size();
        // The refusal must send nothing, and the unchanged submission count below checks this.
        assertEquals("This Work Order is Used.", command(3, "Delete", JOptionPane.OK_OPTION));
        assertEquals(sent, server.getSubmissions().size());
        assertEquals("The server answered DELETE_WORK_ORDER (408).", command(0, "Delete", JOptionPane.OK_OPTION));
        assertEquals("[1001]", ((DeleteOrdersMessage) last()).getOrderIds().toString());

        // An option of -1 leaves the window open, so it is awaited and its title is checked
        // instead.
        command(0, "Modify In Item", -1);
        assertEquals("Modify In Item", StandIn.awaitWindow(WorkOrderItemDialog.class).getTitle());
        command(1, "Add New", -1);
        assertEquals("Add In Item", StandIn.awaitWindow(WorkOrderItemDialog.class).getTitle());
        // Closes the item dialog before the next command runs.
        StandIn.onEdt(() -> { WorkOrderItemDialog.getInstance().dispose(); return null; });
        StandIn.onEdt(() -> { orders.clearSelection(); return null; });
        // With no row selected, Add New refuses and does not open the item dialog.
        assertEquals("Please select at least One row", command(-1, "Add New", JOptionPane.OK_OPTION));
        command(0, "Modify Date", -1);
        ReportDialog modifyDate = StandIn.awaitWindow(ReportDialog.class);
        StandIn.onEdt(() -> { modifyDate.dispose(); return null; });
    }

    @Test
    public void issueProposesPerTypeTakesEditsAndIssuesToTheSlipsProcess() throws Exception {
        // Manual proposes 0.00 on every line with the last box unticked, while FIFO and LIFO split
        // the quantity differently across the three lines.
        assertEquals("[0.00, 0.00, 0.00, false]", issueColumn("Manual", true));
        assertEquals("[450.000, 250.000, 350.000, true]", issueColumn("FIFO", true));
        assertEquals("[400.000, 300.000, 350.000, true]", issueColumn("LIFO", true));
        // Here the window is left open, so the awaitReport call below returns this issue report.
        issueColumn("FIFO", false);
        ReportView issue = StandIn.awaitReport(WorkOrderIssueModel.class);
        JTable rows = issue.getTable().getJTable();

        StandIn.onEdt(() -> {
            // Row 0 gets 300 in Issue Qty, and the last row's Issue box is toggled; the check
            // below shows that unticking clears its quantity to 0.00.
            rows.editCellAt(0, 8);
            ((JTextField) rows.getEditorComponent()).setText("300");
            rows.getCellEditor().stopCellEditing();
            rows.editCellAt(2, 9);
            ((AbstractButton) rows.getEditorComponent()).doClick();
            return null;
        });
        assertEquals("[300.00, 250.000, 0.00, false]", cells(rows, -1, 8));
        // Ticking the box again restores 350.000, and row 1 is then given a zero.
        StandIn.onEdt(() -> {
            rows.editCellAt(2, 9);
            ((AbstractButton) rows.getEditorComponent()).doClick();
            rows.editCellAt(1, 8);
            ((JTextField) rows.getEditorComponent()).setText("0");
            return null;
        });
        // Stopping the edit shows the zero-quantity warning, so it is posted rather than run
        // through onEdt; row 1 keeps 250.000.
        SwingUtilities.invokeLater(() -> rows.getCellEditor().stopCellEditing());
        assertEquals("Quantity entered cannot be Entered as Zero", StandIn.answerDialog(JOptionPane.OK_OPTION));
        assertEquals("[300.00, 250.000, 350.000, true]", cells(rows, -1, 8));

        // The slip is opened for process 201 with the Knitting department chosen, which the issue
        // button then refuses.
        IssueSlipTopComponent slip = StandIn.onEdt(() -> {
            JobCardRow batch = new JobCardRow();
            batch.setProcessId(201);
            IssueSlipTopComponent found = IssueSlipTopComponent.findInstance();
            found.open();
            found.setIssueSlipFromBatchRegister(batch);
            StandIn.find(found, JComboBox.class).setSelectedItem("Knitting");
            return found;
        });
        SwingUtilities.invokeLater(issue.getActionButton()::doClick);
        assertEquals("Only Issue from STORE allowed from here. Select Department Store in issue slip.",
                StandIn.answerDialog(JOptionPane.OK_OPTION));

        StandIn.onEdt(() -> { StandIn.find(slip, JComboBox.class).setSelectedItem("Store"); return null; });
        SwingUtilities.invokeLater(issue.getActionButton()::doClick);
        assertEquals("The server answered PURCHASE_ITEM_SLIP.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        ReportRequest sent = (ReportRequest) last();
        // The flag id comes out as 201, the batch's process id, and all three issue lines are
        // sent.
        assertEquals("PURCHASE_ITEM_SLIP 201 3", sent.getReportType() + " " + sent.getFlag_id() + " " + sent.getRows().size());
        assertEquals(new BigDecimal("300"), ((IssueRow) sent.getRows().get(0)).getQty());
        // A successful issue closes the issue report's window.
        assertFalse(issue.getWindow().isShowing());
    }

    /**
     * Runs the popup command on the row (-1: the rows already selected); with an option, answers
     * the dialog it shows and returns its text.
     */
    private static String command(int row, String name, int option) throws Exception {
        // The row is selected and the popup item is found on the EDT. The click is posted to run
        // later, so this call returns before any dialog that the click opens can block the test.
        StandIn.onEdt(() -> {
            if (row >= 0) {
                orders.setRowSelectionInterval(row, row);
            }
            SwingUtilities.invokeLater(StandIn.popupItem(report, name)::doClick);
            return null;
        });
        // With a negative option nothing is answered and null comes back.
        return option < 0 ? null : StandIn.answerDialog(option);
    }

    /** Runs Manual, FIFO or LIFO on WO-1001 and returns its issue report's Issue Qty column and the last Issue box. */
    private static String issueColumn(String command, boolean close) throws Exception {
        // Row 0 is WO-1001.
        command(0, command, -1);
        ReportView issue = StandIn.awaitReport(WorkOrderIssueModel.class);
        String column = cells(issue.getTable().getJTable(), -1, 8);
        if (close) {
            StandIn.onEdt(() -> { issue.getWindow().dispose(); return null; });
        }
        return column;
    }

    /** The row's cells in the given columns, or with row -1 the column's cells and the last row's Issue box. */
    private static String cells(JTable table, int row, int... columns) throws Exception {
        // With row -1 and column 8 on three rows, the result is the three Issue Qty values
        // followed by column 9 of the last row, as in [300.00, 250.000, 350.000, true].
        return StandIn.onEdt(() -> {
            StringBuilder text = new StringBuilder("[");
            if (row < 0) {
                for (int r = 0; r < table.getRowCount(); r++) {
                    text.append(table.getValueAt(r, columns[0])).append(", ");
                }
                return text.append(table.getValueAt(table.getRowCount() - 1, 9)).append("]").toString();
            }
            for (int column : columns) {
                text.append(text.length() > 1 ? ", " : "").append(table.getValueAt(row, column));
            }
            return text.append("]").toString();
        });
    }

    /**
     * This throws if nothing has been submitted yet.
     */
    private static Message last() {
        return server.getSubmissions().get(server.getSubmissions().size() - 1);
    }
}
