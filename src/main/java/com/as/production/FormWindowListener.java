package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's form window once it is closed, so the registry builds a new one next time.
 */
final class FormWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    FormWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // windowClosed comes only after disposal; a merely hidden form window stays registered.
        registry.formWindow = null;
    }
}
