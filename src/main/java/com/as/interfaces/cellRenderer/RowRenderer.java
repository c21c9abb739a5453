package com.as.interfaces.cellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders whole rows of a table: every second row is shaded so that long lines can be followed
 * across the columns.
 */
public class RowRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private static final Color SHADE = new Color(235, 240, 250);

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected) {
            // Example: view rows 1, 3 and 5 are shaded, counting from 0. The table background is
            // reset on the others because the renderer is reused.
            setBackground(row % 2 == 1 ? SHADE : table.getBackground());
        }
        return this;
    }
}
