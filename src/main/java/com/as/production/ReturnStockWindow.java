package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The return stock window, built once by the window registry and disposed when closed.
 */
public final class ReturnStockWindow extends JFrame {

    public ReturnStockWindow(ProductionController controller) {
        super("Return Stock Window");
        // Disposing on close makes windowClosed fire, which lets the registry's listener drop its
        // reference.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
