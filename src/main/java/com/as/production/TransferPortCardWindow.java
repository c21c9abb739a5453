package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The transfer port card window, built once by the window registry and disposed when closed.
 */
public final class TransferPortCardWindow extends JFrame {

    public TransferPortCardWindow(ProductionController controller) {
        super("Transfer Port Card Window");
        // Disposing on close fires windowClosed, which lets the registry drop its reference to
        // this window.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
