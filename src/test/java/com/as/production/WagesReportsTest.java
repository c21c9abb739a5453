package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.Message;
import com.as.common.messages.AccountStatementRequest;
import com.as.common.messages.ReportRequest;
import com.as.common.utils.UserSettings;
import com.as.stub.StubServer;

import java.awt.Window;
import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The wages reports asked for from the report dialog (or the menu) against the stand-in: their
 * computed columns and totals, and their own commands.
 */
public class WagesReportsTest {

    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        // the hide-zero box is kept in the user's settings file: keep it out of the real home
        System.setProperty("user.home", Files.createTempDirectory("wages").toString());
        server = StandIn.start();
    }

    @Test
    public void wagesRegisterShowsBalanceColumnsAndTotals() throws Exception {
        // The register is in year range, so its two rows come from the sample data.
        JTable table = open("TWR", WagesRegisterReport.class).getTable().getJTable();
        assertEquals(18, table.getColumnCount());
        assertEquals(2, table.getRowCount());
        // balance = gross - |disallow|; adjustment = -a/c balance - (gross - (ungenerated + |disallow|))
        assertEquals(new BigDecimal("12150.00"), table.getValueAt(0, 5));
        assertEquals(new BigDecimal("-6750.00"), table.getValueAt(0, 7));
        assertEquals(new BigDecimal("4200.00"), table.getValueAt(0, 8));
        assertEquals(java.sql.Date.valueOf("2026-11-25"), table.getValueAt(0, 12));
        assertEquals("UnGenerated", table.getValueAt(0, 16));
        assertEquals("Generated", table.getValueAt(1, 16));
        // The totals table holds formatted strings, while row cells hold BigDecimal values, so the
        // expected values differ in type.
        assertEquals("21830.00", StandIn.totals(table).getValueAt(0, 5));
        assertEquals("-13279.50", StandIn.totals(table).getValueAt(0, 7));
    }

    @Test
    public void wagesRegisterTaxDetailOpensWithTaxColumns() throws Exception {
        ReportView register = open("TWR", WagesRegisterReport.class);
        // Index change on the first row opens a second register window, the tax detail, alongside
        // the original.
        edt(() -> register.getModel().onIndexChanged(0));
        // The detail window appears asynchronously, so the test polls until two register windows
        // show.
        StandIn.await(() -> StandIn.reports(WagesRegisterReport.class).size() == 2);
        List<ReportView> views = StandIn.reports(WagesRegisterReport.class);
        // Removing the original leaves the tax detail as the only view in the list.
        views.remove(register);
        JTable table = views.get(0).getTable().getJTable();
        assertEquals(23, table.getColumnCount());
        assertEquals("TDS", table.getColumnName(18));
        assertEquals(new BigDecimal("125.00"), table.getValueAt(0, 18));
        assertEquals("6000.00", StandIn.totals(table).getValueAt(0, 21));
    }

    @Test
    public void wagesRegisterPaymentAndStatementRequestsReachTheServer() throws Exception {
        ReportView register = open("TWR", WagesRegisterReport.class);
        select(register, 0, 1);
        // Submissions accumulate across tests in the JVM, so only those after this index belong to
        // this test.
        int before = server.getSubmissions().size();
        assertEquals("The server answered ProcessPayment.", popup(register, "Process Payment"));
        select(register, 1, 1);
        popup(register, "Account Statement");
        List<Message> sent = server.getSubmissions().subList(before, server.getSubmissions().size());
        // The payment request is sent first and the statement request second, in the order the
        // commands were chosen.
        ReportRequest payment = (ReportRequest) sent.get(0);
        assertEquals("FIN", payment.getModuleName());
        // The ids are those of the two selected rows, 0 and 1.
        assertEquals(new Vector<>(List.of(511L, 512L)), payment.getIdList());
        AccountStatementRequest statement = (AccountStatementRequest) sent.get(1);
        assertEquals("W-512", statement.getAccountCode());
        assertEquals(512, statement.getPartnerId());
    }

    @Test
    public void wagesRegisterDisallowDetailsOpensTheDisallowReport() throws Exception {
        ReportView register = open("TWR", WagesRegisterReport.class);
        // Closing any leftover disallow report makes awaitReport find the one this click opens.
        StandIn.closeReports(DisallowDetailsReport.class);
        select(register, 0, 0);
        edt(() -> StandIn.popupItem(register, "Disallow Details").doClick());
        ReportView disallow = StandIn.awaitReport(DisallowDetailsReport.class);
        assertEquals("Ramesh Kumar", disallow.getTable().getJTable().getValueAt(0, 10));
        // The new report has no selected row yet, so Print Disallow answers with a message instead
        // of printing.
        assertEquals("Please select a row first.", popup(disallow, "Print Disallow"));
    }

    @Test
    public void printDisallowPrintsTheSelectedRowsWorker() throws Exception {
        // Skipped, not failed, on machines with a print service, since the expected messages are
        // the no-printer ones.
        assumeNoPrinter();
        ReportView disallow = open("Disallow_Details", DisallowDetailsReport.class);
        select(disallow, 1, 1);
        assertEquals("No printer is installed. \"Disallow Details of Suresh Singh\" was not printed.",
                popup(disallow, "Print Disallow"));
    }

    @Test
    public void wagesRegisterPrintsTellWhenNoPrinterIsInstalled() throws Exception {
        assumeNoPrinter();
        ReportView register = open("TWR", WagesRegisterReport.class);
        select(register, 0, 1);
        assertEquals("No printer is installed. \"Wages Register\" was not printed.", popup(register, "Print Wages"));
        assertTrue(popup(register, "Print Balance").contains("\"Account Balance Register\""));
        // With no selection, Print Wages reports that there is no data.
        edt(() -> register.getTable().getJTable().clearSelection());
        assertEquals("No data for process. Please select atleast one row", popup(register, "Print Wages"));
    }

    @Test
    public void jobWagesAmountIsPayQuantityTimesRateOverRateQuantity() throws Exception {
        JTable table = open("JWR", ProductionWagesReport.class).getTable().getJTable();
        assertEquals(3, table.getRowCount());
        assertEquals(new BigDecimal("1250.000"), table.getValueAt(0, 5));
        // With a rate quantity of 100, as the Show Details test confirms, 1250.000 x 45.00 / 100 =
        // 562.5000.
        assertEquals(new BigDecimal("562.5000"), table.getValueAt(0, 6));
        // 980.500 x 45.00 / 100, 4 places
        assertEquals(new BigDecimal("441.2250"), table.getValueAt(2, 6));
        assertEquals("Generated", table.getValueAt(2, 7));
        // 562.5000 + 441.2250 = 1003.7250, so the row at index 1 adds zero. The hide-zero test
        // drops that row, taking the count from 3 to 2.
        assertEquals("1003.7250", StandIn.totals(table).getValueAt(0, 6));
    }

    @Test
    public void jobWagesHideZeroBoxIsKeptInTheSettings() throws Exception {
        ReportView view = open("JWR", ProductionWagesReport.class);
        // Ticking the box stores it under "Hide" in UserSettings, which a newly opened report
        // reads back.
        edt(() -> view.getCheckBox().doClick());
        assertTrue(UserSettings.getInstance().isChecked("Hide"));
        assertEquals(2, view.getTable().getJTable().getRowCount());
        ReportView reopened = open("JWR", ProductionWagesReport.class);
        assertTrue(reopened.getCheckBox().isSelected());
        assertEquals(2, reopened.getTable().getJTable().getRowCount());
        // Unticking restores the setting, so later tests in this JVM see all three rows.
        edt(() -> reopened.getCheckBox().doClick());
        assertFalse(UserSettings.getInstance().isChecked("Hide"));
        assertEquals(3, reopened.getTable().getJTable().getRowCount());
    }

    @Test
    public void jobWagesShowDetailsReplyUpdatesTheRow() throws Exception {
        ReportView view = open("JWR", ProductionWagesReport.class);
        select(view, 0, 0);
        edt(() -> StandIn.popupItem(view, "Show Details").doClick());
        JTable table = view.getTable().getJTable();
        // The reply arrives asynchronously; the new rate 47.50 gives 1250.000 x 47.50 / 100 =
        // 593.7500.
        StandIn.await(() -> new BigDecimal("47.50").equals(table.getValueAt(0, 3)));
        assertEquals(new BigDecimal("593.7500"), table.getValueAt(0, 6));
    }

    @Test
    public void jobWagesPopupRequestsOpenWorkerProduction() throws Exception {
        ReportView view = open("JWR", ProductionWagesReport.class);
        // Closed first so awaitReport waits for the window opened by this popup command.
        StandIn.closeReports(WorkerProductionReport.class);
        select(view, 0, 2);
        edt(() -> StandIn.popupItem(view, "Worker Production").doClick());
        StandIn.awaitReport(WorkerProductionReport.class);
    }

    @Test
    public void jobRateInputEditsRateAndRateQuantity() throws Exception {
        // openMenu clicks the entry later on the event thread, so the report is awaited.
        StandIn.openMenu("Job Rate Input");
        ReportView view = StandIn.awaitReport(JobRateInputReport.class);
        JTable table = view.getTable().getJTable();
        assertEquals(3, table.getRowCount());
        assertEquals("Single Jersey 180", table.getValueAt(0, 1));
        assertEquals("Round Neck T-Shirt", table.getValueAt(1, 1));
        edt(() -> {
            // The negative rate is stored as 48.00, as asserted below.
            table.setValueAt(new BigDecimal("-48.00"), 0, 2);
            table.setValueAt(new BigDecimal("50"), 0, 3);
        });
        // each edited row moves to the end
        assertEquals("Yarn winding", table.getValueAt(0, 1));
        assertEquals(new BigDecimal("48.00"), table.getValueAt(1, 2));
        assertEquals(new BigDecimal("50"), table.getValueAt(2, 3));
        assertEquals("151", StandIn.totals(table).getValueAt(0, 3));
        // Refresh reloads the rows from the server, restoring the original order, which arrives
        // asynchronously.
        edt(() -> view.getModel().refreshTable());
        StandIn.await(() -> "Single Jersey 180".equals(table.getValueAt(0, 1)));
    }

    /** Closes the report's windows, asks for it in the report dialog for the year and waits for it. */
    private static ReportView open(String code, Class<?> model) throws Exception {
        // Leftover windows of the model would make awaitReport return an old view.
        StandIn.closeReports(model);
        edt(() -> {
            ReportDialogController controller = ReportDialogController.getInstance();
            controller.setReportType(code);
            // Only a showing report dialog has its date choosers set, to the whole financial year.
            for (Window window : Window.getWindows()) {
                if (window instanceof ReportDialog && window.isShowing()) {
                    ReportDialog shown = (ReportDialog) window;
                    shown.getFromDateChooser().setDate(AppContext.getInstance().getFinancialYear().getFromDate());
                    shown.getToDateChooser().setDate(AppContext.getInstance().getFinancialYear().getToDate());
                }
            }
            controller.generateReport();
        });
        return StandIn.awaitReport(model);
    }

    /**
     * Wraps the runnable as a callable, so onEdt rethrows its exceptions in the test thread.
     */
    private static void edt(Runnable code) throws Exception {
        StandIn.onEdt(() -> {
            code.run();
            return null;
        });
    }

    private static void select(ReportView view, int first, int last) throws Exception {
        // Selects rows first to last inclusive.
        edt(() -> view.getTable().getJTable().setRowSelectionInterval(first, last));
    }

    /** Chooses the popup command, which ends in a message, and returns the message. */
    private static String popup(ReportView view, String command) throws Exception {
        JMenuItem item = StandIn.onEdt(() -> StandIn.popupItem(view, command));
        // The command ends in a modal dialog, which would block onEdt, so it is clicked later and
        // answered from this thread.
        SwingUtilities.invokeLater(item::doClick);
        return StandIn.answerDialog(JOptionPane.OK_OPTION);
    }

    private static void assumeNoPrinter() {
        Assume.assumeTrue("a printer is installed", PrinterJob.lookupPrintServices().length == 0);
    }

}
