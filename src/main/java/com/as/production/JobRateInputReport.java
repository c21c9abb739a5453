/*
 * Adapts job card rows from a JobCardMessage into an editable table of item names, job rates and
 * rate quantities. onMessage keeps the message as the last request and copies its rows into the
 * local list, which it hands to the view's table. The table then reads cells through getValueAt
 * and sends edits to job rate and rate quantity back through setValueAt. refreshTable builds a new
 * request from the stored message, so onMessage must have run first.
 */
package com.as.production;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.common.messages.JobCardMessage;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;

public final class JobRateInputReport implements ReportModel {

    private ProductionController client = ProductionController.getInstance();
    private ReportView view;
    /**
     * Filled by onMessage and given to the view's table through setRows; it stays null until the
     * first JobCardMessage arrives.
     */
    private Vector rows;
    private ValueFormatter rateHelper;
    private String reportTitle = "Job Rate Input Report";
    /**
     * The last JobCardMessage received; refreshTable copies its report type, criteria, filter and
     * module name into a new request.
     */
    private JobCardMessage reportRequest;

    public JobRateInputReport(final ProductionController controller, final ReportView view) {
        this.view = view;
        reportTitle += " for " + AppContext.getInstance().getCompany().getName();
        rateHelper = AppContext.getInstance().getValueFormatter();
        view.getTable().setTableListener(this);
    }

    /**
     * Totals are shown only for the serial-number column and the rate quantity column.
     */
    public boolean showTotalForColumn(final int col) {
        return col == 0 || col == 3;
    }

    public String[] getColumnNames() {
        return new String[]{"S. No.", "Item Name", "Job Rate", "Rate Qty", "All"};
    }

    public boolean isCellEditable(final int row, final int column) {
        return column == 2 || column == 3;
    }

    /**
     * Only the first four columns are shown, so the fifth name, "All", has no visible column.
     */
    public int getVisibleColumnCount() {
        return 4;
    }

    public Class getcolumnClass(final int column) {
        return new Class[]{RendererType.class, String.class, BigDecimal.class, BigDecimal.class}[column];
    }

    public Object getValueAt(final int row, final int column) {
        if (row < 0 || row >= rows.size()) {
            return "";
        }
        final JobCardRow r;
        (r = (JobCardRow) rows.elementAt(row)).setConversionFactor(rateHelper.getConversionFactor(r.getItemId(), r.getFromUnit(), r.getToUnit()));
        switch (column) {
            case 0:
                return row + 1;
            case 1:
                // Uses the print name when it is non-empty, otherwise the item name with null
                // turned into an empty string, and trims the result.
                return (r.getPrintName().length() > 0 ? r.getPrintName() : r.getItemName() == null ? "" : r.getItemName()).trim();
            case 2:
                return r.getJobRate();
            case 3:
                return r.getRateQuantity();
            default:
                return "";
        }
    }

    public void tableMouseClickedAction(final MouseEvent mouseEvent) {
    }

    public void setTableAttributes() {
        view.getTable().setColumnWidth(0, 45, 45);
    }

    public void refreshTable() {
        JobCardMessage jobCardMessage = new JobCardMessage();
        jobCardMessage.setReportType(reportRequest.getReportType());
        jobCardMessage.setCriteria(reportRequest.getCriteria());
        jobCardMessage.setFilter(reportRequest.getFilter());
        jobCardMessage.setModuleName(reportRequest.getModuleName());
        client.send(jobCardMessage);
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public void setValueAt(final Object aValue, final int row, final int column) {
        try {
            final JobCardRow r = (JobCardRow) rows.elementAt(row);
            if (column == 2) {
                if (aValue instanceof BigDecimal) {
                    // Null becomes zero and a negative value is made positive, so -12.50 is stored
                    // as 12.50.
                    r.setJobRate(ValueFormatter.nullToZero((BigDecimal) aValue).abs());
                    // The edited row is taken out of the list and appended at its end.
                    rows.removeElementAt(row);
                    rows.add(r);
                }
            } else if (column == 3 && aValue instanceof BigDecimal) {
                r.setRateQuantity(ValueFormatter.nullToZero((BigDecimal) aValue).abs());
                rows.removeElementAt(row);
                rows.add(r);
            }
            view.getTable().fireCellUpdated(row, column);
            view.getTable().refreshView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getParentName() {
        return this.getClass().getName();
    }

    public void onIndexChanged(int option) {

    }

    public void onFlagChanged(final Boolean value) {

    }

    public void onActivated() {

    }

    public ComboBoxModel getComboBoxModel() {
        return new DefaultComboBoxModel(new String[]{"Default"});
    }

    public void getAddBtnAction() {
    }

    public void onMessage(final Message message) {
        if (message instanceof JobCardMessage) {
            reportRequest = (JobCardMessage) message;
            if (rows != null) {
                rows.clear();
            } else {
                rows = new Vector();
            }
            // When the message holds no rows, the local list is left empty and setRows is not
            // called.
            if (reportRequest.getRows() != null && reportRequest.getRows().size() > 0) {
                for (int i = 0; i < reportRequest.getRows().size(); i++) {
                    final JobCardRow r = (JobCardRow) reportRequest.getRows().elementAt(i);
                    rows.add(r);
                }
                view.getTable().setRows(rows);
            }
        }
    }
}
