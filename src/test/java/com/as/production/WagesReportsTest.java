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

import java.awt.Component;
import java.awt.Window;
import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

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
        assertEquals("21830.00", StandIn.totals(table).getValueAt(0, 5));
        assertEquals("-13279.50", StandIn.totals(table).getValueAt(0, 7));
    }

    @Test
    public void wagesRegisterTaxDetailOpensWithTaxColumns() throws Exception {
        ReportView register = open("TWR", WagesRegisterReport.class);
        edt(() -> register.getModel().onIndexChanged(0));
        waitFor(() -> views(WagesRegisterReport.class).size() == 2);
        List<ReportView> views = views(WagesRegisterReport.class);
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
        int before = server.getSubmissions().size();
        assertEquals("The server answered ProcessPayment.", popup(register, "Process Payment"));
        select(register, 1, 1);
        popup(register, "Account Statement");
        List<Message> sent = server.getSubmissions().subList(before, server.getSubmissions().size());
        ReportRequest payment = (ReportRequest) sent.get(0);
        assertEquals("FIN", payment.getModuleName());
        assertEquals(new Vector<>(List.of(511L, 512L)), payment.getIdList());
        AccountStatementRequest statement = (AccountStatementRequest) sent.get(1);
        assertEquals("W-512", statement.getAccountCode());
        assertEquals(512, statement.getPartnerId());
    }

    @Test
    public void wagesRegisterDisallowDetailsOpensTheDisallowReport() throws Exception {
        ReportView register = open("TWR", WagesRegisterReport.class);
        closeAll(DisallowDetailsReport.class);
        select(register, 0, 0);
        edt(() -> menuItem(register, "Disallow Details").doClick());
        JTable table = StandIn.awaitReport(DisallowDetailsReport.class).getTable().getJTable();
        assertEquals("Ramesh Kumar", table.getValueAt(0, 10));
    }

    @Test
    public void wagesRegisterPrintsTellWhenNoPrinterIsInstalled() throws Exception {
        assumeNoPrinter();
        ReportView register = open("TWR", WagesRegisterReport.class);
        select(register, 0, 1);
        assertEquals("No printer is installed. \"Wages Register\" was not printed.", popup(register, "Print Wages"));
        assertTrue(popup(register, "Print Balance").contains("\"Account Balance Register\""));
        edt(() -> register.getTable().getJTable().clearSelection());
        assertEquals("No data for process. Please select atleast one row", popup(register, "Print Wages"));
    }

    @Test
    public void jobWagesAmountIsPayQuantityTimesRateOverRateQuantity() throws Exception {
        JTable table = open("JWR", ProductionWagesReport.class).getTable().getJTable();
        assertEquals(3, table.getRowCount());
        assertEquals(new BigDecimal("1250.000"), table.getValueAt(0, 5));
        assertEquals(new BigDecimal("562.5000"), table.getValueAt(0, 6));
        // 980.500 x 45.00 / 100, 4 places
        assertEquals(new BigDecimal("441.2250"), table.getValueAt(2, 6));
        assertEquals("Generated", table.getValueAt(2, 7));
        assertEquals("1003.7250", StandIn.totals(table).getValueAt(0, 6));
    }

    @Test
    public void jobWagesHideZeroBoxIsKeptInTheSettings() throws Exception {
        ReportView view = open("JWR", ProductionWagesReport.class);
        edt(() -> view.getCheckBox().doClick());
        assertTrue(UserSettings.getInstance().isChecked("Hide"));
        assertEquals(2, view.getTable().getJTable().getRowCount());
        ReportView reopened = open("JWR", ProductionWagesReport.class);
        assertTrue(reopened.getCheckBox().isSelected());
        assertEquals(2, reopened.getTable().getJTable().getRowCount());
        edt(() -> reopened.getCheckBox().doClick());
        assertFalse(UserSettings.getInstance().isChecked("Hide"));
        assertEquals(3, reopened.getTable().getJTable().getRowCount());
    }

    @Test
    public void jobWagesShowDetailsReplyUpdatesTheRow() throws Exception {
        ReportView view = open("JWR", ProductionWagesReport.class);
        select(view, 0, 0);
        edt(() -> menuItem(view, "Show Details").doClick());
        JTable table = view.getTable().getJTable();
        waitFor(() -> StandIn.onEdt(() -> new BigDecimal("47.50").equals(table.getValueAt(0, 3))));
        assertEquals(new BigDecimal("593.7500"), table.getValueAt(0, 6));
    }

    @Test
    public void jobWagesPopupRequestsOpenWorkerProduction() throws Exception {
        ReportView view = open("JWR", ProductionWagesReport.class);
        closeAll(WorkerProductionReport.class);
        select(view, 0, 2);
        for (String command : new String[]{"Worker Production", "Rate Production", "Print Worker Wise Detail",
            "Print Worker Wise Detail For All", "Print Worker Wise Detail For All (Not Generated)",
            "Print Worker Wise Detail For All With Account Balance", "Print Worker Wise ITS For All",
            "Print Worker Wise ITS For All (Not Generated)", "Print Worker Wise Item For All"}) {
            edt(() -> menuItem(view, command).doClick());
        }
        // one window per code; DWPW answers two commands
        waitFor(() -> views(WorkerProductionReport.class).size() == 8);
    }

    @Test
    public void jobWagesPrintOptionsTellWhenNoPrinterIsInstalled() throws Exception {
        assumeNoPrinter();
        ReportView view = open("JWR", ProductionWagesReport.class);
        select(view, 0, 2);
        assertTrue(option(view, 0).contains("\"Job Wages Register for all workers from 01/04/2026 upto 31/03/2027\""));
        assertTrue(option(view, 1).contains("\"WorkerWise Detail from"));
        assertTrue(option(view, 2).contains("\"Departmen wise print Detail from"));
    }

    @Test
    public void workerProductionShowsTheDepartment() throws Exception {
        JTable table = open("WP", WorkerProductionReport.class).getTable().getJTable();
        assertEquals(2, table.getRowCount());
        assertEquals("Ramesh Kumar", table.getValueAt(0, 1));
        assertEquals("Knitting", table.getValueAt(0, 2));
        assertEquals("Knitting Lot 401", table.getValueAt(0, 3));
        assertEquals("360.00", StandIn.totals(table).getValueAt(0, 13));
    }

    @Test
    public void disallowAmountIsQuantityTimesRateAndPrintsTheSelectedRow() throws Exception {
        ReportView view = open("Disallow_Details", DisallowDetailsReport.class);
        JTable table = view.getTable().getJTable();
        assertEquals(2, table.getRowCount());
        assertEquals("401/3", table.getValueAt(0, 2));
        assertEquals(new BigDecimal("350.00000"), table.getValueAt(0, 8));
        assertEquals("470.00000", StandIn.totals(table).getValueAt(0, 8));
        assertEquals("Please select a row first.", popup(view, "Print Disallow"));
        assumeNoPrinter();
        select(view, 1, 1);
        assertTrue(popup(view, "Print Disallow").contains("\"Disallow Details of Suresh Singh\""));
    }

    @Test
    public void jobRateComparisonShowsTheRates() throws Exception {
        JTable table = open("JRCR", JobRateComparisonReport.class).getTable().getJTable();
        assertEquals(2, table.getRowCount());
        assertEquals(new BigDecimal("45.00"), table.getValueAt(0, 10));
        assertEquals("User Rate", table.getColumnName(11));
        assertEquals(new BigDecimal("46.00"), table.getValueAt(0, 11));
        assertEquals(new BigDecimal("44.50"), table.getValueAt(0, 12));
    }

    @Test
    public void jobRateInputEditsRateAndRateQuantity() throws Exception {
        StandIn.openMenu("Job Rate Input");
        ReportView view = StandIn.awaitReport(JobRateInputReport.class);
        JTable table = view.getTable().getJTable();
        assertEquals(3, table.getRowCount());
        assertEquals("Single Jersey 180", table.getValueAt(0, 1));
        assertEquals("Round Neck T-Shirt", table.getValueAt(1, 1));
        edt(() -> {
            table.setValueAt(new BigDecimal("-48.00"), 0, 2);
            table.setValueAt(new BigDecimal("50"), 0, 3);
        });
        // each edited row moves to the end
        assertEquals("Yarn winding", table.getValueAt(0, 1));
        assertEquals(new BigDecimal("48.00"), table.getValueAt(1, 2));
        assertEquals(new BigDecimal("50"), table.getValueAt(2, 3));
        assertEquals("151", StandIn.totals(table).getValueAt(0, 3));
        edt(() -> view.getModel().refreshTable());
        waitFor(() -> StandIn.onEdt(() -> "Single Jersey 180".equals(table.getValueAt(0, 1))));
    }

    /** Closes the report's windows, asks for it in the report dialog for the year and waits for it. */
    private static ReportView open(String code, Class<?> model) throws Exception {
        closeAll(model);
        edt(() -> {
            ReportDialogController dialog = ReportDialogController.getInstance();
            dialog.setReportType(code);
            for (Window window : Window.getWindows()) {
                if (window instanceof ReportDialog && window.isShowing()) {
                    ReportDialog shown = (ReportDialog) window;
                    shown.getFromDateChooser().setDate(AppContext.getInstance().getFinancialYear().getFromDate());
                    shown.getToDateChooser().setDate(AppContext.getInstance().getFinancialYear().getToDate());
                    if (code.equals("JRCR")) {
                        shown.getSecondaryCombo().setSelectedText("All");
                    }
                }
            }
            dialog.generateReport();
        });
        return StandIn.awaitReport(model);
    }

    private static List<ReportView> views(Class<?> model) throws Exception {
        return StandIn.onEdt(() -> {
            List<ReportView> found = new ArrayList<>();
            for (Window window : Window.getWindows()) {
                ReportView view = window.isShowing() ? StandIn.find(window, ReportView.class) : null;
                if (view != null && model.isInstance(view.getModel())) {
                    found.add(view);
                }
            }
            return found;
        });
    }

    private static void closeAll(Class<?> model) throws Exception {
        for (ReportView view : views(model)) {
            edt(() -> view.getWindow().dispose());
        }
        edt(() -> { });
    }

    private static void edt(Runnable code) throws Exception {
        StandIn.onEdt(() -> {
            code.run();
            return null;
        });
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 50 && !condition.call(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.call());
    }

    private static void select(ReportView view, int first, int last) throws Exception {
        edt(() -> view.getTable().getJTable().setRowSelectionInterval(first, last));
    }

    private static JMenuItem menuItem(ReportView view, String text) {
        for (Component item : view.getTable().getPopupMenu().getComponents()) {
            if (item instanceof JMenuItem && ((JMenuItem) item).getText().equals(text)) {
                return (JMenuItem) item;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /** Chooses the popup command, which ends in a message, and returns the message. */
    private static String popup(ReportView view, String command) throws Exception {
        JMenuItem item = StandIn.onEdt(() -> menuItem(view, command));
        SwingUtilities.invokeLater(item::doClick);
        return StandIn.answerDialog(JOptionPane.OK_OPTION);
    }

    /** Runs the report's option, which ends in a message, and returns the message. */
    private static String option(ReportView view, int index) throws Exception {
        SwingUtilities.invokeLater(() -> view.getModel().onIndexChanged(index));
        return StandIn.answerDialog(JOptionPane.OK_OPTION);
    }

    private static void assumeNoPrinter() {
        Assume.assumeTrue("a printer is installed", PrinterJob.lookupPrintServices().length == 0);
    }

}
