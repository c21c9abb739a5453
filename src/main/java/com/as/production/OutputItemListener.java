/*
 * Forwards each action of the work order form's item field to WorkOrderPanel's static handler,
 * together with the form it was built for.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Loads the processes of the chosen order item.
 */
final class OutputItemListener implements ActionListener {

    /**
     * The form whose static handler receives the event.
     */
    private final WorkOrderPanel form;

    OutputItemListener(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WorkOrderPanel.orderItemActionPerformed(form, e);
    }
}
