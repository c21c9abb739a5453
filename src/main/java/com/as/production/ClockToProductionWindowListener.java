package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's clock to production window once it is closed, so the registry builds a new one next time.
 */
final class ClockToProductionWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    ClockToProductionWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // windowClosed comes only after disposal; a window merely hidden stays in the registry.
        registry.clockToProductionWindow = null;
    }
}
