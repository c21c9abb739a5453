package com.as.client.asui.commonUI;

import com.as.interfaces.QualitySlipFormOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The quality slip form window, built once by the window registry and disposed when closed.
 */
public final class QualitySlipFormWindow extends JFrame {

    public QualitySlipFormWindow(QualitySlipFormOwner owner) {
        super("Quality Slip Form Window");
        // The close box disposes the frame, freeing its resources rather than hiding it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
