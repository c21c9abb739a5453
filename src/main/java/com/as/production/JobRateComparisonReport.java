/*
 * Lists the JobCardRows of a JobCardMessage in seventeen columns that set a row's issue, user,
 * clear and standard rates beside its date, lot, department, process, job, worker, item, type and
 * style. onMessage stores the message and refills one reused Vector with its rows. refreshTable
 * sends the stored message again through the service. Names of departments, job cards, lots,
 * workers and items are looked up through the service on each cell read, with Not Found shown for
 * a positive id that has no record. No column is totaled and no cell is editable.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.LabelTranslator;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Department;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.JobCardMessage;
import com.as.common.messages.JobCardRecord;
import com.as.common.messages.JobWorkerRecord;
import com.as.common.messages.LotInfo;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class JobRateComparisonReport implements ReportModel {

    private ProductionController service;
    private ReportView view;
    private String title = "Job Rate Comparison report";
    private ValueFormatter helper;
    private Vector rows;
    /**
     * Kept so refreshTable can send it again. Its rows are read only in onMessage.
     */
    private JobCardMessage batch;

    public JobRateComparisonReport(final ProductionController service, final ReportView view) {
        this.service = service;
        this.view = view;
        this.helper = AppContext.getInstance().getValueFormatter();
        this.view.getCheckBox().setVisible(false);
        this.view.getTable().setTableListener(this);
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
            final JobCardMessage reportResult = (JobCardMessage) message;
            // The same Vector is cleared and refilled, so the table keeps its reference. Only the
            // first message creates it.
            if (rows != null) {
                this.rows.clear();
            } else {
                this.rows = new Vector();
            }

            // Rows are copied one by one in message order, so the message's own Vector is never
            // handed to the table.
            for (int i = 0; i < reportResult.getRows().size(); i++) {
                final JobCardRow batchCardRow = (JobCardRow) reportResult.getRows().
                        elementAt(i);
                rows.add(batchCardRow);
            }
            view.getTable().setRows(rows);
        }
    }

    @Override
    public boolean showTotalForColumn(final int i) {
        // No column gets a total.
        return false;
    }

    @Override
    public String[] getColumnNames() {

        // The last two headers pass through LabelTranslator. The array has 17 entries to match
        // getVisibleColumnCount and getcolumnClass.
        return new String[]{"S.No", "Date", "Lot No.", "Batch No.", "Art No.", "Lot Name",
                    "Department", "Process",
                    "Job", "Worker", "Issue Rate", "User Rate", "Clear Rate", "Standard Rate",
                    "Item", LabelTranslator.getInstance().translate("Type"), LabelTranslator.getInstance().translate("Style")
                };
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int columnIndex) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 17;
    }

    @Override
    public Class getcolumnClass(final int columnIndex) {
        // Column 1 uses java.sql.Date, and columns 2 to 4 hold lot, batch and art numbers as Long.
        return new Class[]{
                    RendererType.class,
                    Date.class,
                    Long.class,
                    Long.class,
                    Long.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
                    BigDecimal.class,
                    String.class, String.class,
                    String.class
                }[columnIndex];
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        // There is no range check here. rowIndex must be a valid index into rows, and rows exists
        // only after the first message.
        final JobCardRow pRow = (JobCardRow) rows.elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                return rowIndex + 1;
            case 1:
                return pRow.getDate();
            case 2:
                return pRow.getLotNo();
            case 3:
                return pRow.getBatchNo();
            case 4:
                return pRow.getArtNo();
            case 5:
                return pRow.getLotName();
            case 6:
                // Each lookup below follows one rule: a found record shows its name, and a missing
                // record shows Not Found if the id is above zero and blank otherwise. For example,
                // id 0 gives blank and id 12 without a record gives Not Found.
                final Department dept = service.getDepartment(pRow.getDepartmentId());
                if (dept != null) {
                    return dept.getName();
                } else if (pRow.getDepartmentId() > 0) {
                    return "Not Found";
                } else {
                    return "";
                }
            case 7:
                // Column 7, Process, reads the name of the job card record.
                final JobCardRecord record = service.getJobCard(pRow.getJobCardId());
                if (record != null) {
                    return record.getName();
                } else if (pRow.getJobCardId() > 0) {
                    return "Not Found";
                } else {
                    return "";
                }
            case 8:
                // Column 8, Job, reads the lot record's name for the row's lot id.
                final LotInfo lotInfo = service.getLotInfo(pRow.getLotId());
                if (lotInfo != null) {
                    return lotInfo.getName();
                } else if (pRow.getLotId() > 0) {
                    return "Not Found";
                } else {
                    return "";
                }

            case 9:
                final JobWorkerRecord wr = service.getWorker(pRow.getWorkerId());
                if (wr != null) {
                    // Workers show their display name rather than a plain name.
                    return wr.getDisplayName();
                } else if (pRow.getWorkerId() > 0) {
                    return "Not Found";
                } else {
                    return "";
                }
            case 10:
                // The rate columns map as follows: Issue Rate to getIssueRate, User Rate to
                // getJobRate, Clear Rate to getRate and Standard Rate to getStandardRate. Each
                // value is returned as the row holds it.
                return pRow.getIssueRate();
            case 11:
                return pRow.getJobRate();
            case 12:
                return pRow.getRate();
            case 13:
                return pRow.getStandardRate();
            case 14:
                final ItemRecord item = service.getItem(pRow.getItemId());
                if (item != null) {
                    return item.getName();
                } else if (pRow.getItemId() > 0) {
                    return "Not Found";
                } else {
                    return "";
                }

            case 15:
                // Type and style codes are formatted by formatCode with the flag true.
                return ValueFormatter.formatCode(pRow.getTypeCode(), true);
            case 16:
                return ValueFormatter.formatCode(pRow.getStyleCode(), true);
            default:
                // Indexes past 16 give null.
                return null;
        }
    }

    @Override
    public void tableMouseClickedAction(final MouseEvent evt) {
    }

    @Override
    public void setTableAttributes() {
        // Only the date column gets its own renderer.
        view.getTable().setColumnRenderer(1, new DateCellRenderer());
    }

    @Override
    public void refreshTable() {
        // Sends the stored message again. The table updates only when onMessage is called with a
        // JobCardMessage.
        service.send(batch);
    }

    @Override
    public String getReportTitle() {
        return title;
    }

    @Override
    public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
    }

}
