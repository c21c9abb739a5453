package com.as.client.asui.common;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * An editable combo box that completes what is typed: while typing, the list shows only the
 * entries that start with the typed text. The entries are usually names; the text is what the
 * user typed or picked. Selection listeners hear of the user's choices (an entry picked from the
 * list, or Enter in the text), not of changes made by the program.
 */
public class AutoCompleteField extends JComboBox<Object> {

    /** The text field the user types in. */
    public final JTextField textField;

    /** Every entry, in order; the list shows these or the ones matching the typed text. */
    private final List<Object> entries = new ArrayList<>();
    /**
     * Kept apart from the combo box's own action listeners, which also hear changes made by the
     * program.
     */
    private final List<ActionListener> selectionListeners = new ArrayList<>();
    /** True while the program changes the list or the text. */
    private boolean adjusting;
    /**
     * The time of the last event passed on. An event with the same time is taken as the same key
     * press or click and dropped.
     */
    private long lastSelectionTime;

    public AutoCompleteField() {
        setEditable(true);
        textField = (JTextField) getEditor().getEditorComponent();
        textField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Arrows, function keys, Enter, Escape and the modifier keys leave the list alone,
                // so the arrows can move through the open list and Enter can pick from it.
                if (!e.isActionKey() && e.getKeyCode() != KeyEvent.VK_ENTER
                        && e.getKeyCode() != KeyEvent.VK_ESCAPE && e.getKeyCode() != KeyEvent.VK_SHIFT
                        && e.getKeyCode() != KeyEvent.VK_CONTROL && e.getKeyCode() != KeyEvent.VK_ALT) {
                    showMatches();
                }
            }
        });
        // Every plain combo event goes through the filter in comboActionPerformed.
        addActionListener(this::comboActionPerformed);
    }

    /** A field holding the given entries; owner is the form that holds the field. */
    public AutoCompleteField(Component owner, List items) {
        this();
        setItems(items);
    }

    /** Replaces the entries (null clears them). The typed text stays as it is. */
    public void setItems(List items) {
        entries.clear();
        if (items != null) {
            entries.addAll(items);
        }
        // The rebuilt list keeps the typed text and selects an entry that reads the same, if there
        // is one.
        showEntries(entries, getSelectedText());
    }

    /** Replaces the entries with the model's; with clearText the typed text is emptied too. */
    public void setModel(boolean clearText, ComboBoxModel model) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < model.getSize(); i++) {
            items.add(model.getElementAt(i));
        }
        setItems(items);
        if (clearText) {
            setSelectedText("");
        }
    }

    /** Leaves the one entry given and selects it. */
    public void setSingleItem(String item) {
        List<Object> items = new ArrayList<>();
        items.add(item);
        setItems(items);
        setSelectedText(item);
    }

    /** Loads the names of the items kept in the store, fresh from the look-up data. */
    public void reloadItems(long storeId) {
        setItems(DataCache.getInstance().getItemNames(storeId, true));
    }

    /** The text typed or picked, never null. */
    public String getSelectedText() {
        return textField.getText() == null ? "" : textField.getText();
    }

    /** Sets the text, selecting the entry that reads the same if there is one. */
    public void setSelectedText(String text) {
        showEntries(entries, text);
    }

    /** The position among all entries of the one that reads as the text, or -1. */
    public int getSelectedPosition() {
        String text = getSelectedText();
        for (int i = 0; i < entries.size(); i++) {
            // An exact, case-sensitive match. The position counts all entries, not the filtered
            // ones shown.
            if (String.valueOf(entries.get(i)).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds a listener told when the user picks an entry or presses Enter in the text. */
    public void addSelectionListener(ActionListener listener) {
        selectionListeners.add(listener);
    }

    /** Moves the focus to the text field. */
    @Override
    public void requestFocus() {
        textField.requestFocus();
    }

    /** Shows the entries that start with the typed text (ignoring case) and opens the list. */
    private void showMatches() {
        String text = getSelectedText();
        List<Object> matches = new ArrayList<>();
        for (Object entry : entries) {
            // A case-insensitive prefix match; empty text matches every entry.
            if (String.valueOf(entry).toLowerCase().startsWith(text.toLowerCase())) {
                matches.add(entry);
            }
        }
        // Setting the text moves the caret, so the caret is saved here and put back, clamped to
        // the text length.
        int caret = textField.getCaretPosition();
        showEntries(matches, text);
        textField.setCaretPosition(Math.min(caret, text.length()));
        // The popup can only open on a field that is on screen. It stays closed while the text is
        // empty or nothing matches.
        if (isShowing()) {
            setPopupVisible(!matches.isEmpty() && !text.isEmpty());
        }
    }

    /** Puts the given entries in the list and the text in the field, without telling listeners. */
    private void showEntries(List<Object> items, String text) {
        // Raised so that the events fired by the new model and text are not passed to the
        // selection listeners. The finally block lowers it even if a step throws.
        adjusting = true;
        try {
            DefaultComboBoxModel<Object> model = new DefaultComboBoxModel<>(items.toArray());
            Object match = null;
            for (Object item : items) {
                if (String.valueOf(item).equals(text)) {
                    match = item;
                    break;
                }
            }
            // The selection is null when no entry reads exactly as the text.
            model.setSelectedItem(match);
            super.setModel(model);
            // Set after the new model is installed, so that the model's selection does not replace
            // the text. Null becomes "".
            textField.setText(text == null ? "" : text);
        } finally {
            adjusting = false;
        }
    }

    /**
     * Passes the user's choice on to the selection listeners: an entry picked while the list is
     * open, or Enter in the text. One key press or click is passed on once.
     */
    private void comboActionPerformed(ActionEvent e) {
        // Drops the program's own changes, repeats of one event, and events that are neither Enter
        // in the text nor a pick from the open list.
        if (adjusting || e.getWhen() == lastSelectionTime
                || !("comboBoxEdited".equals(e.getActionCommand()) || isPopupVisible())) {
            return;
        }
        lastSelectionTime = e.getWhen();
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, e.getActionCommand(),
                e.getWhen(), e.getModifiers());
        // Iterates over a copy, so a listener may add listeners while it is being told.
        for (ActionListener listener : new ArrayList<>(selectionListeners)) {
            listener.actionPerformed(event);
        }
    }
}
