package com.as.production;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The task window, built once by the window registry and disposed when closed.
 */
public final class TaskWindow extends JFrame {

    public TaskWindow(ProductionController controller) {
        super("Task Window");
        // Disposing on close fires windowClosed, which the task window listener needs in order to
        // clear the registry.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
