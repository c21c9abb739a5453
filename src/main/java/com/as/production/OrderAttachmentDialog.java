/*
 * Lets a user choose one of a lot's sale orders, view that order's lines and set how much of each
 * line to attach before sending the result for the lot. A LotMessage passed to handleMessage
 * stores the lot and fills the order selector with labels from describeLot. Picking a label maps
 * it back to a sale order id and sends a "SO_Detail_Multi" ReportRequest, and the ReportRequest
 * reply becomes the table rows through applyAttachQuantities. Submit sends those rows with lotId,
 * and a 408 or 409 reply re-enables it. The dialog also serves as its own table listener, so the
 * column, value and edit rules live here, and most steps act only after applyFormType has set
 * "Lot_Info_Multi".
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.SaleOrderRef;
import com.as.common.messages.DeleteOrdersMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LotMessage;
import com.as.common.messages.PartyRecord;
import com.as.common.messages.ReportRequest;
import com.as.interfaces.UiFiles.TableListener;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

public final class OrderAttachmentDialog extends JDialog implements TableListener {

    ProductionController controller;
    private JButton unusedButton;
    DataTablePanel table;
    JButton submitButton;
    private JButton cancelButton;
    private javax.swing.JLabel invoiceLabel;
    AutoCompleteField orderSelector;
    private JCheckBox autoFillCheckBox;
    Vector items = null;
    long lotId = 0L;
    LotMessage order;
    private ValueFormatter calculator;
    String formType;

    public OrderAttachmentDialog(ProductionController controller) {
        super(AppContext.getInstance().getMainFrame());
        this.controller = controller;
        this.calculator = AppContext.getInstance().getValueFormatter();
        initComponents();
        // The table asks this dialog for column names, values and edit rules, so the listener can
        // only be set once initComponents has created the table.
        this.table.setTableListener(this);

        // Ctrl+S runs the same submit handler as the button; WHEN_IN_FOCUSED_WINDOW makes it fire
        // whichever component in the dialog has focus.
        KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        AbstractAction keyAction = new AbstractAction() {
            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        };
        submitButton.registerKeyboardAction(keyAction, keystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W goes through the cancel handler, so the close confirmation still appears.
        keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        keyAction = new AbstractAction() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        };
        cancelButton.registerKeyboardAction(keyAction, keystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Starting with an empty Vector means getValueAt and setValueAt always have a list to
        // index before any order lines arrive.
        this.items = new Vector();
        this.table.setRows(items);

        this.pack();

    }

    private void initComponents() {
        unusedButton = new JButton();
        table = new DataTablePanel();
        submitButton = new JButton();
        cancelButton = new JButton();
        invoiceLabel = new JLabel();
        orderSelector = new AutoCompleteField();
        autoFillCheckBox = new JCheckBox();

        unusedButton.setText("jButton1");

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        submitButton.setText("Submit");
        submitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        invoiceLabel.setText("Invoice No.");

        orderSelector.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                orderSelectorActionPerformed(evt);
            }
        });

        autoFillCheckBox.setText("Auto Fill Attach Quantity");
        autoFillCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                autoFillCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The stretchable gap with a 510 minimum pushes Submit and Cancel to the right edge, above
        // a table that takes the full width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addGap(0, 510, Short.MAX_VALUE)
                                        .addComponent(submitButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cancelButton))
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(invoiceLabel)
                                        .addGap(18, 18, 18)
                                        .addComponent(orderSelector, GroupLayout.PREFERRED_SIZE, 208, GroupLayout.PREFERRED_SIZE)
                                        .addGap(32, 32, 32)
                                        .addComponent(autoFillCheckBox)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(table, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(orderSelector, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(invoiceLabel, GroupLayout.Alignment.TRAILING)
                                .addComponent(autoFillCheckBox, GroupLayout.Alignment.TRAILING))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(table, GroupLayout.PREFERRED_SIZE, 274, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(submitButton)
                                .addComponent(cancelButton)))
        );

        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = getSize();
        // Centres the dialog on screen, e.g. a 1920x1080 screen and a 700x400 dialog give a
        // location of (610, 340).
        setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
    }

    /**
     * Sends the current rows and their attach quantities for the lot held in lotId. The
     * button stays disabled until a 408 or 409 reply reaches handleMessage, which blocks a second
     * submit while one is pending.
     */
    private void submitButtonActionPerformed(ActionEvent evt) {
        // Outside the "Lot_Info_Multi" form type the handler does nothing and shows no warning.
        if (this.formType != null && this.formType.trim().equals("Lot_Info_Multi")) {
            if (lotId > 0L) {
                DeleteOrdersMessage msg = new DeleteOrdersMessage();
                msg.setItems(items);
                msg.setLotId(lotId);
                msg.setCommand("LOT_SALE_ORDER_MULTI");
                controller.send(msg);
                submitButton.setEnabled(false);
                return;
            }
            // Reached when lotId is still 0 or not positive, i.e. no usable LotMessage has been
            // received.
            Dialogs.showWarning(null, "Lot not Valid");
        }
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        int answer = Dialogs.confirm(this, "Do you want to close this Form ", "cancel");
        // Only a YES answer clears the rows and disposes; any other answer leaves the dialog and
        // its rows untouched.
        if (answer == JOptionPane.YES_OPTION) {
            items.clear();
            table.setRows(items);
            dispose();
        }
    }

    private void orderSelectorActionPerformed(ActionEvent evt) {
        // A blank or whitespace-only selection is rejected and focus goes back to the text field
        // so the user can pick again.
        if (orderSelector.getSelectedText().trim().length() == 0) {
            Dialogs.showMessage(AppContext.getInstance().getMainFrame(), "Please select Order from List");
            orderSelector.textField.requestFocus();
            return;
        }
        String selected = orderSelector.getSelectedText();

        // find the sale order whose description matches the selection
        long selectedId = 0L;
        // order stays null until a LotMessage arrives, so a selection made before that leaves
        // selectedId at 0 and nothing is sent.
        if (order != null && order.getSaleOrders() != null && !order.getSaleOrders().isEmpty()) {
            for (Object entry : order.getSaleOrders()) {
                SaleOrderRef ref = (SaleOrderRef) entry;
                // The rebuilt label and the field value are both trimmed before they are compared.
                if (describeLot(ref).trim().equals(selected.trim())) {
                    selectedId = ref.getSaleOrderId();
                    break;
                }
            }
        }

        // With no matching label nothing is requested; when two orders share a label, the loop
        // above takes the first.
        if (selectedId > 0L) {
            ReportRequest request = new ReportRequest();
            Vector ids = new Vector();
            ids.add(Long.valueOf(selectedId));
            // The request carries one parameter, the chosen sale order id, and its reply returns
            // through handleMessage as a ReportRequest.
            request.setParams(ids);
            request.setReportCode("SO_Detail_Multi");
            request.setSummaryOnly(false);
            request.setModuleName("PRD");
            controller.send(request);
        }
    }

    private void autoFillCheckBoxActionPerformed(ActionEvent evt) {
        // Re-applies to the current rows: checked copies each line's Qty into AttachQty, unchecked
        // resets all to zero, and in both cases manual edits are overwritten.
        applyAttachQuantities(items);
    }

    public void applyFormType(String formType) {

        // formType gates submit, label loading and quantity filling, so it must be set before the
        // LotMessage arrives or the selector stays empty.
        this.formType = formType;

        this.setTitle("Order: www.ledgerapp.example");

        invoiceLabel.setText("Order No");

        this.pack();
    }

    public void handleMessage(Message obj) {

        if (obj instanceof LotMessage) {
            // The stored order lets orderSelectorActionPerformed map a selected label back to its
            // SaleOrderRef, and lotId is what submit sends.
            this.order = (LotMessage) obj;

            lotId = order.getId();

            this.setTitle("Order Attachment for " + order.getOldName() + ": www.ledgerapp.example");

            // Rebuilding the labels also empties the table, so a new lot never shows lines from an
            // earlier one.
            loadLotLabels(order.getSaleOrders());
            return;
        }
        if (obj instanceof ReportRequest) {
            // Any ReportRequest reaching the dialog is treated as the order-line reply and its
            // results replace the rows.
            this.applyAttachQuantities(((ReportRequest) obj).getResults());
            return;
        }
        if (obj instanceof DeleteOrdersMessage) {

            DeleteOrdersMessage msg = (DeleteOrdersMessage) obj;

            if (msg.getResponse_id() == 408) {

                // Only the client that sent the submit sees the dialog; other receivers just
                // update their table or button state.
                if (msg.isOriginalClient()) {
                    Dialogs.showMessage(this.getParent(), "Sale Order Specified Successfully");
                }

                // On success the table is reset, since the lines have been attached.
                this.table.resetTable();

            } else if (msg.getResponse_id() == 409) {

                if (msg.isOriginalClient()) {
                    Dialogs.showError(this.getParent(), "Sale Order Specified failed");
                }
            } else {
                // Response ids other than 408 and 409 return here, so the submit button keeps its
                // current state.
                return;
            }

            this.submitButton.setEnabled(true);
        }
    }

    private void applyAttachQuantities(Vector viItems) {

        // Rows are filled only for "Lot_Info_Multi"; for other form types the reply is ignored and
        // the table is not touched.
        if (this.formType == null || !this.formType.trim().equals("Lot_Info_Multi")) {
            return;
        }

        if (viItems != null) {

            BigDecimal attaQty = BigDecimal.ZERO;

            for (int i = 0; i < viItems.size(); i++) {

                OrderLine line = (OrderLine) viItems.elementAt(i);

                // The checkbox is read for each line, so every line gets either its own Qty or
                // zero, e.g. Qty 12 becomes AttachQty 12 when checked.
                if (this.autoFillCheckBox.isSelected()) {
                    attaQty = line.getQty();
                } else {
                    attaQty = BigDecimal.ZERO;
                }

                line.setAttachQty(attaQty);
            }

            // The reply's Vector itself becomes items, so table edits and the later submit both
            // work on these same OrderLine objects.
            this.items = viItems;

        } else {

            // A null result list leaves an empty table rather than the previous order's lines.
            this.items = new Vector();
        }

        this.table.setRows(items);
    }

    /**
     * Builds labels such as "A-17{ PartyName } notes" from order number, party name and
     * description; orderSelectorActionPerformed rebuilds the same text to find the id, so both
     * must keep this format.
     */
    private String describeLot(SaleOrderRef lot) {
        StringBuilder desc = new StringBuilder();
        desc.append(lot.getOrderNo());
        desc.append("{ ");

        // The party name comes from the party map in AppContext, keyed by the reference's party
        // id.
        desc.append(((PartyRecord) AppContext.getInstance().getPartyMap()
                .get(lot.getPartyId())).getName());
        desc.append(" } ").append(lot.getDescription());

        return desc.toString();
    }

    private void loadLotLabels(Vector vilabels) {

        if (this.formType == null || !this.formType.trim().equals("Lot_Info_Multi")) {
            return;
        }


        // A null or empty list leaves the selector's previous labels in place but still clears the
        // rows below.
        if (vilabels != null && !vilabels.isEmpty()) {

            ArrayList<String> labels = new ArrayList();

            for (int i = 0; i < vilabels.size(); i++) {

                SaleOrderRef row = (SaleOrderRef) vilabels.elementAt(i);

                labels.add(describeLot(row));
            }

            orderSelector.setItems(labels);
        }

        //empty attachments
        this.items = new Vector();
        this.table.setRows(items);
    }

    public boolean showTotalForColumn(int column) {

        // Totals are shown only for Qty (5) and AttachQty (6).
        if (column == 6 || column == 5) {
            return true;
        }

        return false;

    }

    public String[] getColumnNames() {
        // The column order here must match getcolumnClass and the switch in getValueAt.
        String[] st = new String[]{"S.No.", "Order No", "Item", "Type", "Style", "Qty", "AttachQty", "Remarks"};

        return st;
    }

    public Class getcolumnClass(int col) {
        // Column 0 uses RendererType for the serial number, and both quantity columns are
        // BigDecimal so they can be edited and totalled.
        Class classes[] = new Class[]{RendererType.class, String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class};
        return classes[col];
    }

    public boolean isCellEditable(int row, int col) {

        // Only AttachQty (column 6) can be edited, and it is editable for every user.
        if (col == 6) {
            return true;
        }

        if (col == 6 && (AppContext.getInstance().getCurrentUser().isAdmin() || AppContext.getInstance().getUserType().trim().equals("A"))) {
            return true;
        }

        return false;
    }

    public Object getValueAt(int row, int col) {
        // Rows out of range give an empty string instead of failing.
        if (row < 0 || row >= items.size()) {
            return "";
        }

        OrderLine item = (OrderLine) items.elementAt(row);

        switch (col) {
            case 0:
                // The serial number is 1-based, so row 0 shows 1.
                return row + 1;
            case 1:
                return item.getOrderNo();
            case 2:
                // Item, type and style names are looked up in AppContext maps; an id of 0 or less
                // shows blank for the item and "General" for type and style.
                if (item.getItemId() > 0) {
                    return ((ItemRecord) AppContext.getInstance().getItemMap()
                            .get(item.getItemId())).getName();
                } else {
                    return "";
                }
            case 3:
                if (item.getTypeId() > 0) {
                    return ((ItemType) AppContext.getInstance().getItemTypeMap()
                            .get(item.getTypeId())).getName();
                } else {
                    return "General";
                }
            case 4:
                if (item.getStyleId() > 0) {
                    return ((ItemStyle) AppContext.getInstance().getStyleMap()
                            .get(item.getStyleId())).getName();
                } else {
                    return "General";
                }
            case 5:
                return item.getQty();
            case 6:
                return item.getAttachQty();
            case 7:
                return item.getRemarks();
        }

        return "";
    }

    public int getVisibleColumnCount() {
        // All 8 columns are reported as visible.
        return 8;
    }

    public void getAddBtnAction() {
    }

    public String getParentName() {
        return this.getClass().getName();
    }

    public void tableMouseClickedAction(MouseEvent e) {
    }

    /**
     * Holds the unit id resolved during the most recent setValueAt call.
     */
    private int unitId;

    /**
     * Accepts only BigDecimal edits to AttachQty. Negative input is made positive, so -5 becomes
     * 5. A value above the line's Qty is ignored, and so is a line whose AttachQty is still null.
     * The stored value is rounded for the item's unit, and any exception leaves the row as it was
     * and is reported.
     */
    public void setValueAt(Object value, int row, int col) {
        try {

            OrderLine item = (OrderLine) items.elementAt(row);
            // The item and its unit are resolved before the column is checked, so a failed lookup
            // ends in the catch even for edits that would be ignored.
            ItemRecord itm = controller.getItem(item.getItemId());

            unitId = controller.getUnit(itm.getUnitCode()).getId();

            if (col == 6) {
                if (value instanceof BigDecimal) {

                    BigDecimal newQty = ((BigDecimal) value).abs();
                    if (item.getAttachQty() == null) {
                        return;
                    }

                    // compareTo returns 1 only for a larger value, so with Qty 10 an entry of 10
                    // is accepted and 10.5 is dropped.
                    if (newQty.compareTo(item.getQty()) == 1) {
                        return;
                    }

                    // The value is formatted per item id before it is stored, so the attached
                    // quantity matches the item's unit precision.
                    item.setAttachQty(calculator.formatQuantity(item.getItemId(), newQty));

                }
            }

        } catch (Exception ex) {
            Dialogs.showError(this, "AttachQty could not be changed");
        }
    }

    public String getReportTitle() {
        return null;
    }

    public void setTableAttributes() {
        // Only the S.No. column gets a fixed width of 40.
        this.table.setColumnWidth(0, 40, 40);
    }

    public void refreshTable() {
    }
}
