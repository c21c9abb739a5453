/*
 * Shows the rows of one job card in a nine-column report table and lets the user print them. The
 * constructor registers the object as the table's listener. It also adds a popup submenu whose two
 * items send an LJC_DETAIL request for the selected row's link id. Each JobCardMessage passed to
 * onMessage rebuilds the row list by grouping incoming rows under the jobs of the job card record
 * fetched from the controller, then hands the list to the table, which reads cells back through
 * getValueAt. The last message and rows are kept so refreshTable and the print entry of the combo
 * can reuse them.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.TableRefresher;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.JobCardItem;
import com.as.common.JobCardRow;
import com.as.common.messages.JobCardMessage;
import com.as.common.messages.JobCardRecord;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;
import com.as.productionprint.JobCardPrinter;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public final class JobCardDetailsTable implements ReportModel {

    private final ProductionController service;
    private final ReportView viewHost;
    private final ValueFormatter formatter;

    /**
     * Key under which the last message was registered with TableRefresher; refreshTable passes it
     * on, so it stays null until the first onMessage.
     */
    private String refreshKey;
    /**
     * Display rows, each a JobCardRow; created on the first message and cleared, not replaced, on
     * later ones, so the same Vector instance is passed to setRows every time.
     */
    private Vector rows;
    private String reportTitle;

    /**
     * Last job card message; columns 1 to 4 of every row are read from it, and onIndexChanged
     * prints only when it is set.
     */
    private JobCardMessage jobCard;
    /**
     * Record looked up in onMessage; when it is null no rows are built and the table is given an
     * empty list.
     */
    private JobCardRecord jobCardRecord;

    private JMenuItem printItem;
    private JMenuItem printTrackItem;
    private JMenu printMenu;

    public JobCardDetailsTable(ProductionController service, ReportView viewHost) {
        this.service = service;
        this.viewHost = viewHost;
        this.formatter = AppContext.getInstance().getValueFormatter();
        this.viewHost.getTable().setTableListener(this);
        this.reportTitle = "Print Job Card Details :www.erp-vendor.example";
        if (this.printMenu == null) {
            this.printMenu = new JMenu("Print Job Card details");
        }
        if (this.printTrackItem == null) {
            (this.printTrackItem = new JMenuItem("Print Track")).addActionListener(event -> {
                if (this.viewHost.getTable().getSelectedRow() < 0) {
                    Dialogs.showWarning(AppContext.getInstance().getMainFrame(), "Please select a row first.");
                }
                else {
                    // Only the first selected row is used, even when several rows are selected.
                    final JobCardRow row = (JobCardRow)this.viewHost.getTable().getSelectedRows().elementAt(0);
                    // Rows whose link id is zero or negative, such as placeholder rows built in
                    // onMessage, send no request.
                    if (row.getLinkId() > 0L) {
                        final JobCardMessage request = new JobCardMessage();
                        request.setJobCardId(row.getLinkId());
                        // The duplicate flag is the only difference between the Print Track
                        // request and the Print request below.
                        request.setDuplicateRequest(true);
                        request.setRequestType("LJC_DETAIL");
                        this.service.send(request);
                    }
                }
            });
            this.printMenu.add(this.printTrackItem);
        }
        if (this.printItem == null) {
            (this.printItem = new JMenuItem("Print")).addActionListener(event -> {
                if (this.viewHost.getTable().getSelectedRow() < 0) {
                    Dialogs.showWarning(AppContext.getInstance().getMainFrame(), "Please select a row first.");
                }
                else {
                    final JobCardRow row = (JobCardRow)this.viewHost.getTable().getSelectedRows().elementAt(0);
                    if (row.getLinkId() > 0L) {
                        final JobCardMessage request = new JobCardMessage();
                        request.setJobCardId(row.getLinkId());
                        request.setRequestType("LJC_DETAIL");
                        this.service.send(request);
                    }
                }
            });
            this.printMenu.add(this.printItem);
        }
        // Both items share one submenu, which is appended to the table's existing popup menu.
        this.viewHost.getTable().getPopupMenu().add(this.printMenu);
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void onMessage(final Message message) {
        if (message instanceof JobCardMessage) {
            this.jobCard = (JobCardMessage)message;
            final JobCardMessage jobCardMessage = (JobCardMessage)message;
            if (this.rows == null) {
                this.rows = new Vector();
            }
            else {
                this.rows.clear();
            }
            this.refreshKey = jobCardMessage.getRefreshKey();
            // The message is registered under its own refresh key so refreshTable can later ask
            // TableRefresher to refresh it.
            TableRefresher.getInstance().put(this.refreshKey, jobCardMessage);
            // The list of jobs comes from the controller's record for the message's record id, not
            // from the message itself.
            this.jobCardRecord = this.service.getJobCard(jobCardMessage.getRecordId());
            if (this.jobCardRecord != null) {
                final Vector<JobCardItem> items = this.jobCardRecord.getItems();
                final Vector<JobCardRow> tempIncomingList = jobCardMessage.getRows();
                // incoming rows are grouped under their job; a job without rows gets an empty placeholder row
                for (final JobCardItem jobCardItem : items) {
                    final Vector<JobCardRow> itemList = new Vector<JobCardRow>();
                    if (tempIncomingList != null && !tempIncomingList.isEmpty()) {
                        for (int i = 0; i < tempIncomingList.size(); ++i) {
                            final JobCardRow tempIncomingRow = tempIncomingList.elementAt(i);
                            if (tempIncomingRow.getJobId() == jobCardItem.getJobId()) {
                                tempIncomingRow.setFailMessage(jobCardItem.getDescription());
                                // The issue fields are copied into the fields that the cells and
                                // print actions read; the reference id is set after the link id so
                                // it receives the issue link id.
                                tempIncomingRow.setLinkId(tempIncomingRow.getIssueLinkId());
                                tempIncomingRow.setWorkerRef(tempIncomingRow.getIssueWorkerRef());
                                tempIncomingRow.setBatchRef(tempIncomingRow.getIssueBatchRef());
                                tempIncomingRow.setReferenceId(tempIncomingRow.getLinkId());
                                itemList.add(tempIncomingRow);
                                // Matched rows are removed so each row lands under at most one job
                                // and only unmatched rows remain for the final append;
                                // decrementing i re-reads the element that slid into the same
                                // slot. With incoming job ids 1, 1, 2, the pass for job 1 removes
                                // both rows at index 0 and leaves only the job 2 row.
                                tempIncomingList.remove(i);
                                --i;
                            }
                        }
                    }
                    if (itemList.size() > 0) {
                        this.rows.addAll(itemList);
                    }
                    else {
                        final JobCardItem cardItem = jobCardItem;
                        // The placeholder carries only job id, step, name and description, so its
                        // cells show the job with empty worker and remarks parts.
                        final JobCardRow row = new JobCardRow();
                        row.setJobId(cardItem.getJobId());
                        row.setStep(cardItem.getStep());
                        row.setJobName(cardItem.getJobName());
                        row.setFailMessage(cardItem.getDescription());
                        rows.add(row);
                    }
                }
                // rows that matched no job are appended at the end
                if (tempIncomingList != null && tempIncomingList.size() > 0) {
                    this.rows.addAll(tempIncomingList);
                }
            }
            // Reached even when no record was found, so a missing record clears the table rather
            // than keeping the old rows.
            this.viewHost.getTable().setRows(this.rows);
        }
    }

    @Override
    public void onActivated() {
    }

    @Override
    public void refreshTable() {
        TableRefresher.getInstance().refresh(false, this.refreshKey);
    }

    @Override
    public boolean showTotalForColumn(final int colIndex) {
        // Only column 0, the serial number column, asks for a total.
        return colIndex == 0;
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public void onFlagChanged(final Boolean flagCode) {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return new DefaultComboBoxModel(new String[] { "Print Job Card Detail" });
    }

    @Override
    public void setValueAt(final Object object, final int rowIndex, final int columnIndex) {
    }

    @Override
    public String[] getColumnNames() {
        return new String[] { "S.No", "LotName", "OrderNo", "ArtNo", "LotNo", "Job Name", "Worker", "Qty", "Remarks" };
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int columnIndex) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 9;
    }

    @Override
    public Class getcolumnClass(final int colIndex) {
        // One class per column, in the order of getColumnNames; an index outside 0 to 8 throws
        // ArrayIndexOutOfBoundsException.
        final Class[] columnClass = { RendererType.class, String.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, String.class };
        return columnClass[colIndex];
    }

    @Override
    public Object getValueAt(final int row, final int col) {
        // Out-of-range rows yield an empty string instead of an exception.
        if (row < 0 || row >= this.rows.size()) {
            return "";
        }
        final JobCardRow jobCardRow = (JobCardRow)this.rows.elementAt(row);
        switch (col) {
            case 0: {
                // Serial numbers are 1-based and follow the current row position, not any stored
                // value.
                return row + 1;
            }
            case 1: {
                // Columns 1 to 4 repeat the job card header on every row.
                return this.jobCard.getLotName();
            }
            case 2: {
                return this.jobCard.getOldName();
            }
            case 3: {
                return this.jobCard.getArtNo();
            }
            case 4: {
                return this.jobCard.getLotNo();
            }
            case 5: {
                // Rows with job id zero or less show the fixed finished-stock text; others show
                // the controller's job name followed by the row's description in braces.
                if (jobCardRow.getJobId() > 0L) {
                    return this.service.getJob(jobCardRow.getJobId()).getName() + " {" + jobCardRow.getFailMessage() + "}";
                }
                return "Issued to Finished Stock";
            }
            case 6: {
                // Worker name appears only when the worker id is positive; the batch part appears
                // when there is a worker or the job id is exactly 0. For worker id 0 and job id 5
                // the cell is a space followed by the note; for worker id 0 and job id 0 it shows
                // the batch number and formatted batch date.
                return (jobCardRow.getWorkerId() > 0L ? this.service.getWorker(jobCardRow.getWorkerId()).getDisplayName() : "") + ((jobCardRow.getWorkerId() > 0L || jobCardRow.getJobId() == 0L) ? (" Batch: " + jobCardRow.getBatchNo() + " [ " + this.formatter.formatDate(jobCardRow.getBatchDate()) + " ]") : "") + " " + ((jobCardRow.getNote() == null) ? "" : jobCardRow.getNote());
            }
            case 7: {
                return this.formatter.round(3, jobCardRow.getQuantity());
            }
            case 8: {
                // the party name is resolved from its id: type "R" is a worker, anything else a user
                if (jobCardRow.getPartyId() > 0L) {
                    if (jobCardRow.getPartyType() != null && jobCardRow.getPartyType().equals("R")) {
                        jobCardRow.setPartyName(this.service.getWorker(jobCardRow.getPartyId()).getDisplayName());
                    }
                    else {
                        jobCardRow.setPartyName(this.formatter.getUserName(jobCardRow.getPartyId()));
                    }
                }
                return ((jobCardRow.getPartyName() == null) ? "" : (jobCardRow.getPartyName() + " ")) + ((jobCardRow.getRemarks() == null) ? "" : jobCardRow.getRemarks());
            }
            default: {
                return "";
            }
        }
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void tableMouseClickedAction(final MouseEvent mouseEvent) {
    }

    @Override
    public String getReportTitle() {
        return this.reportTitle;
    }

    @Override
    public void onIndexChanged(final int idx) {
        // Index 0 is the only entry of the combo model, the print entry.
        if (idx == 0) {
            if (this.jobCard != null) {
                final JobCardPrinter jcp = new JobCardPrinter();
                // Prints the header of the last message together with the rows exactly as
                // onMessage built them.
                jcp.print(this.jobCard, this.rows);
            }
            else {
                Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "There is no data to show");
            }
        }
    }
}
