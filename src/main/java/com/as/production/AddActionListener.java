package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds the entered item to the work order, or saves the row being modified.
 */
final class AddActionListener implements ActionListener {

    private final WorkOrderPanel form;

    AddActionListener(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // addActionPerformed decides between adding a new row and saving the modified one; Ctrl+F1
        // takes the same path.
        WorkOrderPanel.addActionPerformed(form, e);
    }
}
