package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's print email dialog once it is closed, so the registry builds a new one next time.
 */
final class PrintEmailDialogListener extends WindowAdapter {

    private final WindowRegistry registry;

    PrintEmailDialogListener(WindowRegistry registry) {
        this.registry = registry;
    }

    /**
     * This is windowClosed, not windowClosing, so the field is cleared only after the dialog is
     * disposed.
     */
    @Override
    public void windowClosed(WindowEvent e) {
        registry.printEmailDialog = null;
    }
}
