/*
 * Shows the detail lines of one transfer slip as a read-only twelve-column table. onMessage stores
 * the TransferSlipMessage, fills rows with its details and titles the view by the slip's
 * department. getValueAt turns each detail's department, worker, item, type and style ids into
 * names through the controller. refreshTable sends the stored slip back to the controller, so a
 * slip must have arrived first.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.LabelTranslator;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.TransferSlipDetail;
import com.as.common.messages.TransferSlipMessage;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.RendererType;

final class TransferSlipTableModel implements ReportModel {

    private ProductionController controller;
    private ReportView view;
    /**
     * Stays null until the first TransferSlipMessage, and getValueAt reads it without a check.
     */
    private Vector rows;
    private ValueFormatter amountFormatter;

    private TransferSlipMessage transferSlip;

    public TransferSlipTableModel(final ProductionController controller, final ReportView view) {
        this.controller = controller;
        this.view = view;

        amountFormatter = AppContext.getInstance().getValueFormatter();

        // Rows are bound to the table in onMessage, not here.
        this.view.getTable().setTableListener(this);
    }

    @Override
    public void onIndexChanged(int selectedAction) {
    }

    @Override
    public void onFlagChanged(Boolean isSelected) {
    }

    @Override
    public void onActivated() {
    }

    @Override
    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public final void onMessage(final Message response) {
        if (response instanceof TransferSlipMessage) {
            transferSlip = (TransferSlipMessage) response;
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }
            // The slip's own detail objects are shown, not copies, and the same Vector is reused
            // across messages.
            rows.addAll(transferSlip.getDetails());
            view.getTable().setRows(rows);

            // -1 selects all departments, 0 the store
            if (transferSlip.getDepartmentId() == -1) {
                view.setTitle("Transfer Slip Report for All");
            } else {
                // Any other id is resolved to its department's name through the controller.
                view.setTitle("Transfer Slip Report for "
                        + (transferSlip.getDepartmentId() == 0 ? "Store" : controller.getDepartment(transferSlip.getDepartmentId()).getName()));
            }
        }
    }

    @Override
    public final boolean showTotalForColumn(int columnIndex) {
        // Only the S.No column shows a total.
        if (columnIndex == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final String[] getColumnNames() {
        // Only the Type and Style headers pass through the label translator; the other headers are
        // fixed text.
        return new String[]{"S.No", "Date", "Form Dep.", "From Worker", "From Lot_Batch", "To Dep.", "To Worker", "To Lot_Batch", "Item", LabelTranslator.getInstance().translate("Type"), LabelTranslator.getInstance().translate("Style"), "Quantity"};
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {
        return 12;
    }

    @Override
    public final Class getcolumnClass(int column) {
        return new Class[]{RendererType.class, Date.class, String.class, String.class, Long.class, String.class,
                    String.class, Long.class, String.class, String.class, String.class, BigDecimal.class}[column];
    }

    @Override
    public final Object getValueAt(int row, int column) {
        // rows is read without a range check, so row must index an existing detail.
        final TransferSlipDetail transferSlipDetail = (TransferSlipDetail) rows.elementAt(row);

        switch (column) {
            case 0:
                // The serial number is 1-based: row 0 shows 1.
                return row + 1;
            case 1:
                return transferSlipDetail.getDate();
            case 2:
                // Department, worker, item, type and style names are looked up by id on every
                // call, for both the from and the to side.
                return controller.getDepartment(transferSlipDetail.getFromDepartmentId()).getName();
            case 3:
                return controller.getWorker(transferSlipDetail.getFromWorkerId()).getName();
            case 4:
                // The lot and batch ids are boxed and joined into one text by ValueFormatter;
                // column 7 does the same for the destination.
                return ValueFormatter.formatLotBatch(Long.valueOf(transferSlipDetail.getFromLotId()), Long.valueOf(transferSlipDetail.getFromBatchId()));
            case 5:
                return controller.getDepartment(transferSlipDetail.getToDepartmentId()).getName();
            case 6:
                return controller.getWorker(transferSlipDetail.getToWorkerId()).getName();
            case 7:
                return ValueFormatter.formatLotBatch(Long.valueOf(transferSlipDetail.getToLotId()), Long.valueOf(transferSlipDetail.getToBatchId()));
            case 8:
                return controller.getItem(transferSlipDetail.getItemId()).getName();
            case 9:
                return controller.getType(transferSlipDetail.getTypeId()).getName();
            case 10:
                return controller.getStyle(transferSlipDetail.getStyleId()).getName();
            case 11:
                final BigDecimal qty = transferSlipDetail.getQuantity();
                return AdcNumberFormatter.getDefault().setAmount(qty);
        }
        return "";
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public final void setTableAttributes() {
        // Passes 40 for both width arguments of the S.No column, and gives the Date column a date
        // renderer.
        view.getTable().setColumnWidth(0, 40, 40);
        view.getTable().setColumnRenderer(1, new DateCellRenderer());
    }

    @Override
    public final void refreshTable() {
        // Sends the last slip received back to the controller. Before any slip arrives,
        // transferSlip is null.
        controller.send(transferSlip);
    }

    @Override
    public final String getReportTitle() {
        // This fixed title differs from the department-specific title that onMessage sets on the
        // view.
        return "Transfer Slip Report";
    }

    @Override
    public final void setValueAt(Object aValue, int row, int column) {
    }

    @Override
    public final String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public final void getAddBtnAction() {
    }
}
