package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The stitching master window, built once by the window registry and disposed when closed.
 */
public final class StitchingMasterWindow extends JFrame {

    public StitchingMasterWindow(ProductionController controller) {
        super("Stitching Master Window");
        // Disposing on close fires windowClosed, which lets the registry's listener clear its
        // reference.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
