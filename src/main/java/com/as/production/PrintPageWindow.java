package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The print page window, built once by the window registry and disposed when closed.
 */
public final class PrintPageWindow extends JFrame {

    public PrintPageWindow(ProductionController controller) {
        super("Print Page Window");
        // Disposing rather than hiding fires windowClosed, on which the registry drops this
        // window.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
