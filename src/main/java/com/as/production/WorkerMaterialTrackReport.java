package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Department;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.common.messages.JobWorkerRecord;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.ToolTipEntry;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.RendererType;
import com.as.interfaces.utilities.ColourKeys;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Table model for the worker material report: onMessage builds the row list once per request,
 * and getValueAt derives every cell from it on each render.
 */
public final class WorkerMaterialTrackReport implements ReportModel, ReportListener {
    private ProductionController dataService;
    private ReportView reportPanel;
    private Vector consolidatedRows;
    private ReportRequest reportRequest;
    private Vector sourceRows = null;
    private String reportTitle = "Worker Material Track Report";
    private ValueFormatter formatter;

    /**
     * Constructor to initialize the report model for the report panel to present on tables
     * @param dataService to serve with business logics and processing
     * @param reportPanel panel that shows the report table
     */
    public WorkerMaterialTrackReport(ProductionController dataService, ReportView reportPanel) {
        // The listener is built only for what its constructor does with this report; no reference
        // to it is kept.
        new ReportBindingListener(this);
        this.dataService = dataService;
        this.reportPanel = reportPanel;
        formatter = AppContext.getInstance().getValueFormatter();
        this.reportPanel.getTable().setTableListener(this);
        this.reportPanel.getTable().setReportListener(this);
        // The "Consolidate" check box is read only inside onMessage, and onFlagChanged does
        // nothing, so ticking it takes effect at the next load.
        this.reportPanel.getCheckBox().setVisible(true);
        this.reportPanel.getCheckBox().setText("Consolidate");
    }

    @Override
    public void onIndexChanged(int selection) {
    }

    @Override
    public void onFlagChanged(Boolean selected) {
    }

    @Override
    public void onActivated() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public void onMessage(Message data) {
        if (data instanceof ReportRequest) {
            this.reportRequest = (ReportRequest) data;
            this.sourceRows = reportRequest.getRows();
            // The check box state is sampled once, so every row of one load is filtered the same
            // way.
            boolean isConsolidated = this.reportPanel.getCheckBox().isSelected();
            // A new vector is built on each load, so the list the table held before is left
            // untouched.
            consolidatedRows = new Vector();
            if (sourceRows != null) {
                try {
                   for (Iterator it = sourceRows.iterator(); it.hasNext();) {
                        JobCardRow row = (JobCardRow) it.next();
                        if (isConsolidated == true) {
                             // consolidated view keeps only rows with a positive balance
                             if (ValueFormatter.compare(row.getBalanceQty(), null) != 1) {
                            continue;
                                }
                        }
                        new JobCardRow();
                        // jobCard is the same object as row, so the setters below change the
                        // request's own rows in place; sourceRows sees the same rounded values and
                        // names.
                        JobCardRow jobCard = row;
                        if (row.getReferenceId() == 0) {
                            jobCard.setReferenceId(0);
                        } else {
                            jobCard.setReferenceId(row.getReferenceId());
                        }
                         // The worker name is resolved once per row at load time, not on every
                         // render.
                         jobCard.setWorkerName(dataService.resolveWorkerName(row.getWorkerId(), row.getMachineId(), "Store"));
                        // Quantities are stored back rounded, so the Consumed, total and Bal %
                        // columns all work from the rounded figures.
                        jobCard.setQtyIn(formatter.round(3, row.getQtyIn()));
                        jobCard.setBalanceQty(formatter.round(3, row.getBalanceQty()));
                        jobCard.setLotName(row.getLotName());
                        // The stored serial is never displayed; column 0 numbers rows from their
                        // position instead.
                        jobCard.setSerialNo(-1);
                        consolidatedRows.add(jobCard);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // When the request carries no rows, the table is given an empty list.
            this.reportPanel.getTable().setRows(consolidatedRows);
            // Department id 0 means all departments and skips the department lookup.
            if (reportRequest.getDepartmentId() == 0) {
                reportTitle = "Workerwise Lot details of All Departments from : " + formatter.formatDate(reportRequest.getFromDate()) + " to " + formatter.formatDate(reportRequest.getToDate());
            } else {
                Department dept = dataService.getDepartment(reportRequest.getDepartmentId());
                reportTitle = "Workerwise Lot details of " + dept.getName() + " Department from : " + formatter.formatDate(reportRequest.getFromDate()) + " to " + formatter.formatDate(reportRequest.getToDate());
            }
           
            this.reportPanel.getContentPanel().setName("Worker Material Report");
            this.reportPanel.setTitle(reportTitle);
        }
    }

    /**
     * Return total need for any column, if true otherwise false
     * @param columnIndex
     * @return total true otherwise false
     */
    @Override
    public boolean showTotalForColumn(int columnIndex) {

        // Totals are shown for S.No and the five quantity columns, 8 to 12; Bal % and Batch Age
        // are not totalled.
        if (columnIndex == 0 || columnIndex == 8 || columnIndex == 9 || columnIndex == 10 || columnIndex == 11 || columnIndex == 12) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * To track every column names for the table specifically
     * @return
     */
    @Override
    public String[] getColumnNames() {
        // The order must match the indices used in getcolumnClass and getValueAt.
        String columnNames[] = {"S.No", "Date", "Lot No.", "Batch No.", "Lot Name", "Remarks",
            "Art No.", "Worker", "Qty In", "Consumed", "Return", "Shortage", "Balance Qty", "Process", "Department", "Batch Age", "Job", "Bal %"};
        return columnNames;
    }

    /**
     * Return false for default, if not set the table cell editable
     * @param rowIndex cell row index for default to false
     * @param columnIndex to pick the column
     * @return default false for not editable
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * Return 18 as the total number of columns for this report table statically
     * @return total number of columns
     */
    @Override
    public int getVisibleColumnCount() {
        // Must equal the 18 entries of getColumnNames and getcolumnClass.
        return 18;
    }

    /**
     * Handle the column class for the column index to return for specific column
     * @param columnIndex to handle the column class for particular
     * @return appropriate class for the specified column index
     */
    @Override
    public Class getcolumnClass(int columnIndex) {
        // Valid indices are 0 to 17; any other index throws ArrayIndexOutOfBoundsException.
        Class[] columnClass = {RendererType.class, Date.class, Long.class, Long.class,
                    String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, 
                    BigDecimal.class, BigDecimal.class, BigDecimal.class, 
                    String.class, String.class, Long.class, String.class, BigDecimal.class};
        return columnClass[columnIndex];
    }

    /**
     * Value of cell for table according to its row index and column index
     * @param rowIndex to retrieve out and assign to particular cell
     * @param columnIndex to address the column
     * @return value for such cell
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // An index outside the current rows yields an empty string instead of throwing.
        if (rowIndex >= 0 && rowIndex < consolidatedRows.size()) {
            JobCardRow row = ((JobCardRow) consolidatedRows.elementAt(rowIndex));
            switch (columnIndex) {
                case 0:
                    return rowIndex + 1;
                case 1:
                    return row.getDate();
                case 2:
                    // Lot numbers of zero or below are shown as 0.
                    long rowLotNo = row.getLotNo();
                    if (rowLotNo > 0) {
                        return rowLotNo;
                    } else {
                        return 0l;
                    }
                case 3:
                    long rowBatchNo = row.getBatchNo();
                    if (rowBatchNo > 0) {
                        return rowBatchNo;
                    } else {
                        return 0l;
                    }
                case 4:
                    if (row.getLotName() == null) {
                        return "";
                    } else {
                        return row.getLotName();
                    }
                case 5:
                    return row.getRemarks();
                case 6:
                    if (row.getArtNo() == null) {
                        return "";
                    } else {
                        return row.getArtNo().trim();
                    }
                case 7:
                    return row.getWorkerName();
                case 8:
                    return ValueFormatter.nullToZero(row.getQtyIn());
                case 9:
                    // Consumed = Qty In - Balance - Return - Shortage, with nulls counted as zero;
                    // for example 10 - 4 - 1 - 0.5 = 4.5.
                    return ValueFormatter.nullToZero(row.getQtyIn()).subtract(ValueFormatter.nullToZero(row.getBalanceQty())).subtract(ValueFormatter.nullToZero(row.getReturnQty())).subtract(ValueFormatter.nullToZero(row.getShortageQty()));
                case 10:
                     return ValueFormatter.nullToZero(row.getReturnQty());
                case 11:
                     return ValueFormatter.nullToZero(row.getShortageQty());
                case 12:
                     return ValueFormatter.nullToZero(row.getBalanceQty());
                case 13:
                    String processName = "";
                    if (row.getProcessId() > 0) {
                        processName = dataService.getProcess(row.getProcessId()).getName();
                    }
                    return processName;
                case 14:
                    // Worker id 0 is shown as "Store"; any other id is looked up in the
                    // application's job worker map, keyed by Long, and a worker or department not
                    // found there shows "Store" too, as the Worker column does.
                    if (row.getWorkerId() == 0) {
                        return "Store";
                    } else {
                        JobWorkerRecord record = (JobWorkerRecord) AppContext.getInstance().getJobWorkerMap().get(Long.valueOf(row.getWorkerId()));
                        Department dept = record == null ? null : dataService.getDepartment(record.getDepartmentId());
                        return dept == null ? "Store" : dept.getName();
                    }
                case 15:
                    // Age in days from the row date to now; it is recomputed on each render, so it
                    // grows while the report stays open.
                    return ValueFormatter.daysBetween(row.getDate(), new java.util.Date());
                case 16:
                    if (row.getJobId() > 0) {
                        return dataService.getJob(row.getJobId()).getName();
                    } else {
                        return "Store";
                    }
                case 17:
                    // Bal % = balance * 100 / Qty In, rounded half up to 2 places; for example 2.5
                    // * 100 / 8 = 31.25, and 1 * 100 / 3 = 33.33. A zero Qty In shows 100.
                    if (ValueFormatter.nullToZero(row.getQtyIn()).doubleValue() != 0.0) {
                      BigDecimal balance = ValueFormatter.nullToZero(row.getBalanceQty());
                      BigDecimal scaledBalance = balance.multiply(new BigDecimal(100));
                      return scaledBalance.divide(ValueFormatter.nullToZero(row.getQtyIn()), 2, RoundingMode.HALF_UP);
                    } else {
                        return new BigDecimal(100);
                    }

                default:
                    return "";
            }
        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    /**
     * To set table attributes and properties
     */
    @Override
    public void setTableAttributes() {
        reportPanel.getTable().setColumnWidth(0, 40, 40);
        reportPanel.getTable().setColumnRenderer(1, new DateCellRenderer());
    }

    /**
     * To refresh table for changes and reflection
     */
    @Override
    public void refreshTable() {
        // Sends the last loaded request back to the controller.
        dataService.send(reportRequest);
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    @Override
    public void setValueAt(Object data, int rowIndex, int columnIndex) {
    }

    @Override
    public String getParentName() {
       return WorkerMaterialTrackReport.class.getName();
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public Color getCellColor(int selectedRowIndex, int selectedColumnIndex) {
        return Color.white;
    }

     @Override
      public Vector getToolTipForColor() {
         Vector toolTipEntryVctr = new Vector();
         ClientUtils.getInstance();
         ClientUtils.getInstance();
         ColourKeys.getInstance();
         // Both legend entries are attached to column 17, Bal %.
         toolTipEntryVctr.add(new ToolTipEntry
            (17, ClientUtils.toColorCode(ColourKeys.getDelayedColor()), "Lot Delayed as per process define<br> days(Birth DAte)" ));
         ClientUtils.getInstance();
         ClientUtils.getInstance();
         ColourKeys.getInstance();
         toolTipEntryVctr.add(new ToolTipEntry
            (17, ClientUtils.toColorCode(ColourKeys.getOnTimeColor()), "Lot Within permissicible process define days"));
	  
	  return toolTipEntryVctr;
      }      

}
