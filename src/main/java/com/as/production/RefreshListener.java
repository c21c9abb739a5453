package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the expense sheet detail of the row double-clicked in the expense sheet (event 146).
 */
final class RefreshListener implements ActionListener {

    private final ExpenseSheetReport report;

    RefreshListener(ExpenseSheetReport report) {
        this.report = report;
    }

    /**
     * Passes the report this listener was built for to the static openExpenseDetail. No reload
     * happens here.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        ExpenseSheetReport.openExpenseDetail(report);
    }
}
