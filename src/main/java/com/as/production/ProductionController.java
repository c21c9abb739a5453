/*
 * Keeps the production module's server connection and its look-up tables, and dispatches the
 * server's replies. The calls must come in order: connect opens the socket and object streams,
 * then loadLookupData sends the start-up request, fills the id-keyed maps through load and only
 * afterwards starts a daemon reader thread. That thread passes each incoming Message to route on
 * the Swing event thread. route picks a receiver by message class and reply code: registered form
 * listeners, open dialogs and panels, an already open report window, or a new report window built
 * from the static code table. The look-up methods answer from the maps alone.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.ReportView;
import com.as.common.Department;
import com.as.common.IdentifiedItem;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.Message;
import com.as.common.ProcessDetail;
import com.as.common.messages.Article;
import com.as.common.messages.BatchDetails;
import com.as.common.messages.BatchListRequest;
import com.as.common.messages.BatchRequestMessage;
import com.as.common.messages.BusinessPartner;
import com.as.common.messages.DeleteOrdersMessage;
import com.as.common.messages.DepartmentCreationSuccessfulMessage;
import com.as.common.messages.DepartmentDeletedMessage;
import com.as.common.messages.DistributionReportMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.JobCardMessage;
import com.as.common.messages.JobCardRecord;
import com.as.common.messages.JobRecord;
import com.as.common.messages.JobWorkerRecord;
import com.as.common.messages.LotInfo;
import com.as.common.messages.LotListMessage;
import com.as.common.messages.LotMessage;
import com.as.common.messages.LookupData;
import com.as.common.messages.MachineRecord;
import com.as.common.messages.PartyRecord;
import com.as.common.messages.ProcessRecord;
import com.as.common.messages.ProductionReportMessage;
import com.as.common.messages.QualitySlipMessage;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.TransferSlipMessage;
import com.as.common.messages.UnitRecord;
import com.as.common.messages.WorkOrderMessage;
import com.as.interfaces.DepartmentListener;
import com.as.interfaces.UiFiles.ReportModel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.function.BiFunction;
import java.util.function.ToLongFunction;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * The production module's one controller. It holds the look-up data the server sends at start,
 * answers the look-ups by id and by name from it, sends every message to the server and routes
 * each reply: to the open form that waits for it, or to the report window of the reply's code,
 * which the first reply for a code creates.
 */
public final class ProductionController {

    /** Setting names of the server's address, and their defaults. */
    public static final String HOST_SETTING = "production.server.host";
    public static final String PORT_SETTING = "production.server.port";
    public static final String DEFAULT_HOST = "127.0.0.1";
    public static final int DEFAULT_PORT = 7700;

    /** The reply class and report model of each reply code: the report window that a reply of the code opens. */
    private static final Map<String, Class<? extends Message>> REPLIES = new HashMap<>();
    /**
     * Filled only by report in the static block. openReport looks up the builder by code and
     * applies it to this controller and a new view, while route first checks REPLIES so that a
     * reply of the wrong class for its code does not open a report.
     */
    private static final Map<String, BiFunction<ProductionController, ReportView, ReportModel>> REPORTS =
            new HashMap<>();

    static {
        // Each call maps its codes to one model builder and one reply class. Several codes may
        // share one model class, but each code still gets its own window. Because these are
        // HashMap puts, listing a code again in a later call would replace its earlier pair.
        report(WagesRegisterReport::new, ReportRequest.class, "TWR", "TWR_TAX_DETAIL");
        report(ProductionWagesReport::new, ReportRequest.class, "JWR", "PV");
        // DWPWSD is registered here, so a DWPWSD reply opens a worker production window unless
        // route's earlier Show Details test, on response id 605, claims it first.
        report(WorkerProductionReport::new, ReportRequest.class, "WP", "DWPW", "DWPWR", "DWPWSD", "DWPW_ALL",
                "DWPW_ALL_BAL", "DWPW_ALL_NOT_GENERATED", "DWPW_ITS_ALL", "DWPW_ITS_ALL_NOT_GENERATED",
                "DWPW_IT_ALL", "DLITSWise_Consolidate");
        report(DisallowDetailsReport::new, ReportRequest.class, "TWRDetails_DISALLOW", "TWRDetails");
        report(JobRateComparisonReport::new, JobCardMessage.class, "JRCR");
        report(ExpenseSheetReport::new, JobCardMessage.class, "CS");
        report(CostSheetReportTable::new, JobCardMessage.class, "CS_Detail");
        report(ExpenseSheetDetailReport::new, JobCardMessage.class, "ES_DETAIL");
        report(WorkOrderReportModel::new, ReportRequest.class, "GET_WORK_ORDER_REP");
        report(WorkOrderIssueModel::new, ReportRequest.class, "WORKORDER_ISSUE", "WORKORDER_ISSUE_FIFO",
                "WORKORDER_ISSUE_LIFO");
        report(JobCardDetailsTable::new, JobCardMessage.class, "LJC", "LJC_DETAIL");
        report(BatchPositionReport::new, ReportRequest.class, "LJC_ORDER_LOT", "BATCH_POSITION");
        report(ConsolidatedLotReport::new, ReportRequest.class, "CONS_ON_LOT", "CONS_ON_WORKER_LOT",
                "CONS_ON_WORKER_LOT_JOB");
        report(DistributionReport::new, DistributionReportMessage.class, "MT");
        report(MaterialIssueReport::new, DistributionReportMessage.class, "PT");
        report(BatchAuditReport::new, ReportRequest.class, "BM");
        report(ProcessTotalsReport::new, ReportRequest.class, "PB");
        report(EnterCardReport::new, JobCardMessage.class, "BR_DETAIL", "ENTER_CARD");
        report(ConsumptionComplianceReport::new, JobCardMessage.class, "CONSUMPTION_COMPLIANCE");
        report(UnclearStockReport::new, ReportRequest.class, "UNCLEAR_STOCK");
        report(WorkerMaterialTrackReport::new, ReportRequest.class, "WORKER_MATERIAL_TRACK");
        report(LotTrackingTable::new, ReportRequest.class, "LOT_TRACKING");
        report(LotSoldReport::new, ReportRequest.class, "LOT_SOLD");
        report(TransferSlipTableModel::new, TransferSlipMessage.class, "TRANSFER_SLIP");
        report(OrderSlipTableModel::new, ReportRequest.class, "ORDER_SLIP");
        report(JobRateInputReport::new, JobCardMessage.class, "JOB_RATE_INPUT");
        report(CompositionTableModel::new, ReportRequest.class, "PRD_COMPOSITION", "COMPOSITION");
        report(ConsolidateTableModel::new, BatchDetails.class, "BATCH_SUPPLY");
    }

    private static ProductionController instance;

    /**
     * LinkedHashMaps keep rows in the order the server sent them. So the name look-ups below
     * return the first match in that order, and the name lists come out in that order. load
     * refills these same map objects rather than replacing them.
     */
    private final Map<Long, Department> departments = new LinkedHashMap<>();
    private final Map<Long, JobWorkerRecord> jobWorkers = new LinkedHashMap<>();
    private final Map<Long, ItemRecord> items = new LinkedHashMap<>();
    private final Map<Long, ItemCategory> categories = new LinkedHashMap<>();
    private final Map<Long, ItemType> types = new LinkedHashMap<>();
    private final Map<Long, ItemStyle> styles = new LinkedHashMap<>();
    private final Map<Long, ProcessRecord> processes = new LinkedHashMap<>();
    private final Map<Long, JobRecord> jobs = new LinkedHashMap<>();
    private final Map<Long, LotInfo> lots = new LinkedHashMap<>();
    private final Map<Long, BusinessPartner> accounts = new LinkedHashMap<>();
    private final Map<Long, PartyRecord> parties = new LinkedHashMap<>();
    private final Map<Long, JobCardRecord> jobCards = new LinkedHashMap<>();
    private final Map<Long, MachineRecord> machines = new LinkedHashMap<>();
    private final Map<Long, UnitRecord> units = new LinkedHashMap<>();
    private final Map<Long, Article> articles = new LinkedHashMap<>();
    /**
     * Replaced with a new object, not refilled, by load, so a vector obtained earlier from
     * getEmployees keeps the old rows.
     */
    private Vector employees = new Vector();
    private LookupData lookupData = new LookupData();

    /**
     * Holds one open report window per reply code. openReport adds the entry and the window's
     * close action removes it, so route feeds later replies of a code to its window only while
     * that window is open.
     */
    private final Map<String, ReportView> reportViews = new HashMap<>();
    /**
     * Keyed by form name, so registering a second form under the same name replaces the first.
     * route finds the quality slip form here under QualitySlip.
     */
    private final Map<String, DepartmentListener> formListeners = new LinkedHashMap<>();
    private final WindowRegistry dialogFactory = new WindowRegistry(this);

    /**
     * Set by connect. send treats a null output stream as not connected, and once loadLookupData
     * starts the reader thread, only that thread reads from in.
     */
    private Socket socket;
    private ObjectOutputStream out;
    private ObjectInputStream in;

    private ProductionController() {
    }

    /**
     * Lazily creates the single controller; the method is synchronized so two threads calling at
     * once cannot each create one.
     */
    public static synchronized ProductionController getInstance() {
        if (instance == null) {
            instance = new ProductionController();
        }
        return instance;
    }

    private static void report(BiFunction<ProductionController, ReportView, ReportModel> model,
            Class<? extends Message> reply, String... codes) {
        for (String code : codes) {
            REPORTS.put(code, model);
            REPLIES.put(code, reply);
        }
    }

    /** The one border helper: a titled border for a report panel. */
    public static TitledBorder createTitledBorder(String title) {
        return BorderFactory.createTitledBorder(title);
    }

    public WindowRegistry getDialogFactory() {
        return dialogFactory;
    }

    /** Opens the connection to the server; the streams carry serialized Message objects. */
    public void connect(String host, int port) throws IOException {
        // Must run before loadLookupData or send, both of which use the streams opened here.
        socket = new Socket(host, port);
        out = new ObjectOutputStream(socket.getOutputStream());
        // The stream header is flushed before the input stream is built. The ObjectInputStream
        // constructor blocks until it has read the peer's header, so if both ends built their
        // input stream first, neither would get past this point.
        out.flush();
        in = new ObjectInputStream(socket.getInputStream());
    }

    /**
     * Sends the start-up request, reads the look-up data the server answers with, keeps it, and
     * then starts the reader thread that hands every later reply to the event thread.
     */
    public void loadLookupData() throws IOException, ClassNotFoundException {
        LookupData request = new LookupData();
        request.setModuleName("PRD");
        request.setRequestType("LOOKUP_DATA");
        // Writes share this lock with send, so objects written from different threads are never
        // interleaved on the stream.
        synchronized (this) {
            out.writeObject(request);
            out.flush();
        }
        // Read here on the calling thread, before the reader thread exists, so this first reply is
        // taken as look-up data and never reaches route. Any other reply aborts with an
        // IOException, and then no reader thread is started.
        Object reply = in.readObject();
        if (!(reply instanceof LookupData)) {
            throw new IOException("The server answered the start-up request with " + reply);
        }
        load((LookupData) reply);
        Thread reader = new Thread(this::readReplies, "production-server-reader");
        // As a daemon, the reader thread does not keep the JVM running when the application exits.
        reader.setDaemon(true);
        reader.start();
    }

    private void readReplies() {
        try {
            // Loops until a read fails. An IO error, an unknown class, or an object that is not a
            // Message ends the thread after one error dialog, and nothing here starts reading
            // again.
            while (true) {
                final Message reply = (Message) in.readObject();
                // invokeLater queues replies in arrival order, so route handles them one at a time
                // on the event thread, in the order the server sent them.
                SwingUtilities.invokeLater(() -> route(reply));
            }
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            // The error dialog is shown through the event thread, because the reader thread itself
            // does not touch Swing.
            SwingUtilities.invokeLater(() -> Dialogs.showError(AppContext.getInstance().getMainFrame(),
                    "The connection to the server was lost."));
        }
    }

    /** Sends a message to the server. Without a connection the user is told so. */
    public void send(Message message) {
        try {
            // Throwing here sends the not-connected case through the same catch, so the user sees
            // it in the usual error dialog.
            if (out == null) {
                throw new IOException("not connected");
            }
            synchronized (this) {
                // reset clears the stream's table of objects already written. An object sent again
                // after it has changed is then written in full, not as a back reference to its
                // first copy.
                out.reset();
                out.writeObject(message);
                out.flush();
            }
        } catch (IOException e) {
            Dialogs.showError(AppContext.getInstance().getMainFrame(),
                    "The request could not be sent to the server: " + e.getMessage());
        }
    }

    /** The code a reply answers: its report type, else its request type, else the report code. */
    static String codeOf(Message message) {
        // Empty strings count as absent. For example, a reply with an empty report type and
        // request type LJC gives LJC. A ReportRequest with both fields empty gives its report
        // code. Any other message with both fields empty gives null, and route can then only name
        // it in its final message.
        if (message.getReportType() != null && !message.getReportType().isEmpty()) {
            return message.getReportType();
        }
        if (message.getRequestType() != null && !message.getRequestType().isEmpty()) {
            return message.getRequestType();
        }
        if (message instanceof ReportRequest) {
            return ((ReportRequest) message).getReportCode();
        }
        return null;
    }

    /**
     * Runs on the event thread for every reply: the open form waiting for it gets it first, else
     * the report window of its code (created on the first reply for that code).
     */
    public void route(Message message) {
        String code = codeOf(message);
        // Fetched before the branches because the sale order branch below needs an existing
        // dialog; only the LotMessage branch asks for it with true.
        OrderAttachmentDialog attachment = dialogFactory.getOrderAttachmentDialog(false);

        // The order of the branches decides the receiver: a message that passes an earlier test
        // never reaches a later one, even when its code has an open report window.
        if (message instanceof DepartmentCreationSuccessfulMessage || message instanceof DepartmentDeletedMessage) {
            // Iterates over a copy, so a listener may add or remove forms while being told. A
            // response id of 0 or more counts as a created department, and a negative id as a
            // failed creation.
            for (DepartmentListener listener : new ArrayList<>(formListeners.values())) {
                if (message instanceof DepartmentDeletedMessage) {
                    listener.DepartmentDeletedSucessfully((DepartmentDeletedMessage) message);
                } else if (message.getResponse_id() >= 0) {
                    listener.createDeptGroupSucessfull((DepartmentCreationSuccessfulMessage) message);
                } else {
                    listener.createDeptGroupFailed((DepartmentCreationSuccessfulMessage) message);
                }
            }
        } else if ((message instanceof LotListMessage && "QualitySlip".equals(((LotListMessage) message).getFormName()))
                || message instanceof BatchListRequest) {
            // The quality slip's lot and batch lists go to the form registered under their form name.
            if (formListeners.get("QualitySlip") instanceof QualitySlipDialog) {
                ((QualitySlipDialog) formListeners.get("QualitySlip")).handleMessage(message);
            }
        } else if (message instanceof LotListMessage || message instanceof ProductionReportMessage) {
            // Other lot lists and production reports go to the report dialog controller only while
            // its instance is set; otherwise they are dropped without any message.
            if (ReportDialogController.instance != null) {
                ReportDialogController.instance.onMessage(message);
            }
        } else if (message instanceof LotMessage) {
            // A lot with its sale orders opens the order attachment dialog.
            attachment = dialogFactory.getOrderAttachmentDialog(true);
            // A dialog that already has a form type keeps it; only a dialog without one is set to
            // the multi-lot form before the lot is handled.
            if (attachment.formType == null) {
                attachment.applyFormType("Lot_Info_Multi");
            }
            attachment.handleMessage(message);
            attachment.setVisible(true);
        } else if (attachment != null && ("SO_Detail_Multi".equals(code)
                || (message instanceof DeleteOrdersMessage
                        && "LOT_SALE_ORDER_MULTI".equals(((DeleteOrdersMessage) message).getCommand())))) {
            // Sale order details and multi-lot order deletions reach the attachment dialog only
            // when it exists; otherwise they fall through to the later tests.
            attachment.handleMessage(message);
        } else if (message instanceof BatchRequestMessage) {
            BatchRequestMessage stock = (BatchRequestMessage) message;
            WorkOrderPanel panel = WorkOrdersTopComponent.findInstance().getPanel();
            // The stock reply goes to the panel of the shared Work Orders component, whatever form
            // sent the request.
            panel.setOpeningStock(stock.getOpeningStock(), stock.getOpeningStockId());
            panel.setStockLines(stock.getStockLines());
        } else if (message instanceof WorkOrderMessage && !"MODIFY_WORK_ORDER_DT".equals(message.getMsg_key())) {
            WorkOrderPanel panel = WorkOrdersTopComponent.findInstance().getPanel();
            // A negative response id means the save failed: the panel is not reset and its submit
            // is enabled again. Success clears the panel through reset.
            if (message.getResponse_id() < 0) {
                Dialogs.showError(panel, "The work order was not saved.");
                panel.enableSubmit();
            } else {
                Dialogs.showMessage(panel, "The work order was saved.");
                panel.reset();
            }
        } else if (message instanceof QualitySlipMessage) {
            // The slip is put into the barcode dialog before the dialog is made visible.
            QualitySlipBarcodeDialog barcode = QualitySlipBarcodeDialog.getInstance(this, null);
            barcode.showSlip((QualitySlipMessage) message);
            barcode.setVisible(true);
        } else if ("DWPWSD".equals(code) && message.getResponse_id() == 605) {
            // Show Details carries its own code: the open wages windows (JWR, PV) update the row of its key.
            for (String asker : new String[] {"JWR", "PV"}) {
                // Only the JWR and PV windows that are open receive the reply. Because this test
                // comes before the code lookups, a DWPWSD reply with response id 605 never opens
                // or feeds a DWPWSD window.
                if (reportViews.containsKey(asker)) {
                    reportViews.get(asker).getModel().onMessage(message);
                }
            }
        } else if (code != null && reportViews.containsKey(code)) {
            // An open window for the code takes every further reply of that code, whatever the
            // reply's class.
            reportViews.get(code).getModel().onMessage(message);
        } else if (code != null && REPLIES.containsKey(code) && REPLIES.get(code).isInstance(message)) {
            // A new window opens only when the code is registered and the reply is an instance of
            // the class registered for it; any other reply falls through to the final message.
            openReport(code, message);
        } else {
            // Anything left over is shown to the user. For example, code ABC with response id 3
            // reads "The server answered ABC (3).". A message without a code is named by its
            // simple class name, and the id part is left out when the id is 0.
            Dialogs.showMessage(AppContext.getInstance().getMainFrame(),
                    "The server answered " + (code == null ? message.getClass().getSimpleName() : code)
                    + (message.getResponse_id() != 0 ? " (" + message.getResponse_id() + ")" : "") + ".");
        }
    }

    private void openReport(final String code, Message message) {
        ReportView view = new ReportView();
        // The model is built and given the first reply before open is called, so the window opens
        // with its data already in place.
        ReportModel model = REPORTS.get(code).apply(this, view);
        model.onMessage(message);
        view.open();
        // The close action removes the entry, so the next reply with this code builds a new window
        // instead of feeding a closed one.
        reportViews.put(code, view);
        view.setCloseAction(() -> reportViews.remove(code));
    }

    /** Registers an open form that is told of department changes, under its form name. */
    public void addFormListener(String formName, DepartmentListener listener) {
        // A form registered under the same name as an earlier one replaces it, and only the latest
        // form is told of department changes.
        formListeners.put(formName, listener);
    }

    public void removeFormListener(String formName) {
        formListeners.remove(formName);
    }

    /** Keeps the look-up data the server sent at start. */
    public void load(LookupData data) {
        // Each map is cleared and refilled in place. A second load therefore replaces the earlier
        // data, and maps already handed out by the getters show the new rows.
        lookupData = data;
        fill(departments, data.getDepartments(), row -> ((Department) row).getId());
        fill(jobWorkers, data.getJobWorkers(), row -> ((JobWorkerRecord) row).getId());
        fill(items, data.getItems(), row -> ((ItemRecord) row).getId());
        fill(categories, data.getCategories(), row -> ((ItemCategory) row).getId());
        fill(types, data.getTypes(), row -> ((ItemType) row).getId());
        fill(styles, data.getStyles(), row -> ((ItemStyle) row).getId());
        fill(processes, data.getProcesses(), row -> ((ProcessRecord) row).getId());
        fill(jobs, data.getJobs(), row -> ((JobRecord) row).getId());
        fill(lots, data.getLots(), row -> ((LotInfo) row).getId());
        // Accounts are keyed by account id and articles by item id, so getAccount and the article
        // map take those ids rather than a row id.
        fill(accounts, data.getAccounts(), row -> ((BusinessPartner) row).getAccountId());
        fill(parties, data.getParties(), row -> ((PartyRecord) row).getId());
        fill(jobCards, data.getJobCards(), row -> ((JobCardRecord) row).getId());
        fill(machines, data.getMachines(), row -> ((MachineRecord) row).getId());
        fill(units, data.getUnits(), row -> ((UnitRecord) row).getId());
        fill(articles, data.getArticles(), row -> ((Article) row).getItemId());
        // A missing employee list becomes an empty vector, so getEmployees and findJob never see
        // null.
        employees = data.getEmployees() != null ? data.getEmployees() : new Vector();
    }

    @SuppressWarnings("unchecked")
    private static <T> void fill(Map<Long, T> map, Vector rows, ToLongFunction<Object> id) {
        // Clearing first means a null row list leaves the map empty. When two rows share an id,
        // the later row replaces the earlier one's value but keeps the earlier one's position in
        // the order.
        map.clear();
        if (rows != null) {
            for (Object row : rows) {
                // A row of the wrong class fails with a ClassCastException inside the id function,
                // and the map is left partly filled.
                map.put(id.applyAsLong(row), (T) row);
            }
        }
    }

    public LookupData getLookupData() {
        return lookupData;
    }

    /**
     * Returns the controller's own map, not a copy; it stays current across later loads because
     * load refills it in place.
     */
    public Map getItemMap() {
        return items;
    }

    public Map getTypeMap() {
        return types;
    }

    public Map getStyleMap() {
        return styles;
    }

    public Map getJobWorkerMap() {
        return jobWorkers;
    }

    public Map getPartyMap() {
        return parties;
    }

    public Map getArticleMap() {
        return articles;
    }

    // departments

    public Department getDepartment(long id) {
        return departments.get(id);
    }

    /**
     * Matching is exact and case-sensitive, and only the query is trimmed. So " Knitting " finds a
     * department named Knitting, but "knitting" does not; a null name finds nothing.
     */
    public Department findDepartment(String name) {
        for (Department department : departments.values()) {
            if (name != null && name.trim().equals(department.getName())) {
                return department;
            }
        }
        return null;
    }

    public boolean isDepartment(String name) {
        return findDepartment(name) != null;
    }

    public ArrayList<String> getDepartmentNames() {
        ArrayList<String> names = new ArrayList<>();
        for (Department department : departments.values()) {
            names.add(department.getName());
        }
        return names;
    }

    // job workers and employees

    public JobWorkerRecord getWorker(long id) {
        return jobWorkers.get(id);
    }

    public JobWorkerRecord findJobWorker(String name) {
        for (JobWorkerRecord worker : jobWorkers.values()) {
            if (name != null && name.trim().equals(worker.getName())) {
                return worker;
            }
        }
        return null;
    }

    /** The job workers of a department. */
    public Vector getJobWorkers(long departmentId) {
        // An unknown department id gives an empty vector; the workers found keep the look-up
        // order.
        Vector list = new Vector();
        for (JobWorkerRecord worker : jobWorkers.values()) {
            if (worker.getDepartmentId() == departmentId) {
                list.add(worker);
            }
        }
        return list;
    }

    public Vector getEmployees() {
        return employees;
    }

    /**
     * The name of whoever holds stock: a machine ("M"), a department ("D"), a party ("P") or else
     * a job worker; the fallback for an id of 0 or less or an unknown id.
     */
    public String resolveName(long id, String category, String fallback) {
        String name = null;
        String kind = category == null ? "" : category.trim();
        // The id test comes first, so an id of 0 or less returns the fallback whatever the
        // category. The category is trimmed but compared case-sensitively: resolveName(12, "m",
        // "-") looks in the job workers, not the machines. A null or blank category also means job
        // worker.
        if (id <= 0) {
            return fallback;
        } else if (kind.equals("M")) {
            name = machines.containsKey(id) ? machines.get(id).getName() : null;
        } else if (kind.equals("D")) {
            name = departments.containsKey(id) ? departments.get(id).getName() : null;
        } else if (kind.equals("P")) {
            name = parties.containsKey(id) ? parties.get(id).getName() : null;
        } else {
            name = jobWorkers.containsKey(id) ? jobWorkers.get(id).getName() : null;
        }
        return name == null ? fallback : name;
    }

    /** The job worker's name, else the machine's, else the fallback. */
    public String resolveWorkerName(long workerId, long machineId, String fallback) {
        // The job worker wins when both ids are known; an id of 0 or less skips its map.
        if (workerId > 0 && jobWorkers.get(workerId) != null) {
            return jobWorkers.get(workerId).getName();
        }
        if (machineId > 0 && machines.get(machineId) != null) {
            return machines.get(machineId).getName();
        }
        return fallback;
    }

    // items, units, types and styles

    public ItemRecord getItem(long id) {
        return items.get(id);
    }

    public ItemRecord getItem(String name) {
        for (ItemRecord item : items.values()) {
            if (name != null && name.trim().equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    public ItemCategory getItemCategory(long id) {
        return categories.get(id);
    }

    /** The decimal places of the item's quantities, from its unit; 0 for an unknown item or unit. */
    public int getDecimalPlaces(long itemId) {
        // For example, an item whose unit has 3 decimals gives 3. An unknown item, or a unit id
        // missing from the units, gives 0.
        ItemRecord item = items.get(itemId);
        UnitRecord unit = item == null ? null : units.get(item.getUnitId());
        return unit == null ? 0 : unit.getDecimals();
    }

    /** The item's stock in hand, 0 when unknown. */
    public double getTotalStock(long itemId) {
        ItemRecord item = items.get(itemId);
        // A known item with a null stock also gives 0.
        return item == null || item.getStock() == null ? 0 : item.getStock().doubleValue();
    }

    public UnitRecord getUnit(long id) {
        return units.get(id);
    }

    /** The unit of the given code. */
    public UnitRecord getUnit(String code) {
        for (UnitRecord unit : units.values()) {
            if (code != null && code.trim().equals(unit.getCode())) {
                return unit;
            }
        }
        return null;
    }

    public ItemType getType(long id) {
        return types.get(id);
    }

    /** The id of the type of the given name, 0 (General) when there is none. */
    public long getTypeId(String name) {
        // Uses the same trimmed, case-sensitive match as the other name look-ups; a null name also
        // gives 0.
        for (ItemType type : types.values()) {
            if (name != null && name.trim().equals(type.getName())) {
                return type.getId();
            }
        }
        return 0;
    }

    public ItemStyle getStyle(long id) {
        return styles.get(id);
    }

    /** The id of the style of the given name, 0 (General) when there is none. */
    public long getStyleId(String name) {
        for (ItemStyle style : styles.values()) {
            if (name != null && name.trim().equals(style.getName())) {
                return style.getId();
            }
        }
        return 0;
    }

    // processes and jobs

    public ProcessRecord getProcess(long id) {
        return processes.get(id);
    }

    public ProcessRecord getProcess(String name) {
        for (ProcessRecord process : processes.values()) {
            if (name != null && name.trim().equals(process.getName())) {
                return process;
            }
        }
        return null;
    }

    /** The names of the processes that make the item; a process of type or style 0 makes any. */
    public ArrayList<String> getProcessNames(long itemId, long typeId, long styleId) {
        ArrayList<String> names = new ArrayList<>();
        for (ProcessRecord process : processes.values()) {
            // A 0 in the process's type or style acts as a wildcard, while the item must match
            // exactly. For example, a process of type 0 and style 5 is listed for any type of the
            // item, but only for style 5.
            if (process.getItemId() == itemId
                    && (process.getTypeId() == 0 || process.getTypeId() == typeId)
                    && (process.getStyleId() == 0 || process.getStyleId() == styleId)) {
                names.add(process.getName());
            }
        }
        return names;
    }

    /**
     * The inputs the process needs to make the given quantity of its output: its inputs per unit
     * of output, each multiplied by the quantity.
     */
    public Vector<ProcessDetail> getProcessInputs(long processId, long itemId, long typeId, long styleId,
            BigDecimal qty) {
        Vector<ProcessDetail> inputs = new Vector<>();
        ProcessRecord process = processes.get(processId);
        // An unknown process, or one without inputs, gives an empty vector rather than null.
        if (process == null || process.getInputs() == null) {
            return inputs;
        }
        // A null quantity gives a factor of 0, so every input comes back with quantity 0. The
        // product is computed as a double: a per-unit 2.5 for a quantity of 4 gives 10.0.
        double factor = qty == null ? 0 : qty.doubleValue();
        for (Object row : process.getInputs()) {
            ProcessDetail perUnit = (ProcessDetail) row;
            // New details are built, so the process's own per-unit rows are left unchanged.
            ProcessDetail detail = new ProcessDetail();
            detail.setItemId(perUnit.getItemId());
            detail.setTypeId(perUnit.getTypeId());
            detail.setStyleId(perUnit.getStyleId());
            detail.setSizeId(perUnit.getSizeId());
            detail.setQty(perUnit.getQty() * factor);
            inputs.add(detail);
        }
        return inputs;
    }

    public JobRecord getJob(long id) {
        return jobs.get(id);
    }

    /** The job of the name, else the employee of the name: the Job lists offer both. */
    public IdentifiedItem findJob(String name) {
        // Jobs are searched before employees, so when a job and an employee share a name, the job
        // is returned.
        Vector<IdentifiedItem> named = new Vector<>(jobs.values());
        named.addAll(employees);
        for (IdentifiedItem job : named) {
            if (name != null && name.trim().equals(job.getName())) {
                return job;
            }
        }
        return null;
    }

    public ArrayList getJobNames() {
        ArrayList<String> names = new ArrayList<>();
        for (JobRecord job : jobs.values()) {
            names.add(job.getName());
        }
        return names;
    }

    public JobCardRecord getJobCard(long id) {
        return jobCards.get(id);
    }

    public MachineRecord getMachine(long id) {
        return machines.get(id);
    }

    // lots

    public LotInfo getLotInfo(long id) {
        return lots.get(id);
    }

    public LotInfo getLotInfoByName(String name) {
        for (LotInfo lot : lots.values()) {
            if (name != null && name.trim().equals(lot.getName())) {
                return lot;
            }
        }
        return null;
    }

    public Vector getLots() {
        // Returns a new vector, so changing it leaves the lot map unchanged.
        return new Vector(lots.values());
    }

    // accounts

    /** The account of the given account id. */
    public BusinessPartner getAccount(long accountId) {
        // Keyed by account id, as load fills the map.
        return accounts.get(accountId);
    }

    public BusinessPartner findAccount(String name) {
        for (BusinessPartner account : accounts.values()) {
            if (name != null && name.trim().equals(account.getName())) {
                return account;
            }
        }
        return null;
    }
}
