package com.as.client.asui.common;

import com.as.interfaces.ActionHandler;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.TableListener;
import com.as.interfaces.cellRenderer.ColorCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.RendererType;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table filled by a TableListener: the listener names the columns and answers every cell, the
 * panel holds the rows. Below the rows a totals line sums the columns the listener asks totals
 * for (a serial-number column counts the rows). It also holds the column renderers and widths,
 * the popup menu and a tool bar with the row count and the colour legend.
 *
 * <p>The columns are built when rows are first set, and again whenever the listener's column
 * names change; each time, the listener's setTableAttributes is called to set renderers and
 * widths on the new columns.
 */
public class DataTablePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /** Above this many columns the table scrolls sideways instead of squeezing its columns. */
    private static final int MAX_FITTED_COLUMNS = 15;

    /**
     * Null until setTableListener is called; until then setRows only stores the rows.
     */
    private TableListener listener;
    private ReportListener reportListener;
    private ActionHandler actionHandler;
    private Vector rows = new Vector();
    private boolean editable = true;

    /** The column names of the current columns; null until the columns are built. */
    private String[] columnNames;
    /**
     * The visible column count, at most the number of names. Columns past it are neither shown nor
     * totalled.
     */
    private int columnCount;
    /**
     * Replaced whole on each update. It can lag behind the totals columns for a moment, which is
     * why TotalsModel guards its index.
     */
    private Object[] totals = new Object[0];

    /**
     * Both maps are keyed by model index and are cleared whenever the columns are rebuilt.
     * Settings made before the listener's setTableAttributes are lost.
     */
    private final Map<Integer, TableCellRenderer> columnRenderers = new HashMap<>();
    private final Map<Integer, int[]> columnWidths = new HashMap<>();

    private final RowsModel tableModel = new RowsModel();
    private final TotalsModel totalsModel = new TotalsModel();
    private final JTable table = new JTable(tableModel);
    private final JTable totalsTable = new JTable(totalsModel);
    private final JScrollPane scrollPane = new JScrollPane(table);
    private final JScrollPane totalsPane = new JScrollPane(totalsTable,
            JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    private final JPopupMenu popupMenu = new JPopupMenu();
    private final JToolBar toolBar = new JToolBar();
    private final JLabel rowCountLabel = new JLabel();
    private final JPanel legendPanel = new JPanel();

    public DataTablePanel() {
        super(new BorderLayout());

        // RendererType serves both as the column class of serial-number columns and as their
        // renderer.
        table.setDefaultRenderer(RendererType.class, new RendererType());
        table.setDefaultRenderer(Date.class, new DateCellRenderer());
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                if (listener != null) {
                    listener.tableMouseClickedAction(event);
                }
            }

            @Override
            public void mousePressed(MouseEvent event) {
                showPopup(event);
            }

            @Override
            public void mouseReleased(MouseEvent event) {
                showPopup(event);
            }
        });
        // Any change to the table's columns, including a resize, rebuilds the totals columns so
        // each total stays under its column.
        table.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
            @Override
            public void columnAdded(TableColumnModelEvent e) {
                syncTotalsColumns();
            }

            @Override
            public void columnRemoved(TableColumnModelEvent e) {
                syncTotalsColumns();
            }

            @Override
            public void columnMoved(TableColumnModelEvent e) {
                syncTotalsColumns();
            }

            @Override
            public void columnMarginChanged(ChangeEvent e) {
                syncTotalsColumns();
            }

            @Override
            public void columnSelectionChanged(ListSelectionEvent e) {
            }
        });

        // The totals line is a one-row table below the rows, column for column under them.
        totalsTable.setAutoCreateColumnsFromModel(false);
        // Resizing is off so the totals columns keep the widths copied from the table.
        totalsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        totalsTable.setTableHeader(null);
        totalsTable.setFocusable(false);
        totalsTable.setRowSelectionAllowed(false);
        totalsTable.setFont(totalsTable.getFont().deriveFont(Font.BOLD));
        totalsPane.setBorder(null);
        // One row high, plus 2 pixels. The width of 0 does not matter, as BorderLayout.SOUTH
        // stretches the pane.
        totalsPane.setPreferredSize(new java.awt.Dimension(0, totalsTable.getRowHeight() + 2));
        totalsPane.setVisible(false);
        // The totals pane has no scroll bars of its own. It follows the rows' sideways scroll,
        // with y kept at 0.
        scrollPane.getViewport().addChangeListener(e -> totalsPane.getViewport().setViewPosition(
                new Point(scrollPane.getViewport().getViewPosition().x, 0)));

        toolBar.setFloatable(false);
        toolBar.add(rowCountLabel);
        toolBar.addSeparator();
        toolBar.add(legendPanel);

        final JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.add(scrollPane, BorderLayout.CENTER);
        tablePanel.add(totalsPane, BorderLayout.SOUTH);
        add(toolBar, BorderLayout.NORTH);
        add(tablePanel, BorderLayout.CENTER);
        updateRowCount();
    }

    /** Sets the object that names the columns and answers the cells. */
    public void setTableListener(TableListener tableListener) {
        this.listener = tableListener;
        // Cleared so the next setRows builds the columns for this listener, even if its names
        // equal the old ones.
        this.columnNames = null;
        table.setName(tableListener.getParentName());
    }

    TableListener getTableListener() {
        return listener;
    }

    /** Sets the report whose colours the tool bar explains. */
    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    /** Adds a "Remove Flag" item to the popup menu, which asks the handler to remove the flag. */
    public void setActionHandler(ActionHandler handler) {
        // The menu item is added only on the first call. Later calls only swap the handler, which
        // the item reads from the field when clicked.
        if (this.actionHandler == null) {
            final JMenuItem removeFlag = new JMenuItem("Remove Flag");
            removeFlag.addActionListener(e -> actionHandler.removeFlag());
            popupMenu.add(removeFlag);
        }
        this.actionHandler = handler;
    }

    /** False makes every cell read-only, whatever the listener answers. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** Shows these rows; the listener's getValueAt reads them by row index. */
    public void setRows(Vector rows) {
        // The vector is kept, not copied, so the panel and its caller share it. Null becomes an
        // empty vector.
        this.rows = rows == null ? new Vector() : rows;
        // Without a listener nothing is built. The rows appear only on a later setRows made after
        // a listener is set.
        if (listener == null) {
            return;
        }
        // A rebuild already fires a structure change, which redraws the rows too.
        if (!buildColumns()) {
            tableModel.fireTableDataChanged();
        }
        updateTotals();
    }

    /** The rows shown, as last set. */
    public Vector getRows() {
        return rows;
    }

    /** Empties the table. */
    public void resetTable() {
        setRows(new Vector());
    }

    /** The index of the first selected row, or -1. */
    public int getSelectedRow() {
        return table.getSelectedRow();
    }

    /** The row objects of the selected rows, in table order; empty when nothing is selected. */
    public Vector getSelectedRows() {
        final Vector selected = new Vector();
        for (int index : table.getSelectedRows()) {
            // Skips indices that no longer fall within rows, as can happen when the shared vector
            // shrank since the last redraw.
            if (index < rows.size()) {
                selected.add(rows.elementAt(index));
            }
        }
        return selected;
    }

    /** Sets the renderer of a column, by the listener's column index. */
    public void setColumnRenderer(int column, TableCellRenderer renderer) {
        columnRenderers.put(column, renderer);
        applyColumnSettings();
    }

    /** Sets the smallest and largest width of a column, by the listener's column index. */
    public void setColumnWidth(int column, int minWidth, int maxWidth) {
        columnWidths.put(column, new int[]{minWidth, maxWidth});
        applyColumnSettings();
    }

    /** Redraws one cell after the listener changed its value, and updates the totals. */
    public void fireCellUpdated(int row, int column) {
        tableModel.fireTableCellUpdated(row, column);
        updateTotals();
    }

    /** Redraws every row, for example after the listener reordered them, and updates the totals. */
    public void refreshView() {
        tableModel.fireTableDataChanged();
        updateTotals();
    }

    /** The menu shown on a right click on the rows. */
    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    public JToolBar getToolBar() {
        return toolBar;
    }

    /** The Swing table itself. */
    public JTable getJTable() {
        return table;
    }

    /**
     * Builds the columns when there are none yet or the listener's column names changed, and
     * then lets the listener set its renderers and widths. Returns whether it built them.
     */
    private boolean buildColumns() {
        final String[] names = listener.getColumnNames();
        // Compares contents, so a new array holding the same names does not rebuild the columns.
        if (columnNames != null && Arrays.equals(names, columnNames)) {
            return false;
        }
        columnNames = names;
        columnCount = Math.min(listener.getVisibleColumnCount(), names.length);
        // The old settings are dropped because the structure change below makes new columns, and
        // setTableAttributes sets them on those.
        columnRenderers.clear();
        columnWidths.clear();
        // With more than 15 columns the table scrolls sideways. Up to 15, widening a column takes
        // width from the ones after it.
        table.setAutoResizeMode(columnCount > MAX_FITTED_COLUMNS
                ? JTable.AUTO_RESIZE_OFF : JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        tableModel.fireTableStructureChanged();
        totalsModel.fireTableStructureChanged();
        // Called after the new columns exist, so its renderers and widths apply to them.
        listener.setTableAttributes();
        updateLegend();
        // Synced again so the totals take the widths that setTableAttributes set.
        syncTotalsColumns();
        return true;
    }

    private void applyColumnSettings() {
        final TableColumnModel columns = table.getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            final TableColumn column = columns.getColumn(i);
            // Looked up by model index, so the settings follow a column that the user moved.
            final TableCellRenderer renderer = columnRenderers.get(column.getModelIndex());
            if (renderer != null) {
                column.setCellRenderer(renderer);
            }
            final int[] width = columnWidths.get(column.getModelIndex());
            if (width != null) {
                column.setMinWidth(width[0]);
                column.setMaxWidth(width[1]);
                // The preferred width starts at the smallest width.
                column.setPreferredWidth(width[0]);
            }
        }
        table.repaint();
    }

    /** Lays the totals columns out exactly under the table's columns. */
    private void syncTotalsColumns() {
        final TableColumnModel totalsColumns = totalsTable.getColumnModel();
        while (totalsColumns.getColumnCount() > 0) {
            totalsColumns.removeColumn(totalsColumns.getColumn(0));
        }
        final TableColumnModel columns = table.getColumnModel();
        // One right-aligned renderer serves every totals column.
        final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        for (int i = 0; i < columns.getColumnCount(); i++) {
            // The model index is kept, so each total stays under its own column even after a move.
            final TableColumn column = new TableColumn(columns.getColumn(i).getModelIndex(),
                    columns.getColumn(i).getWidth(), renderer, null);
            totalsColumns.addColumn(column);
        }
        totalsTable.revalidate();
    }

    /**
     * Sums each column the listener asks a total for. A serial-number column (class
     * RendererType) gets the row count; other columns the sum of their numbers, numbers shown as
     * text included (of a used quantity shown with its stock, "7 / 120.0", the 7). The first
     * column says "Total" when it has no total of its own.
     */
    private void updateTotals() {
        totals = new Object[columnCount];
        boolean any = false;
        for (int column = 0; column < columnCount; column++) {
            totals[column] = "";
            if (!listener.showTotalForColumn(column)) {
                continue;
            }
            any = true;
            if (listener.getcolumnClass(column) == RendererType.class) {
                // A serial-number column shows how many rows there are, not a sum.
                totals[column] = rows.size();
                continue;
            }
            BigDecimal sum = BigDecimal.ZERO;
            for (int row = 0; row < rows.size(); row++) {
                final BigDecimal value = toNumber(listener.getValueAt(row, column));
                if (value != null) {
                    sum = sum.add(value);
                }
            }
            // toPlainString avoids exponent form: a sum of 1E+3 shows as 1000.
            totals[column] = sum.toPlainString();
        }
        // "Total" takes the first cell only when that column has no total of its own.
        if (columnCount > 0 && !listener.showTotalForColumn(0)) {
            totals[0] = "Total";
        }
        // Without any totalled column the totals line is hidden.
        totalsPane.setVisible(any);
        totalsModel.fireTableDataChanged();
        updateRowCount();
        revalidate();
    }

    private static BigDecimal toNumber(Object value) {
        // Booleans, such as check boxes, never count.
        if (value == null || value instanceof Boolean) {
            return null;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        // Thousands commas are removed and anything after " / " is dropped: "1,250.5 / 300" counts
        // as 1250.5.
        final String text = value.toString().replace(",", "").split(" / ")[0].trim();
        // Empty text counts as no value.
        if (!(value instanceof Number) && text.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as a name, adds nothing to the sum.
            return null;
        }
    }

    private void updateRowCount() {
        rowCountLabel.setText("Rows: " + rows.size());
    }

    /** Shows one coloured label for each colour the report listener explains. */
    private void updateLegend() {
        legendPanel.removeAll();
        if (reportListener != null && reportListener.getToolTipForColor() != null) {
            for (Object entry : reportListener.getToolTipForColor()) {
                final com.as.common.messages.ToolTipEntry tip = (com.as.common.messages.ToolTipEntry) entry;
                // "<br>" becomes a space so each legend label stays on one line.
                final JLabel label = new JLabel("<html>" + tip.getText().replace("<br>", " ") + "</html>");
                label.setOpaque(true);
                label.setBackground(ColorCellRenderer.toColor(tip.getColorCode()));
                legendPanel.add(label);
            }
        }
        legendPanel.revalidate();
    }

    private void showPopup(MouseEvent event) {
        // Both press and release call this method, because the popup trigger comes on press on
        // some platforms and on release on others. A menu without items never opens.
        if (!event.isPopupTrigger() || popupMenu.getComponentCount() == 0) {
            return;
        }
        final int row = table.rowAtPoint(event.getPoint());
        // A right click on an unselected row selects that row alone. On a row already selected,
        // the whole selection is kept for the menu's action.
        if (row >= 0 && !table.isRowSelected(row)) {
            table.setRowSelectionInterval(row, row);
        }
        popupMenu.show(table, event.getX(), event.getY());
    }

    /** Asks the listener for every cell of the rows. */
    private final class RowsModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        @Override
        public int getRowCount() {
            // The table shows no rows or columns until the columns are built.
            return columnNames == null ? 0 : rows.size();
        }

        @Override
        public int getColumnCount() {
            return columnNames == null ? 0 : columnCount;
        }

        @Override
        public String getColumnName(int column) {
            return columnNames[column];
        }

        @Override
        public Class<?> getColumnClass(int column) {
            final Class type = listener.getcolumnClass(column);
            // A null class from the listener falls back to Object.
            return type == null ? Object.class : type;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // editable false wins over the listener's answer.
            return editable && listener.isCellEditable(row, column);
        }

        @Override
        public Object getValueAt(int row, int column) {
            return listener.getValueAt(row, column);
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            listener.setValueAt(value, row, column);
            // Redraws the whole row, not just the edited cell.
            fireTableRowsUpdated(row, row);
            updateTotals();
        }
    }

    /** The one totals line. */
    private final class TotalsModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        @Override
        public int getRowCount() {
            return 1;
        }

        @Override
        public int getColumnCount() {
            return totals.length;
        }

        @Override
        public Object getValueAt(int row, int column) {
            // The totals columns can be synced before totals is recomputed for a new column count.
            // A column past its end shows "".
            return column < totals.length ? totals[column] : "";
        }
    }
}
