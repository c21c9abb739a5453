/*
 * Builds a read-only table of job card rows for one JobCardMessage, grouped under the items of the
 * job card record that the service returns for the message's job card id. onMessage stores the
 * message and calls loadRows, which matches message rows to items by lot id and adds a placeholder
 * row for each item left without a match. refreshTable reruns the same matching on the stored
 * message. getValueAt looks up lot and item names through the service on each cell read. A left
 * double-click sends a quality slip message, opens the issue slip window, or sends a BR_DETAIL
 * request, depending on the row's report type and consumptions.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.JobCardItem;
import com.as.common.JobCardRow;
import com.as.common.MaterialConsumption;
import com.as.common.Message;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.JobCardMessage;
import com.as.common.messages.JobCardRecord;
import com.as.common.messages.LotInfo;
import com.as.common.messages.QualitySlipMessage;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class EnterCardReport implements ReportModel {

    private ProductionController service;
    private ReportView view;
    private String title;
    private ValueFormatter helper;
    /**
     * The last JobCardMessage received. loadRows and column 1 of getValueAt read it, so
     * refreshTable must not run before the first message arrives.
     */
    private JobCardMessage batch;
    /**
     * The one Vector handed to the table in the constructor. loadRows clears and refills it in
     * place rather than replacing it.
     */
    private Vector rows;
    /**
     * Job card record fetched by loadRows. Its items set the order and grouping of the displayed
     * rows.
     */
    private JobCardRecord register;

    public EnterCardReport(ProductionController service, ReportView view) {
        this.service = service;
        this.view = view;
        this.helper = AppContext.getInstance().getValueFormatter();
        this.view.getTable().setTableListener(this);
        // Gives the table an empty Vector at once, so getValueAt has a non-null list before any
        // message arrives.
        this.view.getTable().setRows(rows = new Vector());
    }

    @Override
    public void onIndexChanged(final int rowId) {
    }

    @Override
    public void onFlagChanged(final Boolean hideZeroCost) {
    }

    @Override
    public void onActivated() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        // This report has no toolbar combo.
        return null;
    }

    @Override
    public void onMessage(final Message message) {
        if (message instanceof JobCardMessage) {
            this.batch = (JobCardMessage) message;
            loadRows();
        }
        // The title is set on every message, including ones that are not a JobCardMessage and
        // leave the rows unchanged.
        this.title = "Enter Card Report ";
        view.setTitle(title);
    }

    @Override
    public boolean showTotalForColumn(final int i) {
        // Only the serial-number column is totaled.
        if (i == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"S.No", "Lot Name", "Job Name", "Item", "Quantity", "Bal.Qty",
            "Remarks"};
    }

    @Override
    public boolean isCellEditable(final int row, final int col) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 7;
    }

    @Override
    public Class getcolumnClass(final int colId) {
        // Holds one entry per column, in the same order as getColumnNames, so colId must be 0 to
        // 6.
        return new Class[]{RendererType.class, String.class, String.class, String.class,
                    BigDecimal.class, BigDecimal.class, String.class}[colId];
    }

    @Override
    public Object getValueAt(final int rowId, final int colId) {
        // Indexes outside the current rows give an empty string instead of throwing.
        if (rowId < 0 || rowId >= rows.size()) {
            return "";
        }
        final JobCardRow row = (JobCardRow) rows.elementAt(rowId);
        switch (colId) {
            case 0:
                return rowId + 1;
            case 1:
                // Every row shows the lot name of the stored message, not a value of its own.
                return batch.getLotName();
            case 2:
                // Looks up the row's lot id through the service. An id of zero or below shows
                // blank and skips the lookup.
                if (row.getLotId() > 0) {
                    final LotInfo lot = service.getLotInfo(row.getLotId());
                    return lot.getName();
                }
                return "";
            case 3:
                if (row.getItemId() > 0) {
                    final ItemRecord item = service.getItem(row.getItemId());
                    return item.getName();
                }
                return "";
            case 4:
                // Quantity and balance are rounded to two places by the shared formatter.
                return helper.round(2, row.getQuantity());
            case 5:
                return helper.round(2, row.getBalanceQty());
            case 6:
                return row.getRemarks();
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(final MouseEvent evt) {
        // Only a left-button double-click on a selected row acts. Rows whose worker id is zero or
        // below are ignored.
        if (evt.getClickCount() == 2 && evt.getButton() == MouseEvent.BUTTON1 && view.getTable().getSelectedRow() >= 0) {
            final JobCardRow row = (JobCardRow) view.getTable().getRows().
                    elementAt(view.getTable().getSelectedRow());
            if (row == null || row.getWorkerId() <= 0) {
                return;
            }

            // Quality rows send a QualitySlipMessage built from the row's slip, lot, batch, title,
            // art number, remarks and slip reference, with the slip number turned into a trimmed
            // string.
            if (row.getReportType().equals("Q")) {
                final QualitySlipMessage msg = new QualitySlipMessage();
                msg.setSlipNo(String.valueOf(row.getSlipNo()).trim());
                msg.setSlipType("QualitySlipD");

                msg.setLotNo(String.valueOf(row.getLotNo()));
                msg.setLotName(row.getLotName());
                msg.setBatchNo(row.getBatchNo());

                msg.setLotTitle(row.getLotTitle());
                msg.setArtNo(row.getArtNo());
                msg.setRemarks(row.getRemarks());
                msg.setSlipRef(row.getSlipRef());

                msg.setModuleName("PRD");
                service.send(msg);
            } else if (row.getReportType().equals("J")) {
                // For "J" rows with consumptions, the first consumption for which
                // compare(value, null) returns 1 opens the issue slip window with this row.
                // The method then returns. If no consumption qualifies, nothing is sent.
                if (row.getConsumptions() != null && !row.getConsumptions().isEmpty()) {
                    for (int i = 0; i < row.getConsumptions().size(); i++) {
                        final MaterialConsumption cons = (MaterialConsumption) row.
                                getConsumptions().elementAt(i);
                        if (ValueFormatter.compare(cons.getValue(), null) == 1) {
                            if (row.getReportType().equals("J")) {
                                // The issue slip window is opened only if it is not already open,
                                // then made active before it is given the row.
                                final IssueSlipTopComponent topComponent = IssueSlipTopComponent.
                                        findInstance();
                                if (!topComponent.isOpened()) {
                                    topComponent.open();
                                }
                                topComponent.requestActive();
                                topComponent.setIssueSlipFromBatchRegister(row);
                            } else if (row.getReportType().equals("Q")) {
                                final QualitySlipMessage msg = new QualitySlipMessage();
                                msg.setSlipNo(String.valueOf(row.getSlipNo()).trim());
                                msg.setSlipType("QualitySlipD");

                                msg.setLotNo(String.valueOf(row.getLotNo()));
                                msg.setLotName(row.getLotName());
                                msg.setBatchNo(row.getBatchNo());

                                msg.setLotTitle(row.getLotTitle());
                                msg.setArtNo(row.getArtNo());
                                msg.setRemarks(row.getRemarks());
                                msg.setSlipRef(row.getSlipRef());
                                msg.setModuleName("PRD");
                                service.send(msg);
                            }
                            return;
                        }
                    }
                } else {
                    // Without consumptions, a clone of the row is sent alone in a one-element list
                    // with request type BR_DETAIL. The local rows Vector hides the field, so the
                    // table's rows are not touched.
                    final JobCardRow jobCardRow = (JobCardRow) row.clone();
                    final Vector rows = new Vector();
                    final ReportRequest request = new ReportRequest();
                    rows.add(jobCardRow);
                    request.setRequestType("BR_DETAIL");
                    request.setRows(rows);
                    service.send(request);
                }
            }
        }
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void refreshTable() {
        // Rebuilds from the stored message. No new request is sent; only the job card record is
        // fetched again from the service.
        loadRows();
    }

    @Override
    public String getReportTitle() {
        return "Enter Card Report";
    }

    @Override
    public void setValueAt(final Object obj, final int row, final int col) {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
    }

    private void loadRows() {
        // The constructor already sets rows, so clearing it here keeps the same Vector the table
        // holds.
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        // batch must be set before this runs, because its job card id is read here.
        register = service.getJobCard(batch.getJobCardId());

        final Vector batchItems = register.getItems();
        final Vector challanItems = ClientUtils.copyRows(batch.getRows());

        // Example: items with lot ids 5, 7 and 9 and message rows with lot ids 7, 5, 7 give the 5
        // row, then both 7 rows in message order, then a placeholder for 9. Rows whose lot id
        // matches no item are left out.
        Iterator i = batchItems.iterator();
        while (i.hasNext()) {
            final JobCardItem item = (JobCardItem) i.next();
            final Vector vItems = new Vector();

            // A message row matches an item when the lot ids are equal. Matched rows are removed
            // from a copy of batch.getRows(), so each row attaches to one item at most and a later
            // refreshTable sees every row again.
            if (challanItems != null && !challanItems.isEmpty()) {
                for (int k = 0; k < challanItems.size(); k++) {
                    final JobCardRow row = (JobCardRow) challanItems.elementAt(k);
                    if (row.getLotId() == item.getLotId()) {
                        // The row's lot id is replaced by the id that getLotInfo returns for
                        // it.
                        row.setLotId(service.getLotInfo(row.getLotId()).getLotId());
                        row.setFailMessage(item.getFailMessage());
                        row.setItemId(row.getItemId());
                        row.setTypeCode(row.getTypeCode());
                        row.setStyleCode(row.getStyleCode());

                        vItems.add(row);
                        // k-- cancels the loop's k++ after the removal, so the element that
                        // shifted into slot k is checked next.
                        challanItems.remove(k--);
                    }
                }
            }
            if (vItems.size() > 0) {
                rows.addAll(vItems);
            } else {
                // No matching rows: add a placeholder row for this item
                final JobCardRow row = new JobCardRow();
                row.setLotId(item.getLotId());
                row.setJobId(item.getJobId());
                // This second setLotId overwrites the first, so the placeholder keeps
                // item.getLotRef() as its lot id.
                row.setLotId(item.getLotRef());
                row.setFailMessage(item.getFailMessage());
                rows.add(row);
            }
        }
        // Passes the same Vector again so the table picks up the rebuilt contents.
        view.getTable().setRows(rows);
    }
}
