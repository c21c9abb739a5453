/*
 * Forwards each action event to WorkOrderPanel.deleteActionPerformed together with the panel given
 * at construction, so the static handler knows which form to act on.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deletes the selected row of the work order.
 */
final class DeleteActionListener implements ActionListener {

    private final WorkOrderPanel form;

    DeleteActionListener(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WorkOrderPanel.deleteActionPerformed(form, e);
    }
}
