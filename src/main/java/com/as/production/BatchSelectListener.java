/*
 * Passes each action event to WorkOrderPanel.batchesActionPerformed along with the panel given at
 * construction, which the static handler needs to act on.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Takes the batch number of the chosen batch.
 */
final class BatchSelectListener implements ActionListener {

    private final WorkOrderPanel form;

    BatchSelectListener(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WorkOrderPanel.batchesActionPerformed(form, e);
    }
}
