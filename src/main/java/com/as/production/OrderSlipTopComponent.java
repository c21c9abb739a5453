package com.as.production;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.JobCardRecord;
import com.as.common.messages.PrintRequest;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.windows.TopComponent;

/**
 * Shows one order slip of the order slip report. Outside the NetBeans window system, open() shows
 * it in a frame of its own.
 */
public final class OrderSlipTopComponent extends TopComponent {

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

    private OrderSlipTopComponent() {
        setName("Order Slip");
        setDisplayName("Order Slip");
        setLayout(new BorderLayout());
        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createTitledBorder("Order Slip"));
        addField(form, 0, "Order Date", orderDate);
        addField(form, 1, "Slip Date", slipDate);
        addField(form, 2, "Job Card", jobCard);
        addField(form, 3, "Process", process);
        addField(form, 4, "Order", order);
        addField(form, 5, "Ref. Order No.", refOrderNo);
        addField(form, 6, "Orders", orderList);
        addField(form, 7, "Remarks", remarks);
        addField(form, 8, "Out Info", outInfo);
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
        JobCardRecord card = ProductionController.getInstance().getJobCard(slip.getJobCardId());
        jobCard.setText(card == null ? "" : card.getReference());
        process.setText(textOf(slip.getProcess()));
        order.setText(textOf(slip.getOrderName()));
        refOrderNo.setText(textOf(slip.getRefOrderNo()));
        orderList.setText(textOf(slip.getOrderList()));
        remarks.setText(textOf(slip.getRemarks()));
        outInfo.setText(textOf(slip.getOutInfo()));
        setDisplayName("Order Slip " + textOf(slip.getOrderName()));
    }

    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static void addField(JPanel form, int row, String label, JLabel value) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(3, 6, 3, 6);
        form.add(new JLabel(label), c);
        c.gridx = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        form.add(value, c);
    }

    @Override
    public int getPersistenceType() {
        return PERSISTENCE_NEVER;
    }
}
