/*
 * Checks four reports against the StubServer, which @BeforeClass starts once for the class. The
 * lot sold and consumption compliance windows come from BatchReportsTest.open, the material issue
 * window from its menu entry, and the distribution window from a DistributionReportMessage that
 * request() builds and sends through ProductionController. The checks cover computed columns,
 * totals-table strings, the colours and tooltips of the compliance column, and, through
 * ReportWindowTest.refreshReloads, that a refresh brings back the same number of rows.
 */
package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ReportView;
import com.as.common.messages.DistributionReportMessage;
import com.as.interfaces.utilities.ColourKeys;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.Date;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The lot sold, material distribution, material issue and consumption compliance reports from
 * their start against the stand-in: computed columns, totals, colours and their own commands.
 */
public class LotIssueReportsTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @Test
    public void lotSoldShowsLeftAndBalancePercentages() throws Exception {
        ReportView view = BatchReportsTest.open(null, LotSoldReport.class, "Lots Sold");
        JTable table = view.getTable().getJTable();
        // The title carries the period that the report covers.
        assertEquals("Lot Sold Report from 01/04/2026 to 31/03/2027", view.getModel().getReportTitle());
        assertEquals(3, table.getRowCount());
        // left = 100 - used 30.44; balance % = 685.5 * 100 / (685.5 + 300), half up to 2 places
        assertEquals(new BigDecimal("69.56"), table.getValueAt(1, 4));
        // Column 10 holds 685.5 + 300 = 985.500, the denominator of the balance; 68550 / 985.5 =
        // 69.5586, which rounds half up to 69.56 in column 11.
        assertEquals(new BigDecimal("985.500"), table.getValueAt(1, 10));
        assertEquals(new BigDecimal("69.56"), table.getValueAt(1, 11));
        assertEquals("Gupta Traders", table.getValueAt(1, 5));
        // The totals table sums column 10 over the three lots.
        assertEquals("2485.500", StandIn.totals(table).getValueAt(0, 10));
        // the percentages are not totalled
        assertEquals("", StandIn.totals(table).getValueAt(0, 11));
    }

    @Test
    public void lotSoldPopupAsksForJobCardDetails() throws Exception {
        ReportView view = BatchReportsTest.open(null, LotSoldReport.class, "Lots Sold");
        // No row is selected yet, so Print answers with a modal prompt; invokeLater leaves the
        // test thread free to press it.
        SwingUtilities.invokeLater(() -> StandIn.popupItem(view, "Print").doClick());
        assertEquals("Please select a row first.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        StandIn.onEdt(() -> {
            view.getTable().getJTable().setRowSelectionInterval(0, 0);
            // With row 0 selected, "Print Job Card" opens the first job card details window.
            StandIn.popupItem(view, "Print Job Card").doClick();
            return null;
        });
        StandIn.awaitReport(JobCardDetailsTable.class);
        StandIn.onEdt(() -> {
            StandIn.popupItem(view, "Track Report").doClick();
            return null;
        });
        // LJC and LJC_DETAIL each open a job card details window
        StandIn.await(() -> StandIn.reports(JobCardDetailsTable.class).size() == 2);
    }

    @Test
    public void distributionListsIssuesOfTheItemAndRefreshes() throws Exception {
        // Asks for the MT report of item 103.
        ReportView view = request("MT", 103, DistributionReport.class);
        JTable table = view.getTable().getJTable();
        // This report's title is on its titled border, not in the model.
        assertEquals("Distribution report for Knitted Fabric upto 30/11/2026",
                ((javax.swing.border.TitledBorder) view.getBorder()).getTitle());
        assertEquals(3, table.getRowCount());
        // The issue column shows a number with a bracketed suffix.
        assertEquals("401[1]", table.getValueAt(0, 1));
        assertEquals("Ramesh Kumar { Ramesh Kumar } ", table.getValueAt(0, 2));
        assertEquals("Knitting Lot 401", table.getValueAt(0, 3));
        assertEquals("Finished Stock", table.getValueAt(2, 3));
        assertEquals("1250.000", StandIn.totals(table).getValueAt(0, 8));
        assertEquals("160.500", StandIn.totals(table).getValueAt(0, 9));
        // refreshReloads expects the same three rows after a refresh.
        ReportWindowTest.refreshReloads(view, DistributionReport.class, 3);
    }

    @Test
    public void materialIssueListsIssuesWithSuppliersAndRefreshes() throws Exception {
        // Material issue opens straight from its menu entry, with no question asked first.
        StandIn.openMenu("Material Issue");
        ReportView view = StandIn.awaitReport(MaterialIssueReport.class);
        JTable table = view.getTable().getJTable();
        assertEquals("Material issue details for all items upto 01/12/2026",
                ((javax.swing.border.TitledBorder) view.getBorder()).getTitle());
        assertEquals(3, table.getRowCount());
        assertEquals("Ramesh Kumar { Ramesh Kumar } ", table.getValueAt(0, 2));
        assertEquals("Knitting Job", table.getValueAt(0, 3));
        assertEquals("Sharma Textiles", table.getValueAt(0, 10));
        // Row 1 has no supplier, so its source reads as opening stock held in the store.
        assertEquals("Opening Stock", table.getValueAt(1, 9));
        assertEquals("Store", table.getValueAt(1, 10));
        assertEquals("1935.500", StandIn.totals(table).getValueAt(0, 8));
        ReportWindowTest.refreshReloads(view, MaterialIssueReport.class, 3);
    }

    @Test
    public void consumptionComplianceColoursAboveAndBelowStandard() throws Exception {
        ReportView view = BatchReportsTest.open(null, ConsumptionComplianceReport.class, "Consumption Compliance");
        JTable table = view.getTable().getJTable();
        assertEquals(3, table.getRowCount());
        // difference = actual - standard; compliance = (std - difference) * 100 / std
        assertEquals(new BigDecimal("12.500"), table.getValueAt(0, 5));
        assertEquals(new BigDecimal("98.214"), table.getValueAt(0, 6));
        assertEquals("K-401/1", table.getValueAt(0, 8));
        assertEquals(new BigDecimal("1500.000"), table.getValueAt(0, 12));
        // The differences are signed: row 0's 12.500 is offset by the row below standard, which
        // brings the total down to 3.500.
        assertEquals("3.500", StandIn.totals(table).getValueAt(0, 5));
        // Column 7 is coloured by direction with a tooltip naming it, and a row at standard stays
        // white with no tooltip.
        assertColour(table, 0, ColourKeys.getAboveColor(), "Above Consumption");
        assertColour(table, 1, ColourKeys.getBelowColor(), "Below Consumption");
        assertColour(table, 2, Color.WHITE, null);
    }

    private static void assertColour(JTable table, int row, Color colour, String tip) throws Exception {
        // The cell is prepared on the event thread, so the background and tooltip are the ones the
        // renderer set for that row.
        JComponent cell = StandIn.onEdt(() -> (JComponent) table.prepareRenderer(table.getCellRenderer(row, 7), row, 7));
        assertEquals(colour, cell.getBackground());
        if (tip == null) {
            assertNull(cell.getToolTipText());
        } else {
            assertTrue(cell.getToolTipText().contains(tip));
        }
    }

    /** Sends the distribution request of the code, as the report's own refresh does, and waits. */
    private static ReportView request(String code, long itemId, Class<?> model) throws Exception {
        // The item id goes into the message's lot id field; the module, report type and date
        // complete the request.
        DistributionReportMessage request = new DistributionReportMessage();
        request.setModuleName("PRD");
        request.setReportType(code);
        request.setLotId(itemId);
        request.setDate(Date.valueOf("2026-11-30"));
        // The controller sends the request, and its reply opens the report window awaited below.
        ProductionController.getInstance().send(request);
        return StandIn.awaitReport(model);
    }
}
