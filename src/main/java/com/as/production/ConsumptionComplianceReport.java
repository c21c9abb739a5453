/*
 * Lists, for each consumption row of a JobCardMessage, a consumed item's standard and actual
 * consumption against the output it went into, with wastage, difference and compliance percentage
 * columns. loadRows stores on each row a material rate taken from the consumption norms of the
 * controller's lots, together with a formatted quantity, then hands the rows to the table.
 * getValueAt works out the display columns for each cell on demand, using a wastage multiplier and
 * the consumed item's decimal places. As the ReportListener, getCellColor and getToolTipForColor
 * colour the Output column by whether actual consumption is above or below standard, through the
 * ColorCellRenderer that setTableAttributes installs.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.ConsumptionNorm;
import com.as.common.ConsumptionNormItem;
import com.as.common.ConsumptionRow;
import com.as.common.Message;
import com.as.common.messages.JobCardMessage;
import com.as.common.messages.LotInfo;
import com.as.common.messages.ToolTipEntry;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.ColorCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.RendererType;
import com.as.interfaces.utilities.ColourKeys;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * {@link ReportModel} implementation for the Consumption Compliance report.
 *
 * <p>Displays standard vs actual consumption per item for each batch output,
 * with wastage and compliance percentage columns. Supports cell colour
 * highlighting for above-/below-consumption via {@link ReportListener}.
 *
 */
public final class ConsumptionComplianceReport implements ReportModel, ReportListener {

    /**
     * The constructor registers this object as both the table listener and the report listener and
     * hides the panel's button panel.
     */
    private ProductionController    productionModel;
    private ReportView  reportPanel;
    private ValueFormatter formatter;
    private String         reportTitle = "Output Details for all the Batches";
    private Vector         rows;
    /**
     * Scratch value that getValueAt overwrites on every call with the decimal places of the
     * consumed item in the current row.
     */
    private int            decimalPlaces;
    /**
     * The vector most recently passed to loadRows.
     */
    private Vector         sourceRows  = null;

    public ConsumptionComplianceReport(ProductionController productionModel, ReportView reportPanel) {
        this.productionModel = productionModel;
        this.reportPanel     = reportPanel;
        this.formatter       = AppContext.getInstance().getValueFormatter();
        reportPanel.getTable().setTableListener(this);
        reportPanel.getTable().setReportListener(this);
        reportPanel.getButtonPanel().setVisible(false);
    }

    /**
     * Always builds a new rows vector, so a null input gives an empty table; null entries are
     * skipped, and the incoming rows are changed in place by setting their rate and formatted
     * quantity.
     */
    @SuppressWarnings("unchecked")
    private void loadRows(Vector displayRows) {
        rows = new Vector();

        final ArrayList<String> workers = new ArrayList<>();
        sourceRows = displayRows;
        if (sourceRows != null) {
            final Iterator e = sourceRows.iterator();
            while (e.hasNext()) {
                final ConsumptionRow row = (ConsumptionRow) e.next();
                if (row != null) {
                    // The material rate stays zero when no lot for the row's job has a norm that
                    // matches its output item.
                    row.setMaterialRate(findOutputAmount(
                            row.getJobId(),
                            row.getOutputItemId(), row.getOutputTypeId(), row.getOutputStyleId(),
                            row.getItemId(), row.getTypeId(), row.getStyleId()));
                    row.setFormattedQuantity(formatter.formatQuantity(row.getItemId(), row.getActualQty()));
                    rows.add(row);
                }
            }
            workers.add("All");
        }
        reportPanel.getTable().setRows(rows);
    }

    /**
     * Scans the lots in order and uses those whose job ID matches; a matching lot whose norms hold
     * nothing for the output item is passed over, so the first lot with a match decides the rate,
     * and zero comes back when none does.
     */
    private BigDecimal findOutputAmount(long jobId, long outputItemId, long outputTypeId, long outputStyleId,
                                        long itemId,  long typeId, long styleId) {
        LotInfo   li;
        BigDecimal matAmt = BigDecimal.ZERO;
        Vector lots = productionModel.getLots();
        if (lots != null)
            for (int j = 0; j < lots.size(); j++) {
               li = (LotInfo) productionModel.getLots().elementAt(j);
                if (li.getJobId() == jobId) {
                    if (li.getNorms() != null) {
                        // The most specific matching norm wins; the general ones are fallbacks.
                        ConsumptionNorm prow = null, wrow = null;
                        // Checks are ordered so that a norm with type 0 and style 0 always lands
                        // in wrow, and one with style 0 lands in prow, before the exact test is
                        // reached; with output item 10, type 3 and style 7, norms (10,0,0) and
                        // (10,3,0) give (10,3,0). A later norm at the same level replaces an
                        // earlier one.
                        for (int i = 0; i < li.getNorms().size(); i++) {
                            final ConsumptionNorm row =  (ConsumptionNorm) li.getNorms().elementAt(i);
                            if (row.getItemId() == outputItemId && row.getTypeId() == 0 && row.getStyleId() == 0) {
                                wrow = row;
                            } else if (row.getItemId() == outputItemId && row.getTypeId() ==  outputTypeId && row.getStyleId() == 0) {
                                prow = row;
                            } else if (row.getItemId() == outputItemId && row.getTypeId() == outputTypeId && row.getStyleId() == outputStyleId) {
                                matAmt = getMaterialRate(row, itemId, typeId, styleId);
                                return matAmt;
                            }
                        }
                        if (prow != null) {
                            matAmt = getMaterialRate(prow, itemId, typeId, styleId);
                            return matAmt;
                        } else if (wrow != null) {
                            matAmt = getMaterialRate(wrow, itemId, typeId, styleId);
                            return matAmt;
                        }
                    }
                }
            }
        return matAmt;
    }

    /**
     * Applies the same most-specific-first rule to the norm's items for the consumed item: an
     * exact item, type and style match returns at once, rounded to the decimal places of the
     * consumed item.
     */
    private BigDecimal getMaterialRate(ConsumptionNorm mrow, long matid, long typeId, long styleId) {
        BigDecimal matAmt, typeAmt = BigDecimal.ZERO, origamt = BigDecimal.ZERO;
        for (int i = 0; i < mrow.getItems().size(); i++) {
            ConsumptionNormItem item = (ConsumptionNormItem) mrow.getItems().elementAt(i);
            // An item-level entry with type 0 and style 0 is taken first even when typeId is also
            // 0, and a later entry at the same level overwrites an earlier one.
            if (item.getItemId() == matid
                    && item.getTypeId() == 0
                    && item.getStyleId() ==0) {
                matAmt = item.getRate();
                origamt = matAmt;

            } else  if (item.getItemId() == matid
                    && item.getTypeId() == typeId
                    && item.getStyleId() == 0) {
                matAmt = item.getRate();
                typeAmt = matAmt;

            } else  if (item.getItemId() == matid
                    && item.getTypeId() == typeId
                    && item.getStyleId() == styleId) {
                matAmt = item.getRate();
                return formatter.round(productionModel.getDecimalPlaces(matid), matAmt);
            }
        }
        // With no exact match, the type-level rate is used when ValueFormatter.compare ranks it
        // above null; otherwise the item-level rate is used, and since both start at zero, no
        // match gives zero rounded.
        if (ValueFormatter.compare(typeAmt, null)== 1) {
            return formatter.round(productionModel.getDecimalPlaces(matid), typeAmt);
        }

        return formatter.round(productionModel.getDecimalPlaces(matid), origamt);
    }

    // =========================================================================
    // ReportModel — lifecycle
    // =========================================================================

    @Override
    public void onMessage(Message obj) {
        // Only JobCardMessage is handled; other messages leave the table unchanged.
        if (obj instanceof JobCardMessage) {
            final JobCardMessage jobreq = (JobCardMessage) obj;
           loadRows( jobreq.getRows());
        }
    }

    // =========================================================================
    // ReportModel — table interaction
    // =========================================================================

    @Override
    public Object getValueAt(int row, int col) {
        ConsumptionRow bean;
        if (row < 0 || row >= rows.size()) return "";
        bean      = (ConsumptionRow) rows.elementAt(row);
        decimalPlaces = productionModel.getDecimalPlaces(bean.getItemId());

        BigDecimal stdRate;
        // The row's own wastage rate is used when it is present and non-zero; otherwise the
        // standard wastage rate is used. The rounded result is shown in column 4 and scales the
        // output quantity in column 12.
        if (bean.getWastageRate() == null || bean.getWastageRate().compareTo(BigDecimal.ZERO) == 0)
            stdRate = bean.getStandardWastageRate();
        else
            stdRate = bean.getWastageRate();
        final BigDecimal multiplier = formatter.round(decimalPlaces, stdRate);
        switch (col) {
            case 0: return row + 1;
            case 1: return formatter.getItemName(bean.getItemId(), bean.getTypeId(), bean.getStyleId());
            case 2: return bean.getStandardQty();
            case 3: return formatter.round(decimalPlaces, bean.getActualQty());
            case 4: return formatter.round(decimalPlaces, multiplier);
            // Positive differences mean more was consumed than the standard; nulls count as zero.
            case 5: return formatter.round(decimalPlaces,
                    ValueFormatter.nullToZero(bean.getActualQty())
                            .subtract(ValueFormatter.nullToZero(bean.getStandardQty())));
            // Compliance is (std - (actual - std)) x 100 / std to three places, HALF_UP. For std
            // 50 and actual 55 that is 45 x 100 / 50 = 90.000, and for actual 45 it is 110.000. A
            // zero standard returns zero and avoids dividing by zero.
            case 6: {
                BigDecimal uc = ValueFormatter.nullToZero(bean.getStandardQty());
                BigDecimal ua = ValueFormatter.nullToZero(bean.getActualQty());
                if (ValueFormatter.compare(uc, BigDecimal.ZERO) != 0) {
                    BigDecimal b =   uc.subtract(ua.subtract(uc))
                            .multiply(new BigDecimal(100))
                            .divide(uc, 3, RoundingMode.HALF_UP);
                    return AdcNumberFormatter.getDefault().setAmount(b);
                } else {
                    return uc;
                }
            }
            case 7: return formatter.getItemName(bean.getOutputItemId(), bean.getOutputTypeId(), bean.getOutputStyleId());
            case 8: return formatter.formatLotBatch(bean.getLotSeries(), bean.getLotId(), bean.getBatchId(), null);
            case 9: return bean.getArtNo() == null ? "" : bean.getArtNo();
            case 10: return bean.getLotDate();
            case 11:return formatter.round(decimalPlaces, bean.getOutputQty());
            // Total wastage is the output quantity times the wastage multiplier: output 200 with a
            // multiplier of 0.05 gives 10, rounded to the item's decimal places.
            case 12: return formatter.round(decimalPlaces, bean.getOutputQty().multiply(multiplier));
            // Job name and department need the job ID to be above zero; otherwise they show "".
            case 13: return bean.getJobId() > 0
                    ? productionModel.getJob(bean.getJobId()).getName() : "";
            case 14: return bean.getJobId() > 0
                    ? productionModel.getDepartment(productionModel.getJob(bean.getJobId()).getDepartmentId())
                            .getName() : "";
        }
        // Unknown columns give null, while out-of-range rows above give "".
        return null;
    }

    /**
     * The fifteen names line up with getcolumnClass, the cases of getValueAt and
     * getVisibleColumnCount.
     */
    @Override public String[] getColumnNames() { return new String[]{
        "S.No", "Consumed Item", "Std. Cnsmp.", "Actual Cnsmp.", "Wastages", "Difference",
        "Compliance %", "Output", "Lot/Batch", "Art No.", "Lot Date", "Output Qty",
        "Total Wastage", "Job Name", "Dept."}; }

    @Override
    public Class  getcolumnClass(int col) {
        return new Class[]{RendererType.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
                BigDecimal.class, BigDecimal.class, String.class,String.class,String.class,Date.class,
                BigDecimal.class,BigDecimal.class,
                String.class,String.class}[col];
    }

    /**
     * Reads the record from the table's own row list at the given index, not from this model's
     * rows field.
     */
    @Override public Color  getCellColor(int row, int col) {
        final ConsumptionRow rec = (ConsumptionRow) reportPanel.getTable().getRows().elementAt(row);
        final BigDecimal diff = ValueFormatter.nullToZero(rec.getActualQty())
                .subtract(ValueFormatter.nullToZero(rec.getStandardQty()));
        // Actual above standard gets the above colour, actual below standard gets the below
        // colour, and an exact match stays white.
        if (ValueFormatter.compare(diff,  BigDecimal.ZERO) > 0) {
            ClientUtils.getInstance();
            ColourKeys.getInstance();
            return ColourKeys.getAboveColor();
        } else if (ValueFormatter.compare(diff, BigDecimal.ZERO) < 0) {
            ClientUtils.getInstance();
            ColourKeys.getInstance();
            return ColourKeys.getBelowColor();
        }
        return Color.WHITE;
    }

    /**
     * Builds two legend entries for column 7 that match the colours getCellColor returns.
     */
    @Override public Vector getToolTipForColor() {
        final Vector toolTips = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColourKeys.getInstance();
        toolTips.add(new ToolTipEntry(7,
                ClientUtils.toColorCode(ColourKeys.getAboveColor()),
                        "Above Consumption"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColourKeys.getInstance();
        toolTips.add(new ToolTipEntry(7,
                ClientUtils.toColorCode(ColourKeys.getBelowColor()),
                        "Below Consumption"));
        return toolTips;
    }

    @Override public String getReportTitle()         { return reportTitle; }

    @Override
    public boolean    isCellEditable(int row, int col) { return false; }

    @Override
    public void       setValueAt(Object value, int row, int col) {}

    @Override
    public boolean    showTotalForColumn(int index) {
        // Totals cover the serial column, standard, actual, wastage, difference, output quantity
        // and total wastage, but not compliance percentage, since percentages do not add up.
        return index == 0 || index == 2 || index == 3 || index == 4
                || index == 5 || index == 11 ||index ==12 ;
    }

    /**
     * Renders the lot date column as a date and fixes the serial column width at 40 pixels.
     */
    @Override
    public void       setTableAttributes() { reportPanel.getTable().setColumnWidth(0, 40, 40); 
    						  reportPanel.getTable().setColumnRenderer(10,new DateCellRenderer());
    // Column 7 is drawn by a ColorCellRenderer that asks this report for its cell colours.
    reportPanel.getTable().setColumnRenderer(7,new ColorCellRenderer(this));
    }

    @Override public int     getVisibleColumnCount()  { return 15; }
    /**
     * Runs loadRows on the current rows, which recomputes each material rate against the
     * controller's current lots and replaces rows and sourceRows.
     */
    @Override public void    refreshTable()           { loadRows(rows); }
    @Override public String  getParentName()          { return this.getClass().getName(); }

    @Override public void onIndexChanged(int index)          {}
    @Override public void onFlagChanged(Boolean isReportEnable)     {}
    @Override public void onActivated() {}
    @Override public void tableMouseClickedAction(MouseEvent e) {}
    @Override public void getAddBtnAction()       {}

    @Override public ComboBoxModel getComboBoxModel() { return null; }
}
