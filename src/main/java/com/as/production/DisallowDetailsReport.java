package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.LabelTranslator;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.common.messages.JobWorkerRecord;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.RendererType;
import com.as.productionprint.DisallowPrinter;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Table model for disallow details. It also adds a "Print Disallow" entry to the table's row popup
 * menu.
 */
public final class DisallowDetailsReport implements ReportModel {

   ProductionController dataService;
   ReportView reportPanel;
   private ValueFormatter formatter;
   private Vector rows;
   private String reportTitle = "Disallow Details Report";
   ReportRequest reportRequest;
   private JMenuItem printMenuItem;

   public DisallowDetailsReport(ProductionController dataService, ReportView reportPanel) {
      this.dataService = dataService;
      this.reportPanel = reportPanel;
      formatter = AppContext.getInstance().getValueFormatter();
      this.reportPanel.getTable().setTableListener(this);
      if(printMenuItem == null) {
        printMenuItem = new JMenuItem("Print Disallow");
      }
      // Each report built on a panel adds its own item to that table's popup, so building two on
      // the same panel adds two items.
      printMenuItem.addActionListener(new PrintDisallowListener(this));
      this.reportPanel.getTable().getPopupMenu().add(printMenuItem);
   }

   @Override
   public void onIndexChanged(int selectedId) {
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
      // Messages that are not a ReportRequest are ignored and leave the current rows in place.
      if(data instanceof ReportRequest) {
        reportRequest = (ReportRequest) data;
        if (reportRequest != null) {
           reloadRows();
        }
      }
   }

   /**
    * Return total need for any column, if true otherwise false
    *
    * @param column
    * @return total true otherwise false
    */
   @Override
   public boolean showTotalForColumn(int column) {
      // Totals are shown for S.No, Qty and Amt; Rate is not totalled.
      if (column == 0 || column == 6 || column == 8) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * To track every column names for the table specifically
    *
    * @return
    */
   @Override
   public String[] getColumnNames() {
      // Only the Type and Style headers go through the label translator.
      String columnNames[] = {"S.No", "Date", "Lot/Batch", "Item", LabelTranslator.getInstance().translate("Type"),
              LabelTranslator.getInstance().translate("Style"), "Qty", "Rate", "Amt", "Remarks", "Worker", "Lot Name"};
      return columnNames;
   }

   /**
    * Return false for default, if not set the table cell editable
    *
    * @param rowIndex cell row index for default to false
    * @param columnIndex to pick the column
    * @return default false for not editable
    */
   @Override
   public boolean isCellEditable(int rowIndex, int columnIndex) {
      return false;
   }

   /**
    * Return 12 as the total number of columns for this report
    *
    * @return total number of columns
    */
   @Override
   public int getVisibleColumnCount() {
      // Must equal the 12 entries of getColumnNames and getcolumnClass.
      return 12;
   }

   /**
    * Handle the column class for the column index to return for specific column
    *
    * @param columnIndex to handle the column class for particular
    * @return appropriate class for the specified column index
    */
   @Override
   public Class getcolumnClass(int columnIndex) {
      Class[] columnClass = {RendererType.class, Date.class, String.class, String.class, 
                             String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class, String.class};
      return columnClass[columnIndex];
   }

   /**
    * Value of cell for table according to its row index and column index
    *
    * @param rowIndex to retrieve out and assign to particular cell
    * @param columnIndex to address the column
    * @return value for such cell
    */
   @Override
   public Object getValueAt(int rowIndex, int columnIndex) {
      // Precondition: a request has been loaded and rowIndex is within 0 to size-1, because the
      // index is not range-checked here.
      JobCardRow row = ((JobCardRow) rows.elementAt(rowIndex));
      switch (columnIndex) {
         case 0:
            return rowIndex + 1;
         case 1:
            return row.getDate();
         case 2: // Lot/Batch
            return ValueFormatter.formatLotBatch(Long.valueOf(row.getLotNo()), Long.valueOf(row.getBatchNo()));
         case 3: // Item
            if (row.getItemId() > 0) {
               return dataService.getItem(row.getItemId()).getName();
            } else {
               return "";
            }
         case 4: //Type
            // Type and Style ids of zero or below are shown as "General".
            if (row.getTypeId() > 0) {
               return dataService.getType(row.getTypeId()).getName();
            } else {
               return "General";
            }
         case 5: //Style
            if (row.getStyleId() > 0) {
               return dataService.getStyle(row.getStyleId()).getName();
            } else {
               return "General";
            }
         case 6: // Qty
            return AdcNumberFormatter.getDefault().setAmount(row.getQtyIn());
         case 7: //Rate
            // For this report the Rate is held in the row's return-quantity field.
            return AdcNumberFormatter.getDefault().setAmount(row.getReturnQty());
         case 8: //Amt
            // Amt = Qty * Rate, with nulls counted as zero; for example 12 * 2.50 = 30.00.
            return AdcNumberFormatter.getDefault().setAmount(
                  ValueFormatter.nullToZero(row.getQtyIn()).multiply(ValueFormatter.nullToZero(row.getReturnQty())));
         case 9:
            if (row.getRemarks() != null) {
               return row.getRemarks();
            } else {
               return "";
            }
         case 10: //Worker
            if (row.getWorkerId() > 0) {
               JobWorkerRecord workerMaster = dataService.getWorker(row.getWorkerId());
               return workerMaster.getName();
            } else {
               return "";
            }
         case 11: //Lot Name
            String lotName = "";
            if (row.getLotName() != null) {
               lotName = row.getLotName();
            }
            return lotName;
      }
      // A column outside 0 to 11 yields null.
      return null;
   }

   @Override
   public void tableMouseClickedAction(MouseEvent event) {
   }

   /**
    * To set table attributes and properties
    */
   @Override
   public void setTableAttributes() {
        reportPanel.getTable().setColumnRenderer(1, new DateCellRenderer());
   }

   /**
    * To refresh table for changes and reflection
    */
   @Override
   public void refreshTable() {
      // Re-reads the rows of the last request without fetching new data.
      reloadRows();
   }

   @Override
   public String getReportTitle() {
      return reportTitle;
   }
   
   /**
    * The same Vector is cleared and refilled, so the table keeps one list reference across
    * reloads. The request's row list must not be null.
    */
   private void reloadRows() {
      if (rows == null) {
         rows = new Vector();
      } else {
         rows.clear();
      }
      rows.addAll(reportRequest.getRows());
      reportPanel.getTable().setRows(rows);
   }

   @Override
   public void setValueAt(Object data, int rowIndex, int columnIndex) {
   }

   @Override
   public String getParentName() {
      return DisallowDetailsReport.class.getName();
   }

   @Override
   public void getAddBtnAction() {
   }

   /**
    * Prints the disallow details, after checking that a table row is selected.
    */
   static void printDisallow(DisallowDetailsReport report) {
      // A negative index means no row is selected; the user is told and nothing is printed.
      if (report.reportPanel.getTable().getSelectedRow() < 0) {
         Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select a row first.");
         return;
      }
      // The printer receives the whole request, including its date range and department.
      DisallowPrinter printer = new DisallowPrinter(report.reportRequest);
      printer.print((JobCardRow) report.reportPanel.getTable().getSelectedRows().elementAt(0));
   }
}
