/*
 * Shows the ExpenseRecord rows of a JobCardMessage as an eight-column expense sheet, with totals
 * for serial number, job rate, material and total cost. onMessage stores the message, and loadRows
 * copies its rows into a new Vector. The Hide Zero Cost box filters that list through
 * onFlagChanged, and unticking it reloads from the stored message. Selecting rows caches the
 * message's details and sends a CS_Detail request, and refreshTable sends the stored message again
 * through the service. openExpenseDetail sends an ES_DETAIL request for the first selected record.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.UiUtils;
import com.as.client.asui.common.EventBus;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.ReportCache;
import com.as.client.asui.common.ReportView;
import com.as.common.ExpenseRecord;
import com.as.common.Message;
import com.as.common.messages.JobCardMessage;
import com.as.common.messages.LotInfo;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class ExpenseSheetReport implements ReportModel {

    private Vector rows;
    ProductionController service;
    ReportView view;
    private String reportTitle;
    /**
     * Null until the first JobCardMessage arrives. loadRows handles that case by showing an empty
     * table.
     */
    private JobCardMessage batch = null;
    /**
     * Mirrors the checkbox. While it is set, rows holds only records with a positive total cost.
     */
    private boolean hideZeroCost = false;
    /**
     * Created with this report and registered on the event bus in the constructor.
     */
    private ActionListener listener = new RefreshListener(this);

    public ExpenseSheetReport(final ProductionController service, final ReportView view) {
        this.service = service;
        this.view = view;

        this.reportTitle = "Expense Sheet Report";
        this.view.getTable().setTableListener(this);
        view.getCheckBox().setVisible(true);
        view.getCheckBox().setText("Hide Zero Cost");
        // Registers the listener for event 146 against this report's JTable.
        EventBus.getInstance().register(146,
                this.view.getTable().getJTable(),
                listener);

    }

    private void loadRows() {
        // Each load builds a fresh Vector, so an earlier filtered list is dropped and every record
        // of batch returns.
        rows = new Vector();
        if (batch != null) {
            for (int i = 0; i < batch.getRows().size(); i++) {
                final ExpenseRecord exr = (ExpenseRecord) batch.getRows().elementAt(i);
                rows.add(exr);
            }
        }
        view.getTable().setRows(rows);
    }

    @Override
    public void onActivated() {

    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        // A new model with the single entry Cost Sheet is returned on every call.
        return new DefaultComboBoxModel(new String[]{"Cost Sheet"});
    }

    @Override
    public void onMessage(final Message message) {
        if (message instanceof JobCardMessage) {
            this.batch = (JobCardMessage) message;
            loadRows();
        }
    }

    @Override
    public boolean showTotalForColumn(final int i) {
        if (i == 0 || i == 4 || i == 5 || i == 7) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"S.No", "Lot no.", "Process", "Job", "Job Rate", "Material",
                    "Art No.", "Total Cost"};
    }

    @Override
    public boolean isCellEditable(final int row, final int column) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 8;
    }

    @Override
    public Class getcolumnClass(final int columnIndex) {
        return new Class[]{RendererType.class, String.class, String.class, String.class,
                    BigDecimal.class, BigDecimal.class, String.class, BigDecimal.class}[columnIndex];
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        if (rowIndex < 0 || rowIndex >= rows.size()) {
            return "";
        }
        final ExpenseRecord row = (ExpenseRecord) rows.elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                return (rowIndex + 1);
            case 1:
                // The lot column joins process name, batch number and remarks through
                // formatLotBatch, with 0 as the third argument.
                return AppContext.getInstance().getValueFormatter().formatLotBatch(row.getProcessName(),
                        row.getBatchNo(),
                        0L, row.getRemarks());
            case 2:
                // Column 2 shows the name of the job card record found by the record's job card
                // id.
                return service.getJobCard(row.getJobCardId()).getName();
            case 3:
                if (row.getLotId() > 0) {
                    final LotInfo li = service.getLotInfo(row.getLotId());
                    return li.getName();
                }
                return "";

            case 4:
                return AdcNumberFormatter.getDefault().setAmount(row.getJobRate());
            case 5:
                return AdcNumberFormatter.getDefault().setAmount(row.getMaterialCost());
            case 6:
                return row.getRemarks();
            case 7:
                // Total cost is job rate plus material cost; for example, 12.50 and 3.25 give
                // 15.75. The zero-cost filter uses the same sum.
                return AdcNumberFormatter.getDefault().setAmount(row.getJobRate()).
                        add(AdcNumberFormatter.getDefault().setAmount(row.getMaterialCost()));
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(final MouseEvent evt) {
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void refreshTable() {
        // Clears the Hide Zero Cost box, then sends the stored message to the service again. Rows
        // change only when onMessage receives a JobCardMessage.
        view.getCheckBox().setSelected(false);
        service.send(batch);
    }

    @Override
    public String getReportTitle() {
        return this.reportTitle;
    }

    @Override
    public void setValueAt(final Object obj, final int row, final int col) {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void onIndexChanged(final int row) {
        // Ids come from every selected record, not only the row passed in, so a multi-row
        // selection asks for all of them in one message.
        final Vector selectedRows = view.getTable().getSelectedRows();
        final Vector lotIds = new Vector();
        for (Iterator it = selectedRows.iterator(); it.hasNext();) {
            final ExpenseRecord record = (ExpenseRecord) it.next();
            lotIds.add(record.getId());
        }
        // Nothing is sent when the selection is empty.
        if (lotIds.size() > 0) {
            final JobCardMessage msg = new JobCardMessage();
            // The range runs from the application's start date to today. The single lot id is set
            // to -1, and the selected ids go in the list.
            msg.setFromDate(UiUtils.toDateValue(AppContext.getInstance().getStartDate()));
            msg.setToDate(UiUtils.toDateValue(new Date()));
            msg.setLotId(-1L);
            msg.setLotIds(lotIds);
            msg.setModuleName("PRD");
            msg.setRequestType("CS_Detail");
            // The cost sheet detail reads the lots' production cost sheets that came with the batch.
            ReportCache.getInstance().put("productionCostSheet", batch.getDetails());
            service.send(msg);
        }
    }

    @Override
    public void onFlagChanged(final Boolean hide) {
        this.hideZeroCost = hide;
        if (hideZeroCost) {
            // Keep only rows whose job rate plus material cost is above zero
            final Vector newRows = new Vector();
            final Iterator it = rows.iterator();
            while (it.hasNext()) {
                final ExpenseRecord record = (ExpenseRecord) it.next();
                final BigDecimal jobRate =
                        AdcNumberFormatter.getDefault().setAmount(record.getJobRate());
                final BigDecimal material =
                        AdcNumberFormatter.getDefault().setAmount(record.
                        getMaterialCost());
                // compareTo returning 1 keeps only totals above zero. For example, 10 and 0 stays,
                // while 0 and 0 or -5 and 5 are dropped.
                if (jobRate.add(material).compareTo(BigDecimal.ZERO) == 1) {
                    newRows.add(record);
                }
            }
            // Filtering works on the current rows and replaces them, so only the loadRows call in
            // the else branch brings dropped records back.
            rows = newRows;
            this.view.getTable().setRows(rows);
        } else {
            loadRows();
            hideZeroCost = false;
        }
    }

    @Override
    public void getAddBtnAction() {
    }

    // Requests the expense sheet detail of the first selected row.
    static void openExpenseDetail(final ExpenseSheetReport report) {
        // A selected row below zero means nothing is selected, so the user is told and no request
        // goes out.
        if (report.view.getTable().getSelectedRow() < 0) {
            Dialogs.showMessage(report.view, "Please select a row first");
            return;
        }
        // Only the first selected record is used, even when several are selected.
        final ExpenseRecord record = (ExpenseRecord) report.view.getTable().getSelectedRows().elementAt(0);
        final JobCardMessage msg = new JobCardMessage();
        msg.setExpenseId(record.getId());
        msg.setRequestType("ES_DETAIL");
        msg.setModuleName("PRD");
        report.service.send(msg);
    }

}
