/*
 * Shows order slip lines from a ReportRequest reply in a report table and opens a selected slip in
 * the order slip window. onMessage passes each ReportRequest to loadOrderLines, which copies every
 * result PrintRequest into a new row object and hands the list to the table. getValueAt maps each
 * column to a row field, resolving the job card reference through the controller on each call. A
 * double left-click passes the chosen row to the single OrderSlipTopComponent instance, and
 * refreshTable rebuilds the rows from the last request.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ReportView;
import com.as.common.Message;
import com.as.common.messages.JobCardRecord;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.sql.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class OrderSlipTableModel implements ReportModel {

    private ProductionController controller;
    private ReportView tableView;
    private Vector rows;
    private ReportRequest currentMessage;
    private String reportTitle = "";

    public OrderSlipTableModel(ProductionController controller, ReportView view) {

        this.controller = controller;
        this.tableView = view;
        AppContext.getInstance().getValueFormatter();
        // Registering here lets the table call back for columns, values and mouse clicks.
        this.tableView.getTable().setTableListener(this);
    }

    public void onActivated() {
    }

    public void onIndexChanged(int row) {
    }

    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    public void onMessage(Message obj) {
        if (obj instanceof ReportRequest) {
            this.loadOrderLines((ReportRequest) obj);

        }
    }

    public void onFlagChanged(Boolean sel) {
    }

    private void loadOrderLines(ReportRequest req) {
        // The request is stored before the empty check, so refreshTable reloads it; an empty reply
        // returns early and leaves the previous rows on screen.
        this.currentMessage = req;

        if (req.getResults() == null || req.getResults().isEmpty()) {
            return;
        }

        Vector lines = req.getResults();

        // The same rows Vector is reused and cleared rather than replaced, so it is created only
        // on the first load.
        if (this.rows == null) {
            this.rows = new Vector();
        } else {
            this.rows.clear();
        }


        if (lines != null) {

            for (int i = 0; i < lines.size(); i++) {

                // Each row is a fresh PrintRequest filled with the fields this table shows, so the
                // rows do not share objects with the reply.
                com.as.common.messages.PrintRequest row = new com.as.common.messages.PrintRequest();
                com.as.common.messages.PrintRequest temp = (com.as.common.messages.PrintRequest) lines.elementAt(i);
                row.setOrderDate(temp.getOrderDate());
                row.setRefOrderNo(temp.getRefOrderNo());
                row.setOrderList(temp.getOrderList());
                row.setRemarks(temp.getRemarks());
                row.setProcess(temp.getProcess());
                row.setOutInfo(temp.getOutInfo());
                row.setSlipDate(temp.getSlipDate());
                row.setOrderName(temp.getOrderName());
                row.setJobCardId(temp.getJobCardId());
                row.setProcessId(temp.getProcessId());
                row.setSlipDate(temp.getSlipDate());

                this.rows.add(row);
            }

            this.tableView.getTable().setRows(rows);
        }
    }

    public boolean showTotalForColumn(int column) {
        return false;
    }

    public String[] getColumnNames() {
        String[] st = new String[]{"S/No."
                    , "Date"
                    , "Order Number"
                    , "Process"
                    , "Order Name "
                    , "Ref. Order no."
                    , "inputinfo"
                    , "process id"
                    , "remarks"
                    , "Out Info"};

        return st;
    }

    public Class getcolumnClass(int col) {
        Class classes[] = new Class[]{Date.class,
                    Date.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    Vector.class,
                    Long.class,
                    String.class,
                    Vector.class,
                    Long.class,
                    String.class};

        return classes[col];
    }

    public boolean isCellEditable(int row, int col) {
        // Every cell is read-only, which is why setValueAt does nothing.
        return false;
    }

    public Object getValueAt(int row, int col) {
        if (row < 0 || row >= rows.size()) {
            return "";
        }

        com.as.common.messages.PrintRequest report = (com.as.common.messages.PrintRequest) rows.elementAt(row);

        String reference = "";
        // The job card is looked up for every cell request, and a missing job card shows an empty
        // reference in column 2.
        final JobCardRecord jobCard = controller.getJobCard(report.getJobCardId());
        if (jobCard != null) {
            reference = jobCard.getReference();
        }

        switch (col) {
            case 0:
                return report.getOrderDate();
            case 1:
                return report.getSlipDate();
            case 2:
                return reference;
            case 3:
                return report.getProcess();
            case 4:
                return report.getOrderName();
            case 5:
                return report.getRefOrderNo();
            case 6:
                return report.getJobCardId();
            case 7:
                return report.getProcessId();
            case 8:
                return report.getRemarks();
            case 9:
                return report.getOutInfo();
        }
        return "";
    }

    public int getVisibleColumnCount() {
        // Reports 5 visible columns out of the 10 named ones.
        return 5;
    }

    public void tableMouseClickedAction(MouseEvent e) {
        // Only a double click with the left button opens a slip; single clicks and other buttons
        // are ignored.
        if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
            int row = tableView.getTable().getSelectedRow();
            if (row == -1) {
                return;
            }

            // The selected table row index is used directly as the index into rows.
            final com.as.common.messages.PrintRequest printRequest = (PrintRequest) rows.elementAt(row);
            final OrderSlipTopComponent tc = OrderSlipTopComponent.findInstance();
            // In both branches the slip data is set before the window is focused or opened, so it
            // never shows an old slip.
            if (tc.isOpened()) {
                tc.setOrderSlipData(printRequest);
                tc.requestFocus();
                tc.requestActive();

            } else {
                tc.setOrderSlipData(printRequest);
                tc.open();
                tc.requestActive();
            }
        }
    }

    public void getAddBtnAction() {
    }

    public void setTableAttributes() {
        // Column 0 holds the order date, so it gets the date renderer.
        tableView.getTable().setColumnRenderer(0, new DateCellRenderer());
    }

    public void refreshTable() {
        // Rebuilds the rows from the last stored request's results without asking for new data.
        this.loadOrderLines(currentMessage);
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setValueAt(Object val, int row, int col) {
    }

    public String getParentName() {
        return this.getClass().getName();
    }
}
