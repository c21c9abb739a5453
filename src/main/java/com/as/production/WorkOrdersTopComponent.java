package com.as.production;

import java.awt.BorderLayout;

import org.openide.windows.TopComponent;

/**
 * The window of the work order form. Outside the NetBeans window system, open() shows it in a
 * frame of its own.
 */
public final class WorkOrdersTopComponent extends TopComponent {

    private static WorkOrdersTopComponent instance;
    private final WorkOrderPanel panel;

    private WorkOrdersTopComponent() {
        setName("Work Orders");
        setDisplayName("Work Orders");
        setLayout(new BorderLayout());
        // The panel is given this component as its owner window.
        panel = new WorkOrderPanel(ProductionController.getInstance(), this);
        add(panel, BorderLayout.CENTER);
    }

    /**
     * The one instance, created on first use.
     */
    public static synchronized WorkOrdersTopComponent findInstance() {
        if (instance == null) {
            instance = new WorkOrdersTopComponent();
        }
        return instance;
    }

    public WorkOrderPanel getPanel() {
        return panel;
    }

    @Override
    public int getPersistenceType() {
        // The window system never saves this window, so it is not restored at startup and is
        // always built fresh through findInstance.
        return PERSISTENCE_NEVER;
    }
}
