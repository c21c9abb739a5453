package com.as.production;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Selects the quantity on entry and fills the required quantity on leaving it.
 */
final class QtyFocusListener implements FocusListener {

    private final WorkOrderPanel form;

    QtyFocusListener(WorkOrderPanel form) {
        this.form = form;
    }

    /**
     * The focus logic is in static WorkOrderPanel methods. This listener only passes on the event
     * together with its own form.
     */
    @Override
    public void focusGained(FocusEvent e) {
        WorkOrderPanel.qtyFocusGained(form, e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        WorkOrderPanel.qtyFocusLost(form, e);
    }
}
