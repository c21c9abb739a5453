/*
 * One tooltip for a coloured report cell. ColorCellRenderer picks the entry whose column equals
 * the cell's model column and whose colour code parses to the cell's colour. It then shows the
 * text wrapped in <html>.
 */
package com.as.common.messages;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class ToolTipEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private int column;
    /**
     * Parsed by ColorCellRenderer.toColor as "r,g,b", "#rrggbb" or a number; a code that parses to
     * no colour never matches.
     */
    private String colorCode;
    private String text;

    public ToolTipEntry(int column, String colorCode, String text) {
        this.column = column;
        this.colorCode = colorCode;
        this.text = text;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
