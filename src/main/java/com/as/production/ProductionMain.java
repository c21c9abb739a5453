/*
 * Starts the production client and builds its single menu, where each entry either sends a request
 * message through the controller singleton or fetches a window from the controller's window
 * registry and brings it forward. main connects and loads look-up data on its own thread. It then
 * hands frame construction to the Swing event thread through invokeLater, even if connecting
 * failed, so the frame still appears after the error dialog. Menu entries come from two
 * label-and-code tables and one label-and-supplier table. Every request sent here carries module
 * name PRD.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.Dialogs;
import com.as.common.messages.DistributionReportMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LotInfo;
import com.as.common.messages.LotMessage;
import com.as.common.messages.LotRequestMessage;
import com.as.common.messages.ReportRequest;

import java.awt.Window;
import java.util.function.Supplier;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The client's start: connects the controller to the server (host and port from the settings
 * production.server.host and production.server.port), loads the look-up data and shows the main
 * frame with the Production menu, whose entries open every screen of the module.
 */
public final class ProductionMain {

    /** The report dialog's codes: label, code. */
    private static final String[][] DIALOG_REPORTS = {
        {"Job Rate Comparison", "JRCR"}, {"Excise Challan", "ECR"}, {"Batch Audit", "BM"},
        {"Worker Production", "WP"}, {"Wages Register", "TWR"}, {"Job-Wages Register", "JWR"},
        {"Pending Vouchers", "PV"}, {"Disallow Details", "Disallow_Details"}, {"Output Costs", "CS"},
        {"Order Lot Relation", "Lot_Info"}, {"Process Totals", "PB"}, {"Work Orders", "WORK_ORDER_REP"}};

    /** The reports the menu requests itself, for the financial year: label, code. */
    private static final String[][] YEAR_REPORTS = {
        {"Batch Position", "BATCH_POSITION"}, {"Consolidated Lots", "CONS_ON_LOT"}, {"Enter Cards", "ENTER_CARD"},
        {"Consumption Compliance", "CONSUMPTION_COMPLIANCE"}, {"Unclear Stock", "UNCLEAR_STOCK"},
        {"Worker Material Track", "WORKER_MATERIAL_TRACK"}, {"Lot Tracking", "LOT_TRACKING"},
        {"Lots Sold", "LOT_SOLD"}, {"Transfer Slips", "TRANSFER_SLIP"}, {"Order Slips", "ORDER_SLIP"},
        {"Job Rate Input", "JOB_RATE_INPUT"}, {"Composition", "COMPOSITION"}, {"Batch Supply", "BATCH_SUPPLY"},
        {"Order Lot Batch Position", "LJC_ORDER_LOT"}, {"Consolidated Worker Lots", "CONS_ON_WORKER_LOT"},
        {"Consolidated Worker Lot Jobs", "CONS_ON_WORKER_LOT_JOB"}};

    /**
     * The constructor is private because the class holds only static entry points and is never
     * instantiated.
     */
    private ProductionMain() {
    }

    public static void main(String[] args) {
        ProductionController controller = ProductionController.getInstance();
        // System.getProperty and Integer.getInteger read JVM system properties. When a property is
        // absent, or the port value is not a parseable int, the controller's default is used
        // instead.
        String host = System.getProperty(ProductionController.HOST_SETTING, ProductionController.DEFAULT_HOST);
        int port = Integer.getInteger(ProductionController.PORT_SETTING, ProductionController.DEFAULT_PORT);
        try {
            // Connecting comes first and loading look-up data follows inside the same try, so a
            // failed connect skips the load.
            controller.connect(host, port);
            controller.loadLookupData();
        } catch (Exception e) {
            // The failure is only reported: main carries on and the frame is still shown, so menu
            // actions can run without a connection.
            Dialogs.showError(null, "The server at " + host + ":" + port + " could not be reached: " + e);
        }
        // Swing components belong on the event dispatch thread, so invokeLater queues
        // showMainFrame there and returns at once, letting main's thread end while the UI keeps
        // running.
        SwingUtilities.invokeLater(ProductionMain::showMainFrame);
    }

    private static void showMainFrame() {
        ProductionController controller = ProductionController.getInstance();
        // The window registry is fetched once, and every supplier in the Windows table closes over
        // it.
        WindowRegistry windows = controller.getDialogFactory();
        JMenu production = new JMenu("Production");

        JMenu dialogReports = new JMenu("Reports");
        for (String[] entry : DIALOG_REPORTS) {
            // Each iteration's entry is a fresh, effectively final variable, so every lambda
            // captures its own code. For example, the Order Lot Relation item calls
            // openReportDialog("Lot_Info").
            add(dialogReports, entry[0], () -> openReportDialog(entry[1]));
        }
        JMenu yearReports = new JMenu("Reports for the Year");
        for (String[] entry : YEAR_REPORTS) {
            add(yearReports, entry[0], () -> requestYearReport(entry[1]));
        }
        // Material Issue is fixed to code PT with item id 0, meaning all items, and is dated with
        // the server date.
        add(yearReports, "Material Issue", () -> requestIssueReport("PT", 0));
        add(yearReports, "Item Distribution", ProductionMain::openDistribution);
        JMenu forms = new JMenu("Entries");
        // Work Orders opens a top component rather than a registry window; findInstance is called
        // twice, once to open it and once to make it active.
        add(forms, "Work Orders", () -> {
            WorkOrdersTopComponent.findInstance().open();
            WorkOrdersTopComponent.findInstance().requestActive();
        });
        add(forms, "Quality Slip", () -> show(() -> windows.getQualitySlipDialog(true)));
        add(forms, "Lot Order Attachment", ProductionMain::openOrderAttachment);

        JMenu others = new JMenu("Windows");
        // Each row pairs a label with a window supplier. The cast to Supplier<Window> gives each
        // lambda a target type inside an Object array. Suppliers run only when clicked, so no
        // window is fetched while the menu is built.
        Object[][] registry = {
            {"Overview", (Supplier<Window>) () -> windows.getOverviewWindow(null)},
            {"Detail", (Supplier<Window>) () -> windows.getDetailWindow(null)},
            {"Print Page", (Supplier<Window>) () -> windows.getPrintPageWindow(true)},
            {"Time Tracking", (Supplier<Window>) () -> windows.getTimeTrackingWindow(true)},
            {"Tasks", (Supplier<Window>) () -> windows.getTaskWindow(true)},
            {"Gearing Master", (Supplier<Window>) () -> windows.getGearingMasterWindow(true)},
            {"Variety Master", (Supplier<Window>) () -> windows.getVarietyMasterWindow(null)},
            {"Dying Order", (Supplier<Window>) () -> windows.getDyingOrderWindow(null)},
            {"Knit Master", (Supplier<Window>) () -> windows.getKnitMasterWindow(null)},
            {"Stitching Master", (Supplier<Window>) () -> windows.getStitchingMasterWindow(true)},
            {"Add Bin", (Supplier<Window>) () -> windows.getAddBinWindow(null)},
            {"Selection", (Supplier<Window>) () -> windows.getSelectionWindow(null)},
            {"Quality Slip Form", (Supplier<Window>) () -> windows.getQualitySlipFormWindow(null)},
            {"Job Card Yarn", (Supplier<Window>) () -> windows.getJobCardYarnWindow(null)},
            {"Luster Master", (Supplier<Window>) () -> windows.getLusterMasterWindow(null)},
            {"Clock to Production", (Supplier<Window>) () -> windows.getClockToProductionWindow(true)},
            {"Knit Machine", (Supplier<Window>) () -> windows.getKnitMachineDialog(true)},
            {"Party Selection", (Supplier<Window>) () -> windows.getPartySelectionDialog(true)},
            {"Production Entry", (Supplier<Window>) () -> windows.getProductionEntryWindow(true)},
            {"Return Stock", (Supplier<Window>) () -> windows.getReturnStockWindow(true)},
            {"Returns", (Supplier<Window>) () -> windows.getReturnWindow(true)},
            {"Port Card", (Supplier<Window>) () -> windows.getPortCardWindow(true)},
            {"Knit Machines", (Supplier<Window>) () -> windows.getKnitMachinesWindow(true)},
            {"Transfer Port Card", (Supplier<Window>) () -> windows.getTransferPortCardWindow(true)},
            {"Fabric Types", (Supplier<Window>) () -> windows.getFabricTypeWindow(true)},
            {"Production", (Supplier<Window>) () -> windows.getProductionWindow(true)},
            {"Customer", (Supplier<Window>) () -> windows.getCustomerDialog(null)},
            {"Beams Due Return", (Supplier<Window>) () -> windows.getBeamsDueReturnWindow(null)},
            {"Machine Types", (Supplier<Window>) () -> windows.getMachineTypeWindow(null)},
            {"Print / Email", (Supplier<Window>) () -> windows.getPrintEmailDialog(null)},
            {"Instructions", (Supplier<Window>) () -> windows.getInstructionsWindow(true)},
            {"Roles", (Supplier<Window>) () -> windows.getRoleWindow(null)},
            {"Mix Yarn", (Supplier<Window>) () -> windows.getMixYarnWindow(null)},
            {"Forms", (Supplier<Window>) () -> windows.getFormWindow(null)}};
        for (Object[] entry : registry) {
            // The cast from Object cannot be checked against the generic type, and the suppression
            // covers this one declaration only.
            @SuppressWarnings("unchecked")
            Supplier<Window> window = (Supplier<Window>) entry[1];
            // window is captured per iteration, so each item shows its own registry window.
            add(others, (String) entry[0], () -> show(window));
        }

        // The submenus appear under Production in the order they are added here.
        production.add(dialogReports);
        production.add(yearReports);
        production.add(forms);
        production.add(others);
        JMenuBar bar = new JMenuBar();
        bar.add(production);
        // The frame comes from AppContext rather than being created here. Only the menu bar and
        // size are set, and setLocationRelativeTo(null) centres it on screen before it is shown.
        JFrame frame = AppContext.getInstance().getMainFrame();
        frame.setJMenuBar(bar);
        frame.setSize(800, 600);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    private static void add(JMenu menu, String label, Runnable action) {
        JMenuItem item = new JMenuItem(label);
        // The action runs inside the item's action listener on the event thread, and the event
        // object itself is ignored.
        item.addActionListener(event -> action.run());
        menu.add(item);
    }

    private static void show(Supplier<Window> window) {
        // get is called on every click, so the supplier decides whether a window is built or
        // reused. setVisible(true) shows it, and toFront raises it when it was already open behind
        // others.
        Window shown = window.get();
        shown.setVisible(true);
        shown.toFront();
    }

    /**
     * Opens the report dialog for the code. The order lot relation dialog lists the lots, so their
     * list is requested as the output costs dialog requests it (department 0: all).
     */
    private static void openReportDialog(String code) {
        // The report type is set on the report dialog controller before any request goes out; for
        // every code except Lot_Info, that is all this method does.
        ReportDialogController.getInstance().setReportType(code);
        if (code.equals("Lot_Info")) {
            LotRequestMessage request = new LotRequestMessage();
            request.setDepartmentId(0);
            request.setRequestType("BMC");
            request.setModuleName("PRD");
            ProductionController.getInstance().send(request);
        }
    }

    /** Requests a report of the given code for the financial year; its reply opens the report. */
    private static void requestYearReport(String code) {
        ReportRequest request = new ReportRequest();
        request.setModuleName("PRD");
        // The same code is sent as both the request type and the report type.
        request.setRequestType(code);
        request.setReportType(code);
        // With no financial year in the context, the dates stay unset and the request is still
        // sent.
        if (AppContext.getInstance().getFinancialYear() != null) {
            request.setFromDate(AppContext.getInstance().getFinancialYear().getFromDate());
            request.setToDate(AppContext.getInstance().getFinancialYear().getToDate());
        }
        ProductionController.getInstance().send(request);
    }

    /**
     * Requests an issue report up to the server's date: PT for an item (0: all items), MT for the
     * item carried as the request's lot id, as the distribution report reads it.
     */
    private static void requestIssueReport(String code, long itemId) {
        DistributionReportMessage request = new DistributionReportMessage();
        request.setModuleName("PRD");
        request.setReportType(code);
        // The item id travels in the lot id field, with 0 for all items as Material Issue uses.
        request.setLotId(itemId);
        // The date comes from the look-up data loaded in main.
        request.setDate(ProductionController.getInstance().getLookupData().getServerDate());
        ProductionController.getInstance().send(request);
    }

    /** Asks for an item and requests its distribution report. */
    private static void openDistribution() {
        // The names follow the iteration order of the item map's values. The chosen name is one of
        // them, and the item is looked up again by that name.
        Object[] items = ProductionController.getInstance().getItemMap().values().toArray();
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            names[i] = ((ItemRecord) items[i]).getName();
        }
        Object chosen = JOptionPane.showInputDialog(AppContext.getInstance().getMainFrame(), "Item", "Item Distribution",
                JOptionPane.QUESTION_MESSAGE, null, names, null);
        // A cancelled dialog returns null, and then nothing is sent.
        if (chosen != null) {
            requestIssueReport("MT", ProductionController.getInstance().getItem(chosen.toString()).getId());
        }
    }

    /** Asks for a lot and requests its sale orders; the reply opens the order attachment dialog. */
    private static void openOrderAttachment() {
        Object[] lots = ProductionController.getInstance().getLots().toArray();
        String[] names = new String[lots.length];
        for (int i = 0; i < lots.length; i++) {
            names[i] = ((LotInfo) lots[i]).getName();
        }
        Object chosen = JOptionPane.showInputDialog(AppContext.getInstance().getMainFrame(), "Lot", "Order Attachment",
                JOptionPane.QUESTION_MESSAGE, null, names, null);
        // Cancelling returns null and sends nothing; otherwise the lot is looked up again by the
        // chosen name.
        if (chosen == null) {
            return;
        }
        LotInfo lot = ProductionController.getInstance().getLotInfoByName(chosen.toString());
        LotMessage request = new LotMessage();
        request.setModuleName("PRD");
        request.setRequestType("LOT_SALE_ORDERS");
        // The request carries the lot's id and its current name, with the name placed in the
        // oldName field.
        request.setId(lot.getId());
        request.setOldName(lot.getName());
        ProductionController.getInstance().send(request);
    }
}
