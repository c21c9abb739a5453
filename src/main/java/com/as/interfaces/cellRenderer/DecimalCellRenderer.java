package com.as.interfaces.cellRenderer;

/**
 * Shows a quantity right aligned with three decimals. Text values, such as quantities already
 * formatted by the report, are shown as they are.
 */
public class DecimalCellRenderer extends AmountCellRenderer {

    private static final long serialVersionUID = 1L;

    public DecimalCellRenderer() {
        // Example: 2.5 is shown as 2.500 and 1234.5 as 1234.500, with no grouping.
        super("0.000");
    }
}
