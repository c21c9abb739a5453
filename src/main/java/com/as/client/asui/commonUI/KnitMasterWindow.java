package com.as.client.asui.commonUI;

import com.as.interfaces.KnitMasterOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The knit master window, built once by the window registry and disposed when closed.
 */
public final class KnitMasterWindow extends JFrame {

    public KnitMasterWindow(KnitMasterOwner owner) {
        super("Knit Master Window");
        // Disposing on close frees the frame's resources instead of leaving it hidden.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
