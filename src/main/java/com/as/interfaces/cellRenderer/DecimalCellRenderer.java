package com.as.interfaces.cellRenderer;

import java.text.DecimalFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a quantity right aligned with three decimals. Text values, such as quantities already
 * formatted by the report, are shown as they are.
 */
public class DecimalCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final DecimalFormat format = new DecimalFormat("0.000");

    public DecimalCellRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected void setValue(Object value) {
        if (value instanceof Number) {
            setText(format.format(value));
        } else {
            setText(value == null ? "" : value.toString());
        }
    }
}
