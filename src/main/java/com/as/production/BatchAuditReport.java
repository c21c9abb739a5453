package com.as.production;

import com.as.client.asui.common.UiUtils;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Department;
import com.as.common.JobCardRow;
import com.as.common.MaterialConsumption;
import com.as.common.Message;
import com.as.common.messages.JobWorkerRecord;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.productionprint.BatchAuditPrinter;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * Table model for the batch audit. It numbers the non-null rows, resolves their worker and
 * department at load time, and sums material balances when rendering.
 */
public final class BatchAuditReport implements ReportModel {

   private ProductionController dataService;
   private ReportView reportPanel;
   private ValueFormatter formatter;
   private Vector rows;
   private ReportRequest reportRequest;
   private int lotCount;
   private String borderTitle;

   public BatchAuditReport(ProductionController dataService, ReportView reportPanel) {
      this.dataService = dataService;
      this.reportPanel = reportPanel;
      formatter = AppContext.getInstance().getValueFormatter();
      this.reportPanel.getTable().setTableListener(this);
   }

   @Override
   public void onIndexChanged(int selectedIndex) {
      // Index 0 is the only filter entry, "In Out Detail"; choosing it prints the rows currently
      // in the table.
      if (selectedIndex == 0) {
         BatchAuditPrinter printer = new BatchAuditPrinter(this.reportPanel.getTable().getRows(), reportRequest);
         printer.print();
      }
   }

   @Override
   public void onFlagChanged(Boolean selected) {
   }

   @Override
   public void onActivated() {
   }

   @Override
   public ComboBoxModel getComboBoxModel() {
      // A new model is built on each call.
      return new DefaultComboBoxModel(new String[]{"In Out Detail"});
   }

   @Override
   public void onMessage(Message data) {
      if(data instanceof ReportRequest) {
     this.reportRequest = (ReportRequest) data;
      Vector aggregates = reportRequest.getRows();
      // The same Vector is reused across loads, so the table's list is cleared and refilled in
      // place.
      if (rows == null) {
         rows = new Vector();
      } else {
         rows.clear();
      }
      try {
         Date time = Calendar.getInstance().getTime();
         UiUtils.toDateValue(time);
         boolean prodDatePrinted = false;
         // The counter is reset on each load and becomes the serial number, so serials run 1 to n
         // over the non-null rows.
         lotCount = 0;
         for (Iterator it = aggregates.iterator(); it.hasNext();) {
            JobCardRow agg = (JobCardRow) it.next();
            // Null entries are skipped and use up no serial number.
            if (agg == null) {
               continue;
            }
            lotCount++;
            if (prodDatePrinted == false) {
               agg.getDate();
               prodDatePrinted = true;
            }
            JobWorkerRecord record = dataService.getWorker(agg.getWorkerId());
            // Without a worker record, the row is shown as "Store" with department 0, and column
            // 10 also maps 0 to "Store".
            if (record != null) {
               agg.setWorkerName(record.getName());
               agg.setDepartmentId(record.getDepartmentId());
            } else {
               agg.setWorkerName("Store");
               agg.setDepartmentId(0);
            }
            agg.setSerialNo(lotCount);
            rows.add(agg);
         }
         reportPanel.getTable().setRows(rows);
      } catch (Exception ex) {
         ex.printStackTrace();
      }
      // Department id 0 means all departments and skips the department lookup.
      if (this.reportRequest.getDepartmentId() == 0) {
         this.borderTitle = "Batchwise Lot details of All Departments from : " + formatter.formatDate(reportRequest.getFromDate()) + " to " + formatter.formatDate(reportRequest.getToDate());
         // The title is shown as the panel border; getReportTitle returns null for this report.
         reportPanel.setBorder(ProductionController.createTitledBorder(borderTitle));
      } else {
         Department dept = dataService.getDepartment(this.reportRequest.getDepartmentId());
         borderTitle = "Batch Audi details of " + dept.getName() + " Department from : " + formatter.formatDate(reportRequest.getFromDate()) + " to " + formatter.formatDate(reportRequest.getToDate());
         reportPanel.setBorder(ProductionController.createTitledBorder(borderTitle));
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
      // Totals are shown for S.No and Balance.
      if (column == 0 || column == 7) {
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
      String columnNames[] = {"S. No.", "Date", "Lot [Batch]", "Lot Name", "Worker Name", "Machine Name",
                  "Art No.", "Balance", "Notes", "Process", "Department", "All"};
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
    * Return 11 as the total number of columns for this report
    *
    * @return total number of columns
    */
   @Override
   public int getVisibleColumnCount() {
      // Matches the 11 entries of getcolumnClass.
      return 11;
   }

   /**
    * Handle the column class for the column index to return for specific
    * column
    *
    * @param columnIndex to handle the column class for particular
    * @return appropriate class for the specified column index
    */
   @Override
   public Class getcolumnClass(int columnIndex) {
      Class[] columnClass = {RendererType.class, Date.class, String.class, String.class, String.class, String.class,
                             String.class, BigDecimal.class, String.class, String.class, String.class};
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
      // An index outside the current rows yields an empty string instead of throwing.
      if (rowIndex >= 0 && rowIndex < rows.size()) {
         JobCardRow row = ((JobCardRow) rows.elementAt(rowIndex));
         switch (columnIndex) {
            case 0: //SNo
               return rowIndex + 1;
            case 1: //Date
               return row.getDate();
            case 2: //Lot[Batch]
               long rowLotNo = row.getLotNo();
               long rowBatchNo = row.getBatchNo();
               return ValueFormatter.formatLotBatch(Long.valueOf(rowLotNo), Long.valueOf(rowBatchNo));
            case 3: //Lot Name
               if (row.getLotName() == null) {
                  return "";
               } else {
                  return row.getLotName();
               }
            case 4: //Worker Name
               return row.getWorkerName();
            case 5: //Machine Name
               if (row.getMachineId() > 0) {
                  return dataService.getMachine(row.getMachineId()).getName();
               } else {
                  return "";
               }
            case 6: //Art No
               if (row.getArtNo() != null) {
                  return row.getArtNo().trim();
               } else {
                  return "";
               }
            case 7: //Balance
               BigDecimal balance = BigDecimal.ZERO;
               Vector materialRows = row.getMaterials();
               // Balance is the sum of the row's material balances, with nulls counted as zero;
               // for example 2.0 + null + 1.5 = 3.5. A row with no materials shows 0.
               for (Iterator it1 = materialRows.iterator(); it1.hasNext();) {
                  MaterialConsumption matRow = (MaterialConsumption) it1.next();
                  balance = balance.add(ValueFormatter.nullToZero(matRow.getBalanceQty()));
               }
               return balance;
            case 8: //Notes
               return row.getRemarks();
            case 9: //Process
               String processName = "";
               if (row.getProcessId() > 0) {
                  processName = dataService.getProcess(row.getProcessId()).getName();
               }
               return processName;
            case 10: //Department 
                // Department 0 is set at load time for rows without a worker record.
                if(row.getDepartmentId() == 0) {
                   return "Store";
                } else {
                   Department department = dataService.getDepartment(row.getDepartmentId());
                   return department.getName();
                }
         }
      }
      return "";
   }

   @Override
   public void setValueAt(Object data, int rowIndex, int columnIndex) {
   }

   @Override
   public void tableMouseClickedAction(MouseEvent event) {
   }

   /**
    * To set table attributes and properties
    */
   @Override
   public void setTableAttributes() {
   }

   /**
    * To refresh table for changes and reflection
    */
   @Override
   public void refreshTable() {
      dataService.send(reportRequest);
   }

   @Override
   public String getReportTitle() {
      return null;
   }

   @Override
   public String getParentName() {
      return BatchAuditReport.class.getName();
   }

   @Override
   public void getAddBtnAction() {
   }
}
