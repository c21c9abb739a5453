/*
 * Passes each action event, with the work order panel fixed at construction, straight to the
 * static WorkOrderPanel.submitActionPerformed handler.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the work order.
 */
final class SubmitActionListener implements ActionListener {

    private final WorkOrderPanel form;

    SubmitActionListener(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WorkOrderPanel.submitActionPerformed(form, e);
    }
}
