package com.as.client.asui.commonUI;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The instructions window, built once by the window registry and disposed when closed.
 */
public final class InstructionsWindow extends JFrame {

    public InstructionsWindow() {
        super("Instructions Window");
        // The close box disposes this frame rather than hiding it for reuse.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
