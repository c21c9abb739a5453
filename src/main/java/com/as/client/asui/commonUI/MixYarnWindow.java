package com.as.client.asui.commonUI;

import com.as.interfaces.MixYarnOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The mix yarn window, built once by the window registry and disposed when closed.
 */
public final class MixYarnWindow extends JFrame {

    public MixYarnWindow(MixYarnOwner owner) {
        super("Mix Yarn Window");
        // Disposing on close releases the frame's resources instead of hiding the frame.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
