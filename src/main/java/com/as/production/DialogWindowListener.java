/*
 * Sends a quality slip dialog's window-closing request to QualitySlipDialog.formWindowClosing;
 * only windowClosing is overridden, so other window events do nothing here.
 */
package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Asks before the quality slip dialog is closed.
 */
final class DialogWindowListener extends WindowAdapter {

    private final QualitySlipDialog dialog;

    DialogWindowListener(QualitySlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        QualitySlipDialog.formWindowClosing(dialog, e);
    }
}
