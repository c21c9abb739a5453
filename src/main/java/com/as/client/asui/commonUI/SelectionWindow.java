package com.as.client.asui.commonUI;

import com.as.interfaces.SelectionOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The selection window, built once by the window registry and disposed when closed.
 */
public final class SelectionWindow extends JFrame {

    public SelectionWindow(SelectionOwner owner) {
        super("Selection Window");
        // The close box disposes this frame, so its resources are freed, not hidden.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
