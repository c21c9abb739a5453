/*
 * Drives QualitySlipDialog, opened from the main frame's menu, against a StubServer that StandIn
 * starts once for the class, so every test shares one client and one server. The main test chooses
 * department, job worker, lot and batch in that order, and each choice fills the next field's
 * list. It then submits, checks the QualitySlipMessage the server recorded, and checks the barcode
 * dialog that opens while the slip dialog is disposed. The other tests check the messages raised
 * by submit, by the job-worker field, by Cancel and by closing the window, each answered through
 * StandIn.answerDialog. One test also checks that department messages routed through
 * ProductionController rebuild the department list.
 */
package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AutoCompleteField;
import com.as.common.Department;
import com.as.common.messages.DepartmentCreationSuccessfulMessage;
import com.as.common.messages.DepartmentDeletedMessage;
import com.as.common.messages.QualitySlipMessage;
import com.as.stub.StubServer;

import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The quality slip from the main frame: its lists from the stand-in, its checks, its barcode dialog. */
public class QualitySlipDialogTest {

    /**
     * Shared by all tests, and its submission list keeps growing across them, so a test reads its
     * own slip at the index counted just before it submits.
     */
    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Started once per class; open() then reaches the dialog only through the main frame's
        // menu.
        server = StandIn.start();
    }

    @Test
    public void slipTakesItsListsFromTheServerAndShowsTheReplyInTheBarcodeDialog() throws Exception {
        QualitySlipDialog dialog = open();
        assertEquals("[Knitting, Dyeing, Stitching]", StandIn.entries(dialog.departmentField));
        choose(dialog.departmentField, "Knitting");
        // Choosing a department fills the job-worker list, and the test reads that list at once
        // without waiting, unlike the lot and batch lists below.
        assertEquals("[Ramesh Kumar, Suresh Singh]", StandIn.entries(dialog.jobWorkerField));

        choose(dialog.jobWorkerField, "Ramesh Kumar");
        // The lot and batch lists come from server replies, so the test polls for them with
        // awaitEntries instead of reading the field at once.
        assertEquals("[401 Knitting Lot 401, 402 Dyeing Lot 402, 403 Stitching Lot 403]",
                awaitEntries(dialog.lotField));
        choose(dialog.lotField, "401 Knitting Lot 401");
        // A batch entry shows the lot/batch number with the document id in brackets; the submitted
        // message splits it back, so 401/1 (5501) gives lot number 401/1, batch id 1 and document
        // id 5501.
        assertEquals("[401/1 (5501), 401/2 (5502)]", awaitEntries(dialog.batchField));
        choose(dialog.batchField, "401/1 (5501)");

        // The count taken before the click is the index the new slip will have in the submission
        // list.
        int sent = server.getSubmissions().size();
        // The click is queued rather than run through onEdt, so this thread stays free to wait for
        // the barcode dialog.
        SwingUtilities.invokeLater(dialog.submitButton::doClick);
        QualitySlipBarcodeDialog barcode = StandIn.awaitWindow(QualitySlipBarcodeDialog.class);
        // The slip is read without waiting, because the test relies on it being recorded before
        // the barcode dialog appears.
        QualitySlipMessage slip = (QualitySlipMessage) server.getSubmissions().get(sent);
        assertEquals("401/1", slip.getLotNo());
        assertEquals(5501, slip.getDocId());
        assertEquals(1, slip.getBatchId());
        assertEquals(1, slip.getDepartmentId());
        assertEquals("QualitySlip", slip.getReportName());
        // A successful submit disposes the slip dialog.
        assertFalse(dialog.isDisplayable());

        // The barcode dialog's table and label are read, and Close is clicked, on the event thread
        // through onEdt.
        StandIn.onEdt(() -> {
            JTable lines = StandIn.find(barcode.getContentPane(), JTable.class);
            assertEquals(2, lines.getRowCount());
            assertEquals("401/1", lines.getValueAt(0, 1));
            assertEquals("Knitted Fabric", lines.getValueAt(0, 2));
            assertEquals("stains", lines.getValueAt(1, 4));
            // The dialog's label carries the slip number from the server's reply.
            assertEquals("Slip No. QS-1002", ((JLabel) StandIn.find(barcode.getContentPane(), JLabel.class)).getText());
            StandIn.button(barcode.getContentPane(), "Close").doClick();
            return null;
        });
        // Close disposes the barcode dialog.
        assertFalse(barcode.isDisplayable());
    }

    @Test
    public void submitAsksForTheDepartment() throws Exception {
        QualitySlipDialog dialog = open();
        // An empty text leaves no department chosen.
        choose(dialog.departmentField, "");
        // submit returns the text of the message dialog and dismisses it with OK.
        assertEquals("Department Name cannot be left empty.", submit(dialog));
    }

    @Test
    public void submitRefusesAnUnknownDepartment() throws Exception {
        QualitySlipDialog dialog = open();
        // A name that is not in the list is accepted by the field and refused only by submit.
        choose(dialog.departmentField, "Weaving");
        assertEquals("Department does not exist", submit(dialog));
    }

    @Test
    public void submitAsksForTheBatch() throws Exception {
        QualitySlipDialog dialog = open();
        // The batch check runs after the department check passes.
        choose(dialog.departmentField, "Dyeing");
        assertEquals("Batch number cannot be left empty.", submit(dialog));
    }

    @Test
    public void anUnknownJobWorkerIsRefused() throws Exception {
        QualitySlipDialog dialog = open();
        choose(dialog.departmentField, "Knitting");
        // chooseLater is used because the field answers an unknown name with a message dialog, and
        // onEdt would not return while it is showing.
        chooseLater(dialog.jobWorkerField, "Nobody");
        assertEquals("Please select the jobworker.", StandIn.answerDialog(JOptionPane.OK_OPTION));
        // The refused name is cleared from the field.
        assertEquals("", StandIn.onEdt(dialog.jobWorkerField::getSelectedText));
    }

    @Test
    public void aJobWorkerNeedsTheDepartmentFirst() throws Exception {
        // Earlier tests leave the dialog open, and open() only brings it forward, so it is
        // cancelled first; the new dialog then has no department chosen.
        SwingUtilities.invokeLater(open().cancelButton::doClick);
        StandIn.answerDialog(JOptionPane.YES_OPTION);
        QualitySlipDialog dialog = open();
        chooseLater(dialog.jobWorkerField, "Mahesh Verma");
        assertEquals("Please select the department.", StandIn.answerDialog(JOptionPane.OK_OPTION));
    }

    @Test
    public void cancelAndClosingAskFirst() throws Exception {
        QualitySlipDialog dialog = open();
        SwingUtilities.invokeLater(dialog.cancelButton::doClick);
        // NO keeps the dialog open.
        assertEquals("Do you want to delete ?", StandIn.answerDialog(JOptionPane.NO_OPTION));
        // The WINDOW_CLOSING event is what the window receives when the user closes it, and it
        // raises a different question from Cancel.
        SwingUtilities.invokeLater(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
        assertEquals("Do you want to close this form", StandIn.answerDialog(JOptionPane.NO_OPTION));
        assertTrue(StandIn.onEdt(dialog::isShowing));

        SwingUtilities.invokeLater(dialog.cancelButton::doClick);
        StandIn.answerDialog(JOptionPane.YES_OPTION);
        assertFalse(StandIn.onEdt(dialog::isDisplayable));
        // After a confirmed cancel the menu builds a new dialog instead of bringing the disposed
        // one forward.
        assertNotSame(dialog, open());
    }

    @Test
    public void departmentMessagesRefreshTheRegisteredDialogsList() throws Exception {
        QualitySlipDialog dialog = open();
        choose(dialog.departmentField, "Stitching");
        // The test changes the controller's own department Vector, so the finally block has to
        // undo it for the tests that follow.
        ProductionController controller = ProductionController.getInstance();
        Vector departments = controller.getLookupData().getDepartments();
        Department stitching = controller.findDepartment("Stitching");
        try {
            StandIn.onEdt(() -> {
                departments.remove(stitching);
                // The look-ups are reloaded before the message is routed, so the dialog's list is
                // rebuilt from the shortened data.
                controller.load(controller.getLookupData());
                controller.route(new DepartmentDeletedMessage());
                return null;
            });
            assertEquals("[Knitting, Dyeing]", StandIn.entries(dialog.departmentField));
            // The removed department was the chosen one, so its text and id are reset to empty and
            // 0.
            assertEquals("", StandIn.onEdt(dialog.departmentField::getSelectedText));
            assertEquals(0L, (long) StandIn.onEdt(() -> dialog.departmentId));
        } finally {
            // Puts the department back and routes a creation message, which restores the three
            // entries.
            StandIn.onEdt(() -> {
                departments.add(stitching);
                controller.load(controller.getLookupData());
                controller.route(new DepartmentCreationSuccessfulMessage());
                return null;
            });
        }
        assertEquals("[Knitting, Dyeing, Stitching]", StandIn.entries(dialog.departmentField));
    }

    /** Opens the dialog from the main frame's menu; an open one is brought forward. */
    private static QualitySlipDialog open() throws Exception {
        StandIn.openMenu("Quality Slip");
        return StandIn.awaitWindow(QualitySlipDialog.class);
    }

    /** Types the text into the field and presses Enter, as a user picks an entry. */
    private static void choose(AutoCompleteField field, String text) throws Exception {
        Thread.sleep(20);
        StandIn.onEdt(() -> {
            field.setSelectedText(text);
            field.textField.postActionEvent();
            return null;
        });
    }

    /** As choose, for a choice that shows a message. */
    private static void chooseLater(AutoCompleteField field, String text) throws Exception {
        Thread.sleep(20);
        // The choice is queued without waiting, so the caller can answer the message dialog it
        // opens.
        SwingUtilities.invokeLater(() -> {
            field.setSelectedText(text);
            field.textField.postActionEvent();
        });
    }

    /**
     * Queues the Submit click, then answers the message it raises with OK and returns that
     * message's text.
     */
    private static String submit(QualitySlipDialog dialog) throws Exception {
        SwingUtilities.invokeLater(dialog.submitButton::doClick);
        return StandIn.answerDialog(JOptionPane.OK_OPTION);
    }

    /** The field's entries once the server's reply has filled it. */
    private static String awaitEntries(AutoCompleteField field) throws Exception {
        // Returns null until the field has at least one entry, which keeps StandIn.await polling.
        return StandIn.await(() -> field.getItemCount() > 0 ? StandIn.entries(field) : null);
    }
}
