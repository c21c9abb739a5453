package com.as.production;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Window;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** One instance of each registry window while it is open, a new one after it is closed. */
public class WindowRegistryTest {

    @Test
    public void gettersKeepOneWindowAndBuildANewOneAfterClose() throws Exception {
        WindowRegistry registry = new WindowRegistry(ProductionController.getInstance());
        // With the flag false and no window yet, the getter creates none. Run on the event thread,
        // as are all getter calls here.
        SwingUtilities.invokeAndWait(() -> assertNull(registry.getReturnWindow(false)));

        // A getter whose flag is ignored, and one that creates only when the flag is true.
        checkReopen(() -> registry.getProductionWindow(false));
        checkReopen(() -> registry.getReturnWindow(true));
    }

    private static void checkReopen(Supplier<? extends Window> getter) throws Exception {
        Window[] first = new Window[1];
        // Shown, fetched again and disposed within one task. The second task runs only after
        // whatever the dispose queued.
        SwingUtilities.invokeAndWait(() -> {
            first[0] = getter.get();
            assertNotNull(first[0]);
            first[0].setVisible(true);
            assertSame(first[0], getter.get());
            first[0].dispose();
        });
        SwingUtilities.invokeAndWait(() -> {
            Window second = getter.get();
            // Once disposed, the getter must build a new window rather than return the old one.
            assertNotSame(first[0], second);
            second.dispose();
        });
    }
}
