package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's production entry window once it is closed, so the registry builds a new one next time.
 */
final class ProductionEntryWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    ProductionEntryWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // windowClosed fires only after the frame is disposed, so hiding it leaves the registry
        // still holding this window.
        registry.productionEntryWindow = null;
    }
}
