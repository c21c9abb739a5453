/*
 * Pivots job card rows from a report reply into one table row per lot, item, type and style, with
 * one column per process name and a final Total column of balance quantities. onMessage groups the
 * rows and takes each row's process name from the lot info of its job id, or "Store". It sums
 * balances into per-process and overall lookups, then sorts both the names and the rows with
 * comparators that take this report. The column methods and setTableAttributes size themselves
 * from processNames, so a reply must arrive before the table asks for them. getValueAt rebuilds
 * the same string keys to read the sums back.
 */
package com.as.production;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ProcessTotalsReport implements
        com.as.interfaces.UiFiles.ReportModel, com.as.interfaces.ReportListener {

    private ProductionController dataService = null;
    private com.as.client.asui.common.ReportView reportView = null;
    private Vector rows = null;
    private com.as.client.asui.common.ValueFormatter formatter = null;
    /**
     * Headings of the per-process columns, each name once, in the order ProcessNameComparator
     * sets; null until the first reply.
     */
    private ArrayList<String> processNames = null;
    /**
     * Running balance per lot, lot info id, item, type and style; one entry feeds one process
     * cell.
     */
    private Hashtable<String, BigDecimal> processTotals = null;
    /**
     * Balance per lot, item, type and style summed over all processes; feeds the Total column.
     */
    private Hashtable<String, BigDecimal> grandTotals = null;

    public ProcessTotalsReport(ProductionController service, com.as.client.asui.common.ReportView reportview) {
        dataService = service;
        reportView = reportview;
        formatter = com.as.client.asui.common.AppContext.getInstance().getValueFormatter();
        reportView.getTable().setTableListener(this);
        reportView.getTable().setReportListener(this);
        // The checkbox is hidden, and onFlagChanged does nothing in this report.
        reportView.getCheckBox().setVisible(false);
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onFlagChanged(Boolean flag) {
    }

    @Override
    public void onActivated() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public void onMessage(com.as.common.Message msg) {

        if (msg instanceof com.as.common.messages.ReportRequest) {
            Vector sourceRows = ((com.as.common.messages.ReportRequest) msg).getRows();
                        

            Hashtable hashTable = new Hashtable();
            com.as.common.JobCardRow row = null;
            // All three lookups are rebuilt from scratch on each reply.
            processTotals = new Hashtable();
            grandTotals = new Hashtable();
            processNames = new ArrayList();
            
            for (int i = 0; i < sourceRows.size(); i++) {
                
                row = (com.as.common.JobCardRow) sourceRows.elementAt(i);
              // The process column comes from the lot info found for the row's job id; rows with
              // none are grouped under "Store".
              com.as.common.messages.LotInfo lotInfo =   dataService.getLotInfo(row.getJobId());
              if(lotInfo != null ){
                  if (!processNames.contains(lotInfo.getName()))
                      processNames.add(lotInfo.getName());  
              }else{
                  if (!processNames.contains("Store"))
                      processNames.add("Store"); 
              }
              
                // one row per lot and item; totals per process and overall
                String key = row.getLotNo() + "#" + row.getItemId() + "#" + row.getTypeId() + "#" + row.getStyleId();
                // key2 adds the id of the first LotInfo of the column's name (0 for "Store"), the id
                // getValueAt reads it back under. key3 has no job and feeds the row's total.
                String key2 = row.getLotNo() + "#" + (lotInfo == null ? 0 : dataService.getLotInfoByName(lotInfo.getName()).getId()) + "#" + row.getItemId() + "#" + row.getTypeId() + "#" + row.getStyleId();
                String key3 = row.getLotNo() + "#" + row.getItemId() + "#" + row.getTypeId() + "#" + row.getStyleId();
                // Only the first row seen for a lot, item, type and style is kept, so its lot
                // name, art no and process fill the fixed columns.
                com.as.common.JobCardRow existing = (com.as.common.JobCardRow) hashTable.get(key);

                if (existing == null) {
                    hashTable.put(key, row);
                }
                BigDecimal ttl = processTotals.get(key2);
                // Each addition is re-rounded with formatQuantity, so the stored process total is
                // already formatted for the item.
                ttl = com.as.client.asui.common.ValueFormatter.nullToZero(ttl).add(row.getBalanceQty());
                processTotals.put(key2, formatter.formatQuantity(row.getItemId(), ttl));

                // The Total sum is kept unrounded and is only formatted when getValueAt reads it.
                BigDecimal grand = grandTotals.get(key3);
                if (grand != null) {
                    grand = grand.add(row.getBalanceQty());
                } else {
                    grand = row.getBalanceQty();
                }
                grandTotals.put(key3, grand);
            }

           Collections.sort(processNames, new ProcessNameComparator(this));
            
            
            // rows keeps the same Vector across replies, so the table is always handed the one
            // object.
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }
            Iterator itr = hashTable.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry pairs = (Map.Entry) itr.next();
                pairs.getKey();
                rows.add(pairs.getValue());
            }
          // Row order comes from LotRowComparator, not from the hash table.
          Collections.sort(rows, new LotRowComparator(this));
            reportView.getTable().setRows(rows);
        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // S.No and every process and total column are totalled; the descriptive columns 1 to 7 are
        // not.
        if (column == 0 || column > 7) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        // The layout is 8 fixed columns, one column per process and a total. For example, 3
        // processes give 12 columns with the total at index 11, matching getVisibleColumnCount.
        // onMessage must run first, as processNames is null until then.
        String[] columns = new String[8 + processNames.size() + 1];
        columns[0] = "S.No";
        columns[1] = "Lot No";
        columns[2] = "Lot Name";
        columns[3] = "Art No";
        columns[4] = "Process";
        columns[5] = "Item";
        columns[6] = "Type";
        columns[7] = "Style";
        int index = 8;
        for (Iterator it = processNames.iterator(); it.hasNext();) {
            columns[index] = (String) it.next();
            index++;
        }
        columns[index] = "Total";
        return columns;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Matches getColumnNames: 8 fixed columns, one per process, and the total.
        return 9 + processNames.size();
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // Rebuilt on each call: the first 8 classes come from commonHeader and every later column
        // is BigDecimal.
        Class[] tableCellType = new Class[8 + processNames.size() + 1];
        Class[] commonHeader = new Class[]{
            com.as.interfaces.cellRenderer.RendererType.class,
            Long.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class,
            String.class
        };
        for (int i = 0; i < 8 + processNames.size() + 1; i++) {
            if (i < 8) {
                tableCellType[i] = commonHeader[i];
            } else {
                tableCellType[i] = BigDecimal.class;
            }
        }
        return tableCellType[columnIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        com.as.common.JobCardRow record = null;
        // A row index outside rows gives an empty string.
        if (rowIndex >= 0 && rowIndex < rows.size()) {
            record = (com.as.common.JobCardRow) rows.elementAt(rowIndex);

            switch (columnIndex) {
                case 0:
                    return rowIndex + 1;

                case 1:
                    return record.getLotNo();

                case 2:
                    return record.getLotName();

                case 3:
                    return record.getArtNo();
                case 4:
                    if (record.getProcessId() > 0) {
                        return dataService.getProcess(record.getProcessId()).getName();
                    }
                    return "";

                case 5:
                    if (record.getItemId() > 0) {
                        return dataService.getItem(record.getItemId()).getName();
                    }
                    return "";

                case 6:
                    // A non-positive type or style id shows "General".
                    if (record.getTypeId() > 0) {
                        return dataService.getType(record.getTypeId()).getName();
                    }
                    return "General";

                case 7:
                    if (record.getStyleId() > 0) {
                        return dataService.getStyle(record.getStyleId()).getName();
                    }
                    return "General";
                default:
                    BigDecimal ttl = null;
                    // Indexes 8 up to 8 + n − 1 are process columns mapped back to their names by
                    // position, and the last index reads grandTotals. For example, with two
                    // processes, columns 8 and 9 are the processes and column 10 is Total.
                    if ((8 + processNames.size()) > columnIndex) {

                        // The lot info is looked up by name again so the key matches key2 from
                        // onMessage; a name with no lot info gives id 0, as the "Store" column was
                        // keyed.
                        com.as.common.messages.LotInfo lotInfo = dataService.getLotInfoByName(processNames.get(columnIndex - 8));
                        String key = record.getLotNo() + "#" + (lotInfo == null ? 0 : lotInfo.getId()) + "#" + record.getItemId() + "#" + record.getTypeId() + "#" + record.getStyleId();
                        ttl = processTotals.get(key);

                    } else {
                        String key = record.getLotNo() + "#" + record.getItemId() + "#" + record.getTypeId() + "#" + record.getStyleId();
                        ttl = grandTotals.get(key);
                    }

                    return formatter.formatQuantity(record.getItemId(), ttl);
            }
        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
    }

    @Override
    public void setTableAttributes() {

        // Decimal renderers go on every process column and on Total, indexes 8 to 8 + n.
        for (int i = 0; i < (processNames.size() + 1); i++) {
            reportView.getTable().setColumnRenderer(i + 8, new com.as.interfaces.cellRenderer.DecimalCellRenderer());
        }
    }

    @Override
    public void refreshTable() {
        // Shows the rows from the last reply again without asking for new data.
        reportView.getTable().setRows(rows);
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
    }

    @Override
    public String getParentName() {
        return "";
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public Color getCellColor(int rowIndex, int columnIndex) {
        // No cell colouring in this report.
        return Color.white;
    }

    @Override
    public Vector getToolTipForColor() {
        Vector toolTipVector = new Vector();

        return toolTipVector;
    }
}
