package com.as.interfaces.cellRenderer;

import java.text.DecimalFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows an amount right aligned, with grouping and two decimals. Text values are shown as they
 * are.
 */
public class AmountCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final DecimalFormat format;

    public AmountCellRenderer() {
        // Example: 1234567.5 is shown as 1,234,567.50.
        this("#,##0.00");
    }

    /** A renderer showing numbers in the given DecimalFormat pattern. */
    protected AmountCellRenderer(String pattern) {
        // Each renderer has its own DecimalFormat, which is not safe to share across threads.
        format = new DecimalFormat(pattern);
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected void setValue(Object value) {
        if (value instanceof Number) {
            setText(format.format(value));
        } else {
            // Null shows as an empty cell rather than the word null.
            setText(value == null ? "" : value.toString());
        }
    }
}
