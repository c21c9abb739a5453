package com.as.production;

import com.as.client.asui.common.AppContext;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * The party selection dialog, built once by the window registry and disposed when closed.
 */
public final class PartySelectionDialog extends JDialog {

    public PartySelectionDialog(ProductionController controller) {
        super(AppContext.getInstance().getMainFrame(), "Party Selection Dialog");
        // Disposing on close fires windowClosed, which lets the registry drop this dialog and
        // build a new one.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
