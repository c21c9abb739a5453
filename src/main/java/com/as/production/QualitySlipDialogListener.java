package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the registry's quality slip dialog once it is closed, so the registry builds a new one next time.
 */
final class QualitySlipDialogListener extends WindowAdapter {

    private final WindowRegistry registry;

    /**
     * windowClosed fires only after dispose, so the registry's reference is cleared once the
     * dialog is really gone.
     */
    QualitySlipDialogListener(WindowRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        registry.qualitySlipDialog = null;
    }
}
