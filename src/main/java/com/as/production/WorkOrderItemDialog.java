/*
 * Edits one work order input item in a single shared, non-modal dialog that getInstance builds on
 * demand. Callers either call loadRow, which fills the fields from an existing row and shows the
 * dialog, or call setOrderId, which resets to a blank row and leaves showing to them. The fields
 * row and newItem carry that choice into save. Save checks the item and quantity, copies the
 * entries into the row, wraps it in a ReportRequest for the controller and disposes. Closing
 * clears the shared instance, so the next getInstance builds a fresh dialog.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.DataCache;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.SessionContext;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.JobCardRow;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.ReportRequest;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Modifies an input item of a work order (loadRow) or adds a new one to an order (setOrderId,
 * then setVisible). Save sends the item to the server.
 */
final class WorkOrderItemDialog extends JDialog {

    /**
     * The shared dialog. It stays null until getInstance and is reset to null by the close
     * listener below.
     */
    private static WorkOrderItemDialog instance;
    private final AutoCompleteField item = new AutoCompleteField();
    private final AutoCompleteField type = new AutoCompleteField();
    private final AutoCompleteField style = new AutoCompleteField();
    private final JTextField qty = new JTextField(10);
    private final JTextField remarks = new JTextField(20);
    /** The input item being modified, or a new one for the order. */
    private JobCardRow row = new JobCardRow();
    /**
     * Picks the message key in save. It is true after construction and setOrderId, and false after
     * loadRow.
     */
    private boolean newItem = true;

    private WorkOrderItemDialog() {
        // False makes the dialog non-modal, so setVisible in loadRow returns at once instead of
        // waiting for the dialog to close.
        super(AppContext.getInstance().getMainFrame(), "Work Order In Item", false);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Both DISPOSE_ON_CLOSE and the dispose calls in save and Cancel fire windowClosed, so
        // every close lets the next getInstance build a new dialog with freshly loaded lists.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                instance = null;
            }
        });
        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createTitledBorder("In Item"));
        IssueSlipTopComponent.addField(form, 0, "Item", item);
        IssueSlipTopComponent.addField(form, 1, "Type", type);
        IssueSlipTopComponent.addField(form, 2, "Style", style);
        IssueSlipTopComponent.addField(form, 3, "Qty", qty);
        IssueSlipTopComponent.addField(form, 4, "Remarks", remarks);
        JButton save = new JButton("Save");
        JButton cancel = new JButton("Cancel");
        save.addActionListener(e -> save());
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(save);
        buttons.add(cancel);
        JPanel content = new JPanel(new BorderLayout());
        content.add(form, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        getRootPane().setDefaultButton(save);

        // The item, type and style lists are read only here, so entries added later appear only
        // once the dialog is rebuilt.
        item.setItems(DataCache.getInstance().getItemNames(SessionContext.getInstance().getStoreId(), false));
        type.setItems(AppContext.getInstance().getTypes());
        style.setItems(AppContext.getInstance().getStyles());
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Synchronized so that two threads calling at once cannot each construct a dialog.
     */
    static synchronized WorkOrderItemDialog getInstance() {
        if (instance == null) {
            instance = new WorkOrderItemDialog();
        }
        return instance;
    }

    /**
     * Shows the input item of the row for modifying.
     */
    void loadRow(JobCardRow selected) {
        ProductionController controller = ProductionController.getInstance();
        // The dialog keeps the caller's own JobCardRow, not a copy, so a successful save writes
        // the new values straight into that object.
        row = selected;
        newItem = false;
        setTitle("Modify In Item");
        ItemRecord record = controller.getItem(selected.getItemId());
        // An unknown item shows as blank, while an unknown type or style shows as "General".
        item.setSelectedText(record == null ? "" : record.getName());
        ItemType itemType = controller.getType(selected.getTypeId());
        type.setSelectedText(itemType == null ? "General" : itemType.getName());
        ItemStyle itemStyle = controller.getStyle(selected.getStyleId());
        style.setSelectedText(itemStyle == null ? "General" : itemStyle.getName());
        // toPlainString avoids exponent form, so a quantity such as 1E+3 shows as 1000.
        qty.setText(ValueFormatter.nullToZero(selected.getQuantity()).toPlainString());
        remarks.setText(selected.getRemarks() == null ? "" : selected.getRemarks());
        // Only this path shows the dialog itself; after setOrderId the caller must call
        // setVisible.
        setVisible(true);
    }

    /**
     * Starts a new input item for the order.
     */
    void setOrderId(long orderId) {
        // A fresh row keeps a row loaded earlier from being overwritten by the new item.
        row = new JobCardRow();
        row.setOrderId(orderId);
        newItem = true;
        setTitle("Add In Item");
        item.setSelectedText("");
        type.setSelectedText("General");
        style.setSelectedText("General");
        // Save rejects this default, so the user must enter a real quantity before the item is
        // accepted.
        qty.setText("0.000");
        remarks.setText("");
    }

    /**
     * Checks the entries, writes them to the row and sends it: "ADD_WO_IN_ITEM" for a new item,
     * "MODIFY_WO_IN_ITEM" for a changed one.
     */
    private void save() {
        ProductionController controller = ProductionController.getInstance();
        ItemRecord record = controller.getItem(item.getSelectedText().trim());
        if (record == null) {
            Dialogs.showWarning(this, "Please select a valid Item.");
            item.requestFocus();
            return;
        }
        BigDecimal quantity;
        // Text that does not parse becomes zero and gets the same warning as zero or a negative
        // number. For example, "abc" and "-2" are both refused, while "2.5" passes.
        try {
            quantity = new BigDecimal(qty.getText().trim());
        } catch (NumberFormatException e) {
            quantity = BigDecimal.ZERO;
        }
        if (quantity.signum() <= 0) {
            Dialogs.showWarning(this, "Please enter a quantity above zero.");
            qty.requestFocus();
            return;
        }
        // The row is written only after both checks pass, so a refused save leaves it unchanged.
        row.setItemId(record.getId());
        row.setTypeId(controller.getTypeId(type.getSelectedText().trim()));
        row.setStyleId(controller.getStyleId(style.getSelectedText().trim()));
        row.setQuantity(quantity);
        row.setRemarks(remarks.getText().trim());

        // The request carries a list of rows, so the single row is wrapped in a one-element
        // Vector.
        Vector rows = new Vector();
        rows.add(row);
        ReportRequest request = new ReportRequest();
        request.setRows(rows);
        request.setMsg_key(newItem ? "ADD_WO_IN_ITEM" : "MODIFY_WO_IN_ITEM");
        request.setModuleName("PRD");
        controller.send(request);
        // Disposing fires windowClosed, which clears the shared instance.
        dispose();
    }
}
