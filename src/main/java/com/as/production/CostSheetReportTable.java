/*
 * Table model for the cost sheet report, which it fills from a job card message joined with a
 * cached production cost sheet. onMessage takes the added lines of a JobCardMessage and keeps each
 * line whose cost sheet id matches an entry cached in ReportCache under "productionCostSheet". It
 * copies that entry's lot name and produced quantity onto the row, hands the rows to the table and
 * then drops the cache entry. getValueAt then formats each cell: names, amounts, a used quantity
 * worked out with the controller's stock total, and a per-unit amount from the total and the
 * produced quantity. Each handled message removes the cache entry, so the entry must be cached
 * again before the next message.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReportCache;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.CostSheetRow;
import com.as.common.Message;
import com.as.common.messages.JobCardMessage;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * table model for the cost sheet report table.
 *<br><code>public final class <b>CostSheetReportTable</b> implements ReportModel</code>
 */
public final class CostSheetReportTable implements ReportModel{

    /**
     * Controller used only in getValueAt column 8, to read the total stock of the row's item.
     */
    private ProductionController dataSource;
    private ReportView tablePanel;
    private ValueFormatter formatter;
    /**
     * Holds CostSheetRow elements; onMessage replaces it with a new vector rather than refilling
     * it.
     */
    private Vector rows;
    /**
     * Null until the first JobCardMessage is handled.
     */
    private String reportTitle;

    /**
     * The table gets this model first and then an empty row vector, so getValueAt and refreshTable
     * have rows to work on before the first onMessage.
     */
    public CostSheetReportTable(ProductionController dataSource, ReportView reportPanel) {
        this.dataSource = dataSource;
        this.tablePanel = reportPanel;
        formatter = AppContext.getInstance().getValueFormatter();
        // Registers this model with the table so the table calls back into it for names, classes
        // and values.
        this.tablePanel.getTable().setTableListener(this);
        rows = new Vector();
        this.tablePanel.getTable().setRows(rows);
    }

    /**
     * returns true if total row need to be added for the column at given index
    */
    public final boolean showTotalForColumn(int columnIndex){
        // Columns 0, 7, 8 and 9 (S.No, Total Amt., Qty Used, Per unit Amt.) get a total; every
        // other index, including one out of range, gives false.
        boolean totalNeeded = false;
        switch(columnIndex){
            case 0:
            case 7:
            case 8:
            case 9: totalNeeded = true;
                         break;
        }
        return totalNeeded;
    }

    /**
     * @see com.as.interfaces.UiFiles.ReportModel#getColumnNames()
     */
    public final String[] getColumnNames() {

               // The order here must match the indexes used in getcolumnClass and getValueAt, and
               // the ten names match getVisibleColumnCount.
               return new String[] { "S.No",  "Lot Name", "Item Name", "Type", "Style",
                             "Rate", "Prd. Qty", "Total Amt.", "Qty Used",  "Per unit Amt." };

    }
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public final int getVisibleColumnCount() {
        // Must stay equal to the number of names in getColumnNames and to the index range that
        // getcolumnClass accepts.
        return 10;
    }

    public final Class getcolumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return RendererType.class;
            case 1:
                return String.class;
            case 2:
                return String.class;
            case 3: return String.class;
            case 4: return String.class;
            case 5:  return java.math.BigDecimal.class;
            case 6:
                return java.math.BigDecimal.class;
            case 7: return java.math.BigDecimal.class;
            case 8: return java.math.BigDecimal.class;
            case 9: return java.math.BigDecimal.class;
            default:
                // Any index outside 0 to 9 throws instead of returning a default class.
                throw new ArrayIndexOutOfBoundsException(columnIndex);
        }
    }

    public final Object getValueAt(int rowIndex, int columnIndex) {
        Object tableData;
        // Throws if rowIndex is outside the current vector, and fails on the cast if an element is
        // not a CostSheetRow.
        CostSheetRow rowElement = (CostSheetRow) rows.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                // The serial number is 1-based and comes from the row's position, not from the
                // row, so it renumbers after every reload.
                return rowIndex + 1;

            case 1:
                return rowElement.getLotName();
            case 2: tableData = formatter.getItemName(rowElement.getItemId(), 0L, 0L);
                      return tableData;
            case 3:  tableData = ValueFormatter.getTypeName(rowElement.getTypeId(), false);
                    return tableData;
            case 4: tableData = ValueFormatter.getStyleName(rowElement.getStyleId(), false);
                    return tableData;
            case 5: BigDecimal rate = rowElement.getRate();
                    return AdcNumberFormatter.getDefault().setAmount(rate);
            // oldName holds the produced quantity that onMessage copies in from the cached cost
            // sheet.
            case 6:tableData = formatter.parseDecimal(rowElement.getOldName());
                  return tableData;

            case 7: BigDecimal totalAmt = rowElement.getTotalAmount();
                    return AdcNumberFormatter.getDefault().setAmount(totalAmt);
            // Qty Used is the used quantity minus the balance quantity, with nulls read as zero;
            // used 10 and balance 3 give 7, which goes to usedQuantity together with the item's
            // total stock.
            case 8: double totalStockInHand = dataSource.getTotalStock(rowElement.getItemId());
                    BigDecimal qtyused = ValueFormatter.nullToZero(rowElement.getUsedQty());
                    BigDecimal balancestock = ValueFormatter.nullToZero(rowElement.getBalanceQty());
                          tableData = formatter.usedQuantity(totalStockInHand, qtyused.subtract(balancestock));
                    return tableData;
            // Per unit amount is total amount divided by produced quantity, kept to 6 places
            // rounding half up; 150 over 4 gives 37.500000. A total that formats to zero or less,
            // or a produced quantity of zero, yields an unformatted zero instead.
            case 9: BigDecimal ratePerUnit = rowElement.getTotalAmount();
                    // The formatted total is checked only for its sign, and the division below
                    // starts again from the raw total amount.
                    double perUnitAmount =  AdcNumberFormatter.getDefault().setAmount(ratePerUnit).doubleValue();
                        if(perUnitAmount > 0 && formatter.parseDecimal(rowElement.getOldName()).signum() != 0){
                             ratePerUnit = rowElement.getTotalAmount();
                             BigDecimal producedQty = formatter.parseDecimal(rowElement.getOldName());
                             // For example, a total of 100 over a produced quantity of 3 gives
                             // 33.333333 at scale 6.
                             ratePerUnit = ratePerUnit.divide(producedQty,6, BigDecimal.ROUND_HALF_UP);
                             return AdcNumberFormatter.getDefault().setAmount(ratePerUnit);
                        }else{
                             ratePerUnit = BigDecimal.ZERO;
                        }
                     return ratePerUnit;
        }
        // Reached only for a column index outside 0 to 9.
        return null;
    }

    public final void tableMouseClickedAction(MouseEvent e) {
    }

    public final void setTableAttributes() {

    }

    public final void refreshTable() {
        // Hands the same vector back to the table without rebuilding it, so the rows shown are
        // those from the last onMessage.
        tablePanel.getTable().setRows(rows);
    }

    public final String getReportTitle(){
      return reportTitle;
    }

    /**
     * Edits are dropped, which agrees with isCellEditable returning false for every cell.
     */
    public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    public final String getParentName(){
        // The parent name is the fully qualified name of this class.
        return this.getClass().getName();
    }

    public final void getAddBtnAction() {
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
        // This report has no combo box, so it supplies no model.
        return null;
    }

    /**
     * shows the added lines of a job card message that are also in the cached production cost sheet
     * @param message
     */
    public final void onMessage(Message message) {
        // Any other message type is ignored and the current rows stay as they are.
        if(message instanceof JobCardMessage){
            Vector addedLines = ((JobCardMessage)message).getAddedLines();
            if(rows == null) {
                rows = new Vector();
            }
            else {
                // Empties the vector the table holds at this moment; the rows that are kept are
                // gathered into a separate new vector below.
                rows.clear();
            }
            Vector workOrderCostSheetLines = new Vector();
            // Each cached entry is a JobCardMessage that gives an id, a lot name and a produced
            // quantity.
            Vector costSheetLines = ReportCache.getInstance().get("productionCostSheet");
            // The setters below act on the vector that copyRows returns.
            addedLines = ClientUtils.copyRows(addedLines);
            for(int i = 0; i < addedLines.size(); i++){
                CostSheetRow row = (CostSheetRow) addedLines.elementAt(i);
                for(int j = 0; j < costSheetLines.size(); j++){
                      JobCardMessage costSheetRow = (JobCardMessage) costSheetLines.elementAt(j);
                    // Ids are compared with ==, and the break keeps only the first match. With
                    // added lines for cost sheets 5 and 7 and only 5 in the cache, one row is
                    // shown.
                    if(row.getCostSheetId() == costSheetRow.getId()){
                        row.setLotName(costSheetRow.getLotName());
                        // The produced quantity goes into the row's oldName, which columns 6 and 9
                        // read back.
                        row.setOldName(costSheetRow.getProducedQty());
                        workOrderCostSheetLines.add(row);
                        break;
                    }
                }
            }
            this.rows = workOrderCostSheetLines;
            reportTitle = "Cost Sheet Report";
            this.tablePanel.setBorder(ProductionController.createTitledBorder(reportTitle));
            this.tablePanel.getTable().setRows(this.rows);
            // After this a later JobCardMessage finds no cached cost sheet until one is stored
            // again.
            ReportCache.getInstance().remove("productionCostSheet");
        }
    }

}
