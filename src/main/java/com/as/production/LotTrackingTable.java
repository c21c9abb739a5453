/*
 * Turns a lot-tracking report into a pivot table with one row per lot key and one column per stage
 * name. onMessage stores each report item's formatted date in a LotGrouping under a key built from
 * client lot number, lot name and article number and under its stage name, then gives the
 * grouping's keys to the table as rows. getColumnNames and getValueAt both derive the stage
 * columns from that grouping, so the column set can change with every message. refreshTable
 * resends the last request to the controller.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.LotInfo;
import com.as.common.messages.LotTrackingItem;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;
import com.as.lib.collections.LotGrouping;

import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class LotTrackingTable implements ReportModel {
    
    private String reportTitle;
    
    private final ProductionController service;
    private final ReportView viewHost;
    private Vector rows;
    /**
     * Last request received; refreshTable sends it back unchanged.
     */
    private ReportRequest lotMessage;
    private ValueFormatter formatter;
    /**
     * Lot key to stage name to date; built anew for each message, so stages from an earlier report
     * do not carry over.
     */
    private LotGrouping<LotKey, String, String> lotColumns;

    public LotTrackingTable(final ProductionController service, final ReportView viewHost) {
        this.service = service;
        this.viewHost = viewHost;
        this.formatter = AppContext.getInstance().getValueFormatter();
        viewHost.getTable().setTableListener(this);
        this.reportTitle = "Date Wie Lot Tracking ";
        // The filter combo is hidden, matching getComboBoxModel returning null.
        viewHost.getFilterComboBox().setVisible(false);
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void onMessage(final Message requestMsg) {
        if (requestMsg instanceof ReportRequest) {
            this.lotMessage = (ReportRequest)requestMsg;
            Vector lotTrackings = this.lotMessage.getItems();
            if (this.rows == null) {
                this.rows = new Vector<>();
            }
            else {
                this.rows.clear();
            }
            // one row per lot, one column per stage holding its date
            this.lotColumns = new LotGrouping<>();
            for (int i = 0; i < lotTrackings.size(); ++i) {
                final LotTrackingItem item = (LotTrackingItem)lotTrackings.elementAt(i);
                final LotKey lotkey = new LotKey(this, item.getClientLotNo(), item.getLotName(), item.getArtNo());
                // Stage names come from the controller; a stage id it cannot resolve is stored
                // under an empty-string column name.
                final LotInfo lotInfo = this.service.getLotInfo(Long.valueOf(item.getStageId()));
                this.lotColumns.put(lotkey, (lotInfo == null) ? "" : lotInfo.getName(), this.formatter.formatDate(item.getDate()));
            }
            // Each row is a LotKey, which getValueAt casts back to read the fixed columns and to
            // look up stage cells.
            this.rows = new Vector<>(this.lotColumns.asMap().keySet());
            this.viewHost.getTable().setRows(this.rows);
        }
    }

    @Override
    public void onIndexChanged(final int selectedIndex) {
    }

    @Override
    public void onActivated() {
    }

    @Override
    public void refreshTable() {
        this.service.send(this.lotMessage);
    }

    @Override
    public boolean showTotalForColumn(final int colIndex) {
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
        return null;
    }

    @Override
    public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
    }

    @Override
    public String[] getColumnNames() {
        final String[] COLUMN_NAMES = { "Sr No.", "Art No", "Lot Name", "Lot No Client" };
        final LinkedHashSet<String> columns = new LinkedHashSet<String>(Arrays.asList(COLUMN_NAMES));
        // The LinkedHashSet keeps the four fixed headers first and adds stage names after them in
        // the order the grouping returns them, dropping repeats, so a stage recorded for several
        // lots yields a single column.
        this.lotColumns.getColumnMaps().stream().flatMap(m -> m.keySet().stream()).forEach(c -> columns.add(c));
        return columns.toArray(new String[0]);
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int columnIndex) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Counted from getColumnNames, so it grows with the number of distinct stage names in the
        // last report.
        return this.getColumnNames().length;
    }

    @Override
    public Class getcolumnClass(final int colIndex) {
        final Class[] columnClass = { RendererType.class, String.class, String.class, Long.class };
        // Columns after index 3 are stage columns holding formatted date strings.
        if (3 < colIndex) {
            return String.class;
        }
        return columnClass[colIndex];
    }

    @Override
    public Object getValueAt(final int row, final int column) {
        if (row < 0 || row >= this.rows.size()) {
            return "";
        }
        final LotKey lotkey = (LotKey)this.rows.elementAt(row);
        switch (column) {
            case 0: {
                return row + 1;
            }
            case 1: {
                return lotkey.artNo;
            }
            case 2: {
                return lotkey.lotName;
            }
            case 3: {
                return lotkey.clientLotNo;
            }
            default: {
                // Stage cells are found by the header at this index, so header order and cell
                // lookup stay aligned only while lotColumns is unchanged between the two calls.
                return this.lotColumns.get(lotkey, this.getColumnNames()[column]);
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
}
