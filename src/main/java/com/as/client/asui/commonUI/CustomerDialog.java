package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.interfaces.CustomerOwner;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * The customer dialog, built once by the window registry and disposed when closed.
 */
public final class CustomerDialog extends JDialog {

    public CustomerDialog(CustomerOwner owner) {
        // Owned by the main frame and modeless, so it stays above that frame without blocking it.
        super(AppContext.getInstance().getMainFrame(), "Customer Dialog");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
