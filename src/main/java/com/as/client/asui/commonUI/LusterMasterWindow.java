package com.as.client.asui.commonUI;

import com.as.interfaces.LusterMasterOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The luster master window, built once by the window registry and disposed when closed.
 */
public final class LusterMasterWindow extends JFrame {

    public LusterMasterWindow(LusterMasterOwner owner) {
        super("Luster Master Window");
        // The close box disposes this frame, releasing its resources rather than just hiding it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
