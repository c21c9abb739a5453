package com.as.production;

import com.as.common.ProcessDetail;
import com.as.common.WorkOrderInput;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Lists the inputs a process needs for the ordered item and quantity. The ticked inputs, with
 * their required quantities, become the work order form's pending inputs when OK is pressed.
 */
public final class SpecifyDialog extends JDialog {

    private final ProductionController controller;
    private final WorkOrderPanel form;
    private final JLabel heading = new JLabel();
    private final DefaultTableModel model = new DefaultTableModel(
            new Object[]{"Select", "Input Item", "Req Qty"}, 0) {
        @Override
        public Class<?> getColumnClass(int column) {
            // Boolean makes column 0 a check box. BigDecimal makes JTable parse typed quantities,
            // so column 2 holds a BigDecimal, or null if left empty.
            return column == 0 ? Boolean.class : column == 2 ? BigDecimal.class : String.class;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the item name is fixed. The tick and the required quantity are the user's to
            // edit.
            return column != 1;
        }
    };
    /** The process inputs, one per table row. */
    private Vector inputs = new Vector();

    public SpecifyDialog(ProductionController controller, WorkOrderPanel form) {
        // The dialog is modal, so setVisible blocks the caller until OK or Cancel disposes it.
        super(com.as.client.asui.common.AppContext.getInstance().getMainFrame(), "Specify Inputs", true);
        this.controller = controller;
        this.form = form;
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(heading, BorderLayout.NORTH);
        JTable table = new JTable(model);
        table.getColumnModel().getColumn(0).setMaxWidth(60);
        content.add(new JScrollPane(table), BorderLayout.CENTER);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            // Commits a cell that is still being edited. Otherwise a just-typed tick or quantity
            // would be missed when the rows are read.
            if (table.isEditing()) {
                table.getCellEditor().stopCellEditing();
            }
            // The form's pending inputs are replaced as a whole. Cancel leaves them unchanged.
            form.pendingInputs = getChosenInputs();
            dispose();
        });
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        getRootPane().setDefaultButton(ok);
        setSize(520, 320);
    }

    /**
     * Lists the process inputs, none ticked, each with its required quantity for the ordered
     * quantity.
     *
     * @param processInputs the inputs, ProcessDetail
     * @param qty the ordered quantity
     * @param processId the process making the item
     * @param itemId the ordered item
     * @param itemName the ordered item's name with type and style
     */
    public void loadInputs(Vector processInputs, BigDecimal qty, long processId, long itemId, String itemName) {
        // Row i of the table belongs to inputs element i. setSpecifiedInputs and getChosenInputs
        // depend on this, so inputs must always match the rows.
        inputs = processInputs;
        heading.setText("Inputs of " + controller.getProcess(processId).getName() + " for " + qty + " " + itemName);
        // Clears earlier rows, so a reused dialog does not mix in another item's inputs.
        model.setRowCount(0);
        for (Object element : processInputs) {
            ProcessDetail detail = (ProcessDetail) element;
            String name = controller.getItem(detail.getItemId()).getName() + " ( "
                    + form.formatter.formatVariant(detail.getTypeId(), detail.getStyleId(), detail.getSizeId()) + " )";
            // abs() shows the stored quantity as positive, whatever its sign. For example, -2.5 is
            // shown as 2.5.
            model.addRow(new Object[]{Boolean.FALSE, name, BigDecimal.valueOf(detail.getQty()).abs()});
        }
    }

    /**
     * Ticks the listed inputs that were specified before, with their required quantities.
     *
     * @param specified the inputs chosen before, WorkOrderInput
     */
    public void setSpecifiedInputs(Vector specified) {
        for (Object element : specified) {
            WorkOrderInput input = (WorkOrderInput) element;
            for (int row = 0; row < inputs.size(); row++) {
                ProcessDetail detail = (ProcessDetail) inputs.elementAt(row);
                // A row matches only when item, type, style and size are all equal. Inputs with no
                // matching row are ignored.
                if (detail.getItemId() == input.getInputItemId() && detail.getTypeId() == input.getTypeId()
                        && detail.getStyleId() == input.getStyleId() && detail.getSizeId() == input.getSizeId()) {
                    model.setValueAt(Boolean.TRUE, row, 0);
                    model.setValueAt(input.getReqQty(), row, 2);
                }
            }
        }
    }

    /**
     * One open input for each ticked row with a positive required quantity.
     */
    private Vector getChosenInputs() {
        Vector<WorkOrderInput> chosen = new Vector<WorkOrderInput>();
        for (int row = 0; row < model.getRowCount(); row++) {
            BigDecimal reqQty = (BigDecimal) model.getValueAt(row, 2);
            // Unticked rows, empty quantities and quantities of zero or below are all left out.
            if (Boolean.TRUE.equals(model.getValueAt(row, 0)) && reqQty != null && reqQty.signum() > 0) {
                ProcessDetail detail = (ProcessDetail) inputs.elementAt(row);
                WorkOrderInput input = new WorkOrderInput();
                input.setInputItemId(detail.getItemId());
                input.setTypeId(detail.getTypeId());
                input.setStyleId(detail.getStyleId());
                input.setSizeId(detail.getSizeId());
                input.setReqQty(reqQty);
                input.setStatus("O");
                chosen.add(input);
            }
        }
        return chosen;
    }
}
