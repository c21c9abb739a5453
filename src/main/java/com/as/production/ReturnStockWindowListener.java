package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's return stock window once it is closed, so the registry builds a new one next time.
 */
final class ReturnStockWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    ReturnStockWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    /**
     * This fires after dispose. Clearing the field makes the registry build a fresh return stock
     * window next time.
     */
    @Override
    public void windowClosed(WindowEvent e) {
        registry.returnStockWindow = null;
    }
}
