package com.as.client.asui.commonUI;

import com.as.interfaces.AddBinOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The add bin window, built once by the window registry and disposed when closed.
 */
public final class AddBinWindow extends JFrame {

    public AddBinWindow(AddBinOwner owner) {
        super("Add Bin Window");
        // Closing disposes rather than hides, so the frame's native resources are freed.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
