package com.as.production;

import com.as.client.asui.common.AppContext;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * The party selection dialog, built once by the window registry and disposed when closed.
 */
public final class PartySelectionDialog extends JDialog {

    private final ProductionController controller;

    public PartySelectionDialog(ProductionController controller) {
        super(AppContext.getInstance().getMainFrame(), "Party Selection Dialog");
        this.controller = controller;
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
