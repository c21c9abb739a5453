package com.as.production;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The add key (Ctrl+F1) of the work order panel.
 */
final class AddKeyAction extends AbstractAction {

    private final WorkOrderPanel form;

    AddKeyAction(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Shares addActionPerformed with the Add button, so the key and the button always behave
        // alike.
        WorkOrderPanel.addActionPerformed(form, e);
    }
}
