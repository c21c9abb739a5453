package com.as.client.asui.commonUI;

import com.as.interfaces.JobCardYarnOwner;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The job card yarn window, built once by the window registry and disposed when closed.
 */
public final class JobCardYarnWindow extends JFrame {

    public JobCardYarnWindow(JobCardYarnOwner owner) {
        super("Job Card Yarn Window");
        // Closing disposes the frame, so its native resources are released, not hidden.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(400, 300);
    }
}
