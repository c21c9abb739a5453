/*
 * Shows work-order JobCardRows from a ReportRequest in a read-only fourteen-column table and runs
 * work-order actions from the table's popup menu. onMessage replaces the row list and builds a
 * title from the request's date range; refreshTable sends that same request again. The popup
 * handler acts on the current selection. Manual, FIFO and LIFO send the selected rows, with their
 * balance as issue quantity, as an issue request and cache them under workorderrefresh, where
 * WorkOrderIssueModel reads them back. The other commands open dialogs or send remove, duplicate,
 * print and delete messages through the controller. Deletion is refused when any loaded row of a
 * selected order fails the unused-quantity check in deleteSelected.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.EventBus;
import com.as.client.asui.common.LabelTranslator;
import com.as.client.asui.common.ReportCache;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.common.messages.DeleteOrdersMessage;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.RemoveItemMessage;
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
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.JOptionPane;

public final class WorkOrderReportModel implements ReportModel {

    /**
     * Formats the title dates and the per-item quantities in the cells.
     */
    private final ValueFormatter calculator;
    /**
     * Last request received; refreshTable sends it again unchanged.
     */
    private ReportRequest request;
    private ReportView view;
    private String reportTitle;
    private ProductionController controller;
    /**
     * JobCardRow list shared with the table; deleteSelected also scans it for every row of a
     * selected order.
     */
    private Vector rows;

    public WorkOrderReportModel(ProductionController _controller, ReportView view) {
        this.controller = _controller;
        this.view = view;
        calculator = AppContext.getInstance().getValueFormatter();
        // This fixed title stays until the first message replaces it.
        this.reportTitle = "Work Order Report";
        view.getTable().setTableListener(this);
        view.getTable().getToolBar().setVisible(false);
        // actionHandler is a field initializer, so it is already set when this constructor body
        // registers it, even though it is declared further down.
        EventBus.getInstance().register(521, view.getTable().getPopupMenu(), actionHandler);
    }

    @Override
    public void onIndexChanged(int rowIndex) {
    }

    @Override
    public void onFlagChanged(Boolean selected) {
    }

    /**
     * Commands are matched without regard to case, and an unknown command does nothing. Each
     * command except Delete first checks that the table reports a selected row index of zero or
     * more; Delete makes the same check inside deleteSelected.
     */
    private final ActionListener actionHandler = (ActionEvent e) -> {
        if (e.getActionCommand() != null) {
            if (e.getActionCommand().equalsIgnoreCase("Manual")) {
                if (view.getTable().getSelectedRow() >= 0) {
                    // Each selected row gets its balance as issue quantity, with nulls counted as
                    // zero. Example: quantity 100 and issued 35 give an issue quantity of 65.
                    Vector selectedRows = ClientUtils.copyRows(view.getTable().getSelectedRows());

                    for (int i = 0; i < selectedRows.size(); i++) {
                        JobCardRow row = (JobCardRow) selectedRows.elementAt(i);
                        BigDecimal issueQty = ValueFormatter.nullToZero(row.getQuantity()).subtract(ValueFormatter.nullToZero(row.getIssuedQty()));
                        row.setIssueQty(AdcNumberFormatter.getDefault().setAmount(issueQty));
                    }

                    ReportRequest workOrderRequest = new ReportRequest();
                    workOrderRequest.setModuleName("PRD");
                    workOrderRequest.setRows(selectedRows);
                    // In WorkOrderIssueModel.onMessage this type leaves every issue quantity at
                    // zero and nothing is pre-allocated.
                    workOrderRequest.setReportType("WORKORDER_ISSUE");
                    controller.send(workOrderRequest);

                    // The cache is written after the send and holds the same rows.
                    // WorkOrderIssueModel takes its title order number from the first of them and
                    // sends them again on refresh.
                    ReportCache.getInstance().put("workorderrefresh", selectedRows);
                } else {
                    Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select at least One row");
                }
            } else if (e.getActionCommand().equalsIgnoreCase("FIFO")) {
                if (view.getTable().getSelectedRow() >= 0) {
                    Vector selectedRows = ClientUtils.copyRows(view.getTable().getSelectedRows());

                    for (int i = 0; i < selectedRows.size(); i++) {
                        JobCardRow row = (JobCardRow) selectedRows.elementAt(i);
                        BigDecimal issueQty = ValueFormatter.nullToZero(row.getQuantity()).subtract(ValueFormatter.nullToZero(row.getIssuedQty()));
                        row.setIssueQty(AdcNumberFormatter.getDefault().setAmount(issueQty));
                    }

                    ReportRequest workOrderRequest = new ReportRequest();
                    workOrderRequest.setModuleName("PRD");
                    workOrderRequest.setRows(selectedRows);
                    // The rows are prepared the same way as for Manual; only the report type
                    // differs. In WorkOrderIssueModel, that type sends the rows into the branch
                    // that spreads each key's order quantity over its rows.
                    workOrderRequest.setReportType("WORKORDER_ISSUE_FIFO");
                    controller.send(workOrderRequest);

                    ReportCache.getInstance().put("workorderrefresh", selectedRows);
                } else {
                    Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select at least One row");
                }
            } else if (e.getActionCommand().equalsIgnoreCase("LIFO")) {
                if (view.getTable().getSelectedRow() >= 0) {
                    Vector selectedRows = ClientUtils.copyRows(view.getTable().getSelectedRows());

                    for (int i = 0; i < selectedRows.size(); i++) {
                        JobCardRow row = (JobCardRow) selectedRows.elementAt(i);
                        BigDecimal issueQty = ValueFormatter.nullToZero(row.getQuantity()).subtract(ValueFormatter.nullToZero(row.getIssuedQty()));
                        row.setIssueQty(AdcNumberFormatter.getDefault().setAmount(issueQty));
                    }

                    ReportRequest workOrderRequest = new ReportRequest();
                    workOrderRequest.setModuleName("PRD");
                    workOrderRequest.setRows(selectedRows);
                    // The allocation in WorkOrderIssueModel walks the returned rows in the order
                    // they arrive, whichever of FIFO or LIFO is sent.
                    workOrderRequest.setReportType("WORKORDER_ISSUE_LIFO");
                    controller.send(workOrderRequest);

                    ReportCache.getInstance().put("workorderrefresh", selectedRows);
                } else {
                    Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select at least One row");
                }
            } else if (e.getActionCommand().equalsIgnoreCase("Modify In Item")) {
                if (view.getTable().getSelectedRow() >= 0) {
                    // Modify In Item, Remove In Item, Add New, Modify Date and Duplicate each use
                    // only the first selected row.
                    JobCardRow row = (JobCardRow) view.getTable().getSelectedRows().elementAt(0);
                    WorkOrderItemDialog dg = WorkOrderItemDialog.getInstance();
                    dg.loadRow(row);
                } else {
                    Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select at least One row");
                }
            } else if (e.getActionCommand().equalsIgnoreCase("Remove In Item")) {
                if (view.getTable().getSelectedRow() >= 0) {
                    JobCardRow row = (JobCardRow) view.getTable().getSelectedRows().elementAt(0);

                    BigDecimal issuedAmount = row.getIssuedQty();

                    // Removal needs the formatted issued quantity to be exactly zero and the user
                    // to answer Yes. Otherwise nothing is sent.
                    if (AdcNumberFormatter.getDefault().setAmount(issuedAmount).compareTo(BigDecimal.ZERO) == 0) {
                        int reply = Dialogs.confirm(view, "Are you sure want to delete this entry ? ", "Delete");
                        if (reply == JOptionPane.YES_OPTION) {
                            RemoveItemMessage remMsg = new RemoveItemMessage();
                            // The removal is keyed by the in-item id, not by the order id.
                            remMsg.setInItemId(row.getInItemId());
                            remMsg.setMsg_key("REMOVE_WO_IN_ITEM");
                            controller.send(remMsg);
                        }
                    } else {
                        Dialogs.showError(view, "Entry Cannot be Deleted \n Item in Used");
                    }
                } else {
                    Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select at least One row");
                }
            } else if (e.getActionCommand().equalsIgnoreCase("Add New")) {
                if (view.getTable().getSelectedRow() >= 0) {
                    WorkOrderItemDialog dg = WorkOrderItemDialog.getInstance();
                    // The dialog receives the first selected row's order id before it is made
                    // visible.
                    dg.setOrderId(((JobCardRow) view.getTable().getSelectedRows().elementAt(0)).getOrderId());
                    dg.setVisible(true);
                } else {
                    Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select at least One row");
                }
            } else if (e.getActionCommand().equalsIgnoreCase("Modify Date")) {
                Vector selectedRows = new Vector();
                if (view.getTable().getSelectedRow() >= 0) {
                    JobCardRow row = (JobCardRow) view.getTable().getSelectedRows().elementAt(0);
                    ReportDialogController orderDelDate = ReportDialogController.getInstance();
                    selectedRows.add(row);
                    // A one-row list and the report type WorkOrder_Delete are handed to
                    // ReportDialogController; this handler sends nothing itself.
                    orderDelDate.setWorkers(selectedRows);
                    orderDelDate.setReportType("WorkOrder_Delete");
                } else {
                    Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select at least One row");
                }
            } else if (e.getActionCommand().equalsIgnoreCase("Delete")) {
                deleteSelected();
            } else if (e.getActionCommand().equalsIgnoreCase("Duplicate")) {
                if (view.getTable().getSelectedRow() >= 0) {
                    JobCardRow row = (JobCardRow) view.getTable().getSelectedRows().elementAt(0);
                    PrintRequest dup_req = new PrintRequest();
                    dup_req.setOrderId(row.getOrderId());
                    dup_req.setMsg_key("DUPLICATE_WORK_ORDER");
                    controller.send(dup_req);
                } else {
                    Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select at least One row");
                }
            } else if (e.getActionCommand().equalsIgnoreCase("Print")) {
                if (view.getTable().getSelectedRow() >= 0) {
                    Vector allrows = view.getTable().getSelectedRows();
                    PrintRequest prquest = new PrintRequest();
                    // List.toString gives [12, 15] for order ids 12 and 15, and the bracket swap
                    // turns that into (12, 15). Every selected row contributes its id, repeats
                    // included.
                    String allOrders = allrows.stream().map(r -> ((JobCardRow) r).getOrderId()).collect(Collectors.toList()).toString().replace("[", "(").replace("]", ")");
                    prquest.setOrderList(allOrders);
                    prquest.setMsg_key("MULTIPLE_WORK_ORDER");
                    prquest.setPrintRequest(true);
                    controller.send(prquest);
                } else {
                    Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select at least One row");
                }
            }
        }
    };

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public void onMessage(Message message) {
        if (message instanceof ReportRequest) {
            request = (ReportRequest) message;
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }
            if (request.getRows() != null && !request.getRows().isEmpty()) {
                // A null or empty row list leaves the table empty but still updates the title.
                rows.addAll(request.getRows());
            }
            // The title shows the request's from and to dates in the formatter's date format.
            reportTitle = "Work Order Report from "
                    + calculator.formatDate(request.getFromDate())
                    + " to "
                    + calculator.formatDate(request.getToDate());
            view.getTable().setRows(rows);
        }
    }

    @Override
    public boolean showTotalForColumn(int mdlColIndex) {
        // Totals are shown for S.No, Quantity, Issue and Balance Qty.
        switch (mdlColIndex) {
            case 0:
                return true;
            case 9:
                return true;
            case 11:
                return true;
            case 12:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isCellEditable(int i, int mdlColIndex) {
        // Every cell is read-only, and setValueAt ignores edits.
        return false;
    }

    @Override
    public String[] getColumnNames() {
        // Only the Type and Style headers go through LabelTranslator; the others are fixed text.
        return new String[]{"S.No", "Date", "Order No.", "Process", "Art No", "Priority", "Item", LabelTranslator.getInstance().translate("Type"), LabelTranslator.getInstance().translate("Style"), "Quantity",
                    "Remarks", "Issue", "Balance Qty", "Lot No."};
    }

    @Override
    public int getVisibleColumnCount() {
        return 14;
    }

    @Override
    public Class getcolumnClass(int mdlColIndex) {
        final Class columntypes[] = new Class[]{RendererType.class, Date.class, Long.class, String.class,
            String.class, Long.class, String.class, String.class, String.class, BigDecimal.class,
            String.class, BigDecimal.class, BigDecimal.class, String.class};
        // The array is indexed directly, so a column index above 13 throws.
        return columntypes[mdlColIndex];
    }

    @Override
    public Object getValueAt(final int rowIndex, final int mdlColIndex) {
        final JobCardRow row = (JobCardRow) rows.elementAt(rowIndex);
        switch (mdlColIndex) {
            case 0:
                return rowIndex + 1;
            case 1:
                return row.getDate();
            case 2:
                return row.getOrderNo();
            case 3:
                // Process, item, type and style names are looked up through the controller on each
                // call.
                return controller.getProcess(row.getProcessId()).getName();
            case 4:
                return row.getArtNo();
            case 5:
                return row.getPriority();
            case 6:
                return controller.getItem(row.getItemId()).getName();
            case 7:
                return controller.getType(row.getTypeId()).getName();
            case 8:
                return controller.getStyle(row.getStyleId()).getName();
            case 9:
                // Quantities are formatted per item by the calculator.
                return calculator.formatQuantity(row.getItemId(), row.getQuantity());
            case 10:
                return row.getRemarks();
            case 11:
                BigDecimal iq = row.getIssuedQty();
                return calculator.formatQuantity(row.getItemId(), AdcNumberFormatter.getDefault().setAmount(iq));
            case 12:
                BigDecimal oq = row.getQuantity();
                iq = row.getIssuedQty();
                // The balance is quantity minus issued quantity, with nulls counted as zero.
                // Example: 100 ordered and 35 issued show 65.
                BigDecimal rq = ValueFormatter.nullToZero(oq).subtract(ValueFormatter.nullToZero(iq));
                return calculator.formatQuantity(row.getItemId(), AdcNumberFormatter.getDefault().setAmount(rq));
            case 13:
                return row.getLotNo();
        }
        // A column index outside 0 to 13 shows null.
        return null;
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public void setTableAttributes() {
        // Column 1 is the Date column.
        view.getTable().setColumnRenderer(1, new DateCellRenderer());
    }

    @Override
    public void refreshTable() {
        // Sends the last received request unchanged, so the reload keeps the same filters and date
        // range.
        controller.send(request);
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public void onActivated() {
    }

    @Override
    public void getAddBtnAction() {
    }

    private void deleteSelected() {
        if (view.getTable().getSelectedRow() >= 0) {
            // The check below reads the model's own rows for each selected order id, not the
            // selection itself.
            Vector rows_to_delete = ClientUtils.copyRows(view.getTable().getSelectedRows());

            Vector orderIds = new Vector();

            for (int i = 0; i < rows_to_delete.size(); i++) {
                JobCardRow selRow = (JobCardRow) rows_to_delete.elementAt(i);

                // Every loaded row with the same order id is checked, not only the selected one,
                // so one issued line anywhere in the order blocks the delete.
                for (int j = 0; j < rows.size(); j++) {
                    JobCardRow del_row = (JobCardRow) rows.elementAt(j);

                    if (selRow.getOrderId() == del_row.getOrderId()) {
                        BigDecimal quantity = del_row.getQuantity();

                        BigDecimal issueQty = ValueFormatter.nullToZero(del_row.getQuantity()).subtract(ValueFormatter.nullToZero(del_row.getIssuedQty()));

                        // A row passes only when its quantity equals quantity minus issued.
                        // Example: quantity 50 and issued 5 give 45, which differs, so the whole
                        // deletion is cancelled and no message is sent.
                        if (ValueFormatter.compare(quantity, AdcNumberFormatter.getDefault().setAmount(issueQty)) != 0) {
                            Dialogs.showError(view, "This Work Order is Used.");
                            return;
                        }
                    }
                }
                // One id is added per selected row, so two selected rows of the same order add its
                // id twice.
                orderIds.add(selRow.getOrderId());
            }

            DeleteOrdersMessage dOrderMessage = new DeleteOrdersMessage();
            dOrderMessage.setOrderIds(orderIds);
            // All collected ids go out in one DELETE_WORK_ORDER message.
            dOrderMessage.setRequestType("DELETE_WORK_ORDER");
            controller.send(dOrderMessage);
        } else {
            Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select at least One row");
        }
    }
}
