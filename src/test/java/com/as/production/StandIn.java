package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.ReportView;
import com.as.stub.StubServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Test support: the server stand-in started on a free port with the controller connected to it
 * (each test class runs in a JVM of its own), and the windows and message dialogs the client shows.
 */
final class StandIn {

    /**
     * Resolved against the working directory the tests run in.
     */
    static final Path SAMPLE = Paths.get("stubs/sample-data.json");

    /**
     * Shared by every test in the JVM. It is set by the first start and never cleared.
     */
    private static StubServer server;

    private StandIn() {
    }

    /** Starts the stand-in with the sample data and connects the controller to it, once. */
    static synchronized StubServer start() throws Exception {
        return start(SAMPLE);
    }

    static synchronized StubServer start(Path data) throws Exception {
        if (server == null) {
            server = StubServer.start(data, 0);
            ProductionController controller = ProductionController.getInstance();
            controller.connect("127.0.0.1", server.getPort());
            controller.loadLookupData();
        }
        return server;
    }

    /** Runs the code on the event thread (at once when called there) and returns its result. */
    static <T> T onEdt(Callable<T> code) throws Exception {
        // invokeAndWait throws an Error when called on the event thread, so the code runs directly
        // there.
        if (SwingUtilities.isEventDispatchThread()) {
            return code.call();
        }
        // One-element arrays carry the result and the exception out of the lambda, which can only
        // capture effectively final locals.
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = code.call();
            } catch (Exception e) {
                // Any Exception, checked or not, is rethrown below as it is. An Error, such as a
                // failed assertion, escapes the task and reaches the caller wrapped by
                // invokeAndWait in an InvocationTargetException.
                error[0] = e;
            }
        });
        if (error[0] != null) {
            throw error[0];
        }
        // The value came from code.call, so the cast only restores its static type.
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /**
     * Runs the code on the event thread every tenth of a second until it answers true or a value
     * other than null, and returns that answer; fails after ten seconds.
     */
    static <T> T await(Callable<T> code) throws Exception {
        // 100 tries with 100 ms pauses make the ten seconds. The time the code itself takes is
        // added on top.
        for (int i = 0; i < 100; i++) {
            T answer = onEdt(code);
            // Boolean.FALSE counts as "not yet", so a Callable<Boolean> condition can be polled.
            // Any other non-null value is returned as it is.
            if (answer != null && !Boolean.FALSE.equals(answer)) {
                return answer;
            }
            // Sleeps on the caller's thread. Called from the event thread, this would hold up the
            // very windows being waited for.
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /** The showing report windows whose model is of the given class. */
    static List<ReportView> reports(Class<?> modelClass) throws Exception {
        return onEdt(() -> {
            List<ReportView> views = new ArrayList<>();
            // getWindows also lists hidden windows and disposed ones not yet collected, hence the
            // isShowing test.
            for (Window window : Window.getWindows()) {
                // Only the first ReportView in each window's tree is looked at.
                ReportView view = window.isShowing() ? find(window, ReportView.class) : null;
                if (view != null && modelClass.isInstance(view.getModel())) {
                    views.add(view);
                }
            }
            return views;
        });
    }

    /** Closes the showing report windows whose model is of the given class, and lets their closing run. */
    static void closeReports(Class<?> modelClass) throws Exception {
        for (ReportView view : reports(modelClass)) {
            // Each window is disposed in a task of its own, taken from a list made once before the
            // loop.
            SwingUtilities.invokeAndWait(view.getWindow()::dispose);
        }
        // An empty task that returns only after the events queued ahead of it, such as the
        // windows' closing, have been handled.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Waits for the showing report window whose model is of the given class. */
    static ReportView awaitReport(Class<?> modelClass) throws Exception {
        // When several windows match, the first in getWindows order is returned.
        return await(() -> reports(modelClass).stream().findFirst().orElse(null));
    }

    /**
     * Waits for a message or question dialog, answers it with the given option (for example
     * JOptionPane.YES_OPTION or OK_OPTION) and returns its message text.
     */
    static String answerDialog(int option) throws Exception {
        JOptionPane pane = await(() -> {
            for (Window window : Window.getWindows()) {
                // Only panes in showing dialogs count, so a pane placed in a frame is never
                // answered.
                JOptionPane found = window instanceof JDialog && window.isShowing() ? find(window, JOptionPane.class) : null;
                if (found != null) {
                    return found;
                }
            }
            return null;
        });
        // Read while the pane is still showing. String.valueOf also copes with a message that is a
        // component or null.
        String text = String.valueOf(pane.getMessage());
        // Setting the value closes a dialog made by JOptionPane and hands the option to the code
        // that showed it. The task is queued, not waited for.
        SwingUtilities.invokeLater(() -> pane.setValue(option));
        // A fixed pause with no condition, so the code the answer resumes gets a moment to run. A
        // slower reaction may still be pending when this returns.
        Thread.sleep(200);
        return text;
    }

    /**
     * Shows the main frame (once) and picks the entry of that label in its Production menu; the
     * entry runs later on the event thread, so it may show a modal dialog.
     */
    static void openMenu(String label) throws Exception {
        JMenuItem item = onEdt(() -> {
            JFrame frame = AppContext.getInstance().getMainFrame();
            // A frame without a menu bar has not been shown yet. showMainFrame is called by
            // reflection with access checks off, as a static method (hence the null target).
            if (frame.getJMenuBar() == null) {
                Method show = ProductionMain.class.getDeclaredMethod("showMainFrame");
                show.setAccessible(true);
                show.invoke(null);
            }
            // The Production menu is taken to be the first in the bar. With no entry of that
            // label, item is null and the method reference below throws NullPointerException at
            // once.
            return findEntry(frame.getJMenuBar().getMenu(0), label);
        });
        // Queued, not waited for, so a modal dialog opened by the entry doesn't block the test
        // thread.
        SwingUtilities.invokeLater(item::doClick);
    }

    /**
     * Depth-first through submenus; the first match in menu order wins.
     */
    private static JMenuItem findEntry(JMenu menu, String label) {
        for (Component child : menu.getMenuComponents()) {
            JMenuItem found = child instanceof JMenu ? findEntry((JMenu) child, label)
                    : child instanceof JMenuItem && label.equals(((JMenuItem) child).getText()) ? (JMenuItem) child
                    : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a showing window of the given class. */
    static <T extends Window> T awaitWindow(Class<T> type) throws Exception {
        return await(() -> {
            for (Window shown : Window.getWindows()) {
                if (type.isInstance(shown) && shown.isShowing()) {
                    return type.cast(shown);
                }
            }
            return null;
        });
    }

    /**
     * Selects the row and double-clicks the cell with the left button, later on the event thread
     * (so the click may show a modal dialog).
     */
    static void doubleClick(JTable table, int row, int column) throws Exception {
        SwingUtilities.invokeLater(() -> {
            table.setRowSelectionInterval(row, row);
            Rectangle cell = table.getCellRect(row, column, true);
            // Only a MOUSE_CLICKED event, with click count 2, no modifiers and a point 2 pixels
            // inside the cell. Listeners that react to presses or releases never see it.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1));
        });
    }

    /** The one-row table under a report's rows that holds the totals. */
    static JTable totals(JTable rows) {
        List<JTable> tables = new ArrayList<>();
        // The totals are the other JTable under the same DataTablePanel. With the rows' table
        // taken out, the first one left is used. If there is none, get(0) throws
        // IndexOutOfBoundsException.
        collect(SwingUtilities.getAncestorOfClass(DataTablePanel.class, rows), tables);
        tables.remove(rows);
        return tables.get(0);
    }

    private static void collect(Container parent, List<JTable> tables) {
        for (Component child : parent.getComponents()) {
            // A table's own children are not searched.
            if (child instanceof JTable) {
                tables.add((JTable) child);
            } else if (child instanceof Container) {
                collect((Container) child, tables);
            }
        }
    }

    /** The first button (or menu item) in the container's tree with the given text. */
    static AbstractButton button(Container parent, String text) {
        for (Component child : parent.getComponents()) {
            // A button is tested before its children. Items inside a submenu belong to its popup
            // menu, not to the JMenu's components, so they are not reached.
            AbstractButton found = child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())
                    ? (AbstractButton) child : child instanceof Container ? button((Container) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The report's popup menu item with the given text. */
    static JMenuItem popupItem(ReportView view, String text) {
        // Null when no item has the text. A matching button that is not a JMenuItem fails the
        // cast.
        return (JMenuItem) button(view.getTable().getPopupMenu(), text);
    }

    /** The texts of the labels in the container's tree, each followed by "|". */
    static String labels(Container parent) {
        StringBuilder text = new StringBuilder();
        for (Component child : parent.getComponents()) {
            // A label whose text is null adds "null|".
            text.append(child instanceof JLabel ? ((JLabel) child).getText() + "|"
                    : child instanceof Container ? labels((Container) child) : "");
        }
        return text.toString();
    }

    /** The entries of the field's list, as "[first, second]". */
    static String entries(AutoCompleteField field) throws Exception {
        return onEdt(() -> {
            List<Object> entries = new ArrayList<>();
            for (int i = 0; i < field.getItemCount(); i++) {
                entries.add(field.getItemAt(i));
            }
            return entries.toString();
        });
    }

    /** The first component of the given class in the container's tree. */
    static <T> T find(Container parent, Class<T> type) {
        for (Component child : parent.getComponents()) {
            // Depth-first: a match deep inside an earlier child wins over a later direct child.
            // The parent itself is never tested.
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
