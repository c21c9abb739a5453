package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the specify dialog for the inputs of the entered item.
 */
final class SpecifyActionListener implements ActionListener {

    private final WorkOrderPanel form;

    SpecifyActionListener(WorkOrderPanel form) {
        this.form = form;
    }

    /**
     * The button and the Ctrl+R key both end in the same static specifyActionPerformed.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        WorkOrderPanel.specifyActionPerformed(form, e);
    }
}
