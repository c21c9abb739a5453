/*
 * Lays out a modeless dialog on a two-column GridBag grid, with labels in column 0 and fields in
 * column 1, and passes its button and primary-list events to a ReportDialogHandler. The
 * constructor builds rows 0 to 6, wires Generate, Close and the primary list to the handler, then
 * calls resetFields and pack, so the first size fits the default state. The handler reads and
 * changes fields through the getters, which return the live components. A handler that hides rows
 * or renames labels for one report relies on resetFields to bring everything back before the next
 * report.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.DateField;
import com.as.interfaces.ReportDialogHandler;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The criteria dialog of the production reports: a from and a to date, two lists (department and
 * worker, party and item, ...) and an option. Its controller, the handler, sets it up for each
 * report, and builds and sends the request when Generate is pressed.
 */
public final class ReportDialog extends JDialog {

    /**
     * Header text that resetFields restores, so anything a caller appends to the header is dropped
     * on reset.
     */
    private static final String HEADER = "Production>";

    /**
     * Becomes the content pane; addRow puts every row into it.
     */
    private final JPanel contentPanel = new JPanel(new GridBagLayout());
    private final JLabel headerLabel = new JLabel(HEADER);
    /**
     * Label texts start empty here and are filled by resetFields, which the constructor calls.
     */
    private final JLabel fromDateLabel = new JLabel();
    private final JLabel toDateLabel = new JLabel();
    private final DateField fromDateChooser = new DateField();
    private final DateField toDateChooser = new DateField();
    private final JLabel primaryComboLabel = new JLabel();
    private final JLabel secondaryComboLabel = new JLabel();
    /**
     * Only the primary list reports selection changes and manual emptying to the handler; the
     * secondary list has no listener here.
     */
    private final AutoCompleteField primaryCombo = new AutoCompleteField();
    private final AutoCompleteField secondaryCombo = new AutoCompleteField();
    /**
     * Starts with no text, so it shows as a bare box until a caller gives it a label.
     */
    private final JCheckBox optionCheckBox = new JCheckBox();
    private final JButton generateButton = new JButton("Generate");
    private final JButton closeButton = new JButton("Close");

    public ReportDialog(ReportDialogHandler handler) {
        // The owner is the application's main frame, which must already exist; false makes the
        // dialog modeless, so the main window stays usable while it is open.
        super(AppContext.getInstance().getMainFrame(), false);
        // Closing from the title bar disposes, the same as the Close button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Fixes the width at 240 pixels but keeps each list's own preferred height, so pack gives
        // both lists the same width.
        primaryCombo.setPreferredSize(new Dimension(240, primaryCombo.getPreferredSize().height));
        secondaryCombo.setPreferredSize(new Dimension(240, secondaryCombo.getPreferredSize().height));
        headerLabel.setFont(headerLabel.getFont().deriveFont(java.awt.Font.BOLD));

        // Rows run from 0 at the top; a null field makes the first component span both columns.
        addRow(0, headerLabel, null);
        addRow(1, fromDateLabel, fromDateChooser);
        addRow(2, toDateLabel, toDateChooser);
        addRow(3, primaryComboLabel, primaryCombo);
        addRow(4, secondaryComboLabel, secondaryCombo);
        addRow(5, optionCheckBox, null);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(generateButton);
        buttons.add(closeButton);
        addRow(6, buttons, null);
        setContentPane(contentPanel);
        // Enter in any field fires Generate, because it is the root pane's default button.
        getRootPane().setDefaultButton(generateButton);

        // The dialog builds no request itself; Generate only calls the handler.
        generateButton.addActionListener(e -> handler.generateReport());
        closeButton.addActionListener(e -> closeDialog());
        // Lets the handler reload dependent data, such as the secondary list, when the primary
        // choice changes.
        primaryCombo.addSelectionListener(e -> handler.onSelectionChanged());
        // Emptying the department by hand lets the controller reload what depends on it.
        primaryCombo.textField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Text made only of spaces counts as empty. The check runs on every key release,
                // so repeated backspaces in an empty field call the handler again each time.
                if (primaryCombo.textField.getText().trim().isEmpty()) {
                    // invokeLater queues the call behind the key event now being processed, so the
                    // handler runs after the field has handled the key.
                    SwingUtilities.invokeLater(handler::onDepartmentCleared);
                }
            }
        });

        // Resetting before pack means the first layout is sized with every row visible and the
        // default labels in place.
        resetFields();
        pack();
    }

    /**
     * Adds a label and its field as one line; a lone component spans both columns.
     */
    private void addRow(int row, JComponent label, JComponent field) {
        // Fresh constraints for each row; gridx is left at RELATIVE, so the first component added
        // to a row lands in column 0.
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(4, 8, 4, 8);
        c.anchor = GridBagConstraints.WEST;
        if (field == null) {
            // A lone component spans both columns and stretches across them; with the button
            // panel's right-aligned flow, this keeps Generate and Close at the right edge.
            c.gridwidth = 2;
            c.fill = GridBagConstraints.HORIZONTAL;
            contentPanel.add(label, c);
            return;
        }
        contentPanel.add(label, c);
        // The same constraints are reused for the field, so the row, insets and anchor carry over;
        // weightx 1 gives column 1 all extra width when the dialog grows.
        c.gridx = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        contentPanel.add(field, c);
    }

    /**
     * Puts every field back to its first state: all shown, default labels, today's dates, empty
     * lists, the option cleared and the header at its first part.
     */
    public void resetFields() {
        // Labels, dates, lists and the option go back to their defaults one by one; the final loop
        // then makes every row visible again.
        headerLabel.setText(HEADER);
        fromDateLabel.setText("From Date");
        toDateLabel.setText("To Date");
        primaryComboLabel.setText("");
        secondaryComboLabel.setText("");
        fromDateChooser.setDate(new Date());
        toDateChooser.setDate(new Date());
        // Both lists get a new empty list, and their typed text is cleared separately below.
        primaryCombo.setItems(new ArrayList());
        secondaryCombo.setItems(new ArrayList());
        primaryCombo.setSelectedText("");
        secondaryCombo.setSelectedText("");
        optionCheckBox.setText("");
        optionCheckBox.setSelected(false);
        // The Generate and Close row is not in this array, so resetting never touches its
        // visibility.
        for (JComponent component : new JComponent[]{headerLabel, fromDateLabel, toDateLabel, fromDateChooser,
            toDateChooser, primaryComboLabel, secondaryComboLabel, primaryCombo, secondaryCombo, optionCheckBox}) {
            component.setVisible(true);
        }
    }

    /**
     * Same effect as closing from the title bar.
     */
    public void closeDialog() {
        dispose();
    }

    /**
     * The getters return the components themselves, so a handler's changes show directly in the
     * dialog.
     */
    public JPanel getContentPanel() {
        return contentPanel;
    }

    public JLabel getHeaderLabel() {
        return headerLabel;
    }

    public JLabel getFromDateLabel() {
        return fromDateLabel;
    }

    public JLabel getToDateLabel() {
        return toDateLabel;
    }

    public DateField getFromDateChooser() {
        return fromDateChooser;
    }

    public DateField getToDateChooser() {
        return toDateChooser;
    }

    public JLabel getPrimaryComboLabel() {
        return primaryComboLabel;
    }

    public JLabel getSecondaryComboLabel() {
        return secondaryComboLabel;
    }

    public AutoCompleteField getPrimaryCombo() {
        return primaryCombo;
    }

    public AutoCompleteField getSecondaryCombo() {
        return secondaryCombo;
    }

    public JCheckBox getOptionCheckBox() {
        return optionCheckBox;
    }
}
