/*
 * Forwards each action of the work order form's process field to WorkOrderPanel's static handler,
 * together with the form it was built for.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Loads the input items of the chosen process.
 */
final class ProcessSelectListener implements ActionListener {

    /**
     * The form whose static handler receives the event.
     */
    private final WorkOrderPanel form;

    ProcessSelectListener(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WorkOrderPanel.processActionPerformed(form, e);
    }
}
