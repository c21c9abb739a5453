package com.as.interfaces;

/** What the report dialog calls back on its controller. */
public interface ReportDialogHandler {

    /**
     * These are callbacks; the dialog decides when each one is called.
     */
    void generateReport();

    void onSelectionChanged();

    void onDepartmentCleared();
}
