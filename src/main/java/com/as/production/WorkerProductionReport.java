/*
 * Shows worker production rows delivered in a ReportRequest, using the request's old name as the
 * title and the view's border. onMessage records the report type, refills a reused Vector with the
 * request rows and sets the table. The report type then decides whether 14 or all 18 columns show.
 * Department, job, process and item names are looked up per cell through the service and value
 * formatter, while rates and amounts pass through AdcNumberFormatter. refreshTable only hands the
 * same rows to the table again and sends no request.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.LabelTranslator;
import com.as.client.asui.common.NameFormatter;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Department;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.common.messages.JobCardRecord;
import com.as.common.messages.LotInfo;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class WorkerProductionReport implements ReportModel {

    private ProductionController service = null;
    private final ReportView view;
    private final ValueFormatter helper;
    private String title;
    /**
     * Typed Vector reused across messages, null until the first ReportRequest.
     */
    private Vector<JobCardRow> rows;
    /**
     * Report type of the last request, which decides the visible column count.
     */
    private String reportType;

    public WorkerProductionReport(final ProductionController service, final ReportView view) {
        this.service = service;
        this.view = view;
        this.helper = AppContext.getInstance().getValueFormatter();
        this.view.getCheckBox().setVisible(false);
        this.view.getTable().setTableListener(this);
    }

    @Override
    public void onIndexChanged(final int rowId) {
    }

    @Override
    public void onFlagChanged(final Boolean hideZeroCost) {
    }

    @Override
    public void onActivated() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        // This report has no toolbar combo.
        return null;
    }

    @Override
    public void onMessage(final Message message) {
        if (message instanceof ReportRequest) {
            final ReportRequest reportRequest = (ReportRequest) message;
            // The report type is read before reset, and the rows are read after it.
            this.reportType = reportRequest.getReportType();
            reportRequest.reset();
            if (this.rows == null) {
                this.rows = new Vector<JobCardRow>();
            } else {
                this.rows.clear();
            }
            // addAll copies the request's row references into this report's own Vector, so the
            // table never holds the request's list.
            this.rows.addAll(reportRequest.getRows());
            this.view.getTable().setRows(this.rows);
            // The title comes from getOldName. It is returned by getReportTitle and also shown as
            // the view's titled border.
            this.title = reportRequest.getOldName();
            this.view.setBorder(ProductionController.createTitledBorder(title));
        }
    }

    @Override
    public boolean showTotalForColumn(final int i) {
        // Totals cover the serial number, Pay Qty, Production and Amount columns.
        if (i == 0 || i==11 || i==12 ||i==13 ) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"S.No.", "Worker", "Department", "Job", "Process", "Item",
                    LabelTranslator.getInstance().translate("Type"),
                    LabelTranslator.getInstance().translate("Style"), "Remarks", "Job Rate", "Rate Qty",
                    "Pay Qty", "Production", "Amount", "Date", "Lot No.", "Lot Name", "Art No."
                };
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int columnIndex) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
    	// Only DLITSWise_Consolidate shows the last four columns: Date, Lot No., Lot Name and Art
    	// No. Any other type, or none yet, stops after Amount at 14 columns.
    	if (reportType!=null && reportType.equals("DLITSWise_Consolidate")){
    		return 18;
    	}
        return 14;
    }

    @Override
    public Class getcolumnClass(final int columnIndex) {
        // Always has 18 entries, matching getColumnNames even when only 14 columns show.
        return new Class[]{
                    RendererType.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
                    BigDecimal.class, BigDecimal.class, Date.class, Long.class, String.class,
                    String.class
                }[columnIndex];
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        // There is no range check, so rowIndex must fall inside rows.
        final JobCardRow row = rows.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                return (rowIndex + 1);
            case 1:
                return row.getWorkerName();
            case 2:
                // Looks up the department by its id. When the id is zero or below, or no
                // record exists, it shows "#- " plus the id, for example "#- 42".
                final long dept = row.getDepartmentId();
                final Department department;
                if (dept > 0
                        && (department = service.getDepartment(dept)) != null) {
                    return NameFormatter.format(department.getName(), null);
                }
                return "#- " + dept;
            case 3:
                // The Job column resolves the row's job id through getLotInfo. Ids of zero or
                // below show blank.
                if (row.getJobId() > 0) {
                    final LotInfo lot = service.getLotInfo(row.getJobId());
                    return lot.getName();
                }
                return "";
            case 4:
                if (row.getJobCardId() > 0) {
                    final JobCardRecord job = service.getJobCard(row.getJobCardId());
                    return job.getName();
                }
                return "";
            case 5:
                // The item name comes from the formatter, with zeros for both extra arguments.
                return helper.getItemName(row.getItemId(), 0, 0);
            case 6:
                return ValueFormatter.formatCode(row.getTypeCode(), true);
            case 7:
                return ValueFormatter.formatCode(row.getStyleCode(), true);
            case 8:
                return row.getRemarks();
            case 9:
                // Rates and the amount pass through AdcNumberFormatter's setAmount, while the two
                // quantity columns return the row values as they are.
                return AdcNumberFormatter.getDefault().setAmount(row.getIssueRate());
            case 10:
                return AdcNumberFormatter.getDefault().setAmount(row.getRate());
            case 11:
                // Pay Qty shows the balance quantity, and Production shows the quantity.
                return row.getBalanceQty();
            case 12:
                return row.getQuantity();
            case 13:
                return AdcNumberFormatter.getDefault().setAmount(row.getAmount());
            case 14:
                return row.getDate();
            case 15:
                // Lot numbers of zero or below show as 0; for example, -3 gives 0.
                return row.getLotNo() > 0 ? row.getLotNo() : 0L;
            case 16:
                return row.getLotTitle();
            case 17:
                return row.getArtNo();
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(final MouseEvent evt) {
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void refreshTable() {
        // Hands back the same rows. No request is sent, so nothing new is fetched.
        view.getTable().setRows(rows);
    }

    @Override
    public String getReportTitle() {
        return title;
    }

    @Override
    public void setValueAt(final Object obj, final int row, final int col) {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
    }
}
