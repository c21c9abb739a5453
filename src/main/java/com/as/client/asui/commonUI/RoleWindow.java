package com.as.client.asui.commonUI;

import com.as.interfaces.RoleOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The role window, built once by the window registry and disposed when closed.
 */
public final class RoleWindow extends JFrame {

    public RoleWindow(RoleOwner owner) {
        // Closing disposes the frame rather than hiding it, freeing its resources.
        super("Role Window");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
