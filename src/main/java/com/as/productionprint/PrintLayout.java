package com.as.productionprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.ValueFormatter;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The page layout every production printout shares: a title and information lines, then a table
 * with column headers and rows, repeated on each page with its page number. {@link #print()} hands
 * it to the default printer without a dialog.
 */
final class PrintLayout implements Printable {

    private static final Font TITLE_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 12);
    private static final Font INFO_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    private static final Font HEADER_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 8);
    private static final Font BODY_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    /**
     * Space kept free at the right end of every column. Right-aligned text stops this far short of
     * the column edge.
     */
    private static final int CELL_GAP = 4;

    private final String title;
    private final String[] headers;
    private final int[] widths;
    private final boolean[] rightAligned;
    private final List<String> infoLines = new ArrayList<>();
    /** Each row's cells; a row marked bold (a total) is flagged in boldRows. */
    private final List<String[]> rows = new ArrayList<>();
    /**
     * Kept parallel to rows, index for index. addRow and addTotalRow each add one entry to both
     * lists.
     */
    private final List<Boolean> boldRows = new ArrayList<>();
    private boolean landscape;

    /**
     * @param title the first line of every page and the print job's name
     * @param headers the column headers
     * @param widths the columns' relative widths
     * @param rightAligned the columns whose text is set flush right (numbers)
     */
    PrintLayout(String title, String[] headers, int[] widths, boolean[] rightAligned) {
        this.title = title;
        this.headers = headers;
        this.widths = widths;
        this.rightAligned = rightAligned;
    }

    void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    /**
     * Adds a line printed under the title on every page.
     */
    void addInfo(String line) {
        infoLines.add(line);
    }

    void addRow(Object... cells) {
        rows.add(toText(cells));
        boldRows.add(Boolean.FALSE);
    }

    /**
     * Adds a row printed in bold, for totals.
     */
    void addTotalRow(Object... cells) {
        rows.add(toText(cells));
        boldRows.add(Boolean.TRUE);
    }

    /**
     * Prints on the default printer. With no printer installed, or when the printer fails, the
     * user is told and nothing else happens.
     */
    void print() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // Either check fails when there is no printer: no print service at all, or none chosen for
        // this job.
        if (PrinterJob.lookupPrintServices().length == 0 || job.getPrintService() == null) {
            Dialogs.showError(null, "No printer is installed. \"" + title + "\" was not printed.");
            return;
        }
        PageFormat format = job.defaultPage();
        if (landscape) {
            format.setOrientation(PageFormat.LANDSCAPE);
        }
        job.setJobName(title);
        job.setPrintable(this, format);
        try {
            job.print();
        } catch (PrinterException e) {
            Dialogs.showError(null, "\"" + title + "\" could not be printed: " + e.getMessage());
        }
    }

    /**
     * The text of a cell: empty for null, amounts through the number formatter, dates through the
     * value formatter.
     */
    static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof BigDecimal) {
            return AdcNumberFormatter.getDefault().setAmount((BigDecimal) value).toPlainString();
        }
        if (value instanceof Date) {
            return ValueFormatter.formatDate((Date) value);
        }
        // Other values print through String.valueOf, with leading and trailing spaces removed.
        return String.valueOf(value).trim();
    }

    private static String[] toText(Object[] cells) {
        String[] texts = new String[cells.length];
        for (int i = 0; i < cells.length; i++) {
            texts[i] = text(cells[i]);
        }
        return texts;
    }

    @Override
    public int print(Graphics graphics, PageFormat format, int pageIndex) throws PrinterException {
        Graphics2D g = (Graphics2D) graphics;
        FontMetrics titleMetrics = g.getFontMetrics(TITLE_FONT);
        FontMetrics infoMetrics = g.getFontMetrics(INFO_FONT);
        FontMetrics bodyMetrics = g.getFontMetrics(BODY_FONT);
        // Two pixels of leading between body lines. Header and total rows use the same height.
        int lineHeight = bodyMetrics.getHeight() + 2;
        int x = (int) Math.ceil(format.getImageableX());
        int top = (int) Math.ceil(format.getImageableY());
        int width = (int) Math.floor(format.getImageableWidth());
        int bottom = (int) Math.floor(format.getImageableY() + format.getImageableHeight());

        // The title, one line per info line, and a 4-pixel gap come above the header rule.
        int headerTop = top + titleMetrics.getHeight() + infoLines.size() * infoMetrics.getHeight() + 4;
        int rowsTop = headerTop + lineHeight + 2;
        int footerTop = bottom - infoMetrics.getHeight();
        // At least one row per page, so a very short page still moves forward, e.g. 500 pixels at
        // 12 per line gives 41 rows.
        int rowsPerPage = Math.max(1, (footerTop - rowsTop) / lineHeight);
        // Rounded up, and never below one, so a table with no rows still prints one page with its
        // headers. For example, 85 rows at 41 per page gives 3 pages.
        int pageCount = Math.max(1, (rows.size() + rowsPerPage - 1) / rowsPerPage);
        // Returning NO_SUCH_PAGE ends the print job; the printing system may ask for the same page
        // more than once.
        if (pageIndex >= pageCount) {
            return NO_SUCH_PAGE;
        }

        // title and information lines
        int y = top + titleMetrics.getAscent();
        g.setFont(TITLE_FONT);
        g.drawString(title, x, y);
        y += titleMetrics.getDescent();
        g.setFont(INFO_FONT);
        for (String line : infoLines) {
            y += infoMetrics.getHeight();
            g.drawString(line, x, y - infoMetrics.getDescent());
        }

        // column edges from the relative widths
        int[] edges = new int[widths.length + 1];
        // The widths must add up to more than zero, since each edge is divided by this total.
        int total = 0;
        for (int w : widths) {
            total += w;
        }
        edges[0] = x;
        int sum = 0;
        for (int i = 0; i < widths.length; i++) {
            sum += widths[i];
            // Each edge comes from the running sum, so rounding never builds up and the last edge
            // is exactly x + width. The long product keeps it from overflowing. For example, width
            // 700 with a total of 101 puts the first edge of a 5-wide column at x + 34.
            edges[i + 1] = x + (int) ((long) width * sum / total);
        }

        // headers between two rules
        g.drawLine(x, headerTop, x + width, headerTop);
        drawCells(g, headers, edges, headerTop + lineHeight - bodyMetrics.getDescent() - 1, HEADER_FONT);
        g.drawLine(x, headerTop + lineHeight + 1, x + width, headerTop + lineHeight + 1);

        int first = pageIndex * rowsPerPage;
        int last = Math.min(rows.size(), first + rowsPerPage);
        y = rowsTop;
        for (int r = first; r < last; r++) {
            y += lineHeight;
            boolean bold = boldRows.get(r);
            if (bold) {
                // A bold (total) row gets a rule across the page above it.
                g.drawLine(x, y - lineHeight + 1, x + width, y - lineHeight + 1);
            }
            drawCells(g, rows.get(r), edges, y - bodyMetrics.getDescent() - 1, bold ? HEADER_FONT : BODY_FONT);
        }

        g.setFont(INFO_FONT);
        String page = "Page " + (pageIndex + 1) + " of " + pageCount;
        // Page numbers are set flush right on the bottom line of the printable area.
        g.drawString(page, x + width - infoMetrics.stringWidth(page), bottom - infoMetrics.getDescent());
        return PAGE_EXISTS;
    }

    /**
     * Draws one line of cells, each cut to its column's width.
     */
    private void drawCells(Graphics2D g, String[] cells, int[] edges, int baseline, Font font) {
        g.setFont(font);
        FontMetrics metrics = g.getFontMetrics(font);
        // Cells past the last column are not drawn, and missing cells leave their columns blank.
        // rightAligned must cover every column that is drawn.
        for (int i = 0; i < cells.length && i < edges.length - 1; i++) {
            int room = edges[i + 1] - edges[i] - CELL_GAP;
            String cell = cells[i] == null ? "" : cells[i];
            // Characters are cut from the end until the text fits its column. Text wider than the
            // room can end up empty.
            while (cell.length() > 0 && metrics.stringWidth(cell) > room) {
                cell = cell.substring(0, cell.length() - 1);
            }
            int cellX = rightAligned[i] ? edges[i + 1] - CELL_GAP - metrics.stringWidth(cell) : edges[i];
            g.drawString(cell, cellX, baseline);
        }
    }
}
