package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's transfer port card window once it is closed, so the registry builds a new one next time.
 */
final class TransferPortCardWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    TransferPortCardWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    /**
     * This fires after dispose. Clearing the field makes the registry build a new transfer port
     * card window next time.
     */
    @Override
    public void windowClosed(WindowEvent e) {
        registry.transferPortCardWindow = null;
    }
}
