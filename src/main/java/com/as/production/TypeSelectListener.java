/*
 * Forwards each action event, with the work order panel fixed at construction, to the static
 * WorkOrderPanel.typeActionPerformed handler.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Follows a change of the chosen type.
 */
final class TypeSelectListener implements ActionListener {

    private final WorkOrderPanel form;

    TypeSelectListener(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WorkOrderPanel.typeActionPerformed(form, e);
    }
}
