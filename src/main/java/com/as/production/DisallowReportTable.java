/*
 * Table model for the disallow report, which shows the disallow rows of a report request and
 * prints a selected one. onMessage keeps the incoming ReportRequest in disallowData, and
 * refreshRows copies its disallow rows into the vector the table shows. getValueAt turns each
 * JobCardRow into twelve columns and looks names up through the owning controller. The constructor
 * adds a Print Disallow item to the table's popup menu with a PrintDisallowListener built on this
 * model, and printDisallow prints the first selected row with the stored request. refreshTable and
 * printDisallow both read disallowData, so a ReportRequest must arrive first.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.RendererType;
import com.as.productionprint.DisallowPrinter;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/**
 * table model for Disallow table.
 *<br><code>public final class <b>DisallowReportTable</b> implements ReportModel</code>
 */
public final class DisallowReportTable  implements ReportModel{
    /**
     * Controller used to look up item, type, style and worker names for columns 3, 4, 5 and 10.
     */
    ProductionController owner;
    ReportView tablePanel;
    private ValueFormatter formatter;
    /**
     * Null until the first refreshRows creates it; after that the same vector is cleared and
     * refilled.
     */
    private Vector rows;
    /**
     * Set once in the constructor.
     */
    private String reportTitle;

    /**
     * Kept from the last onMessage so refreshTable and printDisallow can reuse it.
     */
    com.as.common.messages.ReportRequest disallowData;

    /**
     * Popup entry that leads to printing; it is created and added to the table's popup menu in the
     * constructor.
     */
    private JMenuItem printMenuItem;
    public DisallowReportTable(ProductionController owner, ReportView tablePanel) {
            this.reportTitle = "Disallow Report";
            this.owner = owner;
            this.tablePanel = tablePanel;
            this.formatter = AppContext.getInstance().getValueFormatter();
            this.tablePanel.getTable().setTableListener(this);
         // The field is still null during construction, so this branch always builds the item
         // here.
         if (printMenuItem == null) {
            printMenuItem = new JMenuItem("Print Disallow");
        }
        // The listener is handed this model when it is made.
        printMenuItem.addActionListener(new PrintDisallowListener(this));
        // The item goes into the popup menu of the table this model is registered with.
        this.tablePanel.getTable().getPopupMenu().add(printMenuItem);

    }

    public final void onIndexChanged(int index){
        return;
    }


    public final void onFlagChanged(Boolean isEnabled){
        return;
    }

    public final void onActivated(){
    }


    public final ComboBoxModel getComboBoxModel(){
        return null;
    }

    public final void onMessage(Message message) {
        // Only ReportRequest messages are handled; other types leave the rows and disallowData as
        // they are.
        if(message instanceof com.as.common.messages.ReportRequest){
            disallowData = (com.as.common.messages.ReportRequest) message;
            if(disallowData != null){
                refreshRows();
            }
        }
    }


    /**
     * returns true if total row need to be added for the column at given index
    */
    public final boolean showTotalForColumn(int columnIndex){
        // Columns 0, 6 and 8 (S.No, Qty, Amt) get a total; Rate and every other column do not.
        boolean totalNeeded = false;
        switch(columnIndex){
            case 0:
            case 6:
            case 8: totalNeeded = true;
                         break;
        }
        return totalNeeded;
    }

    /**
     * @see com.as.interfaces.UiFiles.ReportModel#getColumnNames()
     */
    public final String[] getColumnNames() {

               // Twelve names, matched by getVisibleColumnCount and by the index range of
               // getcolumnClass and getValueAt.
               return new String[] { "S.No", "Date", "Lot/Batch", "Item", "Type", "Style", "Qty", "Rate", "Amt", "Remarks", "Worker", "Lot Name"};

    }
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public final int getVisibleColumnCount() {
        return 12;
    }

    public final Class getcolumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return RendererType.class;
            case 1:
                // Declared as a Date so that the DateCellRenderer set in setTableAttributes
                // handles column 1.
                return java.util.Date.class;
            case 2:
                return String.class;
            case 3:
                return String.class;
            case 4:
                return String.class;
            case 5: return String.class;
            case 6:
                return java.math.BigDecimal.class;
            case 7:
                return java.math.BigDecimal.class;
            case 8: return java.math.BigDecimal.class;
            case 9: return String.class;
            case 10: return String.class;
            case 11: return String.class;
            default:
                // Any index outside 0 to 11 throws.
                throw new ArrayIndexOutOfBoundsException(columnIndex);
        }
    }

    public final Object getValueAt(int rowIndex, int columnIndex) {
        // Each element comes from getDisallowRows of the stored request and is cast to JobCardRow.
        JobCardRow row = (JobCardRow) rows.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                return rowIndex+1;
            case 1:
                return row.getDate();
            case 2:
                // Lot id and batch id are combined by ValueFormatter into one cell.
                return ValueFormatter.formatLotBatch(row.getLotId(), row.getBatchId());
            case 3:
                    // An item id of zero or less shows as blank, while types and styles below show
                    // "General" in that case.
                    if (row.getItemId() > 0) {
                    return owner.getItem(row.getItemId()).getName();
                } else {
                    return "";
                }
            case 4:
                    if (row.getTypeId() > 0) {
                    return owner.getType(row.getTypeId()).getName();
                } else {
                    return "General";
                }
            case 5:
                    if (row.getStyleId() > 0) {
                    return owner.getStyle(row.getStyleId()).getName();
                } else {
                    return "General";
                }
            // Quantity is formatted as it comes; unlike column 8, a null is not turned into zero
            // here.
            case 6: BigDecimal quantity = row.getQuantity();
                    return AdcNumberFormatter.getDefault().setAmount(quantity);

            case 7: BigDecimal rate = row.getRate();
                    return AdcNumberFormatter.getDefault().setAmount(rate);
            // Amount is quantity times rate, with null read as zero; 2.5 at 40 gives 100.0 before
            // formatting.
            case 8: quantity = ValueFormatter.nullToZero(row.getQuantity());
                    rate = ValueFormatter.nullToZero(row.getRate());
                    BigDecimal amount = quantity.multiply(rate);
                    return AdcNumberFormatter.getDefault().setAmount(amount);
            // A null remark shows as an empty string.
            case 9: if (row.getRemarks() != null) {
                    return row.getRemarks();
                } else {
                    return "";
                }
            // Only a positive worker id is looked up through the owner; any other id shows as
            // blank.
            case 10: if (row.getWorkerId() > 0) {
                    return owner.getWorker(row.getWorkerId()).getDisplayName();
                } else {
                    return "";
                }
            case 11: if (row.getLotName() != null) {
                    return row.getLotName();
                } else {
                    return "";
                }
        }
        // Reached only for a column index outside 0 to 11.
        return null;
    }

    public final void tableMouseClickedAction(MouseEvent e) {
    }

    public final void setTableAttributes() {
        // Registers the date renderer on column 1, the Date column.
        tablePanel.getTable().setColumnRenderer(1, new DateCellRenderer());
    }

    public final void refreshTable() {
        // Needs a prior onMessage, since the rows are rebuilt from disallowData.
        refreshRows();
    }

    public final String getReportTitle(){
      return reportTitle;
    }

    public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    public final String getParentName(){
        return this.getClass().getName();
    }
    public final void getAddBtnAction() {
                   
    }
    /**
     * Reuses one vector object and refills it in the order of the request's disallow rows, then
     * hands it to the table again.
     */
    private void refreshRows(){
          if(rows == null){
            rows = new Vector();
          }else{
            rows.clear();
          }
          rows.addAll(disallowData.getDisallowRows());
          tablePanel.getTable().setRows(rows);
    }

    /**
     * prints the disallow data; asks for a row selection first when none is selected
     */
    void printDisallow(){
          // A negative selected row index means nothing is selected; the user is told and nothing
          // is printed.
          if(tablePanel.getTable().getSelectedRow() < 0){
            Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select a row first.");
            return;
          }
          // The printer gets the whole stored request but prints only the first selected row.
          DisallowPrinter print = new DisallowPrinter(disallowData);
          print.print((JobCardRow) tablePanel.getTable().getSelectedRows().elementAt(0));
    }
}
