package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The production window, built once by the window registry and disposed when closed.
 */
public final class ProductionWindow extends JFrame {

    public ProductionWindow(ProductionController controller) {
        super("Production Window");
        // Disposing, not hiding, fires windowClosed, so closing ends this frame instead of keeping
        // it hidden.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
