/*
 * Opens report codes from the main frame's menus and fills in the ReportDialog's primary and
 * secondary combos, date choosers and check box as a user would. Each test presses the default
 * button and checks either the report window that opens or the message sent to the StubServer that
 * is started once for the class. Requests and submissions build up across tests, so a test reads
 * only the newest one, or those after a count it took itself. Component work runs on the event
 * thread through StandIn.onEdt, while any click that may raise a message dialog is queued with
 * invokeLater so the test thread can answer it. Two tests also follow a report's popup menu,
 * Generate Wages and Modify Date, into a second date dialog and check what it sends.
 */
package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.Message;
import com.as.common.VoucherEntry;
import com.as.common.messages.DataRequestMessage;
import com.as.common.messages.ProductionReportMessage;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.WorkOrderMessage;
import com.as.stub.StubServer;

import java.math.BigDecimal;
import java.sql.Date;
import java.time.LocalDate;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The report dialog's codes, each opened from the Reports menu, filled in as a user does, sent to
 * the stand-in and answered with the report its reply opens.
 */
public class ReportDialogTest {

    /**
     * These two dates are the period generate sets on every report. The voucher test expects the
     * To date back in the voucher, and it uses the From date as a voucher date that comes before
     * the To date and must be refused.
     */
    private static final Date OCT_1 = Date.valueOf("2026-10-01");
    private static final Date NOV_30 = Date.valueOf("2026-11-30");
    /**
     * Shared across tests; its request and submission lists are never cleared between them.
     */
    private static StubServer server;

    @BeforeClass
    public static void startClient() throws Exception {
        server = StandIn.start();
    }

    @Test
    public void jobRateProcessTotalsAndExciseChallanSendTheChosenValues() throws Exception {
        ReportDialog dialog = menu("Job Rate Comparison");
        StandIn.onEdt(() -> {
            pick(dialog.getSecondaryCombo(), "Dyeing Job");
            pick(dialog.getPrimaryCombo(), "Dyeing");
            return null;
        });
        // generate sets the default period, presses the button and returns the table once the
        // report model's window is open.
        JTable jobRates = generate(dialog, JobRateComparisonReport.class);
        assertEquals(1, jobRates.getRowCount());
        assertEquals("Dyeing Lot 402", jobRates.getValueAt(0, 5));
        // the issue, user and clear rates
        assertEquals(new BigDecimal("3.50"), jobRates.getValueAt(0, 10));
        assertEquals("User Rate", jobRates.getColumnName(11));
        assertEquals(new BigDecimal("3.60"), jobRates.getValueAt(0, 11));
        assertEquals(new BigDecimal("3.55"), jobRates.getValueAt(0, 12));

        // Process Totals is generated with the dialog's default choices and needs no picks.
        JTable totals = generate(menu("Process Totals"), ProcessTotalsReport.class);
        assertEquals("401", String.valueOf(totals.getValueAt(0, 1)));

        ReportDialog challan = menu("Excise Challan");
        StandIn.onEdt(() -> {
            // The combos are given text with setSelectedText rather than pick. The request carries
            // the ids behind the names: the party becomes issuedToId 601 and the item becomes
            // filterId 103.
            challan.getPrimaryCombo().setSelectedText("Sharma Textiles");
            challan.getSecondaryCombo().setSelectedText("Knitted Fabric");
            challan.getOptionCheckBox().setSelected(true);
            return null;
        });
        press(challan);
        // The finance module's report is not this program's: the server only acknowledges it.
        assertEquals("The server answered ERR.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        // last waits until the newest submission is a ReportRequestMessage, then returns it.
        ReportRequestMessage sent = last(ReportRequestMessage.class);
        assertEquals("FIN", sent.getModuleName());
        assertEquals(601, sent.getIssuedToId());
        assertEquals(103, sent.getFilterId());
        // The ticked check box travels as the request's option flag.
        assertTrue(sent.isOptionSelected());
    }

    @Test
    public void wagesCodesOpenTheirReportsAndGenerateWagesSendsBalancedVouchers() throws Exception {
        ReportDialog production = menu("Worker Production");
        choose(production, "Knitting", "All");
        JTable workers = generate(production, WorkerProductionReport.class);
        assertEquals(2, workers.getRowCount());
        assertEquals("Ramesh Kumar", workers.getValueAt(0, 1));
        assertEquals("Knitting", workers.getValueAt(0, 2));
        assertEquals("Knitting Lot 401", workers.getValueAt(0, 3));
        // StandIn.totals reads the totals table kept under the report, and its column 13 holds the
        // amount summed over the department's rows.
        assertEquals("360.00", StandIn.totals(workers).getValueAt(0, 13));

        ReportDialog register = menu("Wages Register");
        choose(register, "Knitting", "Suresh Singh");
        // the workers listed are the department's
        assertEquals(3, (int) StandIn.onEdt(() -> register.getSecondaryCombo().getItemCount()));
        JTable wages = generate(register, WagesRegisterReport.class);
        // With a single worker chosen, the register has a single row.
        assertEquals(1, wages.getRowCount());
        assertEquals("Suresh Singh", wages.getValueAt(0, 2));

        ReportDialog disallow = menu("Disallow Details");
        choose(disallow, "Stitching", "All");
        JTable disallowed = generate(disallow, DisallowDetailsReport.class);
        assertEquals("403/1", disallowed.getValueAt(0, 2));
        assertEquals("Stitching Lot 403", disallowed.getValueAt(0, 11));
        // amount = quantity x rate
        assertEquals(new BigDecimal("250.00"), disallowed.getValueAt(0, 8));
        // The totals row repeats the one row's amount, formatted as text.
        assertEquals("250.00", StandIn.totals(disallowed).getValueAt(0, 8));

        ReportDialog pending = menu("Pending Vouchers");
        choose(pending, "Stitching", "All");
        assertEquals("Dinesh Rana", generate(pending, ProductionWagesReport.class).getValueAt(0, 2));
        // The Pending Vouchers window is closed so that the next awaitReport for the same model
        // finds the Job-Wages window.
        StandIn.closeReports(ProductionWagesReport.class);

        ReportDialog jobWages = menu("Job-Wages Register");
        choose(jobWages, "Knitting", "All");
        JTable rows = generate(jobWages, ProductionWagesReport.class);
        // The view is fetched for its popup menu, which acts on the table's selected rows.
        ReportView view = StandIn.awaitReport(ProductionWagesReport.class);
        StandIn.onEdt(() -> {
            // Every row is selected; the checks at the end show that only the rows that are due
            // become vouchers.
            rows.selectAll();
            StandIn.popupItem(view, "Generate Wages").doClick();
            return null;
        });
        // Generate Wages opens a second ReportDialog that asks for the voucher date, and its
        // header carries the amount.
        ReportDialog date = dialog();
        assertEquals("Enter Date:-for Generate Wages Amount 1003.7250", date.getHeaderLabel().getText());

        StandIn.onEdt(() -> {
            // A cleared date is refused before the range check runs.
            date.getFromDateChooser().setDate(null);
            return null;
        });
        press(date);
        assertEquals("Please enter date first", StandIn.answerDialog(JOptionPane.OK_OPTION));
        // A date before the report's To date and tomorrow's date both get the same refusal.
        for (Date wrong : new Date[] {OCT_1, Date.valueOf(LocalDate.now().plusDays(1))}) {
            StandIn.onEdt(() -> {
                date.getFromDateChooser().setDate(wrong);
                return null;
            });
            press(date);
            assertEquals("Voucher Date Cannot be future date or less then To Date",
                    StandIn.answerDialog(JOptionPane.OK_OPTION));
        }
        StandIn.onEdt(() -> {
            // Today's date passes both checks.
            date.getFromDateChooser().setDate(new java.util.Date());
            return null;
        });
        press(date);
        assertEquals("The server answered Gen_Wage_Voucher.", StandIn.answerDialog(JOptionPane.OK_OPTION));

        // Of the three rows only the first is due: the second pays nothing, the third has its voucher.
        DataRequestMessage sent = last(DataRequestMessage.class);
        // The request is dated with the voucher date that was chosen, today.
        assertEquals(LocalDate.now(), sent.getDate().toLocalDateTime().toLocalDate());
        assertEquals(1, sent.getData().size());
        ProductionReportMessage voucher = (ProductionReportMessage) sent.getData().get(0);
        assertEquals(11, voucher.getWorkerId());
        // The voucher keeps the report's To date.
        assertEquals(NOV_30, voucher.getToDate());
        Vector entries = voucher.getData();
        // One credit and one debit entry of the same amount keep the voucher balanced.
        checkEntry((VoucherEntry) entries.get(0), "C", 511);
        checkEntry((VoucherEntry) entries.get(1), "D", 520);
    }

    @Test
    public void batchAuditAndOrderLotRelationListLotsAndOrders() throws Exception {
        ReportDialog audit = menu("Batch Audit");
        // The lot list comes from server replies, so it is awaited both before and after the
        // department is picked.
        StandIn.await(() -> audit.getSecondaryCombo().getItemCount() == 4);
        StandIn.onEdt(() -> {
            pick(audit.getPrimaryCombo(), "Knitting");
            return null;
        });
        StandIn.await(() -> audit.getSecondaryCombo().getItemCount() == 4);
        StandIn.onEdt(() -> {
            // The lot is set by its text, as typed.
            audit.getSecondaryCombo().setSelectedText("401 Knitting Lot 401");
            return null;
        });
        JTable batches = generate(audit, BatchAuditReport.class);
        assertEquals(2, batches.getRowCount());

        ReportDialog relation = menu("Order Lot Relation");
        // The lots are listed first, and the orders of the picked lot are awaited after it.
        StandIn.await(() -> relation.getPrimaryCombo().getItemCount() == 3);
        StandIn.onEdt(() -> pick(relation.getPrimaryCombo(), "402{ Knitted Fabric } Dyeing Lot 402"));
        StandIn.await(() -> relation.getSecondaryCombo().getItemCount() == 2);
        StandIn.onEdt(() -> pick(relation.getSecondaryCombo(), "ASK/26-27/SO/3302{ Gupta Traders } local tees [ 3302] "));
        // This code opens an OrderAttachmentDialog rather than a report table.
        press(relation);
        assertTrue(StandIn.awaitWindow(OrderAttachmentDialog.class).getTitle().startsWith("Order Attachment for Knitting Lot 401"));
    }

    @Test
    public void outputCostsListTheDepartmentsLotsAndOpenTheCostsOfTheLot() throws Exception {
        ReportDialog costs = menu("Output Costs");
        StandIn.await(() -> costs.getSecondaryCombo().getItemCount() == 4);
        StandIn.onEdt(() -> pick(costs.getPrimaryCombo(), "Dyeing"));
        // emptied at once, refilled by the lot list the server sends for the department
        StandIn.await(() -> costs.getSecondaryCombo().getItemCount() == 4);
        StandIn.onEdt(() -> {
            // After the refill, the lot choice is back on All.
            assertEquals("All", costs.getSecondaryCombo().getSelectedText());
            costs.getSecondaryCombo().setSelectedText("402 Dyeing Lot 402");
            return null;
        });
        JTable rows = generate(costs, ExpenseSheetReport.class);
        assertEquals(1, rows.getRowCount());
    }

    @Test
    public void outputCostsOfTheStoreAfterADepartmentAskForTheStore() throws Exception {
        ReportDialog costs = menu("Output Costs");
        StandIn.await(() -> costs.getSecondaryCombo().getItemCount() == 4);
        StandIn.onEdt(() -> pick(costs.getPrimaryCombo(), "Dyeing"));
        StandIn.await(() -> costs.getSecondaryCombo().getItemCount() == 4);
        // Store is picked after a department, to check that the earlier pick does not carry over.
        StandIn.onEdt(() -> pick(costs.getPrimaryCombo(), "Store"));
        StandIn.await(() -> costs.getSecondaryCombo().getItemCount() == 4);
        StandIn.onEdt(() -> {
            costs.getSecondaryCombo().setSelectedText("402 Dyeing Lot 402");
            return null;
        });
        // The count taken before generating limits the search below to requests sent by this
        // generate.
        int before = server.getRequests().size();
        generate(costs, ExpenseSheetReport.class);
        ReportRequestMessage sent = (ReportRequestMessage) StandIn.await(() -> {
            List<Message> received = server.getRequests();
            for (Message message : received.subList(before, received.size())) {
                // The cost request is the one with request type CS; any other request sent along
                // the way is skipped.
                if ("CS".equals(message.getRequestType())) {
                    return message;
                }
            }
            return null;
        });
        // the Store is department 0, not the Dyeing department picked before it
        assertEquals(0, sent.getFilterId());
        assertEquals(402, sent.getLotId());
    }

    @Test
    public void workOrdersOpenAndModifyDateSendsTheNewDate() throws Exception {
        JTable orders = generate(menu("Work Orders"), WorkOrderReportModel.class);
        assertEquals("WO-1001", orders.getValueAt(0, 2));
        ReportView view = StandIn.awaitReport(WorkOrderReportModel.class);
        // the closed dialog drops the controller's instance once its close event is handled
        StandIn.await(() -> ReportDialogController.instance == null);
        StandIn.onEdt(() -> {
            // Only the first row is selected, so Modify Date acts on that one order.
            orders.setRowSelectionInterval(0, 0);
            StandIn.popupItem(view, "Modify Date").doClick();
            return null;
        });
        ReportDialog date = dialog();
        // The date dialog opens on the order's current date.
        assertEquals(Date.valueOf("2026-11-02"), date.getFromDateChooser().getDate());
        StandIn.onEdt(() -> {
            date.getFromDateChooser().setDate(Date.valueOf("2026-11-06"));
            return null;
        });
        press(date);
        assertEquals("The server answered MODIFY_WORK_ORDER_DT.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        WorkOrderMessage sent = last(WorkOrderMessage.class);
        assertEquals(1001, sent.getWorkOrderId());
        assertEquals("WO-1001", sent.getWorkOrderNumber());
        assertEquals(Date.valueOf("2026-11-06"), sent.getDate());
    }

    @Test
    public void wrongChoicesAreRefusedWithTheirMessage() throws Exception {
        ReportDialog production = menu("Worker Production");
        StandIn.onEdt(() -> {
            // An empty department is refused when the button is pressed.
            production.getPrimaryCombo().setSelectedText("");
            return null;
        });
        press(production);
        assertEquals("Please select a valid Department Name.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        // Each refused dialog is closed before the next code is opened from the menu.
        close(production);

        ReportDialog costs = menu("Output Costs");
        StandIn.await(() -> costs.getSecondaryCombo().getItemCount() == 4);
        // Pressed with its default choices, the dialog refuses with this message.
        press(costs);
        assertEquals("department and lot cannot be same", StandIn.answerDialog(JOptionPane.OK_OPTION));
        close(costs);

        ReportDialog relation = menu("Order Lot Relation");
        StandIn.onEdt(() -> {
            // An order text that is not in the list is refused.
            relation.getSecondaryCombo().setSelectedText("SO-9999");
            return null;
        });
        press(relation);
        assertEquals("Order not Valid", StandIn.answerDialog(JOptionPane.OK_OPTION));
        close(relation);
    }

    /**
     * Both entries of the voucher share amount and narration; only the entry type and account
     * differ.
     */
    private static void checkEntry(VoucherEntry entry, String type, long account) {
        assertEquals(type, entry.getEntryType());
        assertEquals(account, entry.getAccountId());
        // 1250 at 45 per 100
        assertEquals(0, new BigDecimal("562.50").compareTo(entry.getAmount()));
        assertEquals("Wages generated for 1250.000 @(45.00/100.00)", entry.getNarration());
    }

    /** Picks the Reports menu's entry and returns the report dialog it opens. */
    private static ReportDialog menu(String label) throws Exception {
        StandIn.openMenu(label);
        return dialog();
    }

    /**
     * Waits for a ReportDialog, whether the menu opened it or a report's popup did.
     */
    private static ReportDialog dialog() throws Exception {
        return StandIn.awaitWindow(ReportDialog.class);
    }

    /** Picks the entry from the combo's list, as a click in the open list does. */
    private static Object pick(AutoCompleteField combo, String text) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (String.valueOf(combo.getItemAt(i)).equals(text)) {
                combo.setPopupVisible(true);
                combo.setSelectedIndex(i);
                combo.setPopupVisible(false);
                return null;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Picks the department, then one of the workers it lists. */
    private static void choose(ReportDialog dialog, String department, String worker) throws Exception {
        // The picks run as two onEdt calls, so any event queued by the department pick, such as a
        // worker list refilled on the event thread, runs before the worker is picked.
        StandIn.onEdt(() -> pick(dialog.getPrimaryCombo(), department));
        StandIn.onEdt(() -> pick(dialog.getSecondaryCombo(), worker));
    }

    /** Sets the from and to dates, presses Generate and returns the cells of the report opened. */
    private static JTable generate(ReportDialog dialog, Class<?> model) throws Exception {
        StandIn.onEdt(() -> {
            dialog.getFromDateChooser().setDate(OCT_1);
            dialog.getToDateChooser().setDate(NOV_30);
            return null;
        });
        press(dialog);
        // The table is returned as soon as the model's window opens, and its rows may still be
        // loading, which is why some tests wait for a row count.
        return StandIn.awaitReport(model).getTable().getJTable();
    }

    private static void press(ReportDialog dialog) {
        // Clicks the root pane's default button; the click is queued, so the caller can answer any
        // message dialog it raises.
        SwingUtilities.invokeLater(() -> dialog.getRootPane().getDefaultButton().doClick());
    }

    private static void close(ReportDialog dialog) throws Exception {
        StandIn.onEdt(() -> {
            dialog.closeDialog();
            return null;
        });
    }

    private static <T> T last(Class<T> type) throws Exception {
        // Polls until the newest submission is of the type asked for, then casts it.
        StandIn.await(() -> !server.getSubmissions().isEmpty() && type.isInstance(latest()));
        return type.cast(latest());
    }

    private static Message latest() {
        List<Message> received = server.getSubmissions();
        // Callers check that the list is not empty first, since an empty list would make this
        // index -1 and get would throw.
        return received.get(received.size() - 1);
    }

    @Test
    public void oneWorkersWagesRegisterIsTitledWithHisNameAndRefreshKeepsHisChoice() throws Exception {
        ReportDialog register = menu("Wages Register");
        choose(register, "Knitting", "Ramesh Kumar");
        JTable wages = generate(register, WagesRegisterReport.class);
        ReportView view = StandIn.awaitReport(WagesRegisterReport.class);
        // The condition is awaited twice, once for the first load and once after the refresh, and
        // it requires one row and a border title naming the chosen worker.
        Callable<Boolean> ramesh = () -> wages.getRowCount() == 1
                && ((TitledBorder) view.getBorder()).getTitle().startsWith("Production wages detail for Ramesh Kumar");
        StandIn.await(ramesh);
        StandIn.onEdt(() -> {
            // The rows are emptied before refreshTable, so the second wait passes only once the
            // reload has refilled the table with the same worker's choice.
            view.getTable().setRows(new Vector());
            view.getModel().refreshTable();
            return null;
        });
        StandIn.await(ramesh);
        // Closing the register keeps later lookups of this model down to one window.
        StandIn.closeReports(WagesRegisterReport.class);
    }

    @Test
    public void jobRateComparisonSendsAnEmployeeOfItsJobListAsTheJob() throws Exception {
        ReportDialog dialog = menu("Job Rate Comparison");
        // The worker is taken from the secondary combo's list once the department is picked.
        choose(dialog, "Dyeing", "Anil Mehta");
        JTable rates = generate(dialog, JobRateComparisonReport.class);
        // the stand-in keeps the rows of the job id sent, Anil Mehta's 901
        StandIn.await(() -> rates.getRowCount() == 1 && new BigDecimal("3.70").equals(rates.getValueAt(0, 11)));
        StandIn.closeReports(JobRateComparisonReport.class);
    }
}
