package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The gearing master window, built once by the window registry and disposed when closed.
 */
public final class GearingMasterWindow extends JFrame {

    public GearingMasterWindow(ProductionController controller) {
        super("Gearing Master Window");
        // Disposing on close fires windowClosed, so the registry can drop this window.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
