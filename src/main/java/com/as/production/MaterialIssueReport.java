/*
 * Builds a read-only table of material issue lines for one item, or for all items, up to a date. A
 * DistributionReportMessage arrives through onMessage. loadReport stores its filter and sets the
 * window title, then loadRows turns each received IssueLine into a display copy and hands the
 * copies to the report table. getValueAt then turns the ids kept in each row into names, through
 * dataService and the shared formatter, each time a cell is drawn. refreshTable sends the stored
 * filter back to dataService as a new report request; every other table callback is left empty.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.UiUtils;
import com.as.client.asui.common.LabelTranslator;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.IssueLine;
import com.as.common.Message;
import com.as.common.messages.DistributionReportMessage;
import com.as.common.messages.ItemRecord;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.sql.Date;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class MaterialIssueReport implements ReportModel
{
    
    /**
     * Window whose table shows the rows. The constructor makes this model its table listener and
     * hides its add button.
     */
    private ReportView reportWindow;
    
    /**
     * Filter of the last report loaded, kept so refreshTable can resend the same request. An
     * itemId of 0 means all items.
     */
    private long itemId;
    private long departmentId;
    private String reportTitle;
    /**
     * Display copies built by loadRows, one per non-null source line, which getValueAt reads by
     * row index. Null until the first message arrives.
     */
    private Vector rows = null;
    private Date upToDate;
    /**
     * The message's lines as received, before conversion into display copies.
     */
    private Vector sourceRows = null;
    private ValueFormatter formatter;

    public MaterialIssueReport(ProductionController dataService, ReportView reportWindow)
    {
        this.dataService = dataService;
        this.reportWindow = reportWindow;
        formatter = AppContext.getInstance().getValueFormatter();
        reportWindow.getTable().setTableListener(this);
        reportWindow.getAddButton().setVisible(false);
    }

    /**
     * Replaces the rows on every call instead of appending to them, so each message fully redraws
     * the table. A null source gives an empty table, and null elements are skipped.
     */
    private void loadRows(Vector sourceRows)
    {
        IssueLine issue;
        this.sourceRows = sourceRows;
        rows = new Vector();
        if(this.sourceRows != null)
        {
            try
            {
                Date date = UiUtils.toDateValue(Calendar.getInstance().getTime());
                int started = 0;
                Enumeration elements = this.sourceRows.elements();
                while(elements.hasMoreElements()) 
                {
                    if((issue = (IssueLine)elements.nextElement()) != null)
                    {
                        if(started == 0)
                        {
                            date = issue.getDate();
                            started = 1;
                        }
                        if(date.compareTo(issue.getDate()) != 0)
                        {
                            date = issue.getDate();
                        }
                        
                        rows.add(toDisplayLine(issue));
                    }
                }
            }
            catch(Exception e)
            {
                // On a failure, the lines converted so far stay in rows and are still handed to
                // the table below.
                e.printStackTrace();
            }
        }
        // Runs whether the source was null, fully converted or cut short by an exception.
        reportWindow.getTable().setRows(rows);
    }

    /**
     * Builds a new IssueLine rather than editing the received one. It copies the ids and turns
     * null worker names and opening stock entries into display values.
     */
    private IssueLine toDisplayLine(IssueLine line)
    {
        IssueLine issue = new IssueLine();
        ItemRecord record = dataService.getItem(line.getItemId());
        long idType = record.getTypeId();
        int precision = dataService.getDecimalPlaces(line.getItemId());
        issue.setDate(line.getDate());
        if(line.getLotId() == 0l)
        {
            issue.setLotId(0);
        }
        else
        {
            issue.setLotId(line.getLotId());
        }
        if(line.getBatchId() == 0l)
        {
            issue.setBatchId(0);
        }
        else
        {
            issue.setBatchId(line.getBatchId());
        }
        issue.setDepartmentId(line.getDepartmentId());
        issue.setContractorId(line.getContractorId());
        // A missing worker name becomes an empty string, so the worker column never shows the text
        // null before a contractor name.
        if(line.getWorkerName() != null)
        {
            issue.setWorkerName(line.getWorkerName());
        }
        else
        {
            issue.setWorkerName("");
        }

        issue.setItemId(line.getItemId());
        issue.setTypeId(line.getTypeId());
        issue.setStyleId(line.getStyleId());
        // Rounds the quantity to the decimal places set for this item, which are looked up
        // separately for every line.
        issue.setQuantity(formatter.round(precision, line.getQuantity()));
        issue.setJobId(line.getJobId());
        // opening stock lines have no supplier of their own
        if(!line.getTransactionType().trim().equals("O"))
        {
            issue.setSupplierId(line.getSupplierId());
            issue.setSupplierName(line.getSupplierName());
        }
        else
        {
            issue.setSupplierName("Store");
            issue.setSupplierId(0l);
        }
        issue.setTransactionType(line.getTransactionType());
        // The same trimmed code O check is made again, so opening stock shows Opening Stock in
        // place of an invoice number.
        if(!line.getTransactionType().trim().equals("O"))
        {
            issue.setInvoiceNo(line.getInvoiceNo());
        }
        else
        {
            issue.setInvoiceNo("Opening Stock");
        }
        return issue;
    }

    public void onIndexChanged(int i)
    {
    }

    public void onFlagChanged(Boolean flag)
    {
    }

    public void onActivated()
    {
    }

    public ComboBoxModel getComboBoxModel()
    {
        return null;
    }

    /**
     * Handles only DistributionReportMessage and ignores all other messages. The title and filter
     * are set from the message before its rows are loaded.
     */
    public void onMessage(Message message)
    {
        if(message instanceof DistributionReportMessage)
        {
            DistributionReportMessage msg = (DistributionReportMessage)message;
            loadReport(msg.getItemId(), msg.getDepartmentId(), msg.getDate());
            loadRows(msg.getRows());
        }
    }

    /**
     * Stores the filter for refreshTable and sets the titled border. An item id of 0 gives
     * 'Material issue details for all items upto ' followed by the formatted date. Any other id is
     * looked up, and that item's name goes into the title.
     */
    protected void loadReport(long selectedItemId, long selectedDepartmentId, Date date)
    {
        itemId = selectedItemId;
        departmentId = selectedDepartmentId;
        upToDate = date;
        if(itemId != 0l)
        {
            ItemRecord item = dataService.getItem(itemId);
            reportTitle = "Material issue details for " + item.getName() + " upto " +formatter.formatDate(upToDate);
            reportWindow.setBorder(ProductionController.createTitledBorder(reportTitle));
        }
        else
        {
            reportTitle = "Material issue details for all items" +  " upto " +formatter.formatDate(upToDate);
            reportWindow.setBorder(ProductionController.createTitledBorder(reportTitle));
        }
    }

    /**
     * Only column 8, the issued quantity, gets a total.
     */
    public boolean showTotalForColumn(int column)
    {
        if(column == 8)
        {
            return true;
        }
        return false;
    }

    public String[] getColumnNames()
    {
        return new String[] {
                "Date", "Lot(Batch)", "Worker", "Job", "Department", 
                "Item", LabelTranslator.getInstance().translate("Type"), LabelTranslator.getInstance().translate("Style"),"Qnty Issued", "Invoice No.", "Supplier"
            }
            ;
    }

    public boolean isCellEditable(int i, int j)
    {
        return false;
    }

    /**
     * Eleven columns, matching getColumnNames. getValueAt also answers columns 11 to 14 with raw
     * ids, which lie beyond this count.
     */
    public int getVisibleColumnCount()
    {
        return 11;
    }

    /**
     * Indexes a fixed array, so only columns 0 to 10 are valid; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public Class getcolumnClass(int column)
    {
        return new Class[] {
                java.sql.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, 
                java.lang.String.class, java.lang.String.class, java.lang.String.class,java.lang.String.class, java.lang.String.class, 
                java.lang.String.class
            }
            [column];
    }

    /**
     * A row outside 0 to size minus 1, or a column not listed below, gives an empty string. Names
     * are looked up again on each call from the ids stored in the row.
     */
    public Object getValueAt(int row, int column)
    {
        if(row >= 0 && row < rows.size())
        {
            IssueLine record = (IssueLine)rows.elementAt(row);
            switch(column)
            {
            case 0: // '\0'
                return record.getDate();

            case 1: // '\001'
                return formatter.formatLotBatch(null, Long.valueOf(record.getLotId()), Long.valueOf(record.getBatchId()), null);

            case 2: // '\002'
                // Shows the worker name, followed by the contractor's name in braces when the
                // contractor id is above 0. With contractor id 0, only the worker name is shown.
                return (record.getWorkerName() +
                    (record.getContractorId() > 0l ?  " { " + dataService.getWorker(record.getContractorId()).getName() + " } " :
                    ""));
                
            case 3: // '\003'
                // A job or department id of 0 means none and shows as empty text, with no lookup
                // made.
                if(record.getJobId() != 0l)
                {
                    return dataService.getJob(record.getJobId()).getName();
                }
                else
                {
                    return "";
                }

            case 4: // '\004'
                if(record.getDepartmentId() != 0l)
                {
                    return dataService.getDepartment(record.getDepartmentId()).getName();
                }
                else
                {
                    return "";
                }

            case 5: // '\005'
                return formatter.getItemName(record.getItemId(), 0l, 0l);

            case 6: // '\006'
                return formatter.getTypeName(record.getTypeId(), true);

            case 7: // '\007'
                return formatter.getStyleName(record.getStyleId(), true);

            case 8: // '\b'
                return record.getQuantity();

            case 9: // '\t'
                return record.getInvoiceNo();

            case 10: // '\n'
                return record.getSupplierName();

            // Columns 11 to 14 return raw ids and lie past the visible column count.
            case 11:
                return record.getItemId();

            case 12:
                return record.getJobId();

            case 13:
                return record.getSupplierId();

            case 14:
                return record.getDepartmentId();
            }
        }
        return "";
    }

    public void tableMouseClickedAction(MouseEvent mouseEvent)
    {
    }

    public void setTableAttributes()
    {
        // Column 0 holds java.sql.Date values, which are drawn through the date renderer.
        reportWindow.getTable().setColumnRenderer(0, new DateCellRenderer());
    }

    public void setValueAt(Object obj, int i, int j)
    {
    }

    public String getParentName()
    {
        return  this.getClass().getName();
    }

    /**
     * Resends the stored item, department and date as a new report request of type PT for module
     * PRD, instead of reloading the rows held here.
     */
    public void refreshTable()
    {
        DistributionReportMessage msg = new DistributionReportMessage();
        msg.setItemId(itemId);
        msg.setDepartmentId(departmentId);
        msg.setReportType("PT");
        msg.setDate(upToDate);
        msg.setModuleName("PRD");
        dataService.send(msg);
    }

    public String getReportTitle()
    {
        return reportTitle;
    }

    /**
     * Declared after the methods, but its null initialiser runs before the constructor body, so
     * the assignment made there stands.
     */
    private ProductionController dataService = null;

    public void getAddBtnAction()
    {
    }

}
