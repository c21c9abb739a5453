package com.as.interfaces.cellRenderer;

import java.awt.Component;
import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the image whose file the cell names, scaled to the row height, with the file name as
 * tooltip. A value that names no readable image is shown as text.
 */
public class ImageCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The renderer is reused for every cell, so the last image cell's icon and tooltip are
        // cleared first.
        setIcon(null);
        setToolTipText(null);
        final String name = value == null ? "" : value.toString().trim();
        // The file is loaded and scaled again on every paint of the cell.
        if (name.length() > 0 && new File(name).isFile()) {
            final ImageIcon icon = new ImageIcon(name);
            // An image that fails to load reports a height of 0 or below, so that cell keeps its
            // text.
            if (icon.getIconHeight() > 0) {
                // Example: row height 20 gives height 18, and a 100 by 50 image then scales to 36
                // by 18. The floor of 1 keeps getScaledInstance from getting a zero size.
                final int height = Math.max(1, table.getRowHeight(row) - 2);
                final int width = Math.max(1, icon.getIconWidth() * height / icon.getIconHeight());
                setIcon(new ImageIcon(icon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH)));
                setText("");
                setToolTipText(name);
            }
        }
        return this;
    }
}
