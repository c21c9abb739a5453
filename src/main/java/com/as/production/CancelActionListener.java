/*
 * Passes each button action to WorkOrderPanel.cancelActionPerformed with its panel;
 * CancelKeyAction calls the same handler when the cancel key is pressed.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks to close the work order form.
 */
final class CancelActionListener implements ActionListener {

    private final WorkOrderPanel form;

    CancelActionListener(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WorkOrderPanel.cancelActionPerformed(form, e);
    }
}
