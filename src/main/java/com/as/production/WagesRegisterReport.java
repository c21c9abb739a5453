/*
 * Turns wage details from a ReportRequest into a register of up to 23 columns, and turns the rows
 * picked in the table into further requests. Three fields carry state between calls: request and
 * reportType are set by onMessage, and rows is the filtered list that getValueAt reads. The stored
 * request must already be set before refreshTable, printReport or the Disallow Details action
 * runs, because they read its ids and dates without a null check. Every menu action starts from
 * the table's current selection. It looks up workers and accounts through the controller and sends
 * a new request back through it. Printing is the exception: it is done locally by
 * WagesRegisterPrint.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.EventBus;
import com.as.client.asui.common.LabelTranslator;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.AccountStatementRequest;
import com.as.common.messages.BusinessPartner;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.WageDetail;
import com.as.common.messages.JobWorkerRecord;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.RendererType;
import com.as.productionprint.WagesRegisterPrint;

import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Read-only table model for the production wages register. Rows come from a ReportRequest in
 * onMessage, and the right-click menu drives printing, payment, disallow detail and account
 * statement requests.
 */
@SuppressWarnings("unchecked")
public final class WagesRegisterReport implements ReportModel {
    
    /**
     * Controller used both for lookups of workers, accounts and departments and for sending every
     * outgoing request.
     */
    private final ProductionController dataService;
    private final ReportView view;
    /**
     * Shared value formatter, used here only to round the adjustment column.
     */
    private final ValueFormatter amountHelper;
    /**
     * Stays null until the first onMessage, so getValueAt must not run before data arrives.
     */
    private Vector rows;
    
    /**
     * Request last received by onMessage. Its dates and ids seed the refresh, print and
     * disallow-detail requests.
     */
    private ReportRequest request;
    /**
     * title is set by onMessage and shown only in the view border, because getReportTitle returns
     * an empty string. reportType decides the visible column count and the type of a refresh.
     */
    private String title, reportType;
    
    public WagesRegisterReport(final ProductionController service, final ReportView aView) {
        
        this.dataService = service;
        this.view = aView;
        this.amountHelper =AppContext.getInstance().getValueFormatter();
        
        view.getTable().setTableListener(this);
        
        view.getTable().setEditable(false);
        
        // Hooks menuListener to the table's popup menu under the key 151. The text of the clicked
        // menu item then picks the action.
        EventBus.getInstance().register(151, view.getTable().getPopupMenu(), menuListener);
        
    }// Cons. end..
    
    /**
     * Collects the account ids of selected workers whose negated account balance compares above
     * null, and sends them all in one ProcessPayment request to the FIN module. If no worker
     * qualifies, it only shows a message.
     */
    private void processPayment() {
        
        final Vector list = new Vector();
        for (int i = 0; i < view.getTable().getSelectedRows().size(); i++) {
            
            final WageDetail mDetail = (WageDetail) view.getTable().getSelectedRows().elementAt(i);
            
            // Selected rows whose worker id is 0 or below are skipped.
            if (mDetail.getWorkerId() > 0) {
                
                final JobWorkerRecord worker = dataService.getWorker(mDetail.getWorkerId());
                
                final BigDecimal balance = dataService.getAccount(worker.getAccountId()).getBalance();
                
                // The sign is flipped before the check, so a stored balance of -500 is tested as
                // 500.
                if (ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(balance).negate(), null) > 0) {
                    
                    // Account ids are added as Long objects, one for each qualifying selected row,
                    // so a worker selected twice appears twice.
                    list.add(Long.valueOf(dataService.getWorker(mDetail.getWorkerId()).getAccountId()));
                    
                }
            }
        }
        if (!list.isEmpty()) {
            
            // This local variable hides the field, so the stored request is left untouched.
            final ReportRequest request = new ReportRequest();
            request.setIdList(list);
            request.setReportType("ProcessPayment");
            request.setModuleName("FIN");
            dataService.send(request);
        } else {
            Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "No data to process");
        }
    }
    
     /**
      * Prints only the selected rows that pass the filter for the given type. Uses the dates of
      * the request stored by onMessage, so it relies on onMessage having run.
      */
     private void printReport(String type) {
         // With an empty selection no filtering happens, and only the select-a-row message
         // appears.
         if(!view.getTable().getSelectedRows().isEmpty()){
        final Vector list = new Vector();
        
        final Vector v = view.getTable().getSelectedRows();
        
        for (int i = 0; i < v.size(); i++) {
            final WageDetail mDetail = (WageDetail) v.elementAt(i);
            
            // For Wages, a row is kept when gross wages minus the absolute disallow compares at or
            // above null. For example, gross 1000 with a disallow of -200 gives 800.
            if (type.trim().equals("Wages")) {
                
                if (ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(mDetail.getGrossWages()).
                    subtract(AdcNumberFormatter.getDefault().setAmount(mDetail.getDisallow()).abs()),null) >= 0) {
                    
                    list.add(mDetail);
                }
                
            } else if (type.trim().equals("Balance")) {
                
                // For Balance, each row's worker account is fetched, and the row is kept when its
                // balance does not compare equal to null, whatever its sign.
                final JobWorkerRecord worker = dataService.getWorker(mDetail.getWorkerId());
                
                final BigDecimal balance = dataService.getAccount(worker.getAccountId()).getBalance();
                
                if (ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(balance), null) != 0) {
                    
                    list.add(mDetail);
                }
            }
        }
        
        if (!list.isEmpty()) {
            WagesRegisterPrint print = new WagesRegisterPrint();
            
            print.setPrintType(type);
            // The stored request's from and to dates go to the printer along with the filtered
            // rows and the type string.
            print.print(request.getFromDate(), request.getToDate(),list);
        } else if (type.trim().equals("Wages")) {
            Dialogs.showMessage(view, "Balance is not greater than zero");
        } else {
            Dialogs.showMessage(view, "Account Balance is not greater than zero");
        }
         }else Dialogs.showMessage(view,"No data for process. Please select atleast one row");
    }
    
    @Override
        public void onIndexChanged(final int ix) {
        
        // Index 0 is the only entry offered by getComboBoxModel.
        if (ix == 0) {
            
            if (request != null) {
                
                // A deep copy is changed instead of the stored request, so the stored request
                // keeps its original report type.
                final ReportRequest tmpRequest = (ReportRequest) ClientUtils.deepCopy(request);
                tmpRequest.setReportType("TWR_TAX_DETAIL");
                dataService.send(tmpRequest);
                
            }
        }
    }
    
    @Override
        public void onFlagChanged(final Boolean aBoolean) {
    }// end..
    
    @Override
        public void onActivated() {
    }//end..
    
    @Override
        public ComboBoxModel getComboBoxModel() {
        
        final String[] mycomboList = { "Wages Register With Tax Detail" };
        
        // A new model is built on each call, so no selection carries over from an earlier call.
        final DefaultComboBoxModel model = new DefaultComboBoxModel<>(mycomboList);
        
        return model;
    }
    
    @Override
        public void onMessage(final Message message) {
        
        if (message instanceof ReportRequest) {
            
            // Stored first, so that the refresh, print and menu code work from the latest request.
            this.request = (ReportRequest) message;
            
            this.reportType = request.getReportType();
            
            final Vector vector = request.getData();
            
            // rows is replaced even when the data is null, which gives an empty table instead of
            // stale rows.
            rows = new Vector();
            
            if (vector != null) {
                
                // Any exception while filtering, such as an element that is not a WageDetail, is
                // printed and ends the loop early. The rows collected so far are kept.
                try {
                    
                    for (WageDetail mDetail : (Vector<WageDetail>) vector) {
                        
                        // rows without any amount are left out
                        if (ValueFormatter.compare(mDetail.getOpening(), null) == 0
                            && ValueFormatter.compare(mDetail.getDisallow(), null) == 0
                                && ValueFormatter.compare(ValueFormatter.nullToZero(mDetail.getAccountBalance()),null) ==0
                            && ValueFormatter.compare(mDetail.getGrossWages(), null) == 0) {
                            
                        } else {
                            
                            this.rows.add(mDetail);
                        }
                    }
                } catch (final Exception e) {
                    
                    e.printStackTrace();
                }
            }
            
            view.getTable().setRows(rows);
            
            final long workerId = request.getWorkerId(), departmentId = request.getDepartmentId();
            
            final Date dateFrom =request.getFromDate(), dateTo = request.getToDate();
            
            // A nonzero worker id gives a single-worker title. Otherwise the title covers all
            // workers.
            if (workerId != 0) {
                
                // The worker id comes from the request, and the worker's name goes into the border
                // title.
                final JobWorkerRecord worker = dataService.getWorker(workerId);
                
                title = "Production wages detail for " + worker.getName() + " from "
                    + dateFrom + " upto " + dateTo;
                
                view.setBorder(ProductionController.createTitledBorder(title));
                
            } else {
                
                title = "Production wages for all workers from "
                    + dateFrom + " upto " + dateTo;
                
                view.setBorder(ProductionController.createTitledBorder(title));
            }
        }
    }// Method end.
    
    @Override
        public boolean showTotalForColumn(int col) {
        
        // Totals cover the serial column, the amount columns 3 to 10 and 17 to 22. Last payment
        // (11), the date (12), Qty (13), City (14), Fixed Wages (15) and Type (16) are not
        // totalled.
        if (col == 0 || col == 3 || col == 4 || col == 5 || col == 6 || col == 7
            || col == 8 || col == 9 || col == 10 || col == 17 || col == 18
            || col == 19 || col == 20 || col == 21 || col == 22) {
            
            return true;
        } else {
            return false;
        }
    }
    
    @Override
        public String[] getColumnNames() {
        
        // The order matches the getValueAt cases and the getcolumnClass entries. Only the Type
        // label is passed through the translator.
        String[] columns = { "S.No", "Department", "Worker", "Gross Wages", 
            "Disallow"," Balance", "Ungenerated", "Adjustment", "A/c Balance", "Opening",
            "Total Payment", "Last Payment", "Last Payment Date", "Qty", "City",
            "Fixed Wages", LabelTranslator.getInstance().translate("Type"), "Debit", "TDS",
            "ESI", "PF", "Cash", "Bank" };
        
        return columns;
    }
    
    @Override
        public boolean isCellEditable(int row, int col) {
        return false;
    }
    
    @Override
        public int getVisibleColumnCount() {
        
        // TWR gives 18, covering indexes 0 to 17 up to Debit. Any other type, or a null type
        // before the first message, gives all 23.
        if (reportType != null && reportType.equals("TWR")) {
            
            return 18;
            
        } else {
            
            return 23;
        }
    }
    
    @Override
        public Class getcolumnClass(int col) {
        
        // Index 12 is Date, to match the DateCellRenderer that setTableAttributes sets. Index 0
        // uses RendererType for the serial number.
        Class[] columns = {
            
            RendererType.class, String.class, String.class, BigDecimal.class, BigDecimal.class,
            BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
            BigDecimal.class, BigDecimal.class, BigDecimal.class, Date.class,
            BigDecimal.class, String.class, BigDecimal.class, String.class,
            BigDecimal.class, BigDecimal.class, BigDecimal.class,
            BigDecimal.class, BigDecimal.class, BigDecimal.class };
        return columns[col];
    }
    
    @Override
        public void setValueAt(Object obj, int rowIndex, int colIndex) {
    }
    
    @Override
        public Object getValueAt(final int row, final int col) {
        
        // Depends on onMessage having set rows; before that, rows.size() has no list to read.
        if (row < 0 || row >= this.rows.size())
            return "";
        
        final WageDetail mDetail = (WageDetail) this.rows.elementAt(row);
        
        // A row without a positive worker id shows blank in every column, including the serial
        // number.
        if (mDetail.getWorkerId() <= 0) {
            return "";
        }
        
        switch (col) {
            case 0:
                return row + 1;
                
            case 1:
                
                return dataService.getDepartment(mDetail.getDepartmentId()).getName();
                
            case 2:
                
                return mDetail.getWorkerName();
                
            case 3:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getGrossWages());
                
            case 4:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getDisallow());
                
            case 5:
                
                // Balance is gross minus the absolute disallow, so a disallow of 200 or of -200
                // both reduce a gross of 1000 to 800.
                return AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(mDetail.getGrossWages()).
                    subtract(AdcNumberFormatter.getDefault().setAmount(mDetail.getDisallow()).abs()));
                
            case 6:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getUngenerated());
                
            case 7:
                
                // Adjustment is the negated account balance rounded to 2 places, minus (gross -
                // (ungenerated + abs(disallow))). For example, an account balance of -1500, gross
                // 1000, ungenerated 100 and disallow 200 give 1500 - 700 = 800.
                return AdcNumberFormatter.getDefault().setAmount(amountHelper.round(2, ValueFormatter.nullToZero(mDetail.getAccountBalance()).negate()).
                    subtract((AdcNumberFormatter.getDefault().setAmount(mDetail.getGrossWages()).subtract(
                    AdcNumberFormatter.getDefault().setAmount(mDetail.getUngenerated()).add(AdcNumberFormatter.getDefault().setAmount(mDetail.getDisallow()).abs())))));
                
            case 8:
                
                // The account balance is shown with its sign flipped, and nullToZero turns a
                // missing balance into zero first.
                return AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nullToZero(mDetail.getAccountBalance()).negate());
                
            case 9:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getOpening());
                
            case 10:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getTotalPayment());
                
            case 11:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getLastPayment());
                
            case 12:
                return mDetail.getLastPaymentDate();
                
            case 13:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getQty());
                
            case 14:
                if (mDetail.getWorkerId() > 0) {
                    
                    // City comes from the worker record, not from the WageDetail.
                    return dataService.getWorker(mDetail.getWorkerId()).getCity();
                } else
                    return "";
                
            case 15:
                
                // The cell is blank unless the long value of the worker's fixed wages is above
                // zero.
                if (!(AdcNumberFormatter.getDefault().setAmount(
                    dataService.getWorker(mDetail.getWorkerId()).getFixedWages()).longValue() > 0)) {
                    
                    return "";
                    
                } else
                    
                    return AdcNumberFormatter.getDefault().setAmount(
                    dataService.getWorker(mDetail.getWorkerId()).getFixedWages());
                
            case 16:
                // Any nonzero ungenerated amount marks the row UnGenerated, and zero marks it
                // Generated.
                if (AdcNumberFormatter.getDefault().setAmount(mDetail.getUngenerated()).doubleValue() != 0) {
                    return "UnGenerated";
                } else
                    return "Generated";
                
            case 17:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getDebit());
                
            case 18:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getTds());
                
            case 19:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getEsi());
                
            case 20:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getPf());
                
            case 21:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getCash());
                
            case 22:
                
                return AdcNumberFormatter.getDefault().setAmount(mDetail.getBank());
                
            default:
                return "";
        }
    }// Method end.. getValueAt()..
    
    @Override
        public void getAddBtnAction() {
    }
    
    @Override
        public String getParentName() {
        return this.getClass().getName();
    }
    
    @Override
        public void tableMouseClickedAction(java.awt.event.MouseEvent ev) {
    }
    
    @Override
        public void setTableAttributes() {
        
        // Column 12 holds the last payment date, so it gets a date renderer.
        view.getTable().setColumnRenderer(12, new DateCellRenderer());
    }// Method end..
    
    /**
     * Rebuilds the request from the stored one, copying only department id, worker id and dates. A
     * type other than "TWR" reloads as TWR_TAX_DETAIL. Needs a prior onMessage.
     */
    @Override
        public void refreshTable() {
        
        final ReportRequest refreshRequest = new ReportRequest();
        refreshRequest.setDepartmentId(request.getDepartmentId());
        refreshRequest.setWorkerId(request.getWorkerId());
        
        if (reportType != null && reportType.equals("TWR")) {
            
            refreshRequest.setReportType("TWR");
            
        } else {
            
            refreshRequest.setReportType("TWR_TAX_DETAIL");
        }
        
        refreshRequest.setToDate(request.getToDate());
        refreshRequest.setFromDate(request.getFromDate());
        // A refresh always goes to the PRD module, whatever the module of the stored request.
        refreshRequest.setModuleName("PRD");
        dataService.send(refreshRequest);
    }
    
    @Override
        public String getReportTitle() {
        
        // Empty, because the computed title is shown in the view border set by onMessage instead.
        return "";
    }
    
    
    /**
     * Dispatches popup menu clicks by the clicked item's text, compared ignoring case. Sources
     * that are not menu items, and texts that match no branch, are ignored. As a field initializer
     * it is assigned before the constructor body runs, so the registration there receives a
     * non-null listener.
     */
    private final ActionListener menuListener = action -> {

        if (action.getSource() instanceof JMenuItem) {

            final JMenuItem item = (JMenuItem) action.getSource();

            if (item.getText().equalsIgnoreCase("Disallow Details")) {

                final WagesRegisterReport report = this;

                // A negative selected row means nothing is selected, which leads to the warning.
                if (report.view.getTable().getSelectedRow() >= 0) {

                    final Vector v = report.view.getTable().getSelectedRows();

                    final Vector workers = new Vector();

                    for (int i = 0; i < v.size(); i++) {

                        // Each selected row adds its worker id, so duplicates and ids of 0 can
                        // both appear in the list.
                        workers.add(((WageDetail) report.view.getTable().getSelectedRows().elementAt(i)).getWorkerId());
                    }

                    if (workers.size() > 0 && !workers.isEmpty()) {

                        ReportRequest rptRequest = new ReportRequest();

                        rptRequest.setFromDate(report.request.getFromDate());

                        rptRequest.setToDate(report.request.getToDate());

                        rptRequest.setIdList(workers);

                        rptRequest.setReportType("TWRDetails");

                        rptRequest.setModuleName("PRD");

                        // Sent as a print request for the TWRDetails report, with the stored
                        // request's dates and the list of worker ids.
                        rptRequest.setPrintRequest(true);

                        report.dataService.send(rptRequest);

                    }

                } else {
                    Dialogs.showWarning(AppContext.getInstance().getMainFrame(), "Please select a row first");
                }

            } else if (item.getText().equalsIgnoreCase("Process Payment")) {

                processPayment();

            } else if (item.getText().equalsIgnoreCase("Account Statement")) {

                final WagesRegisterReport report = this;

                if (report.view.getTable().getJTable().getSelectedRow() >= 0) {

                    // The selected index is used directly as an index into rows, so this relies on
                    // the table keeping rows in their original order.
                    final int record = report.view.getTable().getSelectedRow();

                    final WageDetail detail = (WageDetail) report.rows.get(record);

                    // The partner is found by the worker's name. If none matches, nothing is sent
                    // and no message is shown.
                    final BusinessPartner bizPartner = report.dataService.findAccount(detail.getWorkerName());

                    if (bizPartner != null) {

                        final AccountStatementRequest obj = new AccountStatementRequest();

                        // The statement covers the current financial year from AppContext, not the
                        // dates of the register.
                        obj.setFromDate(AppContext.getInstance().getFinancialYear().getFromDate());

                        obj.setToDate(AppContext.getInstance().getFinancialYear().getToDate());

                        obj.setPartnerId(bizPartner.getId());

                        obj.setPartnerName(bizPartner.getName());

                        obj.setAccountCode(bizPartner.getAccountCode());

                        obj.setCompanyId(AppContext.getInstance().getCompany().getId());

                        obj.setStatementType("A");

                        obj.setModuleName("FIN");

                        report.dataService.send(obj);

                    }

                } else {
                    
                    Dialogs.showWarning(report.view, "Please select a single row for account statement.");
                }
            } else if (item.getText().equalsIgnoreCase("Print Wages")) {
                
                printReport("Wages");
                
            } else if (item.getText().equalsIgnoreCase("Print Balance")) {
                
                printReport("Balance");
            }
        }
    };
}
