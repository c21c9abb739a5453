package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The knit machines window, built once by the window registry and disposed when closed.
 */
public final class KnitMachinesWindow extends JFrame {

    public KnitMachinesWindow(ProductionController controller) {
        super("Knit Machines Window");
        // Disposing rather than hiding fires windowClosed, and the registry drops this window on
        // that event.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
