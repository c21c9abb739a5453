package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

/**
 * The cancel key (Ctrl+W) of the work order panel and the quality slip dialog.
 */
final class CancelKeyAction extends AbstractAction {

    private final ActionListener handler;

    CancelKeyAction(WorkOrderPanel form) {
        // One key class serves both forms; each constructor binds the handler its form uses.
        handler = e -> WorkOrderPanel.cancelActionPerformed(form, e);
    }

    CancelKeyAction(QualitySlipDialog dialog) {
        // Same handler as the dialog's Cancel button, so the key and button always agree.
        handler = e -> QualitySlipDialog.cancelButtonActionPerformed(dialog, e);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.actionPerformed(e);
    }
}
