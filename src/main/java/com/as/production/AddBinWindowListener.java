package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's add bin window once it is closed, so the registry builds a new one next time.
 */
final class AddBinWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    AddBinWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // windowClosed comes only after the window is disposed, so a window that is merely hidden
        // stays registered.
        registry.addBinWindow = null;
    }
}
