/*
 * Reduces the job card rows of a report request to one summary row per group and hands them to the
 * report table, whose getValueAt maps each summary row to sixteen display columns. The request's
 * report type sets the group key: lot ID and lot name, plus the worker name for
 * CONS_ON_WORKER_LOT, plus the worker name and job ID for CONS_ON_WORKER_LOT_JOB. onMessage builds
 * the summaries in a Hashtable keyed by that string, then refills the shared rows vector that
 * getValueAt and refreshTable read. The same report type also sets the panel's border title, and
 * onMessage has to run before the table asks for values, since rows is null until then.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.WorkerNameCache;
import com.as.common.JobCardRow;
import com.as.common.Message;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * {@link ReportModel} implementation for the consolidated lot reports.
 *
 * <p>Rows are grouped by lot ID and lot name and, depending on the report type
 * of the request, additionally by worker or by worker and job.
 */
public final class ConsolidatedLotReport implements ReportModel {

    /**
     * Summary rows from the last accepted request; the vector is created once, then cleared and
     * refilled, so each setRows call passes the same object.
     */
    private Vector        rows;
    private String        reportTitle   = "";
    private ValueFormatter formatter;
    private ProductionController   productionModel;
    private ReportView    reportPanel;
    /**
     * Last accepted request; its report type decides the group key, whether the job name is filled
     * in and which border title is shown.
     */
    private ReportRequest reportRequest = null;

    public ConsolidatedLotReport(ProductionController productionModel, ReportView reportPanel) {
        this.productionModel = productionModel;
        this.reportPanel     = reportPanel;
        this.formatter       = AppContext.getInstance().getValueFormatter();
        reportPanel.getTable().setTableListener(this);
    }

    // =========================================================================
    // ReportModel — lifecycle
    // =========================================================================

    @Override
    public void onMessage(Message obj) {
        // Any other message type is ignored, leaving the previous rows and border in place.
        if (!(obj instanceof ReportRequest)) return;

        reportRequest  = (ReportRequest) obj;
        Vector srcRows = reportRequest.getRows();
        if (rows == null) rows = new Vector(); else rows.clear();
        Vector      values = new Vector();
        Hashtable   hash   = new Hashtable();
        String      key    = "";
        JobCardRow  jrow   = null;

        // The unchecked cast relies on every element of the request's rows being a JobCardRow.
        for (JobCardRow r : (Vector<JobCardRow>) srcRows) {
            // ── Build aggregation key ─────────────────────────────────────
            if (reportRequest != null && reportRequest.getReportType() != null
                    && reportRequest.getReportType().equals("CONS_ON_WORKER_LOT")) {
                // Groups by the cached worker name rather than the worker ID, so two IDs with the
                // same cached name share a group; lot 12 named A1 with worker W1 gives the key
                // "12#A1#W1".
                key = r.getLotId() + "#" + r.getLotName() + "#"
                     + WorkerNameCache.getInstance().getWorkerName(r.getJobWorkerId(), null);
            } else if (reportRequest.getReportType() != null
                    && reportRequest.getReportType().equals("CONS_ON_WORKER_LOT_JOB")) {
                // Adds the job ID as a fourth part, so lot 12, A1, worker W1 and job 5 give
                // "12#A1#W1#5".
                key = r.getLotId() + "#" + r.getLotName() + "#"
                     + WorkerNameCache.getInstance().getWorkerName(r.getJobWorkerId(), null) + "#"
                     + r.getJobId();
            } else {
                // Lot-only grouping sets the source row's worker ID to 0, so the summary row
                // copies 0 and its worker name is looked up for ID 0 with "-" as the default.
                r.setJobWorkerId(0L);
                key = r.getLotId() + "#" + r.getLotName();
            }

            // ── Aggregate in hash ─────────────────────────────────────────
            if ((jrow = (JobCardRow) hash.get(key)) != null) {
                // Both the running total and the incoming quantity count a null as zero.
                jrow.setQtyIn(ValueFormatter.nullToZero(jrow.getQtyIn()).add(ValueFormatter.nullToZero(r.getQtyIn())));

                // The group's consumed total grows by this row's in minus balance minus wastage: a
                // stored 30 plus a row with in 50, balance 10 and wastage 5 gives 30 + 35 = 65.
                BigDecimal consumed = jrow.getConsumedQty();
                jrow.setConsumedQty(AdcNumberFormatter.getDefault().setAmount(consumed)
                        .add(ValueFormatter.nullToZero(r.getQtyIn())
                                .subtract(ValueFormatter.nullToZero(r.getBalanceQty()))
                                .subtract(ValueFormatter.nullToZero(r.getWastageQty()))));

                // Balances of all rows in the group are summed, with a null row balance counted as
                // zero.
                BigDecimal balance = jrow.getBalanceQty();
                jrow.setBalanceQty(AdcNumberFormatter.getDefault().setAmount(balance)
                        .add(ValueFormatter.nullToZero(r.getBalanceQty())));

                // Only a strictly later last date replaces the stored one, so each group keeps its
                // latest last date.
                if (r.getLastDate().compareTo(jrow.getLastDate()) == 1)
                    jrow.setLastDate(r.getLastDate());

            } else {
                BigDecimal consumed;
                // The first row of a group is copied into a new JobCardRow, so later additions
                // change the copy and not the request's row; wastage is not copied, because it
                // only enters through the consumed figure.
                JobCardRow temp = new JobCardRow();
                temp.setItemId(r.getItemId());
                temp.setTypeId(r.getTypeId());
                temp.setStyleId(r.getStyleId());
                temp.setVariantId(r.getVariantId());
                // A null lot name is stored as "", while the key built above still uses the raw
                // value.
                temp.setLotName(r.getLotName() == null ? "" : r.getLotName());
                temp.setRefNo(r.getRefNo());
                temp.setLotDate(r.getLotDate());
                temp.setLastDate(r.getLastDate());
                temp.setJobWorkerId(r.getJobWorkerId());
                temp.setWorkerName(WorkerNameCache.getInstance().getWorkerName(r.getJobWorkerId(), "-"));
                temp.setBranchId(r.getBranchId());
                temp.setLotId(r.getLotId());
                temp.setBatchId(r.getBatchId());
                temp.setQtyIn(r.getQtyIn());
                // A null balance is stored as zero; a null quantity in is kept as null and counted
                // as zero in later sums and in column 8.
                temp.setBalanceQty(ValueFormatter.nullToZero(r.getBalanceQty()));
                temp.setSourceType(r.getSourceType());
                temp.setJobId(r.getJobId());

                // The job name is filled only for the worker-lot-job type, where the job ID is
                // part of the key and so is the same for every row in the group; job IDs of 0 or
                // less give "".
                if (reportRequest.getReportType() != null
                        && reportRequest.getReportType().equals("CONS_ON_WORKER_LOT_JOB"))
                    temp.setJobName(r.getJobId() > 0
                            ? productionModel.getJob(r.getJobId()).getName() : "");

                temp.setArtNo(r.getArtNo());
                // Starting consumed figure: in 100, balance 20 and wastage 5 give 75.
                consumed = ValueFormatter.nullToZero(r.getQtyIn())
                        .subtract(ValueFormatter.nullToZero(r.getBalanceQty()))
                        .subtract(ValueFormatter.nullToZero(r.getWastageQty()));
                temp.setConsumedQty(consumed);
                hash.put(key, temp);
            }
        }

        // Groups come out in the Hashtable's enumeration order, not input order, so the serial
        // numbers in column 0 follow that order.
        final Enumeration e = hash.elements();
        while (e.hasMoreElements()) values.add(e.nextElement());
        rows.addAll(values);
        reportPanel.getTable().setRows(rows);

        // Report types other than the two worker ones, including null, get the lot number title.
        if (reportRequest.getReportType() != null
                && reportRequest.getReportType().equals("CONS_ON_WORKER_LOT")) {
            reportPanel.setBorder(ProductionController.createTitledBorder("Consolidate on Worker Lot Report"));
        } else if (reportRequest.getReportType() != null
                && reportRequest.getReportType().equals("CONS_ON_WORKER_LOT_JOB")) {
            reportPanel.setBorder(ProductionController.createTitledBorder("Consolidate on Worker Lot Job Report"));
        } else {
            reportPanel.setBorder(ProductionController.createTitledBorder("Consolidate on Lot No. Report"));
        }
    }

    // =========================================================================
    // ReportModel — table interaction
    // =========================================================================

    @Override
    public Object getValueAt(int row, int col) {
        // Row indexes outside the current rows give an empty cell instead of an exception.
        if (row < 0 || row >= rows.size()) return "";
        final JobCardRow jrow = (JobCardRow) rows.elementAt(row);
        switch (col) {
            // Serial numbers start at 1.
            case 0:  return row + 1;
            case 1:  return jrow.getLotDate();
            // A lot ID of zero or less is shown as 0.
            case 2:  return jrow.getLotId() > 0 ? jrow.getLotId() : 0L;
            case 3:  return jrow.getWorkerName();
            case 4:  return jrow.getLotName();

            // Zero IDs show "" for the item and "General" for type and style; the item name is
            // looked up with type and style 0.
            case 5:  return jrow.getItemId() > 0
                             ? formatter.getItemName(jrow.getItemId(), 0, 0) : "";
            case 6:  return jrow.getTypeId() > 0
                             ? ValueFormatter.getTypeName(jrow.getTypeId(), true)
                             : "General";
            case 7:  return jrow.getStyleId() > 0
                             ? ValueFormatter.getStyleName(jrow.getStyleId(), true)
                             : "General";

            case 8:  return ValueFormatter.nullToZero(jrow.getQtyIn());
            case 9:  return ValueFormatter.nullToZero(jrow.getConsumedQty());
            case 10: return ValueFormatter.nullToZero(jrow.getBalanceQty());
            case 11: return jrow.getLastDate();
            // Column 12 counts days from the lot date to now, and column 13 counts days from the
            // last date to now.
            case 12: return ValueFormatter.daysBetween(jrow.getLotDate(), new java.util.Date());
            case 13: return ValueFormatter.daysBetween(jrow.getLastDate(), new java.util.Date());

            case 14: return jrow.getArtNo();
            case 15: return jrow.getJobName();

            default: return "";
        }
    }

    /**
     * The sixteen names line up with the cases of getValueAt, the classes in getcolumnClass and
     * the count of 16 in getVisibleColumnCount.
     */
    @Override
    public String getColumnNames()[] {

            return new String[]{"S.No","Date", "Lot No.", "Worker", "Lot Name",
                    "Item", "Type", "Style", "Qty In", "Consumed",
                    "Balance", "B Date", "L Age", "B Age",
                    "Art No", "Job"};
        
    }


    @Override
    public Class getcolumnClass(int col) {
 
           // A column outside 0 to 15 throws ArrayIndexOutOfBoundsException when the array is
           // indexed.
           return new Class[]{RendererType.class,Date.class, Long.class, String.class,
                 String.class, String.class, String.class, String.class, BigDecimal.class,
                 BigDecimal.class, BigDecimal.class, Date.class, Integer.class,
                 Integer.class, String.class, String.class}[col];
        
    }

    @Override
    public int       getVisibleColumnCount() {
 
           return 16;
        
    }

    @Override
    public String    getReportTitle()         { return reportTitle; }

    @Override
    public boolean   isCellEditable(int row, int col) { return false; }

    @Override
    public void      setValueAt(Object value, int row, int col) {}

    @Override
    public boolean   showTotalForColumn(int index) {
        // Totals are shown for the serial column and the three quantity columns: in, consumed and
        // balance.
        return  index == 0 || index == 8 || index == 9 || index == 10;
    }

    @Override
    public void      setTableAttributes() {
        // Fixes the serial column at 40 pixels and renders column 1, the lot date, through
        // DateCellRenderer.
        reportPanel.getTable().setColumnWidth(0, 40, 40);
        reportPanel.getTable().setColumnRenderer(1,new DateCellRenderer());
    }

    /**
     * Resends the current rows without rebuilding them from the request.
     */
    @Override
    public void      refreshTable()           { reportPanel.getTable().setRows(rows); }

    @Override
    public String    getParentName()          { return reportPanel.getClass().getName(); }

    /**
     * The remaining ReportModel callbacks do nothing in this report.
     */
    @Override public void onIndexChanged(int index)            {}
    @Override public void onFlagChanged(Boolean flag)       {}
    @Override public void tableMouseClickedAction(MouseEvent e) {}
    @Override public void getAddBtnAction()         {}
    @Override public void onActivated() {}

    @Override public ComboBoxModel getComboBoxModel() { return null; }
}
