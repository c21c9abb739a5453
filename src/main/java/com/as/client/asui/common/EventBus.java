package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Knows the commands each report offers in its table's popup menu, by event id. Registering an
 * id adds one menu item per command to the given menu; choosing an item calls the listener with
 * the command (the item's text) as action command. An id without commands (the expense sheet's
 * 146) is a double-click on the given component.
 */
public final class EventBus {

    private static EventBus instance;

    /**
     * Only the constructor fills this map and nothing changes it afterwards, so look-ups need no
     * lock; each array's order is the menu order.
     */
    private final Map<Integer, String[]> commands = new HashMap<>();

    private EventBus() {
        // Wages register.
        commands.put(151, new String[]{"Disallow Details", "Process Payment", "Account Statement",
            "Print Wages", "Print Balance"});
        // Production wages.
        commands.put(152, new String[]{"Worker Production", "Rate Production", "Show Details",
            "Generate Wages", "Print Worker Wise Detail", "Print Worker Wise Detail For All",
            "Print Worker Wise Detail For All (Not Generated)",
            "Print Worker Wise Detail For All With Account Balance", "Print Worker Wise ITS For All",
            "Print Worker Wise ITS For All (Not Generated)", "Print Worker Wise Item For All"});
        // Lot sold.
        commands.put(454, new String[]{"Print Job Card", "Track Report", "Print"});
        // Work orders.
        commands.put(521, new String[]{"Manual", "FIFO", "LIFO", "Modify In Item", "Remove In Item",
            "Add New", "Modify Date", "Delete", "Duplicate", "Print"});
    }

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * Adds the commands of the event id to the target, a popup menu, each calling the listener. An
     * id with no commands calls the listener on a double-click on the target.
     */
    public void register(int eventId, JComponent target, ActionListener listener) {
        final String[] names = commands.get(eventId);
        // An id missing from the map gets a double-click listener instead of menu items.
        if (names == null) {
            target.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Only the second click of a sequence fires; a third click has a count of 3
                    // and fires nothing.
                    if (e.getClickCount() == 2) {
                        // The event id is used as the action command's text, for example "146",
                        // which keeps it apart from the menu commands.
                        listener.actionPerformed(new ActionEvent(target, eventId, String.valueOf(eventId)));
                    }
                }
            });
            return;
        }
        for (String name : names) {
            final JMenuItem item = new JMenuItem(name);
            // The listener dispatches on this text, so renaming a label here changes the command
            // the listener must match.
            item.setActionCommand(name);
            item.addActionListener(listener);
            // Registering the same id twice on one menu adds every item twice.
            target.add(item);
        }
    }
}
