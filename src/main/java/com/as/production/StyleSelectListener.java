/*
 * Forwards each action event, with the work order panel fixed at construction, to the static
 * WorkOrderPanel.styleActionPerformed handler; it keeps no other state.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Follows a change of the chosen style.
 */
final class StyleSelectListener implements ActionListener {

    private final WorkOrderPanel form;

    StyleSelectListener(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        WorkOrderPanel.styleActionPerformed(form, e);
    }
}
