package com.as.interfaces;

import java.awt.Color;
import java.util.Vector;

/** A report that colours its cells and explains the colours in tooltips. */
public interface ReportListener {

    /**
     * The column is a model index and the row the view row, as ColorCellRenderer passes them; null
     * keeps the table background.
     */
    Color getCellColor(int row, int column);

    Vector getToolTipForColor();
}
