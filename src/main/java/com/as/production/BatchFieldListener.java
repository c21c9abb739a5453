/*
 * Hands each action event to QualitySlipDialog.batchFieldActionPerformed together with the dialog
 * given at construction, so the static handler knows which dialog changed.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Follows the chosen batch of the quality slip.
 */
final class BatchFieldListener implements ActionListener {

    private final QualitySlipDialog dialog;

    BatchFieldListener(QualitySlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        QualitySlipDialog.batchFieldActionPerformed(dialog, e);
    }
}
