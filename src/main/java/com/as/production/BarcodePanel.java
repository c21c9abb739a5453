/*
 * Shows a slip number as a Code 39 barcode above a read-only table of the slip's lines, with a
 * Close button that disposes the dialog the panel fills. showSlip trims the number and hands it to
 * the nested Barcode component, which keeps only characters Code 39 can draw and repaints. It then
 * refills the table through setItems. The filtered text is Barcode's only state; paintComponent
 * wraps it in '*' start and stop characters and draws each character from the PATTERNS table.
 */
package com.as.production;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.JobCardRow;
import com.as.interfaces.cellRenderer.RowRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * The content of the quality slip barcode dialog: the slip number as a Code 39 barcode and the
 * slip's lines.
 */
final class BarcodePanel extends JPanel {

    /**
     * Used only in setItems, to turn a line's item id into the item's name.
     */
    private final ProductionController service;
    private final Barcode barcode = new Barcode();
    private final JLabel slipLabel = new JLabel(" ", SwingConstants.CENTER);
    /**
     * Starts with no rows, and isCellEditable returns false so the table is read-only.
     */
    private final DefaultTableModel lines = new DefaultTableModel(
            new Object[]{"S.No", "Lot/Batch", "Item", "Qty", "Remarks"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    /**
     * @param service names the lines' items
     * @param renderer paints the lines' cells; null keeps the table's own
     * @param dialog the dialog the panel fills; Close disposes it
     */
    BarcodePanel(ProductionController service, RowRenderer renderer, QualitySlipBarcodeDialog dialog) {
        super(new BorderLayout(6, 6));
        this.service = service;
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JPanel top = new JPanel(new BorderLayout());
        top.add(barcode, BorderLayout.CENTER);
        top.add(slipLabel, BorderLayout.SOUTH);
        add(top, BorderLayout.NORTH);
        JTable table = new JTable(lines);
        // With a null renderer the table keeps its default Object renderer.
        if (renderer != null) {
            table.setDefaultRenderer(Object.class, renderer);
        }
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(480, 200));
        add(scroll, BorderLayout.CENTER);
        JButton close = new JButton("Close");
        // Dispose rather than hide, so listeners on the dialog receive windowClosed.
        close.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Shows the slip number as a barcode and below it, and the slip's lines.
     */
    void showSlip(Vector slipLines, String slipNumber) {
        // A null number becomes empty, so Barcode paints only white and the label reads "Slip No.
        // ".
        String number = slipNumber == null ? "" : slipNumber.trim();
        barcode.setText(number);
        slipLabel.setText("Slip No. " + number);
        setItems(slipLines);
    }

    /**
     * Shows the slip's lines, JobCardRow; any other line is shown as its text.
     */
    void setItems(Vector items) {
        // Clearing first makes a second slip replace the rows rather than append to them. A null
        // vector leaves the table empty.
        lines.setRowCount(0);
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.elementAt(i);
            if (item instanceof JobCardRow) {
                JobCardRow row = (JobCardRow) item;
                // S.No is the 1-based position in the vector and counts every element. The item
                // name is looked up only for an id above 0; otherwise the column stays empty.
                lines.addRow(new Object[]{i + 1, ValueFormatter.formatLotBatch(row.getLotNo(), row.getBatchNo()),
                    row.getItemId() > 0 ? service.getItem(row.getItemId()).getName() : "",
                    row.getQuantity(), row.getRemarks()});
            } else {
                // Any other element fills only S.No and the Item column, which gets its text.
                lines.addRow(new Object[]{i + 1, "", String.valueOf(item), "", ""});
            }
        }
    }

    /**
     * Paints its text as a Code 39 barcode, between the start and stop character.
     */
    private static final class Barcode extends JComponent {

        /**
         * A character's position here is also its index into PATTERNS, so the two must stay in the
         * same order.
         */
        private static final String CHARACTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. *$/+%";
        /** Per character, its five bars and four spaces in turn; 1 is a wide one. */
        private static final String[] PATTERNS = {
            "000110100", "100100001", "001100001", "101100000", "000110001", "100110000", "001110000",
            "000100101", "100100100", "001100100", "100001001", "001001001", "101001000", "000011001",
            "100011000", "001011000", "000001101", "100001100", "001001100", "000011100", "100000011",
            "001000011", "101000010", "000010011", "100010010", "001010010", "000000111", "100000110",
            "001000110", "000010110", "110000001", "011000001", "111000000", "010010001", "110010000",
            "011010000", "010000101", "110000100", "011000100", "010010100", "010101000", "010100010",
            "010001010", "000101010"};
        private static final int NARROW = 2;
        private static final int WIDE = 5;

        private String text = "";

        Barcode() {
            setPreferredSize(new Dimension(480, 70));
        }

        void setText(String value) {
            // characters Code 39 cannot show are left out
            StringBuilder shown = new StringBuilder();
            for (char c : value.toUpperCase().toCharArray()) {
                // '*' is dropped because paintComponent adds it as the start and stop character.
                // The filter also ensures that indexOf in paintComponent never returns -1.
                if (c != '*' && CHARACTERS.indexOf(c) >= 0) {
                    shown.append(c);
                }
            }
            text = shown.toString();
            repaint();
        }

        @Override
        protected void paintComponent(Graphics g) {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (text.isEmpty()) {
                return;
            }
            String encoded = "*" + text + "*";
            // 6 narrow and 3 wide elements plus the narrow gap after each character: 6*2 + 3*5 + 2
            // = 29 px per character.
            int characterWidth = 6 * NARROW + 3 * WIDE + NARROW;
            // Centres the code. For text "AB12" the encoded "*AB12*" is 6 * 29 = 174 px, so on a
            // 480 px component x starts at 153. A code wider than the component starts at 0.
            int x = Math.max(0, (getWidth() - encoded.length() * characterWidth) / 2);
            g.setColor(Color.BLACK);
            for (char c : encoded.toCharArray()) {
                String pattern = PATTERNS[CHARACTERS.indexOf(c)];
                for (int element = 0; element < pattern.length(); element++) {
                    int width = pattern.charAt(element) == '1' ? WIDE : NARROW;
                    // Even positions are bars and are filled, with a 4 px margin at top and
                    // bottom; odd positions are spaces and only move x.
                    if (element % 2 == 0) {
                        g.fillRect(x, 4, width, getHeight() - 8);
                    }
                    x += width;
                }
                // A narrow gap separates each character from the next.
                x += NARROW;
            }
        }
    }
}
