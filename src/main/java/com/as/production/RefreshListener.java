package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the expense sheet.
 */
final class RefreshListener implements ActionListener {

    private final ExpenseSheetReport report;

    RefreshListener(ExpenseSheetReport report) {
        this.report = report;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        report.refreshTable();
    }
}
