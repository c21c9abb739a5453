package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The production entry window, built once by the window registry and disposed when closed.
 */
public final class ProductionEntryWindow extends JFrame {

    public ProductionEntryWindow(ProductionController controller) {
        super("Production Entry Window");
        // Disposing, not hiding, fires windowClosed, so a listener can then drop the registry's
        // reference to this window.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
