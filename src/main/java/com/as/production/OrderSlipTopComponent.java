/*
 * Shows one order slip as nine labelled fields in a single shared window component. findInstance
 * creates the component on first call and returns that same component afterwards. setOrderSlipData
 * fills every label from a PrintRequest and takes the job card reference from the production
 * controller's look-up data. Because only one component exists, showing a second slip overwrites
 * the first one and also changes the window's display name.
 */
package com.as.production;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.JobCardRecord;
import com.as.common.messages.PrintRequest;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.windows.TopComponent;

/**
 * Shows one order slip of the order slip report. Outside the NetBeans window system, open() shows
 * it in a frame of its own.
 */
public final class OrderSlipTopComponent extends TopComponent {

    /**
     * Held statically, so every caller of findInstance works with the same component and the same
     * labels.
     */
    private static OrderSlipTopComponent instance;
    private final JLabel orderDate = new JLabel();
    private final JLabel slipDate = new JLabel();
    private final JLabel jobCard = new JLabel();
    private final JLabel process = new JLabel();
    private final JLabel order = new JLabel();
    private final JLabel refOrderNo = new JLabel();
    private final JLabel orderList = new JLabel();
    private final JLabel remarks = new JLabel();
    private final JLabel outInfo = new JLabel();

    /**
     * Private, so findInstance is the only place that creates the component.
     */
    private OrderSlipTopComponent() {
        setName("Order Slip");
        setDisplayName("Order Slip");
        setLayout(new BorderLayout());
        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createTitledBorder("Order Slip"));
        // Each field gets the next number from 0 to 8, in the order the labels are listed.
        IssueSlipTopComponent.addField(form, 0, "Order Date", orderDate);
        IssueSlipTopComponent.addField(form, 1, "Slip Date", slipDate);
        IssueSlipTopComponent.addField(form, 2, "Job Card", jobCard);
        IssueSlipTopComponent.addField(form, 3, "Process", process);
        IssueSlipTopComponent.addField(form, 4, "Order", order);
        IssueSlipTopComponent.addField(form, 5, "Ref. Order No.", refOrderNo);
        IssueSlipTopComponent.addField(form, 6, "Orders", orderList);
        IssueSlipTopComponent.addField(form, 7, "Remarks", remarks);
        IssueSlipTopComponent.addField(form, 8, "Out Info", outInfo);
        add(form, BorderLayout.CENTER);
    }

    /**
     * The one instance, created on first use.
     */
    public static synchronized OrderSlipTopComponent findInstance() {
        if (instance == null) {
            instance = new OrderSlipTopComponent();
        }
        return instance;
    }

    /**
     * Shows the slip's data in place of the slip shown before.
     */
    public void setOrderSlipData(PrintRequest slip) {
        orderDate.setText(ValueFormatter.formatDate(slip.getOrderDate()));
        slipDate.setText(ValueFormatter.formatDate(slip.getSlipDate()));
        // The reference is looked up by id in the controller's look-up data, so a job card the
        // controller does not know shows as empty text instead of failing.
        JobCardRecord card = ProductionController.getInstance().getJobCard(slip.getJobCardId());
        jobCard.setText(card == null ? "" : card.getReference());
        process.setText(IssueSlipTopComponent.textOf(slip.getProcess()));
        order.setText(IssueSlipTopComponent.textOf(slip.getOrderName()));
        refOrderNo.setText(IssueSlipTopComponent.textOf(slip.getRefOrderNo()));
        orderList.setText(IssueSlipTopComponent.textOf(slip.getOrderList()));
        remarks.setText(IssueSlipTopComponent.textOf(slip.getRemarks()));
        outInfo.setText(IssueSlipTopComponent.textOf(slip.getOutInfo()));
        // The display name carries the order name, so the shared component always names the slip
        // it currently shows.
        setDisplayName("Order Slip " + IssueSlipTopComponent.textOf(slip.getOrderName()));
    }

    @Override
    public int getPersistenceType() {
        // PERSISTENCE_NEVER tells the NetBeans window system not to save this component or reopen
        // it in a later session.
        return PERSISTENCE_NEVER;
    }
}
