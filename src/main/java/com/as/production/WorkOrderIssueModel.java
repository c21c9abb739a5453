/*
 * Turns the rows of a work-order issue request into IssueRow objects and shows them in a
 * ten-column table where Issue Qty and the Issue flag can be edited. onMessage builds the row list
 * in one of two ways. For WORKORDER_ISSUE it leaves every issue quantity at zero. For any other
 * report type it spreads each item/type/style key's order quantity over that key's rows, in
 * arrival order. The table reads and writes that same list through getValueAt and setValueAt.
 * onIndexChanged checks the open issue slip, copies issue quantities into Qty, sends the selected
 * rows and closes the window. The title and refreshTable both read the rows that
 * WorkOrderReportModel caches under workorderrefresh.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.ReportCache;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.IssueRow;
import com.as.common.IssueSource;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.openide.util.Exceptions;

public final class WorkOrderIssueModel implements ReportModel {

    private ProductionController controller;
    /**
     * IssueRow list shown by the table; also read by onIndexChanged to collect the selected rows.
     */
    private Vector rows;
    private String reportTitle;
    private ReportView view = null;
    /**
     * Last request received; its report type chooses how issue quantities are filled in.
     */
    private ReportRequest request;
    private ValueFormatter calculator;

    /**
     * The view's table uses this instance as its model. The add button is hidden, and the action
     * button is relabelled "Issue"; that button's click runs onIndexChanged.
     */
    public WorkOrderIssueModel(ProductionController _controller, ReportView view) {
        this.controller = _controller;
        this.view = view;
        view.getTable().setTableListener(this);
        view.getAddButton().setVisible(false);
        view.getActionButton().setVisible(true);
        view.getActionButton().setText("Issue");
        calculator = AppContext.getInstance().getValueFormatter();
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        String data[] = new String[]{"Default"};
        return new DefaultComboBoxModel(data);
    }

    @Override
    public void onMessage(Message message) {
        if (message instanceof ReportRequest) {
            request = (ReportRequest) message;
            // The Vector is created once and later cleared in place, so the table keeps the same
            // list object across messages.
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }

            // Remaining order quantity per item/type/style key, spread over the rows in order
            Hashtable work_order_wise = new Hashtable();

            // A null or empty row list gives an empty table, but the title is still built from the
            // cache below.
            if (request.getRows() != null && !request.getRows().isEmpty()) {
                for (int i = 0; i < request.getRows().size(); i++) {

                    // Each request row must be an IssueSource; any other type makes this cast
                    // fail.
                    IssueSource orderSource = (IssueSource) request.getRows().elementAt(i);
                    
                    IssueRow issueRow=new IssueRow();
                    issueRow.setItemId(orderSource.getItemId());
                    issueRow.setTypeId(orderSource.getTypeId());
                    issueRow.setStyleId(orderSource.getStyleId());
                    issueRow.setOrderNo(orderSource.getOrderNo());
                    issueRow.setAgType(orderSource.getAgType());
                    issueRow.setQty(orderSource.getQty());
                    issueRow.setInvoiceNo(orderSource.getInvoiceNo());
                    BigDecimal orderQty = orderSource.getOrderQty();
                    issueRow.setOrderQty(AdcNumberFormatter.getDefault().setAmount(orderQty));
                    BigDecimal balQty = orderSource.getBalanceQty();
                    issueRow.setBalanceQty(AdcNumberFormatter.getDefault().setAmount(balQty));
                    issueRow.setProcessId(orderSource.getProcessId());
                    // This replaces the order quantity set a few lines above. From here on the
                    // order quantity is the required quantity, or zero when that is null, and both
                    // the allocation below and column 6 use it.
                    issueRow.setOrderQty(ValueFormatter.nullToZero(orderSource.getRequiredQty()));

                    // The type is compared without regard to case. Rows of a WORKORDER_ISSUE
                    // request keep whatever selection flag a new IssueRow starts with.
                    if (request.getReportType().equalsIgnoreCase("WORKORDER_ISSUE")) {
                        issueRow.setIssueQty(BigDecimal.ZERO);
                    } else {
                        // Rows are grouped by item, type and style joined with #. The first row of
                        // a key fixes that key's total, and the order quantity of later rows for
                        // the same key is never read.
                        String key = issueRow.getItemId() + "#" + issueRow.getTypeId() + "#" + issueRow.getStyleId();

                        if (work_order_wise.get(key) == null) {
                            // compareTo != -1 means Qty is at least the order quantity, so the
                            // whole order quantity is issued from this row and nothing is left for
                            // the key. Example: order 100 with Qty 60, 30, 50, 20 gives issues 60,
                            // 30, 10 and 0. The remainder goes 40, 10, 0, and the fourth row is
                            // left unselected.
                            if (issueRow.getQty().compareTo(issueRow.getOrderQty()) != -1) {
                                issueRow.setIssueQty(issueRow.getOrderQty());
                                issueRow.setSelected(true);
                                work_order_wise.put(key, BigDecimal.ZERO);
                            } else {
                                issueRow.setIssueQty(issueRow.getQty());
                                issueRow.setSelected(true);
                                BigDecimal unUsedIssueQty = issueRow.getOrderQty().subtract(issueRow.getQty());
                                work_order_wise.put(key, unUsedIssueQty);
                            }
                        } else {
                            BigDecimal unUsedIssueQty = (BigDecimal) work_order_wise.get(key);
                            // Only a positive remainder is drawn on; once it reaches zero, each
                            // later row of the key is unselected with a zero issue.
                            if (unUsedIssueQty.compareTo(BigDecimal.ZERO) == 1) {
                                // If Qty covers the remainder, only the remainder is issued and
                                // the key is closed; otherwise the whole Qty is issued and the
                                // rest is carried forward.
                                if (issueRow.getQty().compareTo(unUsedIssueQty) != -1) {
                                    issueRow.setIssueQty(unUsedIssueQty);
                                    issueRow.setSelected(true);
                                    work_order_wise.put(key, BigDecimal.ZERO);
                                } else {
                                    issueRow.setIssueQty(issueRow.getQty());
                                    issueRow.setSelected(true);
                                    BigDecimal unUsedIssueQtyAfter = unUsedIssueQty.subtract(issueRow.getQty());
                                    work_order_wise.put(key, unUsedIssueQtyAfter);
                                }
                            } else {
                                issueRow.setSelected(false);
                                issueRow.setIssueQty(BigDecimal.ZERO);
                            }
                        }
                    }
                    rows.add(issueRow);
                }
            }

            // The title takes the order number of the first cached JobCardRow, so the
            // workorderrefresh entry must hold at least one row before a message arrives.
            reportTitle = "Work Order Issue Report For Order No. " + ((JobCardRow) ReportCache.getInstance().get("workorderrefresh").elementAt(0)).getOrderNo();
            view.setBorder(ProductionController.createTitledBorder(reportTitle));
            view.getTable().setRows(rows);
        }
    }

    @Override
    public boolean showTotalForColumn(int mdlColIndex) {
        // Totals are shown for Sr.No., Qty and Issue Qty.
        switch (mdlColIndex) {
            case 0:
                return true;
            case 7:
                return true;
            case 8:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isCellEditable(int i, int mdlColIndex) {
        // Only Issue Qty and the Issue flag are editable; setValueAt handles both.
        switch (mdlColIndex) {
            case 8:
                return true;
            case 9:
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getVisibleColumnCount() {
        return 10;
    }

    @Override
    public String[] getColumnNames() {
        String[] columns = new String[]{"Sr.No.", "Invoice No.", "Item", "Type", "Style", "Ag-Type", "Order Qty", "Qty", "Issue Qty", "Issue"};
        return columns;
    }

    @Override
    public Class getcolumnClass(int mdlColIndex) {
        // The array is indexed directly, so a column index above 9 throws.
        Class columntypes[] = new Class[]{RendererType.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, Boolean.class};
        return columntypes[mdlColIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int mdlColIndex) {
        IssueRow issueRow = (IssueRow) rows.elementAt(rowIndex);
        switch (mdlColIndex) {
            case 0:
                // Serial numbers are 1-based positions in the current row order.
                return rowIndex + 1;
            case 1:
                return issueRow.getInvoiceNo();
            case 2:
                // Item, type and style names are looked up through the controller on each call.
                return controller.getItem(issueRow.getItemId()).getName();
            case 3:
                return controller.getType(issueRow.getTypeId()).getName();
            case 4:
                return controller.getStyle(issueRow.getStyleId()).getName();
            case 5:
                return issueRow.getAgType();
            case 6:
                BigDecimal orderQty = issueRow.getOrderQty();
                return AdcNumberFormatter.getDefault().setAmount(orderQty);
            case 7:
                BigDecimal qty = issueRow.getQty();
                return AdcNumberFormatter.getDefault().setAmount(qty);
            case 8:
                BigDecimal issued_qty = issueRow.getIssueQty();
                return AdcNumberFormatter.getDefault().setAmount(issued_qty);
            case 9:
                return issueRow.isSelected();
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void refreshTable() {
        // Reloads from the cached work-order rows as a plain WORKORDER_ISSUE request. After a
        // refresh, any FIFO or LIFO allocation is gone and issue quantities start at zero.
        Vector cachedRows = ReportCache.getInstance().get("workorderrefresh");
        ReportRequest workOrderRequest = new ReportRequest();
        workOrderRequest.setModuleName("PRD");
        workOrderRequest.setRows(cachedRows);
        workOrderRequest.setReportType("WORKORDER_ISSUE");
        controller.send(workOrderRequest);
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    @Override
    public void setValueAt(Object aValue, int mdlRowIndex, int mdlColIndex) {
        // The incoming index is treated as a view column and converted, so reordered columns still
        // map to Issue Qty (8) and Issue (9).
        mdlColIndex = view.getTable().getJTable().convertColumnIndexToModel(mdlColIndex);

        if (mdlColIndex == 8) {
            // The edited value is cast straight to BigDecimal; a null value changes nothing.
            final BigDecimal quantity = (BigDecimal) aValue;

            if (quantity != null) {
                try {
                    // A value that ValueFormatter.compare reports as equal to a null operand is
                    // refused with an error, and the row keeps its issue quantity.
                    if (ValueFormatter.compare(ValueFormatter.nullToZero(quantity), null) == 0) {
                        Dialogs.showError(AppContext.getInstance().getMainFrame(), "Quantity entered cannot be Entered as Zero");
                        return;
                    }

                    IssueRow row = (IssueRow) rows.elementAt(mdlRowIndex);
                    row.setIssueQty(ValueFormatter.parseDecimal(quantity.toString()));
                } catch (Exception ee) {
                    // Failures are only logged; the row keeps its previous issue quantity.
                    Exceptions.printStackTrace(ee);
                }
            }
        } else if (mdlColIndex == 9) {
            IssueRow row = (IssueRow) rows.elementAt(mdlRowIndex);
            // The Issue cell toggles the flag and ignores aValue.
            row.setSelected(!row.isSelected());

            if (!row.isSelected()) {
                row.setIssueQty(BigDecimal.ZERO);
            } else {
                // When ValueFormatter.compare returns 1 for the order quantity against Qty, Qty
                // becomes the issue quantity; in every other case the order quantity does.
                if (ValueFormatter.compare(row.getOrderQty(), row.getQty()) == 1) {
                    row.setIssueQty(row.getQty());
                } else {
                    row.setIssueQty(row.getOrderQty());
                }
            }
        }
    }

    @Override
    public void onFlagChanged(Boolean selected) {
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

    @Override
    public void onIndexChanged(int index) {
        Vector selectRows = new Vector();

        // Issuing from here requires the issue slip to have no department; a department id above
        // zero stops the issue before any row is touched.
        if (IssueSlipTopComponent.findInstance().getDepId() > 0) {
            Dialogs.showError(view, "Only Issue from STORE allowed from here. Select Department Store in issue slip.");
            return;
        }

        // The issue slip's process id fixes the process for the whole issue and is sent as the
        // request's flag id.
        long process_id = IssueSlipTopComponent.findInstance().getProcessId();

        if (process_id == 0) {
            Dialogs.showError(view, "Process not defined in IssueSlip");
            return;
        }

        for (int i = 0; i < rows.size(); i++) {
            IssueRow iss = (IssueRow) rows.elementAt(i);

            // Only selected rows with a positive process id are collected; selected rows without a
            // process are left out of the slip with no message.
            if (iss.isSelected() && iss.getProcessId() > 0) {
                if (process_id == 0) {
                    process_id = iss.getProcessId();
                } else if (iss.getProcessId() != process_id) {
                    Dialogs.showError(view, "Multiple Process orders not Allowed.");
                    return;
                }

                selectRows.add(iss);
            }
        }

        // With no qualifying row, an error is shown and the window stays open.
        if (selectRows.size() > 0) {
            // Each row's Qty is overwritten with its issue quantity only now, so an abort above
            // leaves every row as it was.
            for (int i = 0; i < selectRows.size(); i++) {
                IssueRow iss = (IssueRow) selectRows.elementAt(i);
                iss.setQty(iss.getIssueQty());
            }
            ReportRequest billSlipReportRequest = new ReportRequest();
            billSlipReportRequest.setFlag_id(process_id);
            billSlipReportRequest.setReportType("PURCHASE_ITEM_SLIP");
            billSlipReportRequest.setRows(selectRows);
            billSlipReportRequest.setModuleName("PRD");
            controller.send(billSlipReportRequest);
            // The window is closed only after the request has been handed to the controller.
            view.getWindow().dispose();
        } else {
            Dialogs.showError(view, "No data to issue to IssueSlip");
        }
    }
}
