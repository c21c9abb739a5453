package com.as.production;

import com.as.client.asui.common.Dialogs;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The help key (F1) of the work order panel's submit button: lists the panel's keys.
 */
final class SubmitHelpKeyAction extends AbstractAction {

    private final WorkOrderPanel form;

    SubmitHelpKeyAction(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Keep this text in step with the key bindings the panel actually registers.
        Dialogs.showMessage(form, "Ctrl+F1 : Add\nCtrl+S : Submit\nCtrl+W : Cancel\nCtrl+R : Specify");
    }
}
