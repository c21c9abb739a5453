package com.as.client.asui.common;

import com.as.interfaces.UiFiles.ReportModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * A report in its own window. Its table (getTable) is filled by the report model, which
 * registers itself on the table. Above the table, the options: a combo of the model's choices
 * with the action button, which runs the chosen one (onIndexChanged), and a check box for the
 * model's flag (onFlagChanged). Below it the Add button (getAddBtnAction) and Refresh
 * (refreshTable, also on F5).
 *
 * <p>A model without choices may still show the action button: it then works as a toggle for the
 * flag (onFlagChanged with its state), for example "Consolidate".
 *
 * <p>Life cycle: {@code new ReportView()}, the model's constructor registers on getTable(), the
 * first reply goes to the model, then {@link #open()}. Closing or disposing the window runs the
 * close action.
 */
public class ReportView extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JFrame window = new JFrame();
    private final DataTablePanel table = new DataTablePanel();
    private final JPanel optionsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JComboBox filterComboBox = new JComboBox();
    /**
     * A toggle, so that for a model without choices it can hold the flag's on/off state.
     */
    private final JToggleButton actionButton = new JToggleButton("Go");
    private final JCheckBox checkBox = new JCheckBox();
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final JButton addButton = new JButton("Add");
    private final JButton refreshButton = new JButton("Refresh");

    /** Whether the model offers choices in the combo; set by open. */
    private boolean hasOptions;
    private Runnable closeAction;

    public ReportView() {
        super(new BorderLayout());

        // Both stay hidden until open finds choices or the model shows them itself.
        actionButton.setVisible(false);
        checkBox.setVisible(false);
        // The model is looked up at each event rather than here, because it registers on the table
        // only after this constructor has run.
        actionButton.addActionListener(e -> {
            if (hasOptions) {
                // With choices the button acts as a push button: it is reset so it never stays
                // pressed; the index is -1 when the combo has no selection.
                actionButton.setSelected(false);
                getModel().onIndexChanged(filterComboBox.getSelectedIndex());
            } else {
                // isSelected already holds the toggle's new state when this runs.
                getModel().onFlagChanged(actionButton.isSelected());
            }
        });
        checkBox.addActionListener(e -> getModel().onFlagChanged(checkBox.isSelected()));
        addButton.addActionListener(e -> getModel().getAddBtnAction());
        refreshButton.addActionListener(e -> getModel().refreshTable());
        // F5 refreshes too, so reports that hide the button panel can still be refreshed.
        refreshButton.setToolTipText("Refresh (F5)");
        // WHEN_IN_FOCUSED_WINDOW makes F5 work whichever component of the window has the focus.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), "refresh");
        getActionMap().put("refresh", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                getModel().refreshTable();
            }
        });

        optionsPanel.add(filterComboBox);
        optionsPanel.add(actionButton);
        optionsPanel.add(checkBox);
        contentPanel.add(table, BorderLayout.CENTER);
        buttonPanel.add(addButton);
        buttonPanel.add(refreshButton);
        add(optionsPanel, BorderLayout.NORTH);
        add(contentPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);

        // Disposing on close is what makes windowClosed fire, and with it the close action; only
        // hiding the window would not fire it.
        window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        window.getContentPane().add(this);
        window.addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent e) {
                // The window can be activated before a model has registered, and getModel would
                // then answer null.
                if (table.getTableListener() != null) {
                    getModel().onActivated();
                }
            }

            @Override
            public void windowClosed(WindowEvent e) {
                if (closeAction != null) {
                    closeAction.run();
                }
            }
        });
    }

    /**
     * Fills the combo with the model's choices (no choices hide it), titles the window with the
     * model's report title unless a title was set, and shows the window. A window already shown
     * is brought to the front.
     */
    public void open() {
        // A second open only raises the window: the choices, title and size stay as the first open
        // set them.
        if (window.isVisible()) {
            window.toFront();
            return;
        }
        final ReportModel model = getModel();
        final ComboBoxModel options = model.getComboBoxModel();
        // From here on, hasOptions decides how the action button behaves.
        hasOptions = options != null;
        if (hasOptions) {
            filterComboBox.setModel(options);
            actionButton.setVisible(true);
        } else {
            // Without choices, the action button stays hidden unless the model shows it as a
            // toggle.
            filterComboBox.setVisible(false);
        }
        // A title given through setTitle before open takes precedence over the model's title.
        if (window.getTitle() == null || window.getTitle().isEmpty()) {
            window.setTitle(model.getReportTitle() == null ? "" : model.getReportTitle());
        }
        // The size is set before positioning because setLocationRelativeTo centres using the
        // current size; a null main frame centres the window on the screen.
        window.setSize(1000, 600);
        window.setLocationRelativeTo(AppContext.getInstance().getMainFrame());
        window.setVisible(true);
    }

    /** The report model registered on the table. */
    public ReportModel getModel() {
        // This is null until a model registers; a listener that is not a ReportModel throws
        // ClassCastException.
        return (ReportModel) table.getTableListener();
    }

    /** Runs when the window is closed or disposed. */
    public void setCloseAction(Runnable closeAction) {
        this.closeAction = closeAction;
    }

    /** Titles the window and the report's border. */
    public void setTitle(String title) {
        window.setTitle(title);
        // The border makes the title visible inside the panel as well as on the window.
        setBorder(BorderFactory.createTitledBorder(title));
    }

    public JFrame getWindow() {
        return window;
    }

    public DataTablePanel getTable() {
        return table;
    }

    /** The combo of the model's choices. */
    public JComboBox getFilterComboBox() {
        return filterComboBox;
    }

    /** Runs the chosen choice; hidden unless the model has choices or shows it. */
    public JToggleButton getActionButton() {
        return actionButton;
    }

    /** The model's flag; hidden unless the model shows it. */
    public JCheckBox getCheckBox() {
        return checkBox;
    }

    /** Holds the combo, the action button and the check box. */
    public JPanel getOptionsPanel() {
        return optionsPanel;
    }

    /** Holds the table. */
    public JPanel getContentPanel() {
        return contentPanel;
    }

    /** Holds the Add and Refresh buttons. */
    public JPanel getButtonPanel() {
        return buttonPanel;
    }

    public JButton getAddButton() {
        return addButton;
    }
}
