package com.as.client.asui.commonUI;

import com.as.interfaces.FormOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The form window, built once by the window registry and disposed when closed.
 */
public final class FormWindow extends JFrame {

    public FormWindow(FormOwner owner) {
        super("Form Window");
        // Disposing on close releases the frame instead of only hiding it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
