/*
 * Hands each action event to QualitySlipDialog.departmentFieldActionPerformed together with the
 * dialog given at construction, so the static handler knows which dialog's department changed.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Follows the chosen department of the quality slip.
 */
final class DepartmentFieldListener implements ActionListener {

    private final QualitySlipDialog dialog;

    DepartmentFieldListener(QualitySlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        QualitySlipDialog.departmentFieldActionPerformed(dialog, e);
    }
}
