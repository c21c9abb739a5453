/*
 * Adapts either kind of disallow report to one action listener: each constructor stores a Runnable
 * that prints its report, and every action event runs it.
 */
package com.as.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The "Print Disallow" menu item of the disallow reports.
 */
final class PrintDisallowListener implements ActionListener {

    /**
     * Set by whichever constructor was used; the event itself is never read.
     */
    private final Runnable print;

    PrintDisallowListener(DisallowDetailsReport report) {
        print = () -> DisallowDetailsReport.printDisallow(report);
    }

    PrintDisallowListener(DisallowReportTable report) {
        print = report::printDisallow;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        print.run();
    }
}
