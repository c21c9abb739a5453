package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The time tracking window, built once by the window registry and disposed when closed.
 */
public final class TimeTrackingWindow extends JFrame {

    public TimeTrackingWindow(ProductionController controller) {
        super("Time Tracking Window");
        // Disposing on close lets windowClosed clear the registry's reference to this window.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
