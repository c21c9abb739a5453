package com.as.production;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the required quantity on entry, so a new value replaces it.
 */
final class ReqQtyFocusListener extends FocusAdapter {

    private final WorkOrderPanel form;

    ReqQtyFocusListener(WorkOrderPanel form) {
        this.form = form;
    }

    /**
     * Only focus gain is handled. Leaving the field keeps whatever the user typed.
     */
    @Override
    public void focusGained(FocusEvent e) {
        form.reqQty.selectAll();
    }
}
