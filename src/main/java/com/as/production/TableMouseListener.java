package com.as.production;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Takes the clicked row of the work order table.
 */
final class TableMouseListener extends MouseAdapter {

    private final WorkOrderPanel form;

    TableMouseListener(WorkOrderPanel form) {
        this.form = form;
    }

    /**
     * The panel's static handler works out the clicked row from the event.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        WorkOrderPanel.tableMouseClicked(form, e);
    }
}
