package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Holds the worker material report it is built for and reloads it when fired.
 */
final class ReportBindingListener implements ActionListener {

    private final WorkerMaterialTrackReport report;

    ReportBindingListener(WorkerMaterialTrackReport report) {
        this.report = report;
    }

    /**
     * Reloads the report instance given at construction, whichever component fires the event.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        report.refreshTable();
    }
}
