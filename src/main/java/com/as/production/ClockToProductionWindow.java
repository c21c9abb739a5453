package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The clock to production window, built once by the window registry and disposed when closed.
 */
public final class ClockToProductionWindow extends JFrame {

    public ClockToProductionWindow(ProductionController controller) {
        super("Clock To Production Window");
        // Disposing on close fires windowClosed, which lets the registry drop this window and
        // build a new one.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
