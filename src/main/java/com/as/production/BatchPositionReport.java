/*
 * Turns a report reply of job card rows into a read-only table of batch positions, with per-column
 * values, totals, renderers and a delay colour on the start date. onMessage stores the request and
 * rewrites each received row in place, rounding quantities and resolving worker and from-worker
 * names. It then hands the list to the table, and getValueAt reads it back by index. onFlagChanged
 * either folds rows that share a key into summed copies or, when cleared, sends the stored request
 * again through refreshTable. The column layout depends on the stored request's report type, so a
 * request must have arrived before the table asks for columns.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.EventBus;
import com.as.client.asui.common.ClientUtils;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Serves as the table's model, its report listener and its action handler; the constructor
 * registers it in all three roles.
 */
public final class BatchPositionReport implements com.as.interfaces.UiFiles.ReportModel, com.as.interfaces.ReportListener, com.as.interfaces.ActionHandler {

    /**
     * Looks up names, decimal places, departments, processes, jobs, items, workers and accounts,
     * and sends the request again on refresh.
     */
    private final ProductionController dataService;
    private final com.as.client.asui.common.ReportView reportView;
    /**
     * The list the table currently shows. onMessage replaces it, onFlagChanged empties and refills
     * the same Vector, and getValueAt indexes into it; it is null until the first load.
     */
    private Vector rows;
    /**
     * The last request received. refreshTable sends it again and the column methods read its
     * report type from it.
     */
    private com.as.common.messages.ReportRequest reportData;
    /**
     * The request's own row list; the rows placed in rows are these same objects, not copies.
     */
    private Vector sourceRows = null;
    /**
     * Replaced by onMessage with a title built from the department and date range.
     */
    private String reportTitle = "Batch Position Report";
    /**
     * Shared formatter from the application context, used for item names, rounding, dates and
     * quantities.
     */
    private final com.as.client.asui.common.ValueFormatter formatter;
    private final ActionListener menuListener = event -> {
        if (event.getSource() instanceof JMenuItem) {
            event.getSource();
        }
    };

    public BatchPositionReport(ProductionController service, com.as.client.asui.common.ReportView reportview) {
        dataService = service;
        reportView = reportview;
        formatter = com.as.client.asui.common.AppContext.getInstance().getValueFormatter();
        reportView.getTable().setTableListener(this);
        reportView.getTable().setReportListener(this);

        // Registers the table's popup menu together with menuListener on the shared EventBus, with
        // the id 702.
        EventBus.getInstance().register(
                702, reportView.getTable().getPopupMenu(), menuListener);
        // Shows the checkbox labelled Consolidate; onMessage reads its selected state when
        // filtering rows.
        reportView.getCheckBox().setVisible(true);
        reportView.getCheckBox().setText("Consolidate");
        reportView.getTable().setActionHandler(this);
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onFlagChanged(Boolean flag) {
        // Unboxing a null flag throws NullPointerException. True merges the rows now shown; false
        // reloads through refreshTable.
        if (flag) {

            // Merges the rows the last load listed, so rows it left out stay out; before any
            // load there are none.
            Vector listed = rows == null ? new Vector() : new Vector(rows);
            // The copy must be taken before clearing, because the same Vector is refilled with the
            // merged rows and stays the one the table holds.
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }

            // With no listed rows, setRows is not called here.
            if (!listed.isEmpty()) {
                com.as.common.JobCardRow jcReportRow;
                com.as.common.JobCardRow rcd = null;
                // ht maps each trimmed key to its kept copy and is rebuilt on every call, so
                // merging always starts from the rows listed at that moment.
                Hashtable ht = new Hashtable();
                // This loop reads the rows onMessage listed, with their names resolved and
                // quantities rounded.
                for (int i = 0; i < listed.size(); ++i) {
                    // rows with the same item, art no, lot, date, batch and remarks are merged
                    StringBuffer key = new StringBuffer();
                    jcReportRow = (com.as.common.JobCardRow) listed.elementAt(i);
                    key.append(formatter.getItemName(jcReportRow.getItemId(), jcReportRow.getTypeId(), jcReportRow.getStyleId()));
                    key.append("#");
                    key.append(jcReportRow.getArtNo());
                    key.append("#");
                    key.append(jcReportRow.getLotName());
                    key.append("#");
                    key.append(jcReportRow.getDate());
                    key.append("#");
                    key.append(jcReportRow.getLotNo());
                    key.append("#");
                    key.append(jcReportRow.getBatchNo());
                    key.append("#");
                    key.append(jcReportRow.getRemarks());
                    // A copy of the first row seen for a key is kept and later duplicates are added
                    // into it, with nulls counting as zero. For example, qty in 10 and 5 gives 15 on
                    // the kept copy. The rows it merges are left as they were.
                    if ((rcd = (com.as.common.JobCardRow) ht.get(key.toString().trim())) != null) {
                        rcd.setQtyIn(com.as.client.asui.common.ValueFormatter.nullToZero(rcd.getQtyIn()).add(
                                com.as.client.asui.common.ValueFormatter.nullToZero(jcReportRow.getQtyIn())));
                        rcd.setBalanceQty(com.as.client.asui.common.ValueFormatter.nullToZero(rcd.getBalanceQty()).add(
                                com.as.client.asui.common.ValueFormatter.nullToZero(jcReportRow.getBalanceQty())));
                        rcd.setReturnQty(
                                com.as.client.asui.common.ValueFormatter.nullToZero(rcd.getReturnQty()).add(
                                com.as.client.asui.common.ValueFormatter.nullToZero(jcReportRow.getReturnQty())));
                    } else {
                        ht.put(key.toString().trim(), jcReportRow.clone());
                    }
                }

                // Hashtable enumeration does not follow the order of the listed rows, so merged
                // rows can come out in any order; getValueAt renumbers S.No by position.
                Enumeration en = ht.elements();

                while (en.hasMoreElements()) {

                    jcReportRow = (com.as.common.JobCardRow) en.nextElement();
                    rows.add(jcReportRow);
                }
                reportView.getTable().setRows(rows);

            }
        } else {
            // The unmerged rows were discarded during merging, so unticking sends reportData again
            // rather than restoring them here.
            refreshTable();
        }

    }

    @Override
    public void onActivated() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public void onMessage(com.as.common.Message msg) {
        // Other message types are ignored.
        if (msg instanceof com.as.common.messages.ReportRequest) {
            reportData = (com.as.common.messages.ReportRequest) msg;
            sourceRows = reportData.getRows();
            // The filter uses the checkbox state at the moment the reply arrives, not when it is
            // toggled later.
            boolean showProcObj = reportView.getCheckBox().isSelected();

            // A fresh Vector is built on each load, so a null row list still sets an empty table
            // and a title.
            rows = new Vector();
            if (sourceRows != null) {
                try {
                    Iterator it = sourceRows.iterator();
                    while (it.hasNext()) {

                        com.as.common.JobCardRow source = (com.as.common.JobCardRow) it.next();
                        // With the box ticked, a row is skipped unless ValueFormatter.compare of
                        // its balance against null returns 1.
                        if (showProcObj && com.as.client.asui.common.ValueFormatter.compare(source.getBalanceQty(), null) != 1) {
                            continue;
                        }
                        // the source row itself is updated and listed
                        com.as.common.JobCardRow destination = source;
                        // destination is the same row: all the setters below write into the
                        // request's own row, so the rounded quantities and resolved names stay in
                        // reportData and are what consolidate later sums.
                        // Qty in and balance are rounded to the item's decimal places. The return
                        // qty is left as received.
                        int noOfDecimal = dataService.getDecimalPlaces(source.getItemId());

                        if (source.getReferenceId() == 0) {
                            destination.setReferenceId(0);
                        } else {
                            destination.setReferenceId(source.getReferenceId());
                        }
                        destination.setJobWorkerId(source.getJobWorkerId());
                        // The worker name is resolved from the worker id and category, with
                        // "Store" passed as the last argument.
                        destination.setWorkerName(
                                dataService.resolveName(
                                        source.getJobWorkerId(),
                                        source.getWorkerCategory(), "Store"));
                        destination.setQtyIn(
                                formatter.round(
                                        noOfDecimal,
                                        source.getQtyIn()));

                        destination.setBalanceQty(formatter.round(noOfDecimal,
                                source.getBalanceQty()));
                        destination.setFlag_id(
                                source.getFlag_id());
                        destination.setLotName(source.getLotName());
                        destination.setFromId(source.getFromId());
                        // Every listed row gets parent id -1.
                        destination.setParentId(-1);
                        // From-worker text depends on the trimmed from-type code. P looks the id
                        // up in the party map and R asks the controller for a job worker, both
                        // falling back to plain "Store" when nothing is found. O and S get fixed
                        // labels, and any other code leaves the field as received.
                        if (source.getFromType() != null) {

                            if (source.getFromType().trim().equals("P")) {
                                com.as.common.messages.PartyRecord store
                                        = (com.as.common.messages.PartyRecord) com.as.client.asui.common.AppContext
                                        .getInstance().getPartyMap().get(
                                                source.getFromId());
                                if (store != null) {
                                    destination.setFromWorker(
                                            "{ Store } " + store.getName());
                                } else {
                                    destination.setFromWorker("Store");
                                }
                            } else if (source.getFromType().trim().equals("R")) {
                                com.as.common.messages.JobWorkerRecord worker = dataService.getWorker(
                                        source.getFromId());
                                if (worker != null) {
                                    destination.setFromWorker("{ Store } " + worker.getName());
                                } else {
                                    destination.setFromWorker("Store");
                                }
                            } else if (source.getFromType().trim().equals("O")) {
                                destination.setFromWorker("Opening Stocks");
                            } else if (source.getFromType().trim().equals("S")) {
                                destination.setFromWorker("Warehouse Stocks");
                            }

                        } else {
                            // With no from-type, the name is resolved from the from id and from
                            // category, with an empty last argument.
                            destination.setFromWorker(
                                    dataService.resolveName(
                                            source.getFromId(), source.getFromCategory(), ""));
                        }

                        rows.add(destination);

                    }
                } catch (Exception ex) {

                    // The catch is outside the loop, so one failing row stops the rest; rows added
                    // before it are still shown, and the title is still set.
                    ex.printStackTrace();
                }

            }
            reportView.getTable().setRows(rows);

            // A missing department shows " N/A " in the title; both dates go through the shared
            // formatter.
            com.as.common.Department dept = dataService.getDepartment(reportData.getDepartmentId());
            reportTitle = "Batchwise Position details of "
                    + (dept == null ? " N/A " : dept.getName()) + " Department from : " + formatter.formatDate(
                            reportData.getFromDate()) + " to " + formatter.formatDate(reportData.getToDate());
            reportView.setTitle(reportTitle);

        }

    }

    @Override
    public boolean showTotalForColumn(int column) {

        // Columns 9 to 12 are the quantity columns (in, consumed, return, balance); 29 is Gross Wt.
        if (column == 0 || column == 9 || column == 10 || column == 11 || column == 12 || column == 29) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // LJC_ORDER_LOT adds the order columns 31 to 35 to the 31 common ones. getColumnNames,
        // getcolumnClass and getValueAt use the same indexes.
        if (reportData.getReportType().equals("LJC_ORDER_LOT")) {
            return 36;
        } else {
            return 31;
        }
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // Holds one class per column index, 0 to 35. A larger index throws
        // ArrayIndexOutOfBoundsException.
        Class[] tableCellType = new Class[]{
            com.as.interfaces.cellRenderer.RendererType.class, java.sql.Date.class, Long.class, Long.class, String.class, String.class, String.class,
            String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class, String.class, String.class,
            java.sql.Date.class, Long.class, BigDecimal.class, String.class, BigDecimal.class, String.class, String.class, String.class, String.class,
            String.class, String.class, String.class, BigDecimal.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class
        };
        return tableCellType[columnIndex];
    }

    @Override
    public String[] getColumnNames() {

        if (reportData.getReportType().equals("LJC_ORDER_LOT")) {
            String[] columns = new String[]{
                "S.No", "Date", "Lot No.",
                "Batch No.", "Lot Name", "Master Remarks", "Art No.", "Worker", "Item", "Qty In",
                "Consumed", "Return", "Balance Qty", "Remarks", "Process", "From Worker", "Department", "Start Dt.", "Age",
                "Batch Age", "Job", "Bal %", "Item Desc.", com.as.client.asui.common.LabelTranslator.getInstance().translate("Type"),
                com.as.client.asui.common.LabelTranslator.getInstance().translate("Style"), "Item Comment",
                "Comment", "Manager Name", "Challan No", "Gross Wt.", "Image", "Order No", "Account", "Order Qty","Bal Qty","Send"

            };
            return columns;
        } else {
            String[] columns = new String[]{
                "S.No", "Date", "Lot No.",
                "Batch No.", "Lot Name", "Master Remarks", "Art No.", "Worker", "Item", "Qty In",
                "Consumed", "Return", "Balance Qty", "Remarks", "Process", "From Worker", "Department", "Start Dt.", "Age",
                "Batch Age", "Job", "Bal %", "Item Desc.", com.as.client.asui.common.LabelTranslator.getInstance().translate("Type"),
                com.as.client.asui.common.LabelTranslator.getInstance().translate("Style"), "Item Comment",
                "Comment", "Manager Name", "Challan No", "Gross Wt.", "Image"

            };
            return columns;
        }

    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        com.as.common.JobCardRow record = null;
        // A row index outside rows gives an empty string.
        if (rowIndex >= 0 && rowIndex < rows.size()) {
            record = (com.as.common.JobCardRow) rows.elementAt(rowIndex);

            switch (columnIndex) {
                case 0:
                    return rowIndex + 1;

                case 1:
                    return record.getDate();

                case 2:
                    // Lot and batch numbers of zero or below show as 0.
                    return record.getLotNo() > 0 ? record.getLotNo() : 0;

                case 3:
                    return record.getBatchNo() > 0 ? record.getBatchNo() : 0;

                case 4:
                    if (record.getLotName() == null) {
                        return "";
                    }
                    return record.getLotName();
                case 5:
                    return record.getMasterRemarks();

                case 6:
                    if (record.getArtNo() == null) {
                        return "";
                    }
                    return record.getArtNo().trim();

                case 7:
                    return record.getWorkerName();

                case 8:
                    // Here the item name is built with type and style 0, while the consolidation
                    // key in onFlagChanged uses the row's own type and style.
                    return formatter.getItemName(
                            record.getItemId(), 0, 0);

                case 9:
                    return com.as.client.asui.common.ValueFormatter.nullToZero(record.getQtyIn());

                case 10:
                    // Consumed is derived, not stored: qty in minus balance minus return, with
                    // nulls as zero. For example, 100 in, 30 balance and 10 returned gives 60.
                    return com.as.client.asui.common.ValueFormatter.nullToZero(record.getQtyIn()).subtract(
                            com.as.client.asui.common.ValueFormatter.nullToZero(record.getBalanceQty())).subtract(
                            com.as.client.asui.common.ValueFormatter.nullToZero(record.getReturnQty()));

                case 11:
                    return com.as.client.asui.common.ValueFormatter.nullToZero(record.getReturnQty());

                case 12:
                    return com.as.client.asui.common.ValueFormatter.nullToZero(record.getBalanceQty());

                case 13:
                    return record.getRemarks();

                case 14:
                    // The process name is fetched only for a positive process id; otherwise the
                    // cell is empty.
                    if (record.getProcessId() > 0) {
                        return dataService.getProcess(record.getProcessId()).getName();
                    }
                    return "";

                case 15:
                    if (record.getFromWorker() != null) {
                        return record.getFromWorker();
                    }
                    return "";

                case 16:
                    // The department comes from the job worker's own department. Status "A", worker
                    // id 0, or a worker without a known department (or missing from the job worker
                    // map) shows "Store", as the Worker column does.
                    if (!"A".equals(record.getStatus())) {
                        if (record.getJobWorkerId() != 0) {
                            com.as.common.messages.JobWorkerRecord worker = (com.as.common.messages.JobWorkerRecord) com.as.client.asui.common.AppContext.getInstance().getJobWorkerMap().get(
                                    record.getJobWorkerId());
                            com.as.common.Department dept = worker == null ? null : dataService.getDepartment(worker.getDepartmentId());
                            if (dept != null) {
                                return dept.getName();
                            }
                        }
                    }
                    return "Store";

                case 17:
                    return record.getStartDate();

                case 18:
                    // Age counts days from the start date to now; Batch Age, in column 19, counts
                    // from the row date instead.
                    return com.as.client.asui.common.ValueFormatter.daysBetween(record.getStartDate(), new java.util.Date());

                case 19:
                    return com.as.client.asui.common.ValueFormatter.daysBetween(record.getDate(), new java.util.Date());

                case 20:
                    // A positive job id shows the job's name; otherwise "Store".
                    if (record.getJobId() > 0) {
                        return dataService.getJob(record.getJobId()).getName();
                    }
                    return "Store";

                case 21:
                    // A null qty in counts as zero, as in the other columns. The percentage is
                    // balance × 100 / qty in, to 2 places, half up.
                    // For example, 30 of 120 gives 25.00, and qty in 0 shows 100.
                    if (com.as.client.asui.common.ValueFormatter.nullToZero(record.getQtyIn()).doubleValue() != 0) {
                        return com.as.client.asui.common.ValueFormatter.nullToZero(record.getBalanceQty()).multiply(
                                new BigDecimal(100)).divide(
                                com.as.client.asui.common.ValueFormatter.nullToZero(record.getQtyIn()),
                                2, RoundingMode.HALF_UP);
                    } else {
                        return new BigDecimal(100);
                    }

                case 22:
                    // The description is fetched only for a positive item id.
                    if (record.getItemId() > 0) {
                        return dataService.getItem(record.getItemId()).getDescription();
                    }
                    return "";

                case 23:
                    return com.as.client.asui.common.ValueFormatter.getTypeName(record.getTypeId(), true);

                case 24:
                    return com.as.client.asui.common.ValueFormatter.getStyleName(record.getStyleId(), true);

                case 25:
                    if (record.getItemId() > 0) {
                        return com.as.client.asui.common.ValueFormatter.getItemComment(record.getItemId());
                    }
                    return "";

                case 26:
                    return com.as.client.asui.common.ValueFormatter.getComment(
                            record.getItemId(), record.getTypeId(), record.getStyleId());

                case 27:
                    // The manager is reached through the job worker map, then the worker's
                    // department. A non-positive worker or department id, or a worker not in the
                    // map, falls through to the empty return.
                    if (record.getJobWorkerId() > 0) {
                        com.as.common.messages.JobWorkerRecord jwRcd = (com.as.common.messages.JobWorkerRecord) com.as.client.asui.common.AppContext.getInstance().getJobWorkerMap().get(
                                record.getJobWorkerId());
                        if (jwRcd != null) {
                            if (jwRcd.getDepartmentId() > 0) {
                                com.as.common.Department dept = dataService.getDepartment(jwRcd.getDepartmentId());
                                return dept.getManagerName();
                            }
                        }
                    }
                    // When no manager is found, the cell is empty.
                    return "";

                case 28:
                    break;

                case 29:
                    // Gross weight is shaped by AdcNumberFormatter's default instance, not by the
                    // report's formatter.
                    BigDecimal m = record.getGrossWeight();
                    return AdcNumberFormatter.getDefault().setAmount(m);
                case 30:
                    // The Image column shows the row's old name, which setTableAttributes renders
                    // with ImageCellRenderer.
                    return record.getOldName();
                case 31:
                    return record.getOrderNo();
                case 32:
                    // A positive account id shows the account's name; otherwise empty.
                    return record.getAccountId() > 0 ? dataService.getAccount(record.getAccountId()).getName() : "";
                case 33:
                    // Order quantities are formatted by the item's own settings.
                    return formatter.formatQuantity(record.getItemId(), record.getOrderQty());
                case 34:
                    // The remaining order quantity is order minus sent, with nulls as zero. For
                    // example, 50 ordered and 20 sent shows 30.
                    return formatter.formatQuantity(record.getItemId(), com.as.client.asui.common.ValueFormatter.nullToZero(
                    		record.getOrderQty()).subtract(com.as.client.asui.common.ValueFormatter.nullToZero(
                    				record.getSentQty())));
                case 35:
                	return formatter.formatQuantity(record.getItemId(), record.getSentQty());
                default:
                    // Indexes past the layout give an empty string.
                    return "";

            }
            // Reached only by case 28, which breaks.
            return record.getChallanNo();

        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
    }

    @Override
    public void setTableAttributes() {

        // Renderers are bound by column index and must follow any change to the column layout.
        // Column 17 (Start Dt.) uses getCellColor through ColorCellRenderer, which shows the date
        // as the date renderer does.
        reportView.getTable().setColumnRenderer(1, new com.as.interfaces.cellRenderer.DateCellRenderer());
        reportView.getTable().setColumnRenderer(17, new com.as.interfaces.cellRenderer.DateCellRenderer());
        reportView.getTable().setColumnRenderer(17, new com.as.interfaces.cellRenderer.ColorCellRenderer(this));
        reportView.getTable().setColumnRenderer(30, new com.as.interfaces.cellRenderer.ImageCellRenderer());
    }

    @Override
    public void refreshTable() {
        // Hands reportData back to the controller; the table itself is not touched here.
        dataService.send(reportData);
    }

    @Override
    public String getReportTitle() {
        return this.reportTitle;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
    }

    @Override
    public String getParentName() {
        // Gives the fully qualified class name of this report.
        return BatchPositionReport.this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {

    }

    @Override
    public Color getCellColor(int rowIndex, int columnIndex) {

        // The row is read from the table's own list, which onMessage and onFlagChanged set from
        // rows.
        com.as.common.JobCardRow jc = (com.as.common.JobCardRow) reportView.getTable().getRows().elementAt(rowIndex);

        // A row counts as delayed when more days have passed since its start date than its process
        // allows. For example, 5 allowed days with 7 elapsed gives the delayed colour, while
        // exactly 5 elapsed is on time. Rows with no process or 0 allowed days stay white.
        if (jc.getProcessId() > 0) {
            long expectedDate = dataService.getProcess(jc.getProcessId()).getAllowedDays();
            if (expectedDate > 0) {
                if (expectedDate < com.as.client.asui.common.ValueFormatter.daysBetween(jc.getStartDate(),
                        new java.util.Date())) {
                    ClientUtils.getInstance();
                    com.as.interfaces.utilities.ColourKeys.getInstance();
                    return com.as.interfaces.utilities.ColourKeys.getDelayedColor();
                } else {
                    ClientUtils.getInstance();
                    com.as.interfaces.utilities.ColourKeys.getInstance();
                    return com.as.interfaces.utilities.ColourKeys.getOnTimeColor();
                }
            }
        }

        return Color.white;
    }

    @Override
    public Vector getToolTipForColor() {
        // Builds the legend for column 17, one entry for the delayed colour and one for on time,
        // matching the two colours getCellColor returns.
        Vector toolTipVector = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        com.as.interfaces.utilities.ColourKeys.getInstance();
        toolTipVector.add(new com.as.common.messages.ToolTipEntry(17, ClientUtils.toColorCode(com.as.interfaces.utilities.ColourKeys.getDelayedColor()), "Lot Delayed as per process define<br> days(Birth DAte)"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        com.as.interfaces.utilities.ColourKeys.getInstance();
        toolTipVector.add(new com.as.common.messages.ToolTipEntry(17, ClientUtils.toColorCode(com.as.interfaces.utilities.ColourKeys.getOnTimeColor()), "Lot Within permissicible process define days"));

        return toolTipVector;
    }

    @Override
    public void performAction(com.as.common.messages.TypeDetail typeDetail) {
    }

	@Override
	public void removeFlag() {
		
	}

}
