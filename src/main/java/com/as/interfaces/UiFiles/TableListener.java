package com.as.interfaces.UiFiles;

import java.awt.event.MouseEvent;

/**
 * What a DataTablePanel asks of the object that fills it: columns, cells, edits, totals and clicks.
 */
public interface TableListener {

    String getParentName();

    String[] getColumnNames();

    int getVisibleColumnCount();

    /**
     * Spelled with a lower-case c; an implementation must use this exact name, since it is not
     * Swing's getColumnClass.
     */
    Class getcolumnClass(int column);

    boolean isCellEditable(int row, int column);

    Object getValueAt(int row, int column);

    void setValueAt(Object value, int row, int column);

    boolean showTotalForColumn(int column);

    void setTableAttributes();

    void tableMouseClickedAction(MouseEvent event);

    void refreshTable();

    String getReportTitle();

    void getAddBtnAction();
}
