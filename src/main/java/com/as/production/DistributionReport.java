/*
 * Shows a read-only ten-column table of issue lines for one lot and batch up to a date. onMessage
 * takes a DistributionReportMessage, saves its lot id, batch id and date, builds the title from
 * the item the controller returns for the lot id, and gives the record vector to the table.
 * getValueAt turns each IssueLine into display values, looking up lot info, department and worker
 * names through the controller. refreshTable builds a new request from the saved ids and date and
 * sends it through the same controller.
 */
package com.as.production;

import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.IssueLine;
import com.as.common.Department;
import com.as.common.Message;
import com.as.common.messages.DistributionReportMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LotInfo;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class DistributionReport implements ReportModel {

    private ProductionController connection = null;
    private ReportView view;
    private long lotId;
    private long batchId;
    private Date reportDate;
    private String reportTitle;
    private Vector rows;
    private ValueFormatter formatter;

    /**
     * Hides the view's button panel and registers this model as the table's listener before any
     * rows arrive.
     */
    public DistributionReport(ProductionController connection, ReportView view) {
        this.connection = connection;
        this.view = view;        
        formatter = AppContext.getInstance().getValueFormatter();
        this.view.getButtonPanel().setVisible(false);
        this.view.getTable().setTableListener(this);
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onFlagChanged(Boolean value) {
    }

    @Override
    public void onActivated() {
    }

       @Override
    public ComboBoxModel getComboBoxModel() {
       return null;
    }

    @Override
    public void onMessage(Message message) {

        if (message instanceof DistributionReportMessage) {
            DistributionReportMessage report = (DistributionReportMessage) message;
            lotId = report.getLotId();
            batchId = report.getBatchId();
            reportDate = report.getDate();

            // The lot id from the message is what is passed to getItem, and that item's name goes
            // into the bordered title.
            ItemRecord record = connection.getItem(lotId);
            reportTitle = "Distribution report for " + record.getName() + " upto " + formatter.formatDate(reportDate);
            view.setBorder(ProductionController.createTitledBorder(reportTitle));

            Vector vec = report.getRecords();
            // rows starts as a fresh empty Vector so a null record list still leaves getValueAt a
            // non-null vector to size-check; a non-null list is used as is, not copied.
            rows = new Vector();
            if (vec != null) {
                rows = vec;
            }
            view.getTable().setRows(rows);
        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Only Qnty Issued and Balance Qty, both BigDecimal in getcolumnClass, show a total.
        switch (column) {
            case 8:
            case 9:
                return true;
            default:
                return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        String[] columnNames = {"Date", "Lot(Batch)", "Worker", "Job", "Department",
            "Item", "Type", "Style", "Qnty Issued", "Balance Qty"};
        return columnNames;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 10;
    }

    @Override
    public Class getcolumnClass(int column) {
        // Valid indexes are 0 to 9; the array has exactly getVisibleColumnCount entries.
        Class[] columnTypes = {Date.class, String.class, String.class, String.class, String.class,
            String.class, String.class,
            String.class, BigDecimal.class, BigDecimal.class};
        return columnTypes[column];
    }

    @Override
    public Object getValueAt(int row, int col) {

        // Rows outside the vector yield an empty string instead of an exception.
        if (row >= 0 && row < rows.size()) {

            IssueLine issueLine = (IssueLine) rows.elementAt(row);
            
            // The Job column shows the lot info name when lotInfoId is set; with no lot info, a
            // zero department and a nonzero batch number it shows "Finished Stock"; otherwise it
            // stays blank.
            String lotName ="";
            if(issueLine.getLotInfoId() != 0){
                LotInfo lotInfo = connection.getLotInfo(issueLine.getLotInfoId());
                lotName = lotInfo.getName();
            }else if(issueLine.getDepartmentId() == 0 && issueLine.getBatchNo() != 0){
                lotName = "Finished Stock";
            }
            
            
            // These lookups run on every cell request, whatever column is asked for.
            String departmentName = "";
            if (issueLine.getDepartmentId() != 0) {
                Department department = connection.getDepartment(issueLine.getDepartmentId());
                departmentName = department.getName();
            }

            String lotBatch = "";
            // Lot 12 with batch 3 gives "12[3]"; if either number is zero the cell is blank.
            if (issueLine.getLotNo() != 0 && issueLine.getBatchNo() != 0) {
                lotBatch = String.valueOf(issueLine.getLotNo()) + "[" + String.valueOf(issueLine.getBatchNo()) + "]";
            }

            switch (col) {
                case 0:
                    return issueLine.getDate();
                case 1:
                    return lotBatch;
                case 2: {

                    String s = "";

                    // A positive job worker id appends that worker's name in braces, so worker A
                    // with job worker B reads "A { B } ".
                    if (issueLine.getJobWorkerId() > 0) {
                        s = " { " + connection.getWorker(issueLine.getJobWorkerId()).getName() + " } ";
                    }

                    return issueLine.getWorkerName() + s;
                }
                case 3:
                    return lotName;
                case 4:
                    return departmentName;
                case 5:
                    // Only the item id is used; the two other ids are passed as zero.
                    return formatter.getItemName(issueLine.getItemId(), 0l, 0l);
                case 6:
                    return ValueFormatter.getTypeName(issueLine.getTypeId(),true);
                case 7:
                    return ValueFormatter.getStyleName(issueLine.getStyleId(),true);
                case 8:
                    return issueLine.getIssuedQty();
                case 9:
                    return issueLine.getBalanceQty();
                default:
                    return "";
            }
        }

        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
    }

    @Override
    public void setTableAttributes() {
        // Column 0 holds java.sql.Date values and gets the date renderer.
        view.getTable().setColumnRenderer(0, new DateCellRenderer());       
    }

    @Override
    public void refreshTable() {
        // Uses the lotId, batchId and reportDate saved by the last onMessage; before any message
        // they are zero and null.
        DistributionReportMessage report = new DistributionReportMessage();
        report.setLotId(lotId);
        report.setBatchId(batchId);
        report.setReportType("MT");
        report.setDate(reportDate);
        report.setModuleName("PRD");        
        connection.send(report);        
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int colIndex) {
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
    }
}
