package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's variety master window once it is closed, so the registry builds a new one next time.
 */
final class VarietyMasterWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    VarietyMasterWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    /**
     * This fires only after dispose. With the field cleared, the registry builds a fresh variety
     * master window next time.
     */
    @Override
    public void windowClosed(WindowEvent e) {
        registry.varietyMasterWindow = null;
    }
}
