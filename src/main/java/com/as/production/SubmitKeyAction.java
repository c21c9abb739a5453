package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

/**
 * The submit key (Ctrl+S) of the work order panel and the quality slip dialog.
 */
final class SubmitKeyAction extends AbstractAction {

    /**
     * One action class serves two screens. Each constructor binds the handler of its own screen.
     */
    private final ActionListener handler;

    SubmitKeyAction(WorkOrderPanel form) {
        handler = e -> WorkOrderPanel.submitActionPerformed(form, e);
    }

    SubmitKeyAction(QualitySlipDialog dialog) {
        handler = e -> QualitySlipDialog.submitButtonActionPerformed(dialog, e);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Passes the event on unchanged to whichever handler the constructor chose.
        handler.actionPerformed(e);
    }
}
