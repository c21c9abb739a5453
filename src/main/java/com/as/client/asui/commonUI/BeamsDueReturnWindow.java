package com.as.client.asui.commonUI;

import com.as.interfaces.DialogOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The beams due return window, built once by the window registry and disposed when closed.
 */
public final class BeamsDueReturnWindow extends JFrame {

    public BeamsDueReturnWindow(DialogOwner owner) {
        super("Beams Due Return Window");
        // Disposing on close frees the frame instead of only hiding it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
