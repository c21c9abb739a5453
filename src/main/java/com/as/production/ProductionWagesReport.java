/*
 * Shows production wages per worker for a date range and starts printouts and follow-up reports
 * from that table. loadReport takes an incoming ReportRequest and keeps it with its dates. It
 * builds one display row for each received row, carrying the worker's name and an amount equal to
 * pay quantity times job rate divided by rate quantity. When the checkbox is selected, it drops
 * rows whose pay quantity compares equal to null. The stored request and dates feed refreshTable,
 * the prints chosen through the combo box and every popup menu command, so a request must be
 * loaded before any of them runs. A 605 response carrying a key updates one row's rate and amount
 * in place.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.EventBus;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.common.messages.JobWorkerRecord;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.ResponseMessage;
import com.as.common.utils.UserSettings;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;
import com.as.productionprint.JobWagesRegisterPrint;
import com.as.productionprint.WorkerWisePrint;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.Optional;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

public final class ProductionWagesReport implements ReportModel {
    private ProductionController client;

    private ReportView view;

    /**
     * The last request loaded; onFlagChanged reloads from it and the menu commands copy its dates
     * and period.
     */
    private ReportRequest request;

    /**
     * Display rows rebuilt by loadReport and passed to the table; the 605 response handler changes
     * them in place.
     */
    private Vector<JobCardRow> rows;

    private String reportTitle;

    private final ValueFormatter formatter;

    /**
     * Copied from the request in loadReport and used in print titles, in refreshTable and in the
     * wages dialog.
     */
    private Date toDate, fromDate;


    public ProductionWagesReport(final ProductionController controller, final ReportView view) {
        client = controller;
        this.view = view;
        formatter = AppContext.getInstance().getValueFormatter();
        view.getTable().setTableListener(this);
        view.getCheckBox().setVisible(true);
        view.getCheckBox().setText("Hide Zero pay Quantity");
        this.view.getTable().setEditable(false);
        // Popup menu commands reach menuListener through the event bus under id 152. Field
        // initializers run before this constructor body, so the listener field is already set
        // here.
        EventBus.getInstance().register(152,view.getTable().getPopupMenu(),menuListener);
        // Restores the hide-zero checkbox from the saved "Hide" setting, so the first loadReport
        // already filters by it.
        if(UserSettings.getInstance().isChecked("Hide")){
            view.getCheckBox().setSelected(true);
        }else{
            view.getCheckBox().setSelected(false);
        }
    }

    /**
     * Replaces the title and the rows from the given request. This title uses the dates' default
     * text, while the print titles use the formatter.
     */
    private void loadReport(final ReportRequest request) {
        this.request = request;
        toDate = this.request.getToDate();
        fromDate = this.request.getFromDate();
        // A worker id of 0 means the report covers all workers.
        if (this.request.getWorkerId() != 0) {
            reportTitle = "Production wages detail for " + client.getWorker(this.request.getWorkerId()).getName() + " from " + fromDate + " upto " + toDate;
        } else {
            reportTitle = "Production wages for all workers from " + fromDate + " upto " + toDate;
        }

        // The same vector is reused across loads, so the table keeps one list object.
        if (rows == null) {
            rows = new Vector<JobCardRow>();
        } else {
            rows.clear();
        }

        if (this.request.getRows() != null) {
            JobCardRow source;
            try {
                // Loops over a copy, so the message's own vector is not walked directly.
                final Vector vec = (Vector) this.request.getRows().clone();

                for (int i = 0; i < vec.size(); i++) {
                    if ((source = (JobCardRow) vec.elementAt(i)) != null) {
                        // build the displayed row from the received one
                        final JobCardRow r = new JobCardRow();
                        // The worker lookup supplies only the displayed name; every other field
                        // comes from the received row.
                        final JobWorkerRecord worker = client.getWorker(source.getWorkerId());
                        r.setDepartmentId(source.getDepartmentId());
                        r.setWorkerId(source.getWorkerId());
                        r.setWorkerName(worker.getName());
                        r.setPayQuantity(source.getPayQuantity());
                        r.setRateQuantity(source.getRateQuantity());
                        r.setJobRate(source.getJobRate());
                        r.setGenerated(source.isGenerated());
                        r.setKey(source.getKey());
                        // Pay quantity is reformatted for the received row's item before the
                        // amount is worked out from it.
                        r.setPayQuantity(formatter.formatQuantity(source.getItemId(), r.getPayQuantity()));
                        // When ValueFormatter.compare finds the rate quantity equal to null, the
                        // amount is zero and no division takes place. Otherwise a null pay
                        // quantity or job rate counts as zero. For example, pay quantity 120, job
                        // rate 15 and rate quantity 100 give 120 × 15 / 100 = 18.0000, kept at
                        // four decimals with half-up rounding.
                        if (ValueFormatter.compare(r.getRateQuantity(), null) == 0) {
                            r.setAmount(AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
                        } else {
                            r.setAmount(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nullToZero(r.getPayQuantity()).multiply(ValueFormatter.nullToZero(r.getJobRate())).divide(ValueFormatter.nullToZero(r.getRateQuantity()), 4, RoundingMode.HALF_UP)));
                        }
                        // With the checkbox selected, a row whose pay quantity compares equal to
                        // null is left out.
                        if(view.getCheckBox().isSelected()){
                            if (ValueFormatter.compare(r.getPayQuantity(),null) != 0) {
                                rows.add(r);
                            }
                        }else {
                            rows.add(r);
                        }

                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
                // Rows added before the failure are still shown, because setRows runs after the
                // catch.
                Dialogs.showError(view, "The report could not be loaded in full.");
            }
        }
        view.getTable().setRows(rows);
        view.setBorder(ProductionController.createTitledBorder(reportTitle));
    }

    /**
     * The index follows the combo box entries. 0 prints the rate summary register over all table
     * rows. 1 and 2 print the selected rows per worker or per department, and the index is passed
     * on to WorkerWisePrint.
     */
    public void onIndexChanged(int type) {
        switch (type) {
            case 0:
                try {
                    final String reportTitle;
                    if (request.getWorkerId() != 0) {
                        final JobWorkerRecord w = client.getWorker(request.getWorkerId());
                        reportTitle = "Job Wages Register for " + w.getName() + " from " + formatter.formatDate(fromDate) + " upto " + formatter.formatDate(toDate);
                    } else {
                        reportTitle = "Job Wages Register for all workers from " + formatter.formatDate(fromDate) + " upto " + formatter.formatDate(toDate);
                    }
                    final Vector rpv = view.getTable().getRows();

                    // drop rows that have no worker
                    for (int index = 0; rpv.size() > index; index++) {
                        if (((JobCardRow) rpv.elementAt(index)).getWorkerId() == 0) {
                            // Stepping the index back after a removal keeps the element that moved
                            // into this slot from being skipped. For rows with worker ids 0, 0, 7,
                            // both zeros are removed and 7 is kept.
                            rpv.removeElementAt(index--);
                        }
                    }

                    new JobWagesRegisterPrint(rpv, reportTitle);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1: {
                // Unlike case 0, only the selected rows are passed to the print.
                final Vector rpv = view.getTable().getSelectedRows();
                final String reportTitle = "WorkerWise Detail from " + formatter.formatDate(fromDate) + " upto " + formatter.formatDate(toDate);
                new WorkerWisePrint(rpv, reportTitle, type);
                break;
            }
            case 2: {
                final Vector rpv = view.getTable().getSelectedRows();
                final String reportTitle = "Departmen wise print Detail from " + formatter.formatDate(fromDate) + " upto " + formatter.formatDate(toDate);
                new WorkerWisePrint(rpv, reportTitle, type);
                break;
            }
        }
    }

    /**
     * Stores the checkbox state under the "Hide" setting that the constructor reads back. It then
     * rebuilds the rows from the stored request, so the filter applies without sending a new
     * request.
     */
    public void onFlagChanged(Boolean selected) {
        if(selected){
            Properties properties = UserSettings.getInstance().getProperties();
            UserSettings.getInstance().saveProperty(properties,"Check","Hide");
            loadReport(request);
        }else{
            Properties properties = UserSettings.getInstance().getProperties();
            UserSettings.getInstance().saveProperty(properties,"UnCheck","Hide");
            loadReport(request);
        }
    }

    public void onActivated() {

    }

    public ComboBoxModel getComboBoxModel() {
        // The order of entries matches the indices handled in onIndexChanged.
        return new DefaultComboBoxModel(new String[]{"Print Rate Summary", "On worker", "On Department"});
    }

    public void onMessage(final Message message) {
        if (message instanceof ReportRequest) {
            loadReport((ReportRequest) message);
        } else if (message instanceof ResponseMessage) {
            final ResponseMessage msg = (ResponseMessage) message;
            // A 605 response carrying a key updates the first row whose key equals it. The table
            // rows are set again even when no row matches.
            if (msg.getResponse_id() == 605 && msg.getMsg_key() != null) {
                Optional<JobCardRow> row = rows.stream().filter(candidate -> candidate.getKey().equals(msg.getMsg_key())).findFirst();
                if (row.isPresent()) {
                    final JobCardRow r = row.get();
                    r.setRateQuantity(msg.getRateQuantity());
                    r.setJobRate(msg.getJobRate());
                    // Uses the same amount rule as loadReport, with the new rate values and the
                    // row's existing pay quantity.
                    if (ValueFormatter.compare(r.getRateQuantity(), null) == 0) {
                        r.setAmount(AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
                    } else {
                        r.setAmount(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nullToZero(r.getPayQuantity()).multiply(ValueFormatter.nullToZero(r.getJobRate())).divide(ValueFormatter.nullToZero(r.getRateQuantity()), 4, RoundingMode.HALF_UP)));
                    }
                }
                view.getTable().setRows(rows);
            }
        }
    }

    public boolean showTotalForColumn(final int col) {
        // Totals are shown for the serial number, pay quantity and amount columns.
        return col == 0 || col == 5 || col == 6;
    }

    public String[] getColumnNames() {
        return new String[]{"S.No.", "Department", "Worker", "Job Rate", "Rate Qty", "Pay Quantity", "Amount", "Voucher"};
    }

    public boolean isCellEditable(final int row, final int column) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 8;
    }

    public Class getcolumnClass(final int column) {
        return new Class[]{RendererType.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class}[column];
    }

    public Object getValueAt(final int row, final int column) {
        if (row < 0 || row >= rows.size())
            return "";
        final JobCardRow r = rows.elementAt(row);

        switch (column) {
            case 0:
                return row + 1;
            case 1:
                // A department id of 0 or below shows an empty name without a lookup.
                return r.getDepartmentId() > 0 ? client.getDepartment(r.getDepartmentId()).getName() : "";
            case 2:
                return r.getWorkerName();
            case 3:
                // Rate and rate quantity are formatted on each read, while pay quantity and amount
                // were already formatted when the row was built.
                return AdcNumberFormatter.getDefault().setAmount(r.getJobRate());
            case 4:
                return AdcNumberFormatter.getDefault().setAmount(r.getRateQuantity());
            case 5:
                return r.getPayQuantity();
            case 6:

                return r.getAmount();
            case 7:
                return r.isGenerated() ? "Generated" : "Not Generated";
            default:
                return "";
        }
    }

    public void tableMouseClickedAction(final MouseEvent mouseEvent) {
    }

    public void setTableAttributes() {
    }

    /**
     * Builds a fresh JWR request from the stored one, keeping department, worker, filter and
     * period, and using the dates kept by loadReport.
     */
    public void refreshTable() {
        final ReportRequest req = new ReportRequest();
        req.setDepartmentId(request.getDepartmentId());
        req.setWorkerId(request.getWorkerId());
        req.setFilter(request.getFilter());
        req.setReportType("JWR");
        req.setToDate(toDate);
        req.setFromDate(fromDate);
        req.setModuleName("PRD");
        req.setPeriod(request.getPeriod());
        client.send(req);
    }

    public String getReportTitle() {
        return reportTitle;
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void setValueAt(Object obj, int row, int col) {

    }

    @Override
    public void getAddBtnAction() {

    }

    /**
     * Dispatches popup commands by their case-insensitive action command. Most build a
     * ReportRequest from the selection plus the stored request's dates and period and send it
     * through the controller; Generate Wages opens a dialog instead.
     */
    private  final ActionListener menuListener = event -> {
        if (event.getSource() instanceof JMenuItem && event.getActionCommand() != null) {
            // These three commands read the first selected row, so they stop here when nothing is
            // selected. The later commands check the selection themselves.
            if (view.getTable().getSelectedRow() < 0 && (event.getActionCommand().equalsIgnoreCase("Worker Production")
                    || event.getActionCommand().equalsIgnoreCase("Rate Production")
                    || event.getActionCommand().equalsIgnoreCase("Show Details"))) {
                Dialogs.showMessage(view,"Please Select the row first");
                return;
            }
            if (event.getActionCommand().equalsIgnoreCase("Worker Production")) {
                JobCardRow row = (JobCardRow) view.getTable().getSelectedRows().elementAt(0);
                ReportRequest req = new ReportRequest();
                req.setWorkerId(row.getWorkerId());
                // The job rate is sent as stored. Rate Production and Show Details instead turn a
                // null rate into zero and send the rate quantity as text.
                req.setJobRate(row.getJobRate());
                req.setReportType("DWPW");
                req.setFromDate(request.getFromDate());
                req.setToDate(request.getToDate());
                req.setModuleName("PRD");
                req.setPeriod(request.getPeriod());
                req.setGenerated(row.isGenerated());
                client.send(req);
            }else if (event.getActionCommand().equalsIgnoreCase("Rate Production")) {
                JobCardRow row = (JobCardRow) view.getTable().getSelectedRows().elementAt(0);
                ReportRequest req = new ReportRequest();
                req.setWorkerId(row.getWorkerId());
                req.setJobRate(AppContext.getInstance().getValueFormatter().nullToZero(row.getJobRate()));
                req.setRateQuantity(AppContext.getInstance().getValueFormatter().nullToZero(row.getRateQuantity()).toString());
                req.setReportType("DWPWR");
                req.setOldName("");
                req.setFromDate(request.getFromDate());
                req.setToDate(request.getToDate());
                req.setModuleName("PRD");
                req.setPeriod(request.getPeriod());
                req.setGenerated(row.isGenerated());
                client.send(req);
            }else if (event.getActionCommand().equalsIgnoreCase("Show Details")) {
                JobCardRow row = (JobCardRow) view.getTable().getSelectedRows().elementAt(0);
                ReportRequest req = new ReportRequest();
                req.setWorkerId(row.getWorkerId());
                req.setJobRate(AppContext.getInstance().getValueFormatter().nullToZero(row.getJobRate()));
                req.setRateQuantity(AppContext.getInstance().getValueFormatter().nullToZero(row.getRateQuantity()).toString());
                req.setReportType("DWPWSD");
                req.setFromDate(request.getFromDate());
                req.setToDate(request.getToDate());
                req.setModuleName("PRD");
                req.setPeriod(request.getPeriod());
                req.setGenerated(row.isGenerated());
                // The row key goes out as the message key; onMessage matches an incoming 605
                // response that has a key against the row keys.
                req.setMsg_key(row.getKey());
                client.send(req);
            }else if (event.getActionCommand().equalsIgnoreCase("Generate Wages")) {
                Vector v = view.getTable().getSelectedRows();
                ReportDialogController dialogController = ReportDialogController.getInstance();
                // The dialog receives all selected rows, and the report's to-date is passed as the
                // dialog's from-date.
                dialogController.setWorkers(v);
                dialogController.setReportType("GEN_WAGES");
                dialogController.setFromDate(toDate);
                dialogController.showDialog(request);
            }else if (event.getActionCommand().equalsIgnoreCase("Print Worker Wise Detail")) {
                if (view.getTable().getSelectedRow() >= 0) {
                    JobCardRow row = (JobCardRow) view.getTable().getSelectedRows().elementAt(0);
                    ReportRequest req = new ReportRequest();
                    req.setWorkerId(row.getWorkerId());
                    req.setJobRate(row.getJobRate());
                    req.setDepartmentId(row.getDepartmentId());
                    req.setReportType("DWPW");
                    req.setFromDate(request.getFromDate());
                    req.setToDate(request.getToDate());
                    req.setModuleName("PRD");
                    req.setPeriod(request.getPeriod());
                    req.setGenerated(row.isGenerated());
                    // Sends the same DWPW request as Worker Production, with the department added
                    // and the old name set to "Work".
                    req.setOldName("Work");
                    client.send(req);
                } else {
                    Dialogs.showMessage(view,"Please Select the row first");
                }
            }else if (event.getActionCommand().equalsIgnoreCase("Print Worker Wise Detail For All")) {
                printAllWorkers(false);
            } else if (event.getActionCommand().equalsIgnoreCase("Print Worker Wise Detail For All (Not Generated)")) {
                printAllWorkers(true);
            } else if (event.getActionCommand().equalsIgnoreCase("Print Worker Wise Detail For All With Account Balance")) {
                if (view.getTable().getSelectedRow() >= 0) {
                    // Collects each distinct worker id from the selection in first-seen order.
                    // Three selected rows for workers 4, 9 and 4 give ids 4 and 9.
                    Vector<Long> workers = new Vector<>();
                    Vector<JobCardRow> rows = view.getTable().getSelectedRows();
                    for (int i = 0; i < rows.size(); i++) {
                        JobCardRow row = rows.elementAt(i);
                        if (!workers.contains(row.getWorkerId())) {
                            workers.add(row.getWorkerId());
                        }
                    }
                    ReportRequest req = new ReportRequest();
                    req.setWorkerIds(workers);

                    req.setReportType("DWPW_ALL_BAL");

                    req.setFromDate(request.getFromDate());
                    req.setToDate(request.getToDate());
                    req.setModuleName("PRD");
                    req.setPeriod(request.getPeriod());
                    req.setOldName("Work");
                    client.send(req);
                } else {
                    Dialogs.showMessage(view,"Please Select the row first");
                }
            }
            else if (event.getActionCommand().equalsIgnoreCase("Print Worker Wise ITS For All")) {
                printAllWorkersIts(false);
            }
            else if (event.getActionCommand().equalsIgnoreCase("Print Worker Wise ITS For All (Not Generated)")) {
                printAllWorkersIts(true);
            }
            else if (event.getActionCommand().equalsIgnoreCase("Print Worker Wise Item For All")) {
                printAllWorkersItems();
            }
        }
    };

    /**
     * The flag picks the not-generated variant of the all-workers report type; both variants need
     * at least one selected row.
     */
    private void printAllWorkers(boolean isNotGenerated) {
        if (view.getTable().getSelectedRow() >= 0) {
            Vector<Long> workers = new Vector<>();
            Vector<JobCardRow> rows = view.getTable().getSelectedRows();
            for (int i = 0; i < rows.size(); i++) {
                JobCardRow row = rows.elementAt(i);
                if (!workers.contains(row.getWorkerId())) {
                    workers.add(row.getWorkerId());
                }
            }
            ReportRequest req = new ReportRequest();
            req.setWorkerIds(workers);

            req.setReportType((isNotGenerated)? "DWPW_ALL_NOT_GENERATED":"DWPW_ALL");

            req.setFromDate(request.getFromDate());
            req.setToDate(request.getToDate());
            req.setModuleName("PRD");
            req.setPeriod(request.getPeriod());
            req.setOldName("Work");
            // The session's current period replaces the request period set just above.
            req.setPeriod(com.as.client.asui.common.SessionContext.getInstance().getPeriod());
            client.send(req);
        } else {
            Dialogs.showMessage(view,"Please Select the row first");
        }
    }

    /**
     * Collects worker ids the same way as printAllWorkers and uses the ITS report types, with the
     * same not-generated variant.
     */
    private void printAllWorkersIts(boolean isNotGenerated) {
        if (view.getTable().getSelectedRow() >= 0) {
            Vector<Long> workers = new Vector<>();
            Vector<JobCardRow> rows = view.getTable().getSelectedRows();
            for (int i = 0; i < rows.size(); i++) {
                JobCardRow row = rows.elementAt(i);
                if (!workers.contains(row.getWorkerId())) {
                    workers.add(row.getWorkerId());
                }
            }
            ReportRequest req = new ReportRequest();
            req.setWorkerIds(workers);

            req.setReportType((isNotGenerated) ? "DWPW_ITS_ALL_NOT_GENERATED" :"DWPW_ITS_ALL");

            req.setFromDate(request.getFromDate());
            req.setToDate(request.getToDate());
            req.setModuleName("PRD");
            req.setPeriod(request.getPeriod());
            req.setOldName("Work");
            client.send(req);
        } else {
            Dialogs.showMessage(view,"Please Select the row first");
        }
    }

    /**
     * Collects worker ids the same way and uses a single item report type that has no
     * not-generated variant.
     */
    private void printAllWorkersItems() {
        if (view.getTable().getSelectedRow() >= 0) {
            Vector<Long> workers = new Vector<>();
            Vector<JobCardRow> rows = view.getTable().getSelectedRows();
            for (int i = 0; i < rows.size(); i++) {
                JobCardRow row = rows.elementAt(i);
                if (!workers.contains(row.getWorkerId())) {
                    workers.add(row.getWorkerId());
                }
            }
            ReportRequest req = new ReportRequest();
            req.setWorkerIds(workers);

            req.setReportType("DWPW_IT_ALL");

            req.setFromDate(request.getFromDate());
            req.setToDate(request.getToDate());
            req.setModuleName("PRD");
            req.setPeriod(request.getPeriod());
            req.setOldName("Work");
            client.send(req);
        } else {
            Dialogs.showMessage(view,"Please Select the row first");
        }
    }
}
