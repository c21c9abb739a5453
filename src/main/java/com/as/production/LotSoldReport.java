/*
 * Shows a read-only twelve-column table of lot sale records for a date range, with popup commands
 * that print job cards. onMessage saves the ReportRequest, refills one reused rows vector from its
 * records and sets a title with the from and to dates. getValueAt reads a LotSaleRecord per row
 * and derives the left percentage, the total and the balance percentage from it. A popup listener,
 * registered with the EventBus under 454 in the constructor, reads the first selected row and
 * sends a JobCardMessage through the controller.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.EventBus;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.LotSaleRecord;
import com.as.common.Message;
import com.as.common.messages.JobCardMessage;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class LotSoldReport implements ReportModel{
    
    private ProductionController connection;
    private Vector rows;    
    private String reportTitle;   
    private final ValueFormatter formatter;   
    private ReportView view;
    private ReportRequest reportMessage;

    public LotSoldReport(ProductionController connection, ReportView view) {        
        this.connection = connection;
        this.view = view;
        this.formatter = AppContext.getInstance().getValueFormatter();
        reportTitle = "Lot Sold Report";
        this.view.getTable().setTableListener(this);
        this.view.getTable().getToolBar().setVisible(false);
        // actionListener is declared further down, but field initializers run before the
        // constructor body, so it is already set when registered here.
        EventBus.getInstance().register(454, view.getTable().getPopupMenu(), actionListener);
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
        if (message instanceof ReportRequest) {

            // Kept so refreshTable can send the same request again.
            reportMessage = (ReportRequest) message;
            
            // The same Vector object is cleared and refilled on each message and passed to setRows
            // each time.
            if (rows == null) {
                rows = new Vector();               
            }else{
                 rows.clear();
            }
            
            // A null or empty record list leaves the table with no rows.
            if(reportMessage.getRecords() != null && !reportMessage.getRecords().isEmpty()) {
               rows.addAll(reportMessage.getRecords());
            }
            
            reportTitle = "Lot Sold Report from " + formatter.formatDate(reportMessage.getFromDate())
                    + " to " + formatter.formatDate(reportMessage.getToDate());
            
            view.getTable().setRows(rows);            
        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Totals are shown for S.No, Lot Balance, Sold Qty and Total.
        switch (column){
            case 0:
            case 8:
            case 9:
            case 10:    return true;
            default: return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        String[] columnNames = {"S.No", "Lot Name", "Lot No", "Art No", "Left Percentage",
            "Account", "Sale Date", "Item", "Lot Balance", "Sold Qty","Total", "Balance %"};
        return columnNames;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 12;
    }

    @Override
    public Class getcolumnClass(int column) {
        // Column 0 is typed as RendererType, and the Sale Date column as java.util.Date.
        Class[] columnTypes = new Class[]{RendererType.class, String.class, Long.class, String.class,                	
        	BigDecimal.class, String.class, Date.class, String.class,BigDecimal.class,BigDecimal.class,BigDecimal.class,BigDecimal.class};
        return columnTypes[column];
    }

    @Override
    public Object getValueAt(int row, int col) {
         LotSaleRecord lotSaleRecord = (LotSaleRecord) rows.elementAt(row);
         
         switch(col){
             // Serial numbers are one-based, so row 0 shows 1.
             case 0 : return (row + 1);              
             case 1 : return lotSaleRecord.getLotName();
             case 2 : return lotSaleRecord.getLotNo();
             case 3 : return lotSaleRecord.getArtNo();
             // Left percentage is 100 minus the used percentage, passed to formatter.round with 2
             // as its first argument; a used percentage of 30.5 gives 69.5 before that call.
             case 4 : return formatter.round(2, new BigDecimal(100).subtract(lotSaleRecord.getUsedPercentage()));
             // The account name is fetched through the controller on every request for this cell.
             case 5 : return connection.getAccount(lotSaleRecord.getAccountId()).getName();
             case 6 : return lotSaleRecord.getSaleDate();
             case 7  :return formatter.getItemName(lotSaleRecord.getItemId(),0L,0L);            	
             case 8:
            		 BigDecimal bg = lotSaleRecord.getLotBalance();
			 	return AdcNumberFormatter.getDefault().setAmount(bg); 
             case 9:
                 bg = lotSaleRecord.getSoldQty();
             	return AdcNumberFormatter.getDefault().setAmount(bg);
             case 10:
                // Total is lot balance plus sold quantity, each passed through setAmount first; a
                // balance of 685.5 and a sale of 300 give 985.5.
                bg = lotSaleRecord.getLotBalance();
			    bg = AdcNumberFormatter.getDefault().setAmount(bg);
			    BigDecimal sold = lotSaleRecord.getSoldQty();
			    bg = bg.add(AdcNumberFormatter.getDefault().setAmount(sold));
			 return AdcNumberFormatter.getDefault().setAmount(bg); 
             case 11:
            	 	bg = lotSaleRecord.getLotBalance();
				 	bg = AdcNumberFormatter.getDefault().setAmount(bg);
				 	sold = lotSaleRecord.getSoldQty();
				 	bg = bg.add(AdcNumberFormatter.getDefault().setAmount(sold));
				 	bg = AdcNumberFormatter.getDefault().setAmount(bg);
				 	// A total of zero or less returns zero, so the division below only runs with a
				 	// positive divisor.
				 	if(bg.doubleValue()>0) {			 		
						BigDecimal total = bg;
						bg = lotSaleRecord.getLotBalance();						
				 		 bg = AdcNumberFormatter.getDefault().setAmount(bg);
				 		// Rounded half up to 2 places, e.g. 685.5 * 100 / 985.5 = 69.56.
				 		BigDecimal finalPer=AdcNumberFormatter.getDefault(). setAmount((bg.multiply(formatter.parseDecimal("100"))).divide(ValueFormatter.safeDivisor(total),2, java.math.RoundingMode.HALF_UP));
				 		return finalPer;				 		
				 	}
				 	return BigDecimal.ZERO;
             default: return null;
         }
    }
    
    
            @Override
    public void tableMouseClickedAction(MouseEvent evt) {
    
    
    }

    @Override
    public void setTableAttributes() {
        // Sets column 0's widths to 45 and renders the Sale Date column with the date renderer.
        view.getTable().setColumnWidth(0, 45, 45);       
        view.getTable().setColumnRenderer(6, new DateCellRenderer());
    }

    @Override
    public void refreshTable() {
        // This resends the last ReportRequest stored by onMessage, so it depends on onMessage
        // having run first.
        connection.send(reportMessage);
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
    
    /**
     * Commands are matched ignoring case; a null command does nothing.
     */
    private final ActionListener actionListener = (ActionEvent e) -> {
        if (e.getActionCommand() != null) {
            // Needs a selected row but builds the message from the first element of
            // getSelectedRows, not from currentRow, and sends it with report type "LJC".
            if (e.getActionCommand().equalsIgnoreCase("Print Job Card")) {
                int currentRow = this.view.getTable().getSelectedRow();
                if (currentRow >= 0) {
                    LotSaleRecord rowRecord = (LotSaleRecord) this.view.getTable().getSelectedRows().elementAt(0);
                    JobCardMessage message = new JobCardMessage();
                    message.setReference(rowRecord.getLotId());
                    message.setReference(rowRecord.getJobId());
                    message.setReportType("LJC");
                    this.connection.send(message);
                } else {
                    Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select a row first");
                }                
            }else if(e.getActionCommand().equalsIgnoreCase("Print Job Card Detaill")){                
                
            }else if (e.getActionCommand().equalsIgnoreCase("Track Report")) {                  
                // "Track Report" sends the detail request flagged as duplicate, while "Print"
                // sends it unflagged.
                sendJobCardRequest(true);    
            }else if (e.getActionCommand().equalsIgnoreCase("Print")) {                  
                sendJobCardRequest(false);
            }
        }
    }; 
    
    /**
     * With no row selected it shows a message and sends nothing; otherwise it sends a "LJC_DETAIL"
     * JobCardMessage built from the first selected record, carrying the duplicate flag.
     */
    private void sendJobCardRequest(boolean isDuplicate){
        int currentRow = view.getTable().getSelectedRow();
        if (currentRow < 0) {
            Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select a row first.");
            return;
        }
        
         LotSaleRecord rowRecord = (LotSaleRecord) view.getTable().getSelectedRows().elementAt(0);
             JobCardMessage message = new JobCardMessage();
             message.setReference(rowRecord.getLotId());
             message.setDuplicateRequest(isDuplicate);
             message.setReference(rowRecord.getJobId());
             message.setReportType("LJC_DETAIL");
             connection.send(message);
    }
}
