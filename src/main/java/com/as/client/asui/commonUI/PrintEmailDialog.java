package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.interfaces.PrintEmailOwner;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * The print email dialog, built once by the window registry and disposed when closed.
 */
public final class PrintEmailDialog extends JDialog {

    public PrintEmailDialog(PrintEmailOwner owner) {
        // Owned by the main frame and modeless: it stays above that frame and the frame stays
        // usable.
        super(AppContext.getInstance().getMainFrame(), "Print Email Dialog");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
