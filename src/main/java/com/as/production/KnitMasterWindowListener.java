package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's knit master window once it is closed, so the registry builds a new one next time.
 */
final class KnitMasterWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    KnitMasterWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // The next request then finds null and builds a fresh knit master window.
        registry.knitMasterWindow = null;
    }
}
