package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's beams due return window once it is closed, so the registry builds a new one next time.
 */
final class BeamsDueReturnWindowListener extends WindowAdapter {

    private final WindowRegistry registry;

    BeamsDueReturnWindowListener(WindowRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // windowClosed comes only after disposal; a hidden window keeps its registry entry and is
        // reused.
        registry.beamsDueReturnWindow = null;
    }
}
