package com.as.client.asui.commonUI;

import com.as.interfaces.DialogOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The detail window, built once by the window registry and disposed when closed.
 */
public final class DetailWindow extends JFrame {

    public DetailWindow(DialogOwner owner) {
        super("Detail Window");
        // The close box disposes the frame, releasing its resources, not just hiding it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
