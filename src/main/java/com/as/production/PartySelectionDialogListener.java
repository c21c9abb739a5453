package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's party selection dialog once it is closed, so the registry builds a new one next time.
 */
final class PartySelectionDialogListener extends WindowAdapter {

    private final WindowRegistry registry;

    PartySelectionDialogListener(WindowRegistry registry) {
        this.registry = registry;
    }

    /**
     * This is windowClosed, not windowClosing, so the field is cleared only once the dialog is
     * disposed.
     */
    @Override
    public void windowClosed(WindowEvent e) {
        registry.partySelectionDialog = null;
    }
}
