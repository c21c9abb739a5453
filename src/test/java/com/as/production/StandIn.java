package com.as.production;

import static org.junit.Assert.fail;

import com.as.client.asui.common.AppContext;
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

import javax.swing.JDialog;
import javax.swing.JFrame;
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

    static final Path SAMPLE = Paths.get("stubs/sample-data.json");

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

    /** Runs the code on the event thread and returns its result. */
    static <T> T onEdt(Callable<T> code) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = code.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        if (error[0] != null) {
            throw error[0];
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /** Waits for the showing report window whose model is of the given class. */
    static ReportView awaitReport(Class<?> modelClass) throws Exception {
        for (int i = 0; i < 100; i++) {
            ReportView view = onEdt(() -> {
                for (Window window : Window.getWindows()) {
                    ReportView found = window.isShowing() ? find(window, ReportView.class) : null;
                    if (found != null && modelClass.isInstance(found.getModel())) {
                        return found;
                    }
                }
                return null;
            });
            if (view != null) {
                return view;
            }
            Thread.sleep(100);
        }
        fail("no report window of " + modelClass.getSimpleName());
        return null;
    }

    /**
     * Waits for a message or question dialog, answers it with the given option (for example
     * JOptionPane.YES_OPTION or OK_OPTION) and returns its message text.
     */
    static String answerDialog(int option) throws Exception {
        for (int i = 0; i < 100; i++) {
            JOptionPane pane = onEdt(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        JOptionPane found = find(window, JOptionPane.class);
                        if (found != null) {
                            return found;
                        }
                    }
                }
                return null;
            });
            if (pane != null) {
                String text = String.valueOf(pane.getMessage());
                SwingUtilities.invokeLater(() -> pane.setValue(option));
                Thread.sleep(200);
                return text;
            }
            Thread.sleep(100);
        }
        fail("no message dialog");
        return null;
    }

    /**
     * Shows the main frame (once) and picks the entry of that label in its Production menu; the
     * entry runs later on the event thread, so it may show a modal dialog.
     */
    static void openMenu(String label) throws Exception {
        JMenuItem item = onEdt(() -> {
            JFrame frame = AppContext.getInstance().getMainFrame();
            if (frame.getJMenuBar() == null) {
                Method show = ProductionMain.class.getDeclaredMethod("showMainFrame");
                show.setAccessible(true);
                show.invoke(null);
            }
            return findEntry(frame.getJMenuBar().getMenu(0), label);
        });
        SwingUtilities.invokeLater(item::doClick);
    }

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
        for (int i = 0; i < 100; i++) {
            T window = onEdt(() -> {
                for (Window shown : Window.getWindows()) {
                    if (type.isInstance(shown) && shown.isShowing()) {
                        return type.cast(shown);
                    }
                }
                return null;
            });
            if (window != null) {
                return window;
            }
            Thread.sleep(100);
        }
        fail("no window of " + type.getSimpleName());
        return null;
    }

    /**
     * Selects the row and double-clicks the cell with the left button, later on the event thread
     * (so the click may show a modal dialog).
     */
    static void doubleClick(JTable table, int row, int column) throws Exception {
        SwingUtilities.invokeLater(() -> {
            table.setRowSelectionInterval(row, row);
            Rectangle cell = table.getCellRect(row, column, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1));
        });
    }

    /** The one-row table under a report's rows that holds the totals. */
    static JTable totals(JTable rows) {
        List<JTable> tables = new ArrayList<>();
        collect(SwingUtilities.getAncestorOfClass(DataTablePanel.class, rows), tables);
        tables.remove(rows);
        return tables.get(0);
    }

    private static void collect(Container parent, List<JTable> tables) {
        for (Component child : parent.getComponents()) {
            if (child instanceof JTable) {
                tables.add((JTable) child);
            } else if (child instanceof Container) {
                collect((Container) child, tables);
            }
        }
    }

    /** The first component of the given class in the container's tree. */
    static <T> T find(Container parent, Class<T> type) {
        for (Component child : parent.getComponents()) {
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
