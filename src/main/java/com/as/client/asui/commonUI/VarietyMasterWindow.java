package com.as.client.asui.commonUI;

import com.as.interfaces.VarietyMasterOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The variety master window, built once by the window registry and disposed when closed.
 */
public final class VarietyMasterWindow extends JFrame {

    public VarietyMasterWindow(VarietyMasterOwner owner) {
        super("Variety Master Window");
        // Disposing on close releases the frame's resources instead of leaving it hidden.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
