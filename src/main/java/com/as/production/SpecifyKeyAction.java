package com.as.production;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The specify key (Ctrl+R) of the work order panel.
 */
final class SpecifyKeyAction extends AbstractAction {

    private final WorkOrderPanel form;

    SpecifyKeyAction(WorkOrderPanel form) {
        this.form = form;
    }

    /**
     * Does the same as the Specify button, so the key and the button cannot drift apart.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        WorkOrderPanel.specifyActionPerformed(form, e);
    }
}
