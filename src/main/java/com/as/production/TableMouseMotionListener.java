package com.as.production;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Shows the inputs of the selected row as the work order table's tooltip.
 */
final class TableMouseMotionListener extends MouseMotionAdapter {

    private final WorkOrderPanel form;

    TableMouseMotionListener(WorkOrderPanel form) {
        this.form = form;
    }

    /**
     * Runs on every mouse move over the table, so the handler should stay cheap.
     */
    @Override
    public void mouseMoved(MouseEvent e) {
        WorkOrderPanel.tableMouseMoved(form, e);
    }
}
