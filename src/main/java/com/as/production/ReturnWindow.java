package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The return window, built once by the window registry and disposed when closed.
 */
public final class ReturnWindow extends JFrame {

    public ReturnWindow(ProductionController controller) {
        super("Return Window");
        // Disposing on close fires windowClosed, which the return window listener needs in order
        // to clear the registry.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
