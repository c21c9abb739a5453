package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's mix yarn window once it is closed, so the registry builds a new one next time.
 */
final class MixYarnWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    MixYarnWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // This is windowClosed, not windowClosing, so the field is cleared only after the window
        // is disposed.
        registry.mixYarnWindow = null;
    }
}
