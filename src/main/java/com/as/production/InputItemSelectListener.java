package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Loads the types and batches of the chosen input item.
 */
final class InputItemSelectListener implements ActionListener {

    private final WorkOrderPanel form;

    InputItemSelectListener(WorkOrderPanel form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // inputItemActionPerformed reloads types and batches; this only forwards the form and
        // event.
        WorkOrderPanel.inputItemActionPerformed(form, e);
    }
}
