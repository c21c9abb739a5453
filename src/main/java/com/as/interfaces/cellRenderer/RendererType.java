package com.as.interfaces.cellRenderer;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Marks a serial-number column: a report returns RendererType.class as the class of its S.No
 * column, and the table renders that column with this renderer (centred) and totals it with the
 * row count.
 */
public class RendererType extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    public RendererType() {
        // Centring is the only change from the default renderer, and values are shown as their
        // text.
        setHorizontalAlignment(SwingConstants.CENTER);
    }
}
