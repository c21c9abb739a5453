/*
 * Shows the supply details of one batch in a read-only table and, while the Consolidate toggle is
 * down, merges details that share an item, type and style. When a BatchDetails arrives through
 * onMessage, loadBatch stores it, titles the view and fills rows with the batch's details as they
 * are. If the toggle is selected, the merge then runs at once. The merge builds copies keyed by
 * item name, sums their quantity and remaining quantity, and replaces rows with those copies.
 * Releasing the toggle or refreshing sends the stored batch back to the controller.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReportView;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.ItemCategory;
import com.as.common.ItemSupplyDetail;
import com.as.common.Message;
import com.as.common.messages.Article;
import com.as.common.messages.BatchDetails;
import com.as.common.utils.StringUtil;
import com.as.interfaces.UiFiles.ReportModel;
import com.as.interfaces.cellRenderer.RendererType;

public final class ConsolidateTableModel implements ReportModel {

    private ProductionController controller;
    private ReportView view;
    /**
     * The last BatchDetails received. onFlagChanged and refreshTable read it without a null check,
     * so a batch must have arrived first.
     */
    private BatchDetails batch;
    private Vector rows;

    private String title = "";
    private ValueFormatter amountFormatter;

    /**
     * rows stays null until a BatchDetails arrives or onFlagChanged(true) runs.
     */
    public ConsolidateTableModel(final ProductionController controller, final ReportView view) {
        this.controller = controller;
        this.view = view;

        amountFormatter = AppContext.getInstance().getValueFormatter();

        this.view.getTable().setTableListener(this);
        // The action button serves as the Consolidate toggle, and onMessage reads its selected
        // state.
        view.getActionButton().setVisible(true);
        view.getActionButton().setText("Consolidate");
    }

    private void loadBatch(final BatchDetails batch) {
        this.batch = batch;
        // The title carries the batch number: batch 12 gives Inputs supply details for Batch-12.
        // getReportTitle returns it, and it stays empty until the first batch.
        title = "Inputs supply details for Batch-" + this.batch.getBatchNo();
        view.setBorder(ProductionController.createTitledBorder(title));
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }
        // The batch's own detail objects go in, not copies, so this view shows them unmerged.
        rows.addAll(batch.getSupplyDetails());
        view.getTable().setRows(rows);
    }

    @Override
    public void onIndexChanged(int selectedAction) {
    }

    @Override
    public void onFlagChanged(Boolean isSelected) {
        // Selected rebuilds rows merged. Unselected leaves rows alone here and sends the stored
        // batch to the controller.
        if (isSelected) {
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }
            // With no supply details, rows is left empty and setRows is not called.
            if (batch.getSupplyDetails() != null && !batch.getSupplyDetails().isEmpty()) {

                ItemSupplyDetail itemSupplyDetail;
                StringBuffer buffer = null;

                // Rows with the same item, type and style are merged into one
                final Hashtable consolidateDetails = new Hashtable();
                for (int index = 0; index < batch.getSupplyDetails().size(); index++) {
                    buffer = new StringBuffer();
                    itemSupplyDetail = (ItemSupplyDetail) batch.getSupplyDetails().elementAt(index);
                    // The category is found through the item, and its id drives the unit
                    // conversion of both quantities below.
                    final ItemCategory itemCategory = controller.getItemCategory(
                            controller.getItem(itemSupplyDetail.getItemId()).getCategoryId());
                    // The key is the formatted name for item, type and style, so any two details
                    // whose ids format to the same text are also merged.
                    buffer.append(amountFormatter.getItemName(itemSupplyDetail.getItemId(),
                            itemSupplyDetail.getTypeId(), itemSupplyDetail.getStyleId()));

                    if (consolidateDetails.containsKey(buffer.toString())) {
                        final ItemSupplyDetail existingItemSupplyDetail = (ItemSupplyDetail) consolidateDetails.get(buffer.toString());
                        // The copy of the first detail seen for a key is kept and its quantities
                        // are overwritten with the sums, so the batch's supply details stay as
                        // they came. If convert returns values unchanged, quantities 10 and 5
                        // become 15.
                        existingItemSupplyDetail.setQuantity(ValueFormatter.nullToZero(amountFormatter.convert(itemCategory.getId(), existingItemSupplyDetail.getQuantity())).add(amountFormatter.convert(itemCategory.getId(),
                                itemSupplyDetail.getQuantity())));
                        existingItemSupplyDetail.setRemainingQuantity(ValueFormatter.nullToZero(amountFormatter.convert(itemCategory.getId(), existingItemSupplyDetail.getRemainingQuantity())).add(amountFormatter.convert(itemCategory.getId(), itemSupplyDetail.getRemainingQuantity())));
                        consolidateDetails.put(buffer.toString(), existingItemSupplyDetail);
                    } else {
                        consolidateDetails.put(buffer.toString(), ClientUtils.deepCopy(itemSupplyDetail));
                    }
                }
                // Hashtable enumeration order is not insertion order, so merged rows may come out
                // in a different order from the batch, and S.No follows that order.
                final Enumeration iterator = consolidateDetails.elements();
                while (iterator.hasMoreElements()) {
                    itemSupplyDetail = (ItemSupplyDetail) iterator.nextElement();
                    rows.add(itemSupplyDetail);
                }
                view.getTable().setRows(rows);
            }
        } else {
            controller.send(batch);
        }
    }

    @Override
    public void onActivated() {
    }

    @Override
    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public final void onMessage(Message response) {
        if (response instanceof BatchDetails) {
            loadBatch((BatchDetails) response);
            // A batch that comes while Consolidate is down is shown merged.
            if (view.getActionButton().isSelected()) {
                onFlagChanged(true);
            }
        }
    }

    @Override
    public boolean showTotalForColumn(int columnIndex) {
        // Totals are shown for S.No, Quantity and Remaining Bal.
        if (columnIndex == 0 || columnIndex == 2 || columnIndex == 4) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"S.No", "Item Name", "Quantity", "Supply From", "Remaining Bal.", "Remarks", "Type", "Style"};
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Every cell is read-only.
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 8;
    }

    @Override
    public Class getcolumnClass(int column) {
        return new Class[]{RendererType.class, String.class, BigDecimal.class, String.class, BigDecimal.class, String.class,
                    String.class, String.class}[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Rows outside the list give an empty string. rows itself must not be null, which holds
        // once a batch has been loaded or merged.
        if (row >= 0 && row < rows.size()) {
            final ItemSupplyDetail itemSupplyDetail = (ItemSupplyDetail) rows.elementAt(row);
            switch (column) {
                case 0:
                    return row + 1;
                case 1:
                    // The name shown is the article's base name, looked up in the application's
                    // article cache by item id. The merge key instead uses the formatted item
                    // name.
                    final Article article = (Article) AppContext.getInstance().getArticles().get(itemSupplyDetail.getItemId());
                    String baseName = article.getBaseName();
                    return baseName;
                case 2:
                    final BigDecimal qty = itemSupplyDetail.getQuantity();
                    return AdcNumberFormatter.getDefault().setAmount(qty);
                case 3:
                    // Source and reference are joined as source [reference ]; source Store with
                    // reference 42 shows Store [42 ].
                    return itemSupplyDetail.getSupplySource() + " [" + itemSupplyDetail.getSupplyReference() + " ]";
                case 4:
                    final BigDecimal pendingQty = itemSupplyDetail.getRemainingQuantity();
                    return AdcNumberFormatter.getDefault().setAmount(pendingQty);
                case 5:
                    return StringUtil.toText(itemSupplyDetail.getRemarks());
                case 6:
                    // Type and style names come from controller lookups by id on each call.
                    return controller.getType(itemSupplyDetail.getTypeId()).getName();
                case 7:
                    return controller.getStyle(itemSupplyDetail.getStyleId()).getName();
            }
        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void refreshTable() {
        // refreshTable loads the batch again, and onMessage merges it while Consolidate is down.
        controller.send(batch);
    }

    @Override
    public String getReportTitle() {
        return title;
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
    }
}
