package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's print page window once it is closed, so the registry builds a new one next time.
 */
final class PrintPageWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    PrintPageWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    /**
     * This is windowClosed, not windowClosing, so the field is cleared only after the window is
     * disposed.
     */
    @Override
    public void windowClosed(WindowEvent e) {
        registry.printPageWindow = null;
    }
}
