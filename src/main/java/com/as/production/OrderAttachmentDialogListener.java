package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's order attachment dialog once it is closed, so the registry builds a new one next time.
 */
final class OrderAttachmentDialogListener extends WindowAdapter {

    private final WindowRegistry registry;

    OrderAttachmentDialogListener(WindowRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // This is windowClosed, not windowClosing, so the field is cleared only once the dialog is
        // disposed.
        registry.orderAttachmentDialog = null;
    }
}
