package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AutoCompleteField;
import com.as.common.WorkOrderInput;
import com.as.common.WorkOrderItem;
import com.as.common.messages.WorkOrderMessage;
import com.as.stub.StubServer;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The work order entry form, opened from the main frame's Entries menu, against the stand-in. */
public class WorkOrderEntryTest {

    /**
     * Entry texts exactly as the input item and batch lists show them.
     */
    private static final String COTTON = "Cotton Yarn 30s (  )";
    private static final String BATCH_1 = "401/1, Qty: 120.500 PI-2201";
    private static StubServer server;
    /**
     * Set by openForm before each test and shared by the helpers.
     */
    private static WorkOrderPanel form;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandIn.start();
    }

    /** Picks Entries > Work Orders in the main frame's Production menu; the form starts empty. */
    @Before
    public void openForm() throws Exception {
        StandIn.onEdt(() -> {
            // The menu bar is built only when the main frame is first shown; the method is
            // private, so it is called by reflection.
            if (AppContext.getInstance().getMainFrame().getJMenuBar() == null) {
                Method show = ProductionMain.class.getDeclaredMethod("showMainFrame");
                show.setAccessible(true);
                show.invoke(null);
            }
            JMenu production = AppContext.getInstance().getMainFrame().getJMenuBar().getMenu(0);
            for (Component entry : production.getMenuComponents()) {
                if (((JMenu) entry).getText().equals("Entries")) {
                    ((JMenu) entry).getItem(0).doClick();
                }
            }
            form = WorkOrdersTopComponent.findInstance().getPanel();
            // Reset so rows and picks from an earlier test do not carry over.
            form.reset();
            return null;
        });
    }

    @Test
    public void entryListsTheChoicesAddsARowAndSubmitsIt() throws Exception {
        // This item has no process for its output, so the choice ends in a message dialog and must
        // not block the test thread.
        SwingUtilities.invokeLater(() -> choose(form.orderItem, "Cotton Yarn 30s"));
        assertEquals("No Process for output of this item available. ", StandIn.answerDialog(JOptionPane.OK_OPTION));
        select(form.orderItem, "Knitted Fabric");
        assertEquals("[Knitting]", StandIn.entries(form.process));
        select(form.process, "Knitting");
        assertEquals("[" + COTTON + ", Polyester Yarn 75D (  )]", StandIn.entries(form.inputItem));
        select(form.inputItem, COTTON);
        assertEquals("[General, Raw]", StandIn.entries(form.type));
        // Batches load asynchronously after the input item is picked, so they are polled.
        assertEquals("[" + BATCH_1 + ", 401/2, Qty: 40.000 PI-2207, Opening Stock 250.000]", awaitBatches());
        select(form.type, "Raw");
        // Choosing the Raw type empties the batch list until a style is chosen, which reloads it.
        assertEquals("[]", StandIn.entries(form.batches));
        select(form.style, "General");
        awaitBatches();
        select(form.batches, BATCH_1);
        enterQty("100");
        // Leaving the quantity field fills in the required input quantity, 70.000 for an order of
        // 100.
        assertEquals("70.000", form.reqQty.getText());

        // Ctrl+F1 adds the picked item as a row in the order table.
        press(KeyEvent.VK_F1);
        assertEquals("[Knitted Fabric (Raw, General), 100.000, Knitting, , Cotton Yarn 30s 70.000]", row(0));

        int sent = server.getSubmissions().size();
        press(KeyEvent.VK_S);
        assertEquals("The work order was saved.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        WorkOrderMessage order = (WorkOrderMessage) server.getSubmissions().get(sent);
        assertEquals("2026-12-01", String.valueOf(order.getDate()));
        WorkOrderItem item = (WorkOrderItem) order.getItems().get(0);
        WorkOrderInput input = (WorkOrderInput) item.getInputs().get(0);
        assertEquals("103 201 2 100.000", item.getItemId() + " " + item.getProcessId() + " " + item.getTypeId() + " " + item.getQty());
        assertEquals("101 P 1 70.000", input.getInputItemId() + " " + input.getSourceType() + " " + input.getBatchId() + " " + input.getReqQty());
        // After the save the table is emptied and the submit button stays enabled for the next
        // order.
        assertEquals(0, form.orderTable.getRowCount());
        assertTrue(form.submitButton.isEnabled());

        // Ctrl+W asks for confirmation; answering yes closes the form's window.
        press(KeyEvent.VK_W);
        assertEquals("Do you want to close this Form ", StandIn.answerDialog(JOptionPane.YES_OPTION));
        assertFalse(StandIn.onEdt(() -> WorkOrdersTopComponent.findInstance().isOpened()));
    }

    @Test
    public void addChecksQuantityStockAndDuplicates() throws Exception {
        pickInput("Raw");
        select(form.batches, "401/2, Qty: 40.000 PI-2207");
        // With no quantity entered, Add shows a message dialog, so it is clicked later.
        SwingUtilities.invokeLater(form.addButton::doClick);
        assertEquals("Quantity cannot be left Zero", StandIn.answerDialog(JOptionPane.OK_OPTION));
        enterQty("100");
        SwingUtilities.invokeLater(form.addButton::doClick);
        // Asking for 100 from the batch of 40.000 is refused, and no row is added.
        assertEquals("Required quantity more than available quantity.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        assertEquals(0, form.orderTable.getRowCount());

        select(form.batches, "Opening Stock 250.000");
        enterQty("100");
        // No dialog is expected here, so Add runs directly on the event thread.
        StandIn.onEdt(() -> { form.addButton.doClick(); return null; });
        WorkOrderInput input = (WorkOrderInput) ((WorkOrderItem) form.orderTable.rows.get(0)).getInputs().get(0);
        // Opening stock gives source type O, unlike the P of a batch pick in the first test.
        assertEquals("O 9100", input.getSourceType() + " " + input.getBatchId());

        // Adding the same ordered item again is refused as a duplicate.
        SwingUtilities.invokeLater(form.addButton::doClick);
        assertEquals("Ordered item exist in table", StandIn.answerDialog(JOptionPane.OK_OPTION));
        assertEquals(1, form.orderTable.getRowCount());
    }

    @Test
    public void clickedRowIsModifiedWithSpecifiedInputsAndDeleteTakesTheSelectedRow() throws Exception {
        addRow("Raw", "100");
        addRow("General", "50");
        JTable table = form.table;
        StandIn.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            // A single click on the first row's area after selecting it puts the form in modify
            // mode, loading that row's picks.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            return null;
        });
        assertEquals("Modify Raw 100.000", form.addButton.getText() + " " + form.type.getSelectedText() + " " + form.qty.getText());
        // While modifying, both delete and the table are disabled.
        assertFalse(form.deleteButton.isEnabled() || table.isEnabled());
        press(KeyEvent.VK_S);
        // Submitting during modify is refused until the row is modified.
        assertEquals("first modify selected item in table ", StandIn.answerDialog(JOptionPane.OK_OPTION));

        enterQty("80");
        // Ctrl+R opens the specify dialog, which is awaited as a separate window.
        press(KeyEvent.VK_R);
        SpecifyDialog specify = StandIn.awaitWindow(SpecifyDialog.class);
        StandIn.onEdt(() -> {
            JTable inputs = StandIn.find(specify, JTable.class);
            // Ticks the second input row and confirms through the dialog's default button.
            inputs.setValueAt(Boolean.TRUE, 1, 0);
            specify.getRootPane().getDefaultButton().doClick();
            return null;
        });
        select(form.batches, BATCH_1);
        enterQty("80");
        StandIn.onEdt(() -> { form.addButton.doClick(); return null; });
        // The modified row now uses the specified input at the new quantity of 80.
        assertEquals("[Knitted Fabric (Raw, General), 80.000, Knitting, , Polyester Yarn 75D 28.0]", row(0));
        // The modify ends, restoring Add and re-enabling the table.
        assertTrue(form.addButton.getText().equals("Add") && table.isEnabled());

        // Delete removes the selected row, leaving only the modified first row.
        StandIn.onEdt(() -> { table.setRowSelectionInterval(1, 1); form.deleteButton.doClick(); return null; });
        assertEquals(1, form.orderTable.getRowCount());
        assertEquals(new BigDecimal("80.000"), form.orderTable.getValueAt(0, 1));
    }

    @Test
    public void clearingTheProcessAsksForItAndRestoresTheTypes() throws Exception {
        select(form.orderItem, "Knitted Fabric");
        select(form.process, "Knitting");
        select(form.inputItem, COTTON);
        assertEquals("[General, Raw]", StandIn.entries(form.type));
        // Clearing the process shows a message dialog, so the choice runs later.
        SwingUtilities.invokeLater(() -> choose(form.process, ""));
        assertEquals("Please select a valid Process first.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        // The type list goes back to all three types instead of those for the picked input.
        assertEquals("[General, Dyed, Raw]", StandIn.entries(form.type));
    }

    /** Output item, process and Cotton yarn of the given type, with its batches loaded. */
    private static void pickInput(String type) throws Exception {
        // Batches are awaited once after the input item and again after the type and style change
        // reloads them.
        select(form.orderItem, "Knitted Fabric");
        select(form.process, "Knitting");
        select(form.inputItem, COTTON);
        awaitBatches();
        select(form.type, type);
        select(form.style, "General");
        awaitBatches();
    }

    private static void addRow(String type, String qty) throws Exception {
        // Only the first row needs the first wait. Later rows re-pick the same fields and await
        // just the reload.
        if (form.orderTable.getRowCount() == 0) {
            pickInput(type);
        } else {
            select(form.orderItem, "Knitted Fabric");
            select(form.process, "Knitting");
            select(form.inputItem, COTTON);
            select(form.type, type);
            select(form.style, "General");
            awaitBatches();
        }
        select(form.batches, BATCH_1);
        enterQty(qty);
        StandIn.onEdt(() -> { form.addButton.doClick(); return null; });
    }

    /** Types the text in the field and presses Enter, as the user picks an entry. */
    private static void choose(AutoCompleteField field, String text) {
        // postActionEvent fires the text field's action listeners, as pressing Enter does.
        field.setSelectedText(text);
        field.textField.postActionEvent();
    }

    private static void select(AutoCompleteField field, String text) throws Exception {
        // Runs the pick on the event thread; for picks that show no dialog.
        StandIn.onEdt(() -> { choose(field, text); return null; });
    }

    /** Enters the quantity and leaves the field. */
    private static void enterQty(String qty) throws Exception {
        StandIn.onEdt(() -> {
            // The field is never focused, so focus-lost is sent straight to its listeners, which
            // run the quantity checks and compute the required quantity.
            form.qty.setText(qty);
            for (FocusListener listener : form.qty.getFocusListeners()) {
                listener.focusLost(new FocusEvent(form.qty, FocusEvent.FOCUS_LOST));
            }
            return null;
        });
    }

    /** Ctrl and the key, pressed in the form's window. */
    private static void press(int key) {
        // Sent later, since the shortcut may end in a modal dialog.
        SwingUtilities.invokeLater(() -> form.qty.dispatchEvent(new KeyEvent(form.qty, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, key, KeyEvent.CHAR_UNDEFINED)));
    }

    private static String awaitBatches() throws Exception {
        // Null keeps await polling until the batch list has at least one entry.
        return StandIn.await(() -> form.batches.getItemCount() > 0 ? StandIn.entries(form.batches) : null);
    }

    private static String row(int row) throws Exception {
        return StandIn.onEdt(() -> {
            StringBuilder text = new StringBuilder("[");
            // Joins every column's value of the row, separated by commas, for one comparison.
            for (int column = 0; column < form.orderTable.getColumnCount(); column++) {
                text.append(column > 0 ? ", " : "").append(form.orderTable.getValueAt(row, column));
            }
            return text.append("]").toString();
        });
    }
}
