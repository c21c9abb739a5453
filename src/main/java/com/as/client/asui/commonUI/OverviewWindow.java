package com.as.client.asui.commonUI;

import com.as.interfaces.OverviewOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The overview window, built once by the window registry and disposed when closed.
 */
public final class OverviewWindow extends JFrame {

    public OverviewWindow(OverviewOwner owner) {
        super("Overview Window");
        // Closing disposes rather than hides, so the frame's resources are released.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
