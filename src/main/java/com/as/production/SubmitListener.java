/*
 * Hands each action event, with the quality slip dialog fixed at construction, to the static
 * QualitySlipDialog.submitButtonActionPerformed, the handler SubmitKeyAction also reaches for that
 * dialog.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the quality slip.
 */
final class SubmitListener implements ActionListener {

    private final QualitySlipDialog dialog;

    SubmitListener(QualitySlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        QualitySlipDialog.submitButtonActionPerformed(dialog, e);
    }
}
