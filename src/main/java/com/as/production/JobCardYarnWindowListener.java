package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's job card yarn window once it is closed, so the registry builds a new one next time.
 */
final class JobCardYarnWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    JobCardYarnWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // windowClosed comes only after disposal; a merely hidden window stays in the registry.
        registry.jobCardYarnWindow = null;
    }
}
