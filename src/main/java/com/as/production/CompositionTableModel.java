/*
 * Shows the item compositions of one ReportRequest as an editable table and sends back the rows
 * that have an item type. When a ReportRequest arrives through onMessage, it is kept as reportData
 * and its items are cloned into the items Vector, which the table holds as its rows. A later
 * ItemComposition message copies type, style and size onto the matching rows. The user edits
 * quantities in column 4 and double-clicks column 5 to pick a type and style; the first selected
 * row is handed to the ItemStyleSelection singleton. Choosing combo entry 0 sends the typed rows
 * as a new PRD_COMPOSITION request and closes the window.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JTable;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.ItemComposition;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;

/**
 * Table model for the item compositions of one ReportRequest. Rows are built with clone() from the
 * request's items, and refreshTable rebuilds them from reportData, so any type, style or
 * quantity set on the rows is replaced on refresh.
 */
public final class CompositionTableModel implements ReportModel {

    private ProductionController controller;
    private ReportView view;
    /**
     * The Vector the table holds as its rows. reloadItems clears and refills this same instance
     * rather than replacing it.
     */
    private Vector items;

    private ReportRequest reportData;
    private ValueFormatter amountFormatter;

    public CompositionTableModel(final ProductionController controller, final ReportView view) {
        this.controller = controller;
        this.view = view;

        // Shared formatter from the application context, used only by column 5 to turn type, style
        // and size ids into one text.
        amountFormatter = AppContext.getInstance().getValueFormatter();

        // Registers this model for the table's callbacks and binds an empty Vector, so the table
        // shows no rows until a ReportRequest arrives.
        this.view.getTable().setTableListener(this);
        items = new Vector();
        this.view.getTable().setRows(items);
    }

    @Override
    public final void onIndexChanged(int selectedAction) {
        // Any index other than 0 is ignored.
        if (selectedAction == 0) {
            final Vector itemCompositionList = new Vector();
            ItemComposition itemComposition;
            // Only compositions with an item type assigned are sent
            for (int index = 0; index < items.size(); index++) {
                itemComposition = (ItemComposition) items.elementAt(index);
                if (itemComposition.getTypeId() > 0) {
                    itemCompositionList.add(itemComposition);
                }
            }
            // Rows with type ids 3, 0 and 5 give a list of two. If no row has a type id above 0,
            // the user gets a message and the window stays open.
            if (!itemCompositionList.isEmpty()) {
                final ReportRequest reportRequest = new ReportRequest();
                reportRequest.setItems(itemCompositionList);
                reportRequest.setRequestType("PRD_COMPOSITION");
                reportRequest.setModuleName("PRD");
                controller.send(reportRequest);
                // The window is closed right after the send, without waiting for any reply.
                view.getWindow().dispose();
            } else {
                Dialogs.showMessage(view, "No data to process");
            }
        }
    }

    @Override
    public void onFlagChanged(Boolean isSelected) {
    }

    @Override
    public void onActivated() {
    }

    @Override
    public final ComboBoxModel getComboBoxModel() {
        // A new model is built on every call. Its single entry, at index 0, is what onIndexChanged
        // treats as the submit action.
        return new DefaultComboBoxModel(new Object[]{"Item Type Style Details"});
    }

    @Override
    public final void onMessage(final Message response) {
        if (response instanceof ReportRequest) {
            // Each ReportRequest replaces reportData and rebuilds every row, so quantities typed
            // before it arrives are dropped.
            reportData = (ReportRequest) response;
            reloadItems();
        } else if (response instanceof ItemComposition) {
            final ItemComposition itemComposition = (ItemComposition) response;
            ItemComposition tempItemComposition;
            // Every row whose item id and base name both match gets the incoming type, style and
            // size; several rows can match, or none. The incoming base name must not be null,
            // since equals is called on it. Quantities are left as they are.
            for (int index = 0; index < items.size(); index++) {
                tempItemComposition = (ItemComposition) items.elementAt(index);
                if (itemComposition.getItemId() == tempItemComposition.getItemId()) {
                    if (itemComposition.getBaseName().equals(tempItemComposition.getBaseName())) {
                        tempItemComposition.setTypeId(itemComposition.getTypeId());
                        tempItemComposition.setStyleId(itemComposition.getStyleId());
                        tempItemComposition.setSizeId(itemComposition.getSizeId());
                    }
                }
            }
            // The same Vector is passed again so the table redraws the changed cells.
            view.getTable().setRows(items);
        }
    }

    @Override
    public final boolean showTotalForColumn(int columnIndex) {
        // Only the S.No column shows a total.
        if (columnIndex == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"S.No", "Art No", "Base Name", "%age", "Quantity", "Item Type Style"};
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        // Only the Quantity column is editable. setValueAt stores the value only when the editor
        // supplies a BigDecimal.
        switch (column) {
            case 4:
                return true;
        }
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {
        return 6;
    }

    @Override
    public final Class getcolumnClass(int column) {
        // The array is indexed directly by column, so a column outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return new Class[]{RendererType.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class}[column];
    }

    @Override
    public final Object getValueAt(int row, int column) {
        // Rows outside the list, and columns with no case, give an empty string.
        if (row >= 0 && row < items.size()) {
            final ItemComposition itemComposition = (ItemComposition) items.elementAt(row);
            long lItemTypeID;
            long lItemStyleID;
            switch (column) {
                case 0:
                    // The serial number is 1-based: row 0 shows 1.
                    return row + 1;
                case 1:
                    return itemComposition.getArticleNo();
                case 2:
                    return itemComposition.getBaseName();
                case 3:
                    BigDecimal percentage = itemComposition.getPercentage();
                    return AdcNumberFormatter.getDefault().setAmount(percentage);
                case 4:
                    final BigDecimal grandTotalQty = itemComposition.getQuantity();
                    return AdcNumberFormatter.getDefault().setAmount(grandTotalQty);
                case 5:
                    lItemTypeID = itemComposition.getTypeId();
                    lItemStyleID = itemComposition.getStyleId();
                    long lItemSizeID = itemComposition.getSizeId();
                    // The three ids are joined into one text by the shared formatter. The cell
                    // changes when an ItemComposition message updates the ids.
                    return amountFormatter.formatVariant(lItemTypeID, lItemStyleID, lItemSizeID);

            }
        }
        return "";
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent event) {
        // Only a left-button double click does anything, and only on column 5.
        if (event.getButton() == MouseEvent.BUTTON1) {
            if (event.getClickCount() == 2) {
                final JTable currentTable = (JTable) event.getSource();
                final int column = currentTable.columnAtPoint(event.getPoint());
                switch (column) {
                    case 5:
                        if (!view.getTable().getSelectedRows().isEmpty()) {
                            // Only the first selected row is handed over, even when several are
                            // selected. It is the reference held in items, not a copy.
                            final ItemComposition itemCompositions = (ItemComposition) view.getTable().getSelectedRows().elementAt(0);
                            final ItemStyleSelection itemStyleSelection = ItemStyleSelection.getInstance();
                            itemStyleSelection.setAction("ITS");
                            // Category and segment come from reportData, so a ReportRequest must
                            // have arrived before this click. getStyles takes the segment first
                            // and the category second.
                            long articleCatID = 0, articleSegID = 0;
                            articleCatID = reportData.getCategoryId();
                            articleSegID = reportData.getSegmentId();

                            itemStyleSelection.setAvailableStyles(ItemStyleCatalog.getInstance().getStyles(articleSegID, articleCatID, true));
                            itemStyleSelection.setItemComposition(itemCompositions);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public final void setTableAttributes() {
    }

    @Override
    public final void refreshTable() {
        reloadItems();
    }

    @Override
    public final String getReportTitle() {
        return "Composition Details Report";
    }

    @Override
    public final void setValueAt(Object aValue, int row, int column) {
        // Values of other types are ignored. row is used as given, so it must index an existing
        // row.
        if (column == 4 && (aValue instanceof BigDecimal)) {
            final ItemComposition itemComposition = (ItemComposition) items.elementAt(row);
            itemComposition.setQuantity((BigDecimal) aValue);
        }
    }

    @Override
    public final String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public final void getAddBtnAction() {
    }

    /**
     * reportData must already be set by onMessage, because it is dereferenced without a check.
     * Clearing and refilling keeps the same Vector instance.
     */
    private void reloadItems() {
        if (items == null) {
            items = new Vector();
        } else {
            items.clear();
        }
        ItemComposition itemComposition;
        for (int index = 0; index < reportData.getItems().size(); index++) {
            // Cloning keeps edits on the rows from reaching reportData's own items, which later
            // reloads start from.
            itemComposition = (ItemComposition) ((ItemComposition) reportData.getItems().elementAt(index)).clone();
            items.add(itemComposition);
        }
        // setRows is called even though the Vector is the same, so the table picks up the new
        // contents.
        view.getTable().setRows(items);

    }

}
