/*
 * Forwards each action to QualitySlipDialog.cancelButtonActionPerformed with its dialog;
 * CancelKeyAction routes the cancel key to the same handler.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks to drop the quality slip.
 */
final class CancelListener implements ActionListener {

    private final QualitySlipDialog dialog;

    CancelListener(QualitySlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        QualitySlipDialog.cancelButtonActionPerformed(dialog, e);
    }
}
