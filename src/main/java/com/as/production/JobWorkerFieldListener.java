/*
 * Forwards each action of the quality slip's job worker field to the dialog's static handler,
 * passing along the dialog it was built with and the event.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Follows the chosen job worker of the quality slip.
 */
final class JobWorkerFieldListener implements ActionListener {

    /**
     * The dialog whose static handler receives the event.
     */
    private final QualitySlipDialog dialog;

    JobWorkerFieldListener(QualitySlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        QualitySlipDialog.jobWorkerFieldActionPerformed(dialog, e);
    }
}
