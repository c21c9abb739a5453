/*
 * Shows quality slip lines in a barcode panel inside one shared modal dialog over the main frame.
 * getInstance creates it on the first call, and showSlip and setItems pass their data straight to
 * the panel.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.LocationUtil;
import com.as.common.messages.QualitySlipMessage;
import com.as.interfaces.cellRenderer.RowRenderer;

import java.util.Vector;

import javax.swing.JDialog;

public final class QualitySlipBarcodeDialog extends JDialog
{

	private BarcodePanel panel;
	static QualitySlipBarcodeDialog instance;

	/**
	 * Later calls return the existing dialog and ignore the service and renderer passed in.
	 */
	public static QualitySlipBarcodeDialog getInstance(ProductionController service, RowRenderer renderer)
	{
		if(instance == null)
		{
			instance = new QualitySlipBarcodeDialog(AppContext.getInstance().getMainFrame(), service, renderer );
		}
		return instance;
	}

	public void showSlip(QualitySlipMessage msg)
	{
		panel.showSlip(msg.getLines(), msg.getSlipNo());
	}

	private QualitySlipBarcodeDialog(java.awt.Frame parent,  ProductionController service, RowRenderer renderer)
	{
		super(parent,true);
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		            .addGap(0, 400, Short.MAX_VALUE)
			);
			layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			        .addGap(0, 300, Short.MAX_VALUE)
			);
			// The first pack sizes an empty 400 by 300 layout, and that size is used to centre the
			// dialog. Only after that does the barcode panel replace the content pane.
			pack();

			setTitle(" Quality Slip Barcode Dialog: www.ledgersuite.example");
			setLocation(LocationUtil.getCenteredLocation(getSize()));

		panel = new BarcodePanel(service, renderer, this );
		setContentPane(panel);
		addWindowListener(new BarcodeWindowListener(this));
		pack();
		setResizable(false);

	}

	public void setItems(Vector items)
	{
		panel.setItems(items);
	}


}
