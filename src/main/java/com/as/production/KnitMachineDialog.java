package com.as.production;

import com.as.client.asui.common.AppContext;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * The knit machine dialog, built once by the window registry and disposed when closed.
 */
public final class KnitMachineDialog extends JDialog {

    public KnitMachineDialog(ProductionController controller) {
        super(AppContext.getInstance().getMainFrame(), "Knit Machine Dialog");
        // Disposing on close fires windowClosed, which the registry's listener waits for before it
        // drops this dialog.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
