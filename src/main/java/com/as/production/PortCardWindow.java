package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The port card window, built once by the window registry and disposed when closed.
 */
public final class PortCardWindow extends JFrame {

    public PortCardWindow(ProductionController controller) {
        super("Port Card Window");
        // Disposing rather than hiding fires windowClosed, on which the registry drops this
        // window.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
