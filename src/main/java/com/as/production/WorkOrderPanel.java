/*
 * Swing form for entering a production work order, where each choice narrows the next list.
 * Choosing an output item loads the processes that make it. Choosing a process loads its input
 * items. Choosing an input item loads its types and sends a batch request, and setOpeningStock and
 * setStockLines then fill the batch list. Add validates the fields and appends a WorkOrderItem
 * row, carrying at most one input, to orderTable, and Submit sends every row in one
 * WorkOrderMessage. The listener classes call the static handlers with this panel, so the handlers
 * share its fields. The processes and stockLines vectors must stay index-aligned with the
 * inputItem and batches lists.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.DataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.Validator;
import com.as.client.asui.common.LabelTranslator;
import com.as.client.asui.common.LocationUtil;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.SessionContext;
import com.as.common.InputRef;
import com.as.common.ProcessDetail;
import com.as.common.ProcessFilter;
import com.as.common.StockLine;
import com.as.common.WorkOrder;
import com.as.common.WorkOrderInput;
import com.as.common.WorkOrderItem;
import com.as.common.messages.BatchRequestMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.WorkOrderMessage;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Holds the form's widgets and its entry state. Nothing is reset automatically between orders, so
 * callers use reset() to start a new order.
 */
public final class WorkOrderPanel extends JPanel {
    
    // <editor-fold defaultstate="collapsed" desc="Variables">
    ProductionController controller;
    WorkOrdersTopComponent topComponent;
    /**
     * Table model whose rows vector holds WorkOrderItem objects; totals, duplicate checks,
     * tooltips and submit all read rows directly.
     */
    OrderTableModel orderTable = new OrderTableModel(this, (byte) 0);
    ValueFormatter formatter = null;
    /**
     * StockLine entries from the last setStockLines call; index i matches entry i of the batches
     * list, whose extra final entry is the opening stock.
     */
    Vector stockLines;
    /**
     * Row index captured on a single left click; the Modify branch of addActionPerformed edits the
     * row at this index.
     */
    int selectedRow;
    /**
     * InputRef variants of the chosen input item, loaded in inputItemActionPerformed; the type and
     * style lists are derived from it.
     */
    Vector processDetails;
    /**
     * Quantity and id used in place of a stock line when the chosen batch entry starts with
     * "Opening".
     */
    BigDecimal openingStock;
    long openingStockId = 0;
    /**
     * Decimal places of the chosen input item; used to round batch quantities and the required
     * quantity, and zeroed by reset.
     */
    int stockDecimals;
    private long editId = 0;
    private Validator validator = new Validator();
    /**
     * WorkOrderInput list copied onto the next row that is added or modified; replaced wholesale
     * by addItem and emptied after a successful Add.
     */
    Vector pendingInputs;
    /**
     * Id of the chosen non-opening batch, set in batchesActionPerformed and stored on the input
     * that addItem builds.
     */
    long batchNo;
    /**
     * Decimal places of the chosen output item, used to parse the qty field.
     */
    int qtyDecimals;
    /**
     * ProcessDetail list built by processActionPerformed; position i matches entry i of the
     * inputItem list, so selected positions index into it.
     */
    Vector processes;
    /**
     * Item id of the chosen input item, taken from processes by list position.
     */
    long inputItemId;
    /**
     * Set by loadWorkOrder; when editMode is true, submit sends a modify request carrying this
     * order's id.
     */
    WorkOrder workOrder;
    boolean editMode = false;
    // <editor-fold defaultstate="collapsed" desc="Components">
    AutoCompleteField inputItem;
    JTable table;
    JButton addButton;
    private JButton cancelButton;
    JButton deleteButton;
    JButton specifyButton;
    JButton submitButton;
    AutoCompleteField batches;
    AutoCompleteField orderItem;
    AutoCompleteField process;
    AutoCompleteField style;
    AutoCompleteField type;
    private JLabel dateLabel;
    private JLabel remarksLabel;
    private JLabel inputItemLabel;
    private JLabel artNoLabel;
    private JLabel batchesLabel;
    private JLabel reqQtyLabel;
    private JLabel totalQtyLabel;
    private JLabel orderItemLabel;
    private JLabel typeLabel;
    private JLabel styleLabel;
    private JLabel orderQtyLabel;
    private JLabel qtyLabel;
    private JLabel processLabel;
    private JPanel formPanel;
    private JScrollPane scrollPane;
    private JSeparator separator;
    JTextField artNo;
    DateField date;
    JTextField orderQty;
    JTextField qty;
    JTextField remarks;
    JTextField reqQty;
    private JTextField totalQty;
    // </editor-fold>    
    // </editor-fold>

    public WorkOrderPanel(ProductionController controller, WorkOrdersTopComponent topc) {
        // <editor-fold defaultstate="collapsed" desc="Initiate Components">
        this.controller = controller;
        this.topComponent = topc;
        // The date starts at the server date rather than the local clock.
        date = new DateField(AppContext.getInstance().getServerDate());
        date.setDateEditable(true);
        formatter = AppContext.getInstance().getValueFormatter();
        formPanel = new JPanel();
        dateLabel = new JLabel();
        orderItemLabel = new JLabel();
        typeLabel = new JLabel();
        styleLabel = new JLabel();
        orderQtyLabel = new JLabel();
        qtyLabel = new JLabel();
        processLabel = new JLabel();
        orderQty = new JTextField();
        qty = new JTextField();
        orderItem = new AutoCompleteField();
        type = new AutoCompleteField();
        style = new AutoCompleteField();
        process = new AutoCompleteField();
        addButton = new JButton();
        submitButton = new JButton();
        cancelButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();
        separator = new JSeparator();
        remarksLabel = new JLabel();
        remarks = new JTextField();
        deleteButton = new JButton();
        specifyButton = new JButton();
        artNoLabel = new JLabel();
        artNo = new JTextField();
        inputItem = new AutoCompleteField();
        inputItemLabel = new JLabel();

        batches = new AutoCompleteField();

        batchesLabel = new JLabel();
        reqQtyLabel = new JLabel();
        reqQty = new JTextField();
        totalQty = new JTextField();
        totalQtyLabel = new JLabel();

        formPanel.setBorder(BorderFactory.createTitledBorder(null, "Work Order", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14), new java.awt.Color(0, 0, 153)));
        formPanel.setPreferredSize(new java.awt.Dimension(489, 397));

        dateLabel.setText("Date");

        orderItemLabel.setText("Order Item");

        typeLabel.setText("Type");

        styleLabel.setText("Style");

        orderQtyLabel.setText("Order Qty");

        qtyLabel.setText("Qty");

        processLabel.setText("Process");

        orderQty.setEditable(false);

        // Focus on qty selects its text; leaving qty recomputes reqQty and decides whether Specify
        // is enabled.
        qty.addFocusListener(new QtyFocusListener(this));

        // The selection listeners on orderItem, type, style, process, inputItem and batches drive
        // the cascading list reloads in the static handlers below.
        orderItem.addSelectionListener(new OutputItemListener(this));

        type.addSelectionListener(new TypeSelectListener(this));

        style.addSelectionListener(new StyleSelectListener(this));

        process.addSelectionListener(new ProcessSelectListener(this));
        addButton.setText("Add");
        addButton.addActionListener(new AddActionListener(this));

        submitButton.setText("Submit");
        submitButton.addActionListener(new SubmitActionListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelActionListener(this));

        // Placeholder model; it is replaced by orderTable further down.
        table.setModel(new DefaultTableModel(
                new Object[][]{},
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        // Mouse motion refreshes the tooltip that lists the selected row's inputs.
        table.addMouseMotionListener(new TableMouseMotionListener(this));
        table.addMouseListener(new TableMouseListener(this));
        scrollPane.setViewportView(table);

        remarksLabel.setText("Remarks");

        deleteButton.setText("Delete");
        deleteButton.addActionListener(new DeleteActionListener(this));

        specifyButton.setMnemonic('P');
        specifyButton.setText("Specify");
        specifyButton.addActionListener(new SpecifyActionListener(this));

        artNoLabel.setText("Art No.");

        inputItem.addSelectionListener(new InputItemSelectListener(this));

        inputItemLabel.setText("Input Item");

        batches.addSelectionListener(new BatchSelectListener(this));

        batchesLabel.setText("Batches ");

        reqQtyLabel.setText("Req Qty");

        // No handler for the reqQty listener is shown in this class.
        reqQty.addFocusListener(new ReqQtyFocusListener(this));

        totalQtyLabel.setText("Total Qty");

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addContainerGap().addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(separator, GroupLayout.DEFAULT_SIZE, 649, Short.MAX_VALUE)
                .addGroup(Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addComponent(dateLabel).addGap(50, 50, 50)
                        .addComponent(date, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, 176, Short.MAX_VALUE)
                        .addComponent(artNoLabel).addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(artNo, GroupLayout.PREFERRED_SIZE, 233, GroupLayout.PREFERRED_SIZE))
                .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(typeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(orderItemLabel, GroupLayout.DEFAULT_SIZE, 66, Short.MAX_VALUE)
                        .addComponent(remarksLabel).addComponent(inputItemLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(orderQtyLabel, GroupLayout.DEFAULT_SIZE, 58, Short.MAX_VALUE)
                        .addComponent(batchesLabel, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE))
                        .addGap(5, 5, 5).addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(orderQty, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
                        .addGroup(formPanelLayout.createSequentialGroup().addGroup(formPanelLayout.createParallelGroup(Alignment.TRAILING, false).addComponent(inputItem, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE).addComponent(orderItem, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED, 71, Short.MAX_VALUE)
                        .addComponent(processLabel))
                        .addGroup(Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                                .addComponent(remarks, GroupLayout.DEFAULT_SIZE, 325, Short.MAX_VALUE)
                                .addGap(16, 16, 16))
                        .addGroup(Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                                .addGroup(formPanelLayout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(batches, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                                .addComponent(type, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE))
                                .addGap(66, 66, 66).addComponent(styleLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                )).addPreferredGap(ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(process, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addGroup(formPanelLayout.createSequentialGroup().addComponent(addButton, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(specifyButton)).addComponent(style, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE).addGroup(formPanelLayout.createSequentialGroup().addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(reqQtyLabel).addComponent(qtyLabel, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(reqQty, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE).addComponent(qty, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE
                                        )))))
                .addGroup(formPanelLayout.createSequentialGroup().addComponent(deleteButton).addGap(18, 18, 18).addComponent(totalQtyLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(totalQty, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE).addGap(110, 110, 110).addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE).addGap(91, 91, 91).addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .addComponent(scrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 649, Short.MAX_VALUE))));
        // Forces the listed fields to one shared width, whatever widths the groups above request.
        formPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{inputItem, batches, orderItem, process, style, type, artNo});
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addContainerGap().addGroup(formPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(date, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(dateLabel).addComponent(artNoLabel).addComponent(artNo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addComponent(separator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.TRAILING).addComponent(orderItemLabel, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(process, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(processLabel)).addComponent(orderItem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8).addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(inputItem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(inputItemLabel)).addPreferredGap(ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(typeLabel).addComponent(styleLabel).addComponent(style, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(type, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(batchesLabel).addComponent(batches, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(reqQty, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(reqQtyLabel))).addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addGap(8, 8, 8).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(orderQty, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(orderQtyLabel).addComponent(qty, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGroup(formPanelLayout.createSequentialGroup().addPreferredGap(ComponentPlacement.UNRELATED).addComponent(qtyLabel))).addPreferredGap(ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(remarksLabel).addComponent(remarks, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(specifyButton).addComponent(addButton)).addPreferredGap(ComponentPlacement.RELATED).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE).addPreferredGap(ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(totalQtyLabel).addComponent(deleteButton).addComponent(totalQty, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(submitButton).addComponent(cancelButton)))
                );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(formPanel, GroupLayout.PREFERRED_SIZE, 675, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
        // </editor-fold>


        typeLabel.setText(LabelTranslator.getInstance().translate("Type"));
        styleLabel.setText(LabelTranslator.getInstance().translate("Style"));

        // These headers are for the row model; all five are made visible next.
        String[] cols = {"Item", "Qty", "Process", "Remarks", "Specifyed Items"};
        orderTable.setColumns(cols);

        orderTable.setVisibleColumns(5);

        table.setModel(orderTable);
        new Vector<String>();
        // The process list stays empty until an output item is chosen.
        process.setItems(null);
        orderItem.setItems(DataCache.getInstance().getItemNames(SessionContext.getInstance().getStoreId(), false));
        type.setItems(AppContext.getInstance().getTypes());
        style.setItems(AppContext.getInstance().getStyles());
        // "General" is the default type and style; styleActionPerformed rejects a non-General
        // style while the type is General.
        type.setSelectedText("General");
        style.setSelectedText("General");
        ActionListener listener;
        KeyStroke keyStroke;
        // Ctrl+S submits. WHEN_IN_FOCUSED_WINDOW makes each shortcut fire from any focused
        // component in the window, not just the button.
        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK);
        listener = new SubmitKeyAction(this);
        submitButton.registerKeyboardAction(listener, keyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W runs cancel, which asks before closing.
        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK);
        listener = new CancelKeyAction(this);
        cancelButton.registerKeyboardAction(listener, keyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+F1 runs Add; plain F1, bound further down, goes to the submit help action instead.
        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, ActionEvent.CTRL_MASK);
        listener = new AddKeyAction(this);
        addButton.registerKeyboardAction(listener, keyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+R runs Specify, although the button's mnemonic is P.
        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK);
        listener = new SpecifyKeyAction(this);
        specifyButton.registerKeyboardAction(listener, keyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Plain F1 is registered on submitButton as well, alongside its Ctrl+S binding.
        keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
        listener = new SubmitHelpKeyAction(this);
        submitButton.registerKeyboardAction(listener,
                keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The total is computed only by updateTotalQty and cannot be typed.
        totalQty.setEditable(false);
        editMode = false;
        // Specify stays off until qtyFocusLost sees a quantity above zero.
        specifyButton.setEnabled(false);
    }

    /**
     * Returns the panel to a blank new-order state: it clears the tables and lists, leaves edit
     * mode, and unlocks the date and art number.
     */
    public final void reset() {
        // Reloads the output items for the current store id.
        orderItem.reloadItems(SessionContext.getInstance().getStoreId());
        process.setItems(null);
        // clearInputs sets the quantities to "0.000"; the lines below then overwrite them with
        // "0.00".
        clearInputs();
        stockDecimals = 0;
        addButton.setText("Add");
        // Guarded because rows can still be null before the first row is added.
        if (orderTable != null && orderTable.rows != null) {
            orderTable.clear();
            orderTable.fireTableChanged(null);
        }
        deleteButton.setEnabled(true);
        submitButton.setEnabled(true);
        table.setEnabled(true);
        editId = 0;
        // pendingInputs is created here, so getPendingInputs depends on reset or a handler having
        // run first.
        pendingInputs = new Vector<WorkOrderInput>();
        inputItem.setItems(new ArrayList());
        // The type and style lists are emptied, so they only get entries again when an output
        // item, process or input item is chosen.
        type.setItems(new ArrayList());
        style.setItems(new ArrayList());
        type.setSelectedText("General");
        style.setSelectedText("General");
        orderQty.setText("0.00");
        reqQty.setText("0.00");
        remarks.setText("");
        qty.setText("0.00");
        totalQty.setText("0.00");
        processes = null;
        inputItemId = 0;
        editMode = false;
        workOrder = null;
        date.setDateEditable(true);
        artNo.setEditable(true);
        artNo.setText("");

    }

    public final void enableSubmit() {
        this.submitButton.setEnabled(true);

    }

    /**
     * Returns the inputs the selected process needs for the selected output item,
     * or null after telling the user what is missing.
     */
    private Vector getSelectedInputs(ProcessFilter filter) {
        // Warns and returns null when the process or the output item is empty; otherwise it asks
        // the controller for the process inputs of the chosen process, item, type, style and qty.
        Vector<ProcessDetail> details = new Vector<ProcessDetail>();

        if (process.getSelectedText().length() == 0) {
            Dialogs.showWarning(this, "Please select a valid Process first.");

            return null;
        }

        if ((orderItem).getSelectedText().length() == 0) {
            Dialogs.showWarning(this, "Please select a valid Output Item first.");

            return null;
        }
        
        // Each name is turned back into an id through the controller, and the current qty text is
        // passed so the inputs match the ordered amount.
        details.addAll(controller.getProcessInputs(
                controller.getProcess(process.getSelectedText()).getId(),
                controller.getItem(orderItem.getSelectedText()).getId(),
                controller.getTypeId(type.getSelectedText()),
                controller.getStyleId(style.getSelectedText()),
                ValueFormatter.parseDecimal(qty.getText().trim())));
        

        // A clone is returned, so later changes to the result do not alter details.
        return (Vector) details.clone();
    }

    /**
     * Returns a shallow copy, so adding or removing entries in it leaves pendingInputs alone,
     * while the WorkOrderInput objects stay shared.
     */
    final Vector getPendingInputs() {

        return (Vector) pendingInputs.clone();
    }

    public final void reloadTypesAndStyles() {
        style.setItems(AppContext.getInstance().getStyles());
        type.setItems(AppContext.getInstance().getTypes());
    }
    
    /**
     * The batch request is sent only when both a type and a style are selected. The itemId argument
     * is the id of the input item whose batches are wanted, not the process id.
     */
    private void requestBatchNos(long itemId) {

        // Does nothing while either field is blank. It only sends the request, and nothing here
        // waits for a reply.
        if ((this.type.getSelectedText().length() > 0) && (this.style.getSelectedText().length() > 0)) {

            BatchRequestMessage msg = new BatchRequestMessage();
            msg.setItemId(itemId);
            msg.setFilter("");
            // The query name and the "PRD" module tag mark the request as a work-order batch
            // lookup.
            msg.setQueryName("BatchNosForWOrder");
            msg.setTypeId(controller.getTypeId(this.type.getSelectedText()));
            msg.setStyleId(controller.getStyleId(this.style.getSelectedText()));
            msg.setModuleName("PRD");
            controller.send(msg);
        }
    }

    /**
     * Must be called before setStockLines, because that method builds the final "Opening Stock"
     * entry from openingStock.
     */
    public final void setOpeningStock(BigDecimal openingStock, long openingStockId) {
        this.openingStock = openingStock;
        this.openingStockId = openingStockId;
    }

    /**
     * Stores the lines and rebuilds the batch list in the same order. For example, batch B7 with
     * description Blue becomes "B7, Qty: <qty rounded to stockDecimals> Blue". Without a
     * description, the trailing space is trimmed away.
     */
    public final void setStockLines(Vector stockLines) {
        this.stockLines = stockLines;
        
        ArrayList<String> batches = new ArrayList<String>();
        
        if (stockLines != null) {
            
            for (StockLine line : (Vector<StockLine>) stockLines) {
        
                String b = (line.getBatchNo() + ", Qty: " +
                        formatter.round(stockDecimals, line.getQty()) + (line.getDescription() == null ? "" : (" " + line.getDescription()))).trim();
                batches.add(b);
            }
        }
        
        // The opening stock entry goes last, so every earlier position still matches its
        // stockLines index. Handlers use the "Opening" prefix to tell this entry apart.
        batches.add("Opening Stock " + formatter.round(stockDecimals, openingStock).toString());
        this.batches.setItems(batches);
    }

    /**
     * The clear methods form a cascade: clearInputs, then resetType, then clearBatches, then
     * clearQuantities. Each clears everything downstream of its own field.
     */
    final void clearInputs() {
        inputItem.setItems(null);
        resetType();
    }

    final void resetType() {
        type.setSelectedText("General");

        clearBatches();
    }

    final void clearBatches() {

        batches.setItems(null);

        clearQuantities();
    }

    final void clearQuantities() {
        qty.setText("0.000");
        orderQty.setText("0.000");
        reqQty.setText("0.000");
    }

    /**
     * Sums the qty of every row. For example, rows of 2.5 and 4 give 6.5, shown through
     * BigDecimal.toString.
     */
    final void updateTotalQty() {
        BigDecimal total = BigDecimal.ZERO;

        for (int i = 0; orderTable.rows.size() > i; i++) {

            WorkOrderItem woItem = (WorkOrderItem) orderTable.rows.elementAt(i);
            total = total.add(woItem.getQty());
        }

        totalQty.setText(total.toString());
    }

    /**
     * A null order is ignored. Otherwise this locks the date and art number, enters edit mode, and
     * restores the output item and process; it does not touch orderTable.
     */
    public final void loadWorkOrder(WorkOrder workOrder) {
        if (workOrder != null) {

            this.date.setDateEditable(false);
            this.artNo.setEditable(false);

            this.workOrder = workOrder;
            editMode = true;
            this.date.setDate(workOrder.getDate());
            artNo.setText(workOrder.getArtNo() != null ? workOrder.getArtNo() : "");
            
            // The stored item id is shown by name, because the fields work with names and convert
            // them back to ids through the controller.
            this.orderItem.setSelectedText(controller.getItem(workOrder.getItemId()).getName());
            ArrayList<String> processes;
            
            processes = controller.getProcessNames(workOrder.getItemId(), workOrder.getTypeId(), workOrder.getStyleId());
            
            // The process list is replaced only when the stored item, type and style still have
            // processes; otherwise the field keeps its current items.
            if (processes.size() > 0) {
                this.process.setItems(processes);
                this.process.setSelectedText(controller.getProcess(workOrder.getProcessId()).getName().trim());
            }           

        }
    }

    /**
     * Validates the selections, rejects a duplicate row, then builds a WorkOrderItem from the
     * fields, with at most one input, and appends it to orderTable.
     */
    public final void addItem() {
        {
            // Checks run in the order process, type, style. The first failure focuses that field
            // and stops without adding a row.
            if (!Validator.validateSelection(process, "Process Name")) {
                
                process.requestFocus();
                return;
            }

            if (!Validator.validateSelection(type, "type")) {

                type.requestFocus();

                return;
            }

            if (!Validator.validateSelection(style, "Style")) {

                style.requestFocus();

                return;
            }

            
            boolean alreadyExist = false;

            // <editor-fold defaultstate="collapsed" desc="Duplication Check">
            if ((orderTable.rows != null) && (orderTable.rows.size() > 0)) {
                WorkOrderItem existingItem;

                for (int i = 0; orderTable.rows.size() > i; i++) {
                    existingItem = (WorkOrderItem) orderTable.rows.elementAt(i);

                    // A row counts as a duplicate when item, type and style all match; the process
                    // is not compared, so one item cannot appear twice with different processes.
                    if ((existingItem.getItemId() == controller.getItem(orderItem.getSelectedText()).getId())
                    && (existingItem.getTypeId() == controller.getTypeId(type.getSelectedText()))
                    && (existingItem.getStyleId() == controller.getStyleId(style.getSelectedText()))) {

                        Dialogs.showMessage(topComponent,
                                "Ordered item exist in table");
                        alreadyExist = true;

                        break;
                    }
                }

                // Returning here leaves the row count unchanged, which is how addActionPerformed
                // tells that nothing was added.
                if (alreadyExist == true) {

                    return;
                }
            }

            // </editor-fold>

            WorkOrderItem workOrderItem;

            workOrderItem = new WorkOrderItem();
            // The sign is dropped, so an entry of -3 is stored as 3.
            workOrderItem.setQty(formatter.parse(this.qtyDecimals, qty.getText()).abs());

            workOrderItem.setRemarks(remarks.getText().trim());
            workOrderItem.setWorkOrderId(0);


            // Process and item names are mapped back to ids through the controller.
            workOrderItem.setProcessId(controller.getProcess(process.getSelectedText()).getId());


            workOrderItem.setId(0);

            workOrderItem.setItemId(controller.getItem(orderItem.getSelectedText()).getId());

            workOrderItem.setTypeId(controller.getTypeId(type.getSelectedText()));
            workOrderItem.setStyleId(controller.getStyleId(style.getSelectedText()));
            // an input item is only attached when both it and its batch are chosen
            if (inputItem.getSelectedText().length() == 0 || batches.getSelectedText().length() == 0)
                ;
            else {

                // A required quantity of zero or less stops the add and focuses reqQty, so the row
                // is never half built.
                BigDecimal outQty = formatter.parse(stockDecimals, reqQty.getText().trim());

                if (outQty.compareTo(BigDecimal.ZERO) <= 0) {
                    Dialogs.showMessage(topComponent, "Please specify req qty");
                    reqQty.requestFocus();

                    return;

                }

                WorkOrderInput wooInput;
                
                wooInput = new WorkOrderInput();
                wooInput.setRemarks(remarks.getText().trim());
                wooInput.setStatus("O");
                if (batches.getSelectedText().trim().length() != 0) {

                    // The source type records where the stock comes from: "O" for the opening
                    // entry, paired with openingStockId, and "P" for a stock line, paired with
                    // batchNo from batchesActionPerformed.
                    if (batches.getSelectedText().trim().startsWith("Opening Stock")) {
                        wooInput.setSourceType("O");
                        wooInput.setBatchId(openingStockId);
                        wooInput.setBatchName(batches.getSelectedText());
                    } else {
                        wooInput.setSourceType("P");
                        wooInput.setBatchId(batchNo);
                        wooInput.setBatchName(batches.getSelectedText());


                    }
                }

                // The required quantity is parsed again with the BigDecimal constructor and
                // rounded to stockDecimals. Text the constructor cannot read throws here.
                wooInput.setReqQty(formatter.round(stockDecimals, new BigDecimal(reqQty.getText().trim())));
                if (type.getSelectedText().length() != 0)
                    wooInput.setTypeId(controller.getTypeId(type.getSelectedText()));
                if (style.getSelectedText().length() != 0)
                    wooInput.setStyleId(controller.getStyleId(style.getSelectedText()));
                // set in inputItemActionPerformed
                wooInput.setInputItemId(inputItemId);
                
                Vector<WorkOrderInput> pinputs = new Vector<WorkOrderInput>();
        
                pinputs.add(wooInput);
                

                // Replaces, rather than extends, any inputs collected earlier, so the new row
                // carries exactly this one input.
                pendingInputs = pinputs; 
                
       
            }
            
            // Without a chosen input item and batch, the row gets a copy of pendingInputs as it
            // stands.
            workOrderItem.setInputs(((Vector) this.getPendingInputs().clone()));
        
            this.orderTable.addItem(workOrderItem);
        }
            
        // Specify is switched off again until the next qty focus loss finds a positive quantity.
        specifyButton.setEnabled(false);
        updateTotalQty();
    }

    // The following handlers are called by the listener classes registered in the constructor.

    static void submitActionPerformed(WorkOrderPanel form, ActionEvent evt) {
        // Submitting is blocked while a row edit is still pending.
        if (form.addButton.getText().equals("Modify")) {
            Dialogs.showMessage(form, "first modify selected item in table ");
            return;
        }
        try {
            // An empty table is refused with the same generic message as a failure.
            if (form.orderTable.rows == null || form.orderTable.rows.size() <= 0) {
                Dialogs.showMessage(form, "Verify your inputs");
                return;
            }
            // Every row id is zeroed before sending, including in edit mode.
            for (int i = 0; i < form.orderTable.rows.size(); i++) {
                WorkOrderItem item = (WorkOrderItem) form.orderTable.rows.elementAt(i);
                item.setId(0L);
            }
            WorkOrderMessage message = new WorkOrderMessage();
            // The live rows vector is handed to the message, not a copy.
            message.setItems(form.orderTable.rows);
            message.setModuleName("PRD");
            // Only edit mode adds the modify flag and the id of the loaded order.
            if (form.editMode) {
                message.setModifyRequest(form.editMode);
                message.setWorkOrderId(form.workOrder.getId());
            }
            message.setArtNo(form.artNo.getText().trim());
            message.setDate(com.as.client.asui.common.UiUtils.toDateValue(form.date.getDate()));
            form.controller.send(message);
            // Submit stays disabled after sending, to stop a second send, until reset or
            // enableSubmit turns it back on.
            form.submitButton.setEnabled(false);
        } catch (Exception e) {
            Dialogs.showMessage(form, "Verify your inputs");
        }
    }

    static void cancelActionPerformed(WorkOrderPanel form, ActionEvent evt) {
        // Only a Yes answer resets the panel, so the next opening starts clean, and then closes
        // the top component.
        int answer = Dialogs.confirm(form, "Do you want to close this Form ", "Cancel");
        if (answer == JOptionPane.YES_OPTION) {
            form.reset();
            form.topComponent.close();
        }
    }

    /**
     * Checks the quantities against the chosen batch, then either appends a new row through
     * addItem or, when the button reads Modify, rewrites the selected row in place.
     */
    static void addActionPerformed(WorkOrderPanel form, ActionEvent evt) {
        BigDecimal quantity = form.formatter.parse(form.qtyDecimals, form.qty.getText()).abs();
        // reqQty is parsed with a fixed precision argument of 3, unlike qty, which uses
        // qtyDecimals.
        BigDecimal required = form.formatter.parse(3, form.reqQty.getText()).abs();
        // A batch must be chosen before either branch runs, even though addItem can build a row
        // without an input.
        if (!Validator.validateSelection(form.batches, "Batches")) {
            form.batches.requestFocus();
            return;
        }
        BigDecimal available;
        // For an opening-stock entry the available amount is openingStock. Otherwise the list
        // position indexes stockLines, which is valid because the opening entry is always last.
        if (form.batches.getSelectedText().startsWith("Opening")) {
            available = form.openingStock;
        } else {
            System.out.println(form.batches.getSelectedPosition());
            available = ((StockLine) form.stockLines.elementAt(form.batches.getSelectedPosition())).getQty();
        }
        try {
            // A quantity of zero is rejected. The sign was already dropped, so -5 passes as 5.
            if (quantity.compareTo(BigDecimal.ZERO) == 0) {
                Dialogs.showWarning(form, "Quantity cannot be left Zero");
                form.qty.requestFocus();
                form.qty.selectAll();
                return;
            }
            // compare returning 1 means required exceeds available. For example, required 12
            // against 10 available is refused, while 10 against 10 passes.
            if (ValueFormatter.compare(required, available) == 1) {
                Dialogs.showWarning(form, "Required quantity more than available quantity.");
                form.qty.requestFocus();
                form.qty.selectAll();
                return;
            }
        } catch (Exception e) {
            Dialogs.showWarning(form, "Enter  Valid Quantity");
            return;
        }
        // addItem returns silently on failures, so comparing row counts shows whether a row was
        // really added; only then is pendingInputs emptied.
        if (form.addButton.getText().equals("Add")) {
            int rowCount = form.orderTable.getRowCount();
            form.addItem();
            if (form.orderTable.getRowCount() > rowCount)
                form.pendingInputs = new Vector();
            return;
        }
        if (form.addButton.getText().equals("Modify")) {
            try {
                // The row at selectedRow is edited in place, with every field taken from the form
                // again.
                WorkOrderItem item = (WorkOrderItem) form.orderTable.selectRow(form.selectedRow);
                item.setRemarks(form.remarks.getText());
                if (form.process.getSelectedText().length() <= 0) {
                    Dialogs.showMessage(form, "Please select process");
                    return;
                }
                item.setProcessId(form.controller.getProcess(form.process.getSelectedText()).getId());
                item.setQty(quantity);
                item.setWorkOrderId(0L);
                item.setItemId(form.controller.getItem(form.orderItem.getSelectedText()).getId());
                item.setTypeId(form.controller.getTypeId(form.type.getSelectedText()));
                item.setStyleId(form.controller.getStyleId(form.style.getSelectedText()));
                // The row's inputs are replaced by a copy of pendingInputs, so inputs specified
                // during the edit take effect.
                item.setInputs(form.getPendingInputs());
                form.orderTable.fireTableChanged(null);
                form.addButton.setText("Add");
                form.updateTotalQty();
            } catch (Exception e) {
                e.printStackTrace();
                Dialogs.showWarning(form, "Error in data entry");
                return;
            }
            // After a successful modify, the form clears for the next entry and re-enables Delete
            // and the table.
            form.type.setSelectedText("General");
            form.style.setSelectedText("General");
            form.remarks.setText("");
            form.qty.setText("0.00");
            form.orderQty.setText("0.00");
            form.deleteButton.setEnabled(true);
            form.table.setEnabled(true);
            form.process.setItems(null);
            form.pendingInputs = new Vector();
        }
    }

    static void specifyActionPerformed(WorkOrderPanel form, ActionEvent evt) {
        // In Modify mode the dialog opens only when pendingInputs already holds entries, and it is
        // preloaded with them so they can be edited.
        if (form.addButton.getText().equals("Modify")) {
            if (form.getPendingInputs() != null && form.getPendingInputs().size() > 0) {
                // A null result means getSelectedInputs has already warned the user, so this
                // returns quietly.
                Vector inputs = form.getSelectedInputs(null);
                if (inputs == null) {
                    return;
                }
                if (inputs.size() <= 0) {
                    Dialogs.showWarning(form, "No inputs available to specify.");
                    form.specifyButton.setEnabled(true);
                    return;
                }
                // The batch selection is cleared before the dialog opens.
                form.batches.setSelectedText("");
                SpecifyDialog dialog = form.controller.getDialogFactory().getSpecifyDialog(true);
                dialog.setLocation(LocationUtil.getCenteredLocation(dialog.getSize()));
                // The dialog receives the process inputs, the ordered qty, the process and item
                // ids, and a display name built from item, type and style.
                dialog.loadInputs(inputs, ValueFormatter.parseDecimal(form.qty.getText()),
                        form.controller.getProcess(form.process.getSelectedText()).getId(),
                        form.controller.getItem(form.orderItem.getSelectedText()).getId(),
                        ValueFormatter.formatItemName(form.orderItem.getSelectedText(), form.type.getSelectedText(),
                                form.style.getSelectedText()));
                dialog.setSpecifiedInputs(form.getPendingInputs());
                dialog.setVisible(true);
            }
        } else {
            // Outside Modify mode, the dialog opens with fresh inputs and no preloaded entries.
            Vector inputs = form.getSelectedInputs(null);
            if (inputs != null) {
                if (inputs.size() > 0) {
                    form.batches.setSelectedText("");
                    SpecifyDialog dialog = form.controller.getDialogFactory().getSpecifyDialog(true);
                    dialog.setLocation(LocationUtil.getCenteredLocation(dialog.getSize()));
                    dialog.loadInputs(inputs, ValueFormatter.parseDecimal(form.qty.getText()),
                            form.controller.getProcess(form.process.getSelectedText()).getId(),
                            form.controller.getItem(form.orderItem.getSelectedText()).getId(),
                            ValueFormatter.formatItemName(form.orderItem.getSelectedText(), form.type.getSelectedText(),
                                    form.style.getSelectedText()));
                    dialog.setVisible(true);
                    return;
                }
                // Reached only when the process has no inputs for this selection; Specify is
                // re-enabled so the user can retry.
                Dialogs.showMessage(form, "No inputs available to specify.");
                form.specifyButton.setEnabled(true);
            }
        }
    }

    static void qtyFocusGained(WorkOrderPanel form, FocusEvent evt) {
        form.qty.selectAll();
    }

    /**
     * Updates reqQty from the process input that matches the chosen input item, then enables
     * Specify only for a positive quantity.
     */
    static void qtyFocusLost(WorkOrderPanel form, FocusEvent evt) {
        // fill the required quantity from the process input matching the chosen input item
        if (form.inputItem.getSelectedText().length() != 0 && form.batches.getSelectedText().length() != 0) {
            // The inputs are fetched again with the new qty, so the quantity each input needs is
            // scaled to the order.
            Vector inputs = form.getSelectedInputs(null);
            for (int i = 0; i < inputs.size(); i++) {
                ProcessDetail detail = (ProcessDetail) inputs.elementAt(i);
                boolean matches = false;
                ProcessDetail selected = (ProcessDetail) form.processes.get(form.inputItem.getSelectedPosition());
                // A detail matches on item id and type id only, not style. When several match, the
                // last one fills reqQty.
                if (detail.getItemId() == selected.getItemId() && selected.getTypeId() == detail.getTypeId()) {
                    matches = true;
                }
                if (matches) {
                    form.reqQty.setText(form.formatter.fromDouble(form.controller.getDecimalPlaces(detail.getItemId()),
                            Double.valueOf(detail.getQty())).abs().toString());
                }
            }
        }
        AppContext.getInstance().getValueFormatter();
        // compareTo returns 1 only above zero. For example, "0.00" leaves Specify off and "2"
        // turns it on.
        if (ValueFormatter.parseDecimal(form.qty.getText()).compareTo(BigDecimal.ZERO) == 1) {
            form.specifyButton.setEnabled(true);
            return;
        }
        form.specifyButton.setEnabled(false);
    }

    /**
     * Resolves the chosen name to an item. An unknown name does nothing; a known one loads its
     * processes for the current type and style and resets the fields below it.
     */
    static void orderItemActionPerformed(WorkOrderPanel form, ActionEvent evt) {
        ItemRecord item;
        if ((item = form.controller.getItem(form.orderItem.getSelectedText())) != null) {
            ArrayList list;
            if ((list = form.controller.getProcessNames(item.getId(), form.controller.getTypeId(form.type.getSelectedText()),
                    form.controller.getStyleId(form.style.getSelectedText()))).size() <= 0) {
                // With no producing process, the process list is emptied and the other fields are
                // left unchanged.
                Dialogs.showMessage(form, "No Process for output of this item available. ");
                form.process.setItems(null);
                return;
            }
            form.process.setItems(list);
            form.type.setItems(AppContext.getInstance().getTypes());
            form.style.setItems(AppContext.getInstance().getStyles());
            form.pendingInputs = new Vector();
            // The output item's decimal places govern later parsing of qty.
            form.qtyDecimals = form.controller.getDecimalPlaces(item.getId());
            form.inputItem.setItems(new ArrayList());
            form.batches.setItems(new ArrayList());
            form.reqQty.setText("0.00");
            form.remarks.setText("");
            form.qty.setText("0.00");
        }
    }

    /**
     * clearBatches runs first, because a type change makes the loaded batches stale.
     */
    static void typeActionPerformed(WorkOrderPanel form, ActionEvent evt) {
        form.clearBatches();
        if (form.inputItem.getSelectedText().length() > 0) {
            // With an input item chosen and a specific type, the style list shrinks to the styles
            // of that item's variants of this type for which ValueFormatter.compare(qty, null)
            // returns 1.
            if (!form.type.getSelectedText().trim().equals("") && !form.type.getSelectedText().trim().equals("General")) {
                // styles of the input item that are in stock for the chosen type
                ArrayList list = new ArrayList<>();
                if (form.processDetails != null && form.processDetails.size() > 0) {
                    for (int i = 0; i < form.processDetails.size(); i++) {
                        InputRef ref = (InputRef) form.processDetails.elementAt(i);
                        // Type and style ids are compared by their names through the controller.
                        if (form.controller.getType(ref.getTypeId()).getName().equals(form.type.getSelectedText())
                                && ValueFormatter.compare(ref.getQty(), null) == 1) {
                            list.add(form.controller.getStyle(ref.getStyleId()).getName());
                        }
                    }
                }
                form.style.setItems(list);
                form.style.setSelectedText("General");
                return;
            }
            // The General type allows only the General style.
            form.style.setSingleItem("General");
            return;
        }
        // With no input item chosen, the full style list is restored.
        form.style.setItems(AppContext.getInstance().getStyles());
        form.style.setSelectedText("General");
    }

    /**
     * Enforces that a non-General style needs a non-General type, then requests batches for the
     * chosen input item.
     */
    static void styleActionPerformed(WorkOrderPanel form, ActionEvent evt) {
        form.clearBatches();
        String selectedType = form.type.getSelectedText();
        String selectedStyle = form.style.getSelectedText();
        if (!selectedType.equals("") && !selectedStyle.equals("")) {
            // For example, type General with style Red reverts the style to General and sends
            // focus back to type.
            if (selectedType.equals("General") && !selectedStyle.equals("General")) {
                form.style.setSelectedText("General");
                Dialogs.showMessage(form, "Select Type first against Style");
                form.type.requestFocus();
                return;
            }
            form.batches.setItems(null);
            if (form.inputItem.getSelectedText().length() > 0) {
                // The batch request uses the input item id, not the output item id.
                form.requestBatchNos(form.inputItemId);
                return;
            }
        } else {
            // A blank type or style collapses the style list to General.
            form.style.setSingleItem("General");
            Dialogs.showMessage(form, "Select Type first against Style");
            form.type.requestFocus();
        }
    }

    /**
     * Rebuilds the input item list for the chosen process. Each entry reads "Item ( variant )",
     * and the matching ProcessDetail is pushed onto processes at the same index.
     */
    static void processActionPerformed(WorkOrderPanel form, ActionEvent evt) {
        // clearInputs runs first, so the input item, type, batches and quantities from the
        // previous process are dropped.
        form.clearInputs();
        ArrayList list = new ArrayList<>();
        form.processes = new Vector<>();
        // getSelectedInputs returns null when the process or output item is empty, and the loop
        // below then adds no entries.
        Vector inputs = form.getSelectedInputs(null);
        for (int i = 0; inputs != null && i < inputs.size(); i++) {
            ProcessDetail detail = (ProcessDetail) inputs.elementAt(i);
            String name = form.controller.getItem(detail.getItemId()).getName() + " ( "
                    + form.formatter.formatVariant(detail.getTypeId(), detail.getStyleId(), detail.getSizeId()) + " )";
            // Entries are deduplicated by display name, and only the first detail per name is
            // kept, which preserves the position alignment with processes.
            if (!list.contains(name)) {
                list.add(name);
                form.processes.add(detail);
            }
        }
        form.inputItem.setItems(list);
        // The full type and style lists are restored after the input list is rebuilt.
        form.type.setItems(AppContext.getInstance().getTypes());
        form.style.setItems(AppContext.getInstance().getStyles());
    }

    /**
     * Builds the HTML tooltip from the currently selected row, not the row under the pointer, with
     * one block per input showing variant, required quantity and batch.
     */
    static void tableMouseMoved(WorkOrderPanel form, MouseEvent evt) {
        String tip = "<html>";
        WorkOrderItem item;
        if (form.table.getSelectedRow() >= 0
                && (item = (WorkOrderItem) form.orderTable.rows.elementAt(form.table.getSelectedRow())).getInputs() != null
                && item.getInputs().size() > 0) {
            for (int i = 0; item.getInputs().size() > i; i++) {
                WorkOrderInput input = (WorkOrderInput) item.getInputs().elementAt(i);
                if (tip.equals("")) {
                    tip = tip + "<br><b>InputItem:</b>" + form.formatter.formatVariant(input.getTypeId(), input.getStyleId(), input.getSizeId())
                            + "<br><b> ReqQty:</b>" + input.getReqQty() + "<br> <b>Batches:</b>" + input.getBatchName()
                            + "<br><b>----------------</b>";
                } else {
                    tip = tip + "<br><b>InputItem:</b>" + form.formatter.formatVariant(input.getTypeId(), input.getStyleId(), input.getSizeId())
                            + "<br><b> ReqQty:</b>" + input.getReqQty() + "<br> <b>Batches:</b>" + input.getBatchName()
                            + "<br><b>----------------</b>";
                }
            }
            tip = tip + "</html>";
        }
        form.table.setToolTipText(tip);
    }

    /**
     * Only a single left click records the row; double clicks and other buttons are ignored.
     */
    static void tableMouseClicked(WorkOrderPanel form, MouseEvent evt) {
        if (evt.getClickCount() == 1 && evt.getButton() == MouseEvent.BUTTON1) {
            // The clicked row index is kept in selectedRow, which Modify uses later.
            form.selectedRow = form.table.getSelectedRow();
            form.orderTable.selectRow(form.selectedRow);
        }
    }

    /**
     * Deletes the selected row and recomputes the total. This is refused when no row is selected
     * or while a Modify is pending.
     */
    static void deleteActionPerformed(WorkOrderPanel form, ActionEvent evt) {
        try {
            if (!form.table.isRowSelected(form.table.getSelectedRow())) {
                Dialogs.showMessage(form, "Please select row first");
                return;
            }
            // Deletion is allowed only while the button reads Add, so the row under edit cannot be
            // removed out from under the Modify branch.
            if (!form.addButton.getText().trim().equals("Modify")) {
                if (form.table.getRowCount() > 0) {
                    form.orderTable.deleteRow(form.table.getSelectedRow());
                    form.orderTable.fireTableChanged(null);
                    form.updateTotalQty();
                    return;
                }
                return;
            }
            Dialogs.showError(form, "The Delete operation Cannot be performed\n Modify entry first");
        } catch (Exception e) {
            e.printStackTrace();
            Dialogs.showError(form, "The Delete operation Cannot be performed");
        }
    }

    /**
     * Maps the chosen input position to its ProcessDetail to get the item id, then loads that
     * item's variants, decimals and distinct type names, and requests its batches.
     */
    static void inputItemActionPerformed(WorkOrderPanel form, ActionEvent evt) {
        try {
            // resetType runs before anything else, so the old type, batches and quantities are
            // cleared even when the new selection is empty.
            form.resetType();
            if (form.inputItem.getSelectedText().length() != 0) {
                form.inputItemId = ((ProcessDetail) form.processes.get(form.inputItem.getSelectedPosition())).getItemId();
                ItemRecord item;
                if ((item = form.controller.getItem(form.inputItemId)) != null) {
                    form.processDetails = item.getVariants();
                    form.stockDecimals = form.controller.getDecimalPlaces(item.getId());
                    ArrayList list = new ArrayList<>();
                    for (int i = 0; i < form.processDetails.size(); i++) {
                        InputRef ref = (InputRef) form.processDetails.elementAt(i);
                        String typeName = form.controller.getType(ref.getTypeId()).getName();
                        // Each type name appears once, even when several variants share it.
                        if (!list.contains(typeName)) {
                            list.add(typeName);
                        }
                    }
                    form.type.setItems(list);
                    form.type.setSelectedText("General");
                    form.style.setSingleItem("General");
                    form.batches.setItems(null);
                    // Batches are requested for the item with the type and style just reset to
                    // General, so both are non-blank and the request is sent.
                    form.requestBatchNos(item.getId());
                }
                return;
            }
            // An empty selection turns Specify off.
            form.specifyButton.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the chosen batch's id in batchNo. clearQuantities runs first, so picking a batch
     * zeroes qty, orderQty and reqQty.
     */
    static void batchesActionPerformed(WorkOrderPanel form, ActionEvent evt) {
        form.clearQuantities();
        try {
            if (!form.batches.getSelectedText().trim().startsWith("Opening")) {
                // The list position indexes stockLines, which holds because the opening entry is
                // always last.
                int index = form.batches.getSelectedPosition();
                StockLine line;
                if ((line = (StockLine) form.stockLines.elementAt(index)) != null) {
                    // The batch id string is parsed as an int and widened to batchNo.
                    form.batchNo = Integer.parseInt(line.getBatchId());
                }
                return;
            }
            if (form.batches.getSelectedText().trim().startsWith("Opening")) {
                form.batchNo = form.openingStockId;
            }
        } catch (Exception e) {
            e.printStackTrace();
            form.batchNo = 0L;
            form.batches.setSelectedText("");
        }
    }
}
