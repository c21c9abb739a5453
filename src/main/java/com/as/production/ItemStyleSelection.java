package com.as.production;

import com.as.common.ItemStyle;
import com.as.common.messages.ItemComposition;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

/**
 * The style picker of the composition report: lists the available styles and, for the action
 * "ITS", hands the chosen one to the report as an ItemComposition reply for the row.
 */
final class ItemStyleSelection extends JDialog {

    private static ItemStyleSelection instance;
    private final JList<String> list = new JList<>();
    private Vector<ItemStyle> styles = new Vector<ItemStyle>();
    private ItemComposition composition;
    private String action = "";

    private ItemStyleSelection() {
        // Modal, so setVisible(true) in setItemComposition blocks until the dialog is hidden.
        super(com.as.client.asui.common.AppContext.getInstance().getMainFrame(), "Select Style", true);
        // Closing only hides it, so the single instance and its style list are reused.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click chooses, just like OK.
                if (e.getClickCount() == 2) {
                    choose();
                }
            }
        });
        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(new JScrollPane(list), BorderLayout.CENTER);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> choose());
        // Cancel hides without routing anything.
        cancel.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        getRootPane().setDefaultButton(ok);
        setSize(300, 360);
    }

    static synchronized ItemStyleSelection getInstance() {
        if (instance == null) {
            instance = new ItemStyleSelection();
        }
        return instance;
    }

    /**
     * What a choice does; "ITS" sends the style to the composition row.
     */
    void setAction(String action) {
        this.action = action;
    }

    /**
     * @param available the styles to choose from, ItemStyle
     */
    void setAvailableStyles(Vector<ItemStyle> available) {
        // List index i names styles[i]; choose relies on that, so both are replaced together.
        styles = available;
        Vector<String> names = new Vector<String>();
        for (ItemStyle style : available) {
            names.add(style.getName());
        }
        list.setListData(names);
    }

    /**
     * Shows the styles with the row's own style selected, and waits for the choice. The window the
     * row was picked in is repainted afterwards, so the row shows its new style.
     */
    void setItemComposition(ItemComposition row) {
        composition = row;
        list.clearSelection();
        for (int i = 0; i < styles.size(); i++) {
            // If several styles have the row's id, the last stays selected; none matching leaves
            // no selection.
            if (styles.elementAt(i).getId() == row.getStyleId()) {
                list.setSelectedIndex(i);
            }
        }
        // Taken before setVisible, while the window the row was picked in is still the active one.
        Window origin = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        setLocationRelativeTo(origin);
        // Blocks here until choose or Cancel hides the dialog.
        setVisible(true);
        if (origin != null) {
            origin.repaint();
        }
    }

    private void choose() {
        int index = list.getSelectedIndex();
        // Without a selection OK does nothing and the dialog stays open.
        if (index < 0) {
            return;
        }
        if ("ITS".equals(action) && composition != null) {
            // The new style is set on the clone, and only the clone is routed.
            ItemComposition reply = (ItemComposition) composition.clone();
            reply.setStyleId(styles.elementAt(index).getId());
            reply.setReportType("COMPOSITION");
            ProductionController.getInstance().route(reply);
        }
        // Any other action, or no row, just closes.
        setVisible(false);
    }
}
