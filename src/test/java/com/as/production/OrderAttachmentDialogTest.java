/*
 * Tests the lot order attachment dialog. openForLot opens the menu entry, answers the lot question
 * by setting its combo and pressing OK, then waits for the dialog whose title names that lot, and
 * @After disposes every such dialog so each test starts anew. chooseOrder picks an order in
 * orderSelector and fires its action to load the order's two lines; edit types into column 6, the
 * attach quantity, which the dialog rounds to the row's scale and refuses above the line's
 * quantity. Submit sends a DeleteOrdersMessage with command LOT_SALE_ORDER_MULTI, and a reply
 * routed through ProductionController is reported in a dialog.
 */
package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.common.OrderLine;
import com.as.common.messages.DeleteOrdersMessage;
import com.as.stub.StubServer;

import java.awt.Window;
import java.math.BigDecimal;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Lot order attachment from the main frame: the lot's sale orders, their lines, the attachment. */
public class OrderAttachmentDialogTest {

    /**
     * The order's label as the selector shows it: the order number, the party in braces, then the
     * item and quantity with its unit.
     */
    private static final String ORDER = "SO-3301{ Sharma Textiles } SJ-180 1200 kg";

    /**
     * Kept for the whole class so a test can count the submissions before it submits.
     */
    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandIn.start();
    }

    /** Each test opens the dialog anew. */
    @After
    public void close() throws Exception {
        // Window.getWindows also returns hidden windows, so every attachment dialog left from the
        // test is disposed.
        StandIn.onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof OrderAttachmentDialog) {
                    window.dispose();
                }
            }
            return null;
        });
    }

    @Test
    public void ordersLinesAreAttachedToTheLotAndSubmitted() throws Exception {
        OrderAttachmentDialog dialog = openForLot("Dyeing Lot 402");
        assertEquals("Order Attachment for Dyeing Lot 402: www.ledgerapp.example", StandIn.onEdt(dialog::getTitle));
        // entries lists every order label of the lot in the selector's order.
        assertEquals("[" + ORDER + ", SO-3302{ Gupta Traders } RN-TEE 600 pcs, SO-3303{ Sharma Textiles } ]", StandIn.entries(dialog.orderSelector));
        JTable table = chooseOrder(dialog, ORDER);
        // The attach quantity in column 6 starts at 0 on both lines; row 0 holds three decimals
        // and row 1 whole numbers.
        assertEquals("1 SO-3301 Knitted Fabric Dyed Fine 600.000 0 navy", row(table, 0));
        assertEquals("2 SO-3301 Round Neck T-Shirt General General 200 0 size M", row(table, 1));

        // The check box fills each line's attach quantity with its full quantity.
        StandIn.onEdt(() -> {
            StandIn.find(dialog.getContentPane(), JCheckBox.class).doClick();
            return null;
        });
        assertEquals("600.000", cell(table, 0, 6));
        assertEquals("200", cell(table, 1, 6));
        // On the whole-number row, 150.6 rounds to 151.
        edit(table, 1, "150.6");
        assertEquals("151", cell(table, 1, 6));

        // The count is taken before submitting, so the new message is the one at that index.
        int sent = server.getSubmissions().size();
        // The success message is a modal dialog, so the click is queued and the dialog is answered
        // from the test thread.
        SwingUtilities.invokeLater(dialog.submitButton::doClick);
        assertEquals("Sale Order Specified Successfully", StandIn.answerDialog(JOptionPane.OK_OPTION));
        DeleteOrdersMessage submitted = (DeleteOrdersMessage) server.getSubmissions().get(sent);
        assertEquals("LOT_SALE_ORDER_MULTI", submitted.getCommand());
        assertEquals(402, submitted.getLotId());
        assertEquals(new BigDecimal("151"), ((OrderLine) submitted.getItems().get(1)).getAttachQty());
        // After a success the lines are cleared and submit is enabled again.
        assertEquals(0, (int) StandIn.onEdt(table::getRowCount));
        assertTrue(StandIn.onEdt(dialog.submitButton::isEnabled));
    }

    @Test
    public void attachQtyIsNeverAboveQty() throws Exception {
        OrderAttachmentDialog dialog = openForLot("Knitting Lot 401");
        // an order without a description: its label ends in a space
        JTable table = chooseOrder(dialog, "SO-3303{ Sharma Textiles } ");
        // A negative entry is taken as its absolute value and cut to three places: -250.12345
        // becomes 250.123.
        edit(table, 0, "-250.12345");
        assertEquals("250.123", cell(table, 0, 6));
        // 600.001 is above the line's 600, so the edit is refused and the previous 250.123 stays.
        edit(table, 0, "600.001");
        assertEquals("250.123", cell(table, 0, 6));
        edit(table, 0, "600");
        assertEquals("600.000", cell(table, 0, 6));
    }

    @Test
    public void aFailedAttachmentIsReported() throws Exception {
        OrderAttachmentDialog dialog = openForLot("Knitting Lot 401");
        // The reply carries response id 409 and is marked as meant for this client, and it is
        // routed as if it came from the server.
        DeleteOrdersMessage reply = new DeleteOrdersMessage();
        reply.setCommand("LOT_SALE_ORDER_MULTI");
        reply.setResponse_id(409);
        reply.setOriginalClient(true);
        StandIn.onEdt(() -> {
            // Submit is disabled as it is while a submission is pending, and the failure has to
            // enable it again.
            dialog.submitButton.setEnabled(false);
            return null;
        });
        SwingUtilities.invokeLater(() -> ProductionController.getInstance().route(reply));
        assertEquals("Sale Order Specified failed", StandIn.answerDialog(JOptionPane.OK_OPTION));
        assertTrue(StandIn.onEdt(dialog.submitButton::isEnabled));
    }

    @Test
    public void anEmptyOrderChoiceIsRefused() throws Exception {
        OrderAttachmentDialog dialog = openForLot("Knitting Lot 401");
        SwingUtilities.invokeLater(() -> {
            // A blank choice followed by the action event brings up the prompt to pick an order.
            dialog.orderSelector.setSelectedText(" ");
            dialog.orderSelector.textField.postActionEvent();
        });
        assertEquals("Please select Order from List", StandIn.answerDialog(JOptionPane.OK_OPTION));
    }

    @Test
    public void cancelAsksFirst() throws Exception {
        OrderAttachmentDialog dialog = openForLot("Knitting Lot 401");
        AbstractButton cancel = StandIn.onEdt(() -> StandIn.button(dialog.getContentPane(), "Cancel"));
        SwingUtilities.invokeLater(cancel::doClick);
        // Answering No keeps the dialog open, while Yes on the second click disposes it.
        assertEquals("Do you want to close this Form ", StandIn.answerDialog(JOptionPane.NO_OPTION));
        assertTrue(StandIn.onEdt(dialog::isShowing));
        SwingUtilities.invokeLater(cancel::doClick);
        StandIn.answerDialog(JOptionPane.YES_OPTION);
        assertFalse(StandIn.onEdt(dialog::isDisplayable));
    }

    /** Picks the lot in the menu entry's lot question and waits for the dialog the reply opens. */
    private static OrderAttachmentDialog openForLot(String lot) throws Exception {
        StandIn.openMenu("Lot Order Attachment");
        // The lambda returns the option pane it finds, which ends the wait; it sets the lot in the
        // pane's combo and queues the OK click on the event thread.
        StandIn.await(() -> {
            for (Window window : Window.getWindows()) {
                JOptionPane found = window.isShowing() ? StandIn.find(window, JOptionPane.class) : null;
                if (found != null) {
                    StandIn.find(found, JComboBox.class).setSelectedItem(lot);
                    SwingUtilities.invokeLater(StandIn.button(found, "OK")::doClick);
                    return found;
                }
            }
            return null;
        });
        return StandIn.await(() -> {
            for (Window window : Window.getWindows()) {
                // Matching the title to the lot picks this lot's dialog among any others.
                if (window instanceof OrderAttachmentDialog && window.isShowing() && ((JDialog) window).getTitle().contains(lot)) {
                    return (OrderAttachmentDialog) window;
                }
            }
            return null;
        });
    }

    /** Chooses the sale order of that label and waits for its lines. */
    private static JTable chooseOrder(OrderAttachmentDialog dialog, String order) throws Exception {
        StandIn.onEdt(() -> {
            dialog.orderSelector.setSelectedText(order);
            // postActionEvent fires the text field's action as Enter would, which loads the
            // order's lines.
            dialog.orderSelector.textField.postActionEvent();
            return null;
        });
        JTable table = dialog.table.getJTable();
        // Each order chosen in these tests has two lines, so the wait is for two rows.
        StandIn.await(() -> table.getRowCount() == 2);
        return table;
    }

    /** Types the text into the row's Attach Qty cell as a user edits it. */
    private static void edit(JTable table, int row, String text) throws Exception {
        StandIn.onEdt(() -> {
            table.editCellAt(row, 6);
            ((JTextField) table.getEditorComponent()).setText(text);
            // Committing with stopCellEditing applies the dialog's rounding and limit to the typed
            // value.
            return table.getCellEditor().stopCellEditing();
        });
    }

    private static String cell(JTable table, int row, int column) throws Exception {
        // String.valueOf lets BigDecimal and text cells be compared as the same kind of value.
        return StandIn.onEdt(() -> String.valueOf(table.getValueAt(row, column)));
    }

    private static String row(JTable table, int row) throws Exception {
        StringBuilder text = new StringBuilder();
        // The first eight columns are joined with single spaces.
        for (int column = 0; column < 8; column++) {
            text.append(column == 0 ? "" : " ").append(cell(table, row, column));
        }
        return text.toString();
    }
}
