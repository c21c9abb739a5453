package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The fabric type window, built once by the window registry and disposed when closed.
 */
public final class FabricTypeWindow extends JFrame {

    public FabricTypeWindow(ProductionController controller) {
        super("Fabric Type Window");
        // Disposing on close fires windowClosed, so the registry can drop this window.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
