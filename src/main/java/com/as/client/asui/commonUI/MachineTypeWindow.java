package com.as.client.asui.commonUI;

import com.as.interfaces.DialogOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The machine type window, built once by the window registry and disposed when closed.
 */
public final class MachineTypeWindow extends JFrame {

    public MachineTypeWindow(DialogOwner owner) {
        super("Machine Type Window");
        // Closing the frame disposes it, so it is freed, not merely hidden.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
