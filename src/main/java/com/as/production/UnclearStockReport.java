/*
 * Collapses the rows of a report request to one row per lot ID and lot name, summing quantity in,
 * consumed and balance, then shows them in fourteen columns together with a derived department and
 * the lot's age in days. The first source row of each lot becomes the summary row itself, so later
 * rows of that lot are added into the request's own row object, and every field that is not summed
 * keeps the first row's value. onMessage refills the shared rows vector that getValueAt and
 * refreshTable read, and groups appear in Hashtable enumeration order.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.common.messages.JobWorkerRecord;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * {@link ReportModel} implementation for the Unclear Stock report.
 *
 * <p>Aggregates lot stock grouped by lot ID and lot name. Shows lot name,
 * master remarks, art number, item, in/consumed/balance quantities, remarks,
 * source worker, department and age.
 *
 */
public final class UnclearStockReport implements ReportModel {

    private ProductionController    productionModel;
    private ReportView  reportPanel;
    /**
     * Created once and then cleared and refilled by each onMessage, so the table always gets the
     * same vector object.
     */
    private Vector         rows;
    private ValueFormatter formatter;
    private String         reportTitle;

    @SuppressWarnings("unchecked")
    public UnclearStockReport(ProductionController productionModel, ReportView reportPanel) {
        this.productionModel = productionModel;
        this.reportPanel     = reportPanel;
        this.formatter       = AppContext.getInstance().getValueFormatter();
        this.reportTitle     = "Unclear Stock Report";
        reportPanel.getTable().setTableListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onMessage(Message msg) {
        // Messages other than ReportRequest are ignored, and the last rows stay in place.
        if (!(msg instanceof ReportRequest)) return;

        final ReportRequest req     = (ReportRequest) msg;
        final Vector        srcRows = req.getRows();
        JobCardRow jrow;

        if (rows == null) rows = new Vector(); else rows.clear();
        final Vector    values = new Vector();
        final Hashtable hash   = new Hashtable();
        String key;

        for (JobCardRow r : (Vector<JobCardRow>) srcRows) {
            // Lot 12 named A1 gives the key "12;A1;"; a null lot name gives the key "12;null;".
            key = r.getLotId() + ";" + r.getLotName() + ";";
            if ((jrow = (JobCardRow) hash.get(key)) != null) {
                // Adds this row's quantity in to the group total, with a null on either side
                // counted as zero.
                jrow.setQtyIn(ValueFormatter.nullToZero(jrow.getQtyIn()).add(ValueFormatter.nullToZero(r.getQtyIn())));

                // Consumed grows by this row's in minus balance minus wastage: a stored 75 plus a
                // row with in 40, balance 10 and wastage 0 gives 105.
                BigDecimal consumed = jrow.getConsumedQty();
                jrow.setConsumedQty(AdcNumberFormatter.getDefault().setAmount(consumed)
                        .add(ValueFormatter.nullToZero(r.getQtyIn())
                                .subtract(ValueFormatter.nullToZero(r.getBalanceQty()))
                                .subtract(ValueFormatter.nullToZero(r.getWastageQty()))));

                // Balances of all rows in the lot are summed, with a null row balance counted as
                // zero.
                BigDecimal balance = jrow.getBalanceQty();
                jrow.setBalanceQty(AdcNumberFormatter.getDefault().setAmount(balance)
                        .add(ValueFormatter.nullToZero(r.getBalanceQty())));
            } else {
                // No copy is made: the first row is stored, and its consumed value is overwritten
                // with in minus balance minus wastage, so in 100, balance 20 and wastage 5 give
                // 75.
                jrow = r;
                jrow.setConsumedQty(ValueFormatter.nullToZero(r.getQtyIn())
                        .subtract(ValueFormatter.nullToZero(r.getBalanceQty()))
                        .subtract(ValueFormatter.nullToZero(r.getWastageQty())));
                hash.put(key, jrow);
            }
        }

        // Groups come out in Hashtable order, so the serial numbers do not follow the input order.
        final Enumeration e = hash.elements();
        while (e.hasMoreElements()) values.add(e.nextElement());
        rows.addAll(values);
        reportPanel.getTable().setRows(rows);
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Row indexes out of range give an empty cell.
        if (row < 0 || row >= rows.size()) return "";
        final JobCardRow jrow = (JobCardRow) rows.elementAt(row);
        switch (col) {
            case 0:  return row + 1;
            case 1:  return jrow.getLastDate();
            // Lot and batch are formatted with no series.
            case 2:  return formatter.formatLotBatch(null, jrow.getLotId() , jrow.getBatchId(), null);
            case 3:  return jrow.getLotName() == null ? "" : jrow.getLotName();
            case 4:  return jrow.getMasterRemarks() ;
            case 5:  return jrow.getArtNo() == null ? "" : jrow.getArtNo().trim();
            case 6:  return formatter.getItemName(jrow.getItemId(), jrow.getTypeId(), jrow.getStyleId());
            case 7:  return ValueFormatter.nullToZero(jrow.getQtyIn());
            case 8:  return ValueFormatter.nullToZero(jrow.getConsumedQty());
            case 9:  return ValueFormatter.nullToZero(jrow.getBalanceQty());
            case 10: return jrow.getRemarks();
            // A missing source worker is shown as "".
            case 11: return jrow.getFromWorker() != null ? jrow.getFromWorker(): "";
            case 12: {
                // Shows "Store" for source type "A", worker ID 0 or a worker missing from the job
                // worker map. Only otherwise is the worker's department looked up, because the
                // condition short-circuits.
                return jrow.getSourceType().equals("A") || jrow.getJobWorkerId() == 0
                        || AppContext.getInstance().getJobWorkerMap().get(jrow.getJobWorkerId()) == null
                        ? "Store"
                        : productionModel.getDepartment(((JobWorkerRecord)
                                AppContext.getInstance().getJobWorkerMap().get(jrow.getJobWorkerId()))
                                .getDepartmentId()).getName();
            }
            // Age counts days from the lot date to now, while column 1 shows the last date.
            case 13: return ValueFormatter.daysBetween(jrow.getLotDate(), new java.util.Date());
        }
        return "";
    }

    @Override public String[]  getColumnNames() { return new String[]{
        "S.No", "Date", "Lot No.", "Lot Name",
        "Master Remarks", "Art No.", "Item", "Qty In", "Consumed",
        "Balance Qty", "Remarks", "From Worker", "Department", "Age"}; }

    @Override
    public Class getcolumnClass(int col) {
        // The age column is declared Long, and a column index outside 0 to 13 throws
        // ArrayIndexOutOfBoundsException.
        return new Class[]{RendererType.class, Date.class, String.class, String.class,
                String.class, String.class, String.class, BigDecimal.class,
                BigDecimal.class, BigDecimal.class, String.class, String.class,
                String.class, Long.class}[col];
    }

    @Override public int     getVisibleColumnCount() { return 14; }
    @Override public String  getReportTitle()        { return reportTitle; }

    @Override
    public boolean   isCellEditable(int row, int col) { return false; }

    @Override
    public void      setValueAt(Object value, int row, int col) {}

    @Override
    public boolean   showTotalForColumn(int index) {
        // Totals are shown for the serial column and the three quantity columns: in, consumed and
        // balance.
        return index == 0 || index == 7 || index == 8 || index == 9;
    }

    @Override
    public void      setTableAttributes() {
    	// Column 1 is rendered as a date, and the three quantity columns, 7 to 9, go through
    	// AmountCellRenderer.
    	reportPanel.getTable().setColumnRenderer(1,new com.as.interfaces.cellRenderer.DateCellRenderer());
    	reportPanel.getTable().setColumnRenderer(7,new com.as.interfaces.cellRenderer.AmountCellRenderer());
    	reportPanel.getTable().setColumnRenderer(8,new com.as.interfaces.cellRenderer.AmountCellRenderer());
    	reportPanel.getTable().setColumnRenderer(9,new com.as.interfaces.cellRenderer.AmountCellRenderer());
    }

    /**
     * Resends the current rows without grouping them again.
     */
    @Override
    public void      refreshTable()  { reportPanel.getTable().setRows(rows); }

    @Override
    public String    getParentName() { return this.getClass().getName(); }

    @Override public void onIndexChanged(int index)            {}
    @Override public void onFlagChanged(Boolean flag)       {}
    @Override public void tableMouseClickedAction(MouseEvent e) {}
    @Override public void getAddBtnAction()         {}
    @Override public void onActivated() {}

    @Override public ComboBoxModel getComboBoxModel() { return null; }
}
