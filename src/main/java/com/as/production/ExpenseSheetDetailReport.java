/*
 * Backs a read-only report table that lists the expense details carried by a JobCardMessage. The
 * constructor registers the object as its table's listener. onMessage then copies the message's
 * detail entries into rows and hands them to the table. The cell methods turn each ExpenseDetail
 * into lot text, process and job names looked up through the controller, and amounts. refreshTable
 * sends the stored message back through the controller.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ReportView;
import com.as.common.Message;
import com.as.common.ExpenseDetail;
import com.as.common.messages.JobCardMessage;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ExpenseSheetDetailReport implements ReportModel {
    
    private ProductionController service;
    private ReportView view;
    private String title;
    /**
     * Holds the ExpenseDetail entries in table order. It is null until the first JobCardMessage
     * arrives, so getValueAt relies on onMessage having run.
     */
    private Vector rows;
    /**
     * The last JobCardMessage received, kept so refreshTable can send it again.
     */
    private JobCardMessage request = null;
    
    public ExpenseSheetDetailReport(ProductionController service, final ReportView v) {
        
        this.service = service;
        
        this.view = v;
        
        this.title = "Expense Sheet Detail Report";
        
        // Makes this object the table's listener, so the table takes its column names, classes and
        // cell values from the methods below.
        this.view.getTable().setTableListener(this);
        
        // The options panel is hidden, which fits getComboBoxModel returning null.
        this.view.getOptionsPanel().setVisible(false);
    }// Cons. end
    
    public String[] getColumnNames() {
        
        String[] columns = { "S.No", "Lot no.", "Process", "Job", "Job Rate", "Material",
            "Art No.", "Total Cost" };
        
        return columns;
    }
    
    public Class getcolumnClass(int col) {
        
        // Has one entry per column of getColumnNames, in the same order. Column 0 uses
        // RendererType for the serial number, and an index outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException.
        Class[] columns = {
            
            RendererType.class, String.class, 
            
            String.class, String.class, BigDecimal.class,
            BigDecimal.class, String.class, BigDecimal.class };
        
        return columns[col];
    }
    
    public Object getValueAt(int row, int col) {
        
        // A row index that is negative or past the end yields an empty string instead of throwing.
        if (row < 0 || row >= this.rows.size())
            return "";

        final ExpenseDetail detail = (ExpenseDetail) this.rows.elementAt(row);
        
        switch (col) {
            case 0:
                // Serial numbers start at 1, so row 0 shows 1.
                return row + 1;

            case 1:
                // Lot text is built by the shared value formatter from the series, the lot number,
                // a fixed zero and the art number.
                return AppContext.getInstance().getValueFormatter().formatLotBatch(detail.getLotSeries(), Long.valueOf(
                        detail.getLotNo()), Long.valueOf(0L), detail.getArtNo());

            case 2:
                return service.getProcess(detail.getProcessId()).getName();

            case 3:

                // A job id of 0 or below means no job, so the cell stays blank and the controller
                // is not asked.
                if (detail.getJobId() > 0) {
                    return service.getJob(detail.getJobId()).getName();
                } else
                    return "";

            case 4:
                return AdcNumberFormatter.getDefault().setAmount(detail.getJobRate());

            case 5:
                return AdcNumberFormatter.getDefault().setAmount(detail.getMaterialCost());

            case 6:
                return detail.getArtNo();

            case 7:
                // Total cost is computed here rather than stored: for a job rate of 12.50 and a
                // material cost of 7.50 the cell shows 20.00.
                return AdcNumberFormatter.getDefault().setAmount(detail.getJobRate()).add(
                        AdcNumberFormatter.getDefault().setAmount(detail.getMaterialCost()));

            default:
                return "";
        }
        
    }// Method end...
    
    public void onActivated() {
        
    }// method end..
    
    public void onFlagChanged(Boolean bool) {
        
    }// method end..
    
    public void onMessage(Message obj) {
        
        if (obj instanceof JobCardMessage) {
            
            this.request = (JobCardMessage) obj;
            
            // A fresh Vector for each message replaces the earlier rows instead of adding to them.
            this.rows = new Vector();
            
            if (request != null) {
                
                // Each detail is cast to ExpenseDetail, so an element of another type fails here
                // with ClassCastException.
                for (int i = 0; i < this.request.getDetails().size(); i++) {
                    
                    this.rows.add((ExpenseDetail) this.request.getDetails().elementAt(i));
                }
            }
            view.getTable().setRows(this.rows);
        }
    }// Method end...
    
    public boolean showTotalForColumn(int col) {
        // Totals are offered only for the serial, material and total-cost columns. Job rate is not
        // totalled.
        return col == 0 || col == 5 || col == 7;
    }// end...
    
    public void setValueAt(Object value, int row, int col) {
        
    }// end...
    
    public boolean isCellEditable(int row, int col) {
        // Every cell is read-only, which matches the empty setValueAt.
        return false;
    }// end...
    
    public ComboBoxModel getComboBoxModel() {
        return null;
    }// end..
    
    public void getAddBtnAction() {
        
    }// end..
    
    public String getParentName() {
        return "com.as.production." + "ExpenseSheetDetailReportClass";
    }// end.
    
    public void tableMouseClickedAction(MouseEvent e) {
        
    }// method end..
    
    public void setTableAttributes() {
        
    }// method end..
    
    public int getVisibleColumnCount() {
        // Matches the eight names in getColumnNames.
        return 8;
    }
    
    public void refreshTable() {
        // Resends the last loaded message unchanged. It is null until onMessage has run.
        service.send(request);
    }
    
    public String getReportTitle() {
        return this.title;
    }
    
    public void onIndexChanged(int record) {
        
    }
}
