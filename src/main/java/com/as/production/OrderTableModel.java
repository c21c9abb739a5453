package com.as.production;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.WorkOrderInput;
import com.as.common.WorkOrderItem;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of the work order form: one row per ordered item, shown with its quantity, process,
 * remarks and the inputs specified for it.
 */
final class OrderTableModel extends AbstractTableModel {

    /** The ordered items; the form reads and sends this vector as it is. */
    public Vector rows = new Vector();
    private final WorkOrderPanel form;
    private String[] columns = new String[0];
    private int visibleColumns;

    /**
     * @param form the work order form whose controller names the items and processes
     * @param mode the table's mode; 0, the only one, is the work order list
     */
    OrderTableModel(WorkOrderPanel form, byte mode) {
        this.form = form;
    }

    void setColumns(String[] columns) {
        this.columns = columns;
        // A new column set shows all its columns until setVisibleColumns narrows it.
        visibleColumns = columns.length;
        fireTableStructureChanged();
    }

    /**
     * Shows only the first count columns.
     */
    void setVisibleColumns(int count) {
        visibleColumns = count;
        // This is a structure change, not a data change, because the column count differs.
        fireTableStructureChanged();
    }

    void addItem(WorkOrderItem item) {
        rows.add(item);
        // The new row is always the last one, so only its index is reported as inserted.
        fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
    }

    void clear() {
        // Like deleteRow, this fires nothing, so the caller must tell the table.
        rows.clear();
    }

    /**
     * Removes the row when the index is in range; the caller fires the change.
     */
    void deleteRow(int row) {
        if (row >= 0 && row < rows.size()) {
            rows.removeElementAt(row);
        }
    }

    /**
     * Returns the item of the row, or null for an index out of range. A row chosen while the form
     * adds rows is loaded into the form to be modified: Add reads Modify, and Delete and the table
     * wait until Modify saves the row back.
     */
    Object selectRow(int row) {
        if (row < 0 || row >= rows.size()) {
            return null;
        }
        WorkOrderItem item = (WorkOrderItem) rows.elementAt(row);
        // The button text is the form's mode. "Add" means no row is being modified, so the chosen
        // row is loaded.
        if (form.addButton.getText().equals("Add")) {
            ProductionController controller = form.controller;
            form.orderItem.setSelectedText(controller.getItem(item.getItemId()).getName());
            // The process list is rebuilt for the row's item, type and style before the row's
            // process is selected from it.
            form.process.setItems(controller.getProcessNames(item.getItemId(), item.getTypeId(), item.getStyleId()));
            form.process.setSelectedText(controller.getProcess(item.getProcessId()).getName());
            form.type.setSelectedText(ValueFormatter.getTypeName(item.getTypeId(), true));
            form.style.setSelectedText(ValueFormatter.getStyleName(item.getStyleId(), true));
            form.qtyDecimals = controller.getDecimalPlaces(item.getItemId());
            form.qty.setText(item.getQty().toPlainString());
            form.remarks.setText(item.getRemarks());
            // This is a clone, so editing the inputs in the form leaves the row's own inputs as
            // they were until Modify.
            form.pendingInputs = item.getInputs() == null ? new Vector() : (Vector) item.getInputs().clone();
            form.addButton.setText("Modify");
            // Delete and row choice stay off until Modify saves, so the loaded row cannot be
            // removed or replaced meanwhile.
            form.deleteButton.setEnabled(false);
            form.table.setEnabled(false);
        }
        return item;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        // The min keeps a count set above the number of columns from reaching past the names
        // array.
        return Math.min(visibleColumns, columns.length);
    }

    @Override
    public String getColumnName(int column) {
        return columns[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        // An index out of range shows as empty text rather than throwing.
        if (row < 0 || row >= rows.size()) {
            return "";
        }
        WorkOrderItem item = (WorkOrderItem) rows.elementAt(row);
        ProductionController controller = form.controller;
        switch (column) {
            case 0:
                // An id without a record, such as 0, reads as General.
                ItemType type = controller.getType(item.getTypeId());
                ItemStyle style = controller.getStyle(item.getStyleId());
                return controller.getItem(item.getItemId()).getName() + " ("
                        + (type == null ? "General" : type.getName()) + ", "
                        + (style == null ? "General" : style.getName()) + ")";
            case 1:
                return item.getQty();
            case 2:
                // A process id of 0 or less shows blank without a look-up.
                return item.getProcessId() > 0 ? controller.getProcess(item.getProcessId()).getName() : "";
            case 3:
                return item.getRemarks();
            case 4:
                // Each input is listed as its name and required quantity, comma-separated. For
                // example, inputs A at 2.5 and B at 0.1 read "A 2.5, B 0.1".
                StringBuilder inputs = new StringBuilder();
                if (item.getInputs() != null) {
                    for (Object element : item.getInputs()) {
                        WorkOrderInput input = (WorkOrderInput) element;
                        if (inputs.length() > 0) {
                            inputs.append(", ");
                        }
                        inputs.append(controller.getItem(input.getInputItemId()).getName())
                                .append(' ').append(input.getReqQty());
                    }
                }
                return inputs.toString();
            default:
                // Columns past 4 show empty text.
                return "";
        }
    }
}
