package com.as.interfaces.cellRenderer;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.ToolTipEntry;
import com.as.interfaces.ReportListener;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Paints each cell in the colour the report gives it (getCellColor) and explains the colour in
 * the cell's tooltip, taken from the report's tooltip entries for that column and colour. Dates
 * are shown as DateCellRenderer shows them.
 */
public class ColorCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final ReportListener listener;

    public ColorCellRenderer(ReportListener listener) {
        this.listener = listener;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The super call sets the text and the default colours first, so the background set after
        // it wins.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The report is asked with the model column, so moving columns in the view keeps each
        // colour on its column; the row stays the view row.
        final int modelColumn = table.convertColumnIndexToModel(column);
        final Color color = listener.getCellColor(row, modelColumn);
        // A selected cell keeps the selection colour.
        if (!isSelected) {
            // The renderer is reused across cells, so null must restore the table background
            // rather than leave the last cell's colour.
            setBackground(color == null ? table.getBackground() : color);
        }
        // Set on every call, including to null, so a tooltip never carries over from the previous
        // cell.
        setToolTipText(toolTipFor(modelColumn, color));
        return this;
    }

    /** A date is shown with the application's date format, as DateCellRenderer shows it. */
    @Override
    protected void setValue(Object value) {
        if (value instanceof java.util.Date) {
            setText(AppContext.getInstance().getValueFormatter().formatDate((java.util.Date) value));
        } else {
            super.setValue(value);
        }
    }

    private String toolTipFor(int column, Color color) {
        // The entries are fetched again for every cell painted.
        final Vector entries = listener.getToolTipForColor();
        if (color == null || entries == null) {
            return null;
        }
        for (Object entry : entries) {
            final ToolTipEntry tip = (ToolTipEntry) entry;
            // The first entry with this column and an equal colour wins; each code is parsed again
            // at every comparison.
            if (tip.getColumn() == column && color.equals(toColor(tip.getColorCode()))) {
                return "<html>" + tip.getText() + "</html>";
            }
        }
        return null;
    }

    /**
     * The colour a tooltip entry's colour code names ("#rrggbb", a number, or "r,g,b"), or null
     * when the code names none.
     */
    public static Color toColor(String code) {
        if (code == null) {
            return null;
        }
        try {
            final String[] parts = code.split(",");
            // Example: "255, 153, 153" gives red 255, green 153, blue 153.
            if (parts.length == 3) {
                return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                        Integer.parseInt(parts[2].trim()));
            }
            // Color.decode reads forms such as "#FF9999", "0xFF9999" or a plain decimal number.
            return Color.decode(code.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
