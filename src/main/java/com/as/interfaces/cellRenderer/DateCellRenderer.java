package com.as.interfaces.cellRenderer;

import com.as.client.asui.common.AppContext;

import java.util.Date;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a date with the application's date format. Any other value is shown as its text.
 */
public class DateCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    public DateCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    protected void setValue(Object value) {
        // Subclasses of java.util.Date, such as java.sql.Date, are formatted as well.
        if (value instanceof Date) {
            setText(AppContext.getInstance().getValueFormatter().formatDate((Date) value));
        } else {
            // Null shows as an empty cell.
            setText(value == null ? "" : value.toString());
        }
    }
}
