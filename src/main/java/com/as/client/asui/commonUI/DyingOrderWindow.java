package com.as.client.asui.commonUI;

import com.as.interfaces.DyingOrderOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The dying order window, built once by the window registry and disposed when closed.
 */
public final class DyingOrderWindow extends JFrame {

    public DyingOrderWindow(DyingOrderOwner owner) {
        super("Dying Order Window");
        // Closing frees the frame's resources rather than leaving a hidden frame behind.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
