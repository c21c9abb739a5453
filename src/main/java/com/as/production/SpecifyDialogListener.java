package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's specify dialog once it is closed, so the registry builds a new one next time.
 */
final class SpecifyDialogListener extends WindowAdapter {

    private final WindowRegistry registry;

    SpecifyDialogListener(WindowRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // This fires after dispose. Clearing the field makes the registry build a new specify
        // dialog next time.
        registry.specifyDialog = null;
    }
}
