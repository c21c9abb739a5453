/*
 * Collects a department, job worker, lot and batch, then sends a quality slip request for the
 * chosen batch. Each choice narrows the next: a department loads its job workers, a job worker
 * sends a lot list request, and a lot sends a batch list request. handleMessage fills the lot and
 * batch fields from the replies. Each change upstream empties the lot or batch fields below it.
 * Submitting validates the fields, sends a message built from the ids stored by the earlier
 * choices, then resets and disposes the dialog. The static handlers take the dialog as their first
 * argument.
 */
package com.as.production;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.Validator;
import com.as.client.asui.common.ListConverter;
import com.as.client.asui.common.Dialogs;
import com.as.client.asui.common.ComboModelFactory;
import com.as.common.Lot;
import com.as.common.Message;
import com.as.common.messages.LotListMessage;
import com.as.common.BatchRecord;
import com.as.common.messages.BatchListRequest;
import com.as.common.messages.DepartmentCreationSuccessfulMessage;
import com.as.common.messages.DepartmentDeletedMessage;
import com.as.common.messages.JobWorkerRecord;
import com.as.common.messages.LotListRequest;
import com.as.common.messages.QualitySlipMessage;
import com.as.common.Department;
import com.as.interfaces.DepartmentListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public final class QualitySlipDialog extends JDialog implements DepartmentListener
{
	

	/**
	 * Supplies the department and job worker lookups and carries the outgoing requests. The dialog
	 * registers with it under the form name QualitySlip.
	 */
	ProductionController service = null;
	AutoCompleteField batchField = null;
	AutoCompleteField departmentField = null;
	AutoCompleteField jobWorkerField = null;
	AutoCompleteField lotField = null;
	/**
	 * Ids chosen through the fields, where 0 means nothing is chosen. departmentId and jobWorkerId
	 * must both be above 0 before a lot list is requested.
	 */
	long departmentId = 0;
	long jobWorkerId = 0;
	long lotId = 0;
	long batchId = 0;
	int selectedRow;
	long slipId = 0;
	/**
	 * lotNo, docId and batchId are taken from the chosen batch record and go into the submitted
	 * message.
	 */
	String lotNo = "0";
	long docId = 0;
	/**
	 * Holds the text of the last error shown by submit.
	 */
	String errorMessage = "";
	

	/**
	 * The last lists received in handleMessage. A field's selected position indexes these in the
	 * same order, so a list and its field's items must be replaced together.
	 */
	private Vector batches = null;
	private Vector lots = null;
	
	private Validator validator = new Validator();
	
    JButton cancelButton;

    JButton submitButton;

    private JLabel departmentLabel;
    
    private JLabel jobWorkerLabel;

    private JLabel batchLabel;
    private JLabel lotLabel;

    private JPanel formPanel;

    /**
     * The department field starts with every department name from the service. The job worker, lot
     * and batch fields start empty and are filled only as earlier choices are made.
     */
    public QualitySlipDialog(ProductionController dservice)
    {
        super(AppContext.getInstance().getMainFrame());
        service = dservice;
        AppContext.getInstance().getValueFormatter();
		departmentField = new AutoCompleteField(this, service.getDepartmentNames());
		jobWorkerField = new AutoCompleteField(this ,new ArrayList());
		lotField = new AutoCompleteField(this , new ArrayList());
		batchField = new AutoCompleteField(this,new ArrayList());		
		
        formPanel = new JPanel();
        departmentLabel = new JLabel();
        jobWorkerLabel = new JLabel();
        batchLabel = new JLabel();
        submitButton = new JButton();
        cancelButton = new JButton();
        lotLabel = new JLabel();
        // Closing the window goes through formWindowClosing and its
        // confirmation.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setResizable(false);
        addWindowListener(new DialogWindowListener(this));
        formPanel.setBorder(BorderFactory.createTitledBorder(null, "Quality Slip ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14),new Color(0,0,153)));
        departmentLabel.setDisplayedMnemonic('D');
        departmentLabel.setLabelFor(departmentField);
        departmentLabel.setText("Department ");
        departmentField.addSelectionListener(new DepartmentFieldListener(this));
		jobWorkerLabel.setDisplayedMnemonic('W');
		jobWorkerLabel.setLabelFor(jobWorkerField);
		jobWorkerLabel.setText("Job Worker");
		jobWorkerField.addSelectionListener(new JobWorkerFieldListener(this));
         batchLabel.setDisplayedMnemonic('B');
        batchLabel.setLabelFor(batchField);
        batchLabel.setText("Batch No.");
        batchField.addSelectionListener(new BatchFieldListener(this));
        submitButton.setText("Submit");
        submitButton.addActionListener(new SubmitListener(this));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelListener(this));
        lotLabel.setDisplayedMnemonic('L');
        lotLabel.setLabelFor(lotField);
        lotLabel.setText("Lot No.");
        lotField.addSelectionListener(new LotFieldListener(this));
        GroupLayout formLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formLayout);
        formLayout.setHorizontalGroup(formLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(formLayout.createSequentialGroup().addContainerGap().addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(departmentLabel).addComponent(jobWorkerLabel).addComponent(lotLabel).addComponent(batchLabel)).addGap(12, 12, 12).addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(formLayout.createSequentialGroup().addComponent(submitButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton)).addComponent(batchField,GroupLayout.Alignment.TRAILING, 0, 171, Short.MAX_VALUE).addComponent(lotField, GroupLayout.Alignment.TRAILING, 0, 171, Short.MAX_VALUE).addComponent(jobWorkerField, 0,171, Short.MAX_VALUE).addComponent(departmentField, 0,171, Short.MAX_VALUE)).addContainerGap()));
        formLayout.setVerticalGroup(formLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(formLayout.createSequentialGroup().addContainerGap().addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(departmentLabel).addComponent(departmentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(16, 16, 16).addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jobWorkerLabel).addComponent(jobWorkerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 17, Short.MAX_VALUE).addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lotLabel).addComponent(lotField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(15, 15, 15).addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(batchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(batchLabel)).addGap(19, 19, 19).addGroup(formLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(submitButton).addComponent(cancelButton))));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        pack();
        setTitle("Quality Slip : www.ledgersuite.example");
        // resetForm removes this registration, so after a reset the dialog is no longer listed
        // under QualitySlip.
        service.addFormListener("QualitySlip", this);
        // Ctrl+S submits and Ctrl+W cancels from anywhere in the dialog, because both are bound
        // with WHEN_IN_FOCUSED_WINDOW.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        ActionListener action = new SubmitKeyAction(this);
        submitButton.registerKeyboardAction(action, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        action = new CancelKeyAction(this);
        cancelButton.registerKeyboardAction(action, cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    
    
    /**
     * Clears every field and its list, and sets the department, job worker and lot ids to 0 and
     * lotNo to "0". It also removes the form registration. Each caller disposes the dialog right
     * after.
     */
    final void resetForm()
    {
        departmentId = 0;
        departmentField.setSelectedText("");
        jobWorkerId = 0;
        jobWorkerField.setSelectedText("");
        jobWorkerField.setItems(new ArrayList());
	    lotId = 0;
        lotField.setSelectedText("");
        lotField.setItems(new ArrayList());
        lotNo = "0";
        batchField.setSelectedText("");
        batchField.setItems(new ArrayList());
        service.removeFormListener("QualitySlip");
    }

    /**
     * The replies to the lot and batch list requests: the lots fill the lot field and the batches
     * the batch field, kept in the order shown so that a chosen position finds its record.
     */
    final void handleMessage(Message obj)
    {
        // The lot reply's vector is kept in lots and also builds the lot field's model, so
        // lotFieldActionPerformed can read a lot by its position.
        if(obj instanceof LotListMessage)
        {
            lots = ((LotListMessage) obj).getLots();
            lotField.setModel(false, ComboModelFactory.getInstance().createLotModel(lots, false));
        }
        else if(obj instanceof BatchListRequest)
        {
            // The batch reply arrives as a BatchListRequest carrying the batches. Each label is
            // the lot number with the document id in brackets, so lot L7 with document 42 shows as
            // "L7 (42)". A null list gives an empty field.
            batches = ((BatchListRequest) obj).getBatches();
            ArrayList names = new ArrayList();
            for(int i = 0; batches != null && i < batches.size(); i++)
            {
                BatchRecord batch = (BatchRecord) batches.elementAt(i);
                names.add(batch.getLotNo() + " (" + batch.getDocId() + ")");
            }
            batchField.setItems(names);
        }
    }

    @Override
    public final void createDeptGroupSucessfull(DepartmentCreationSuccessfulMessage msg)
    {
        // A new department only refreshes the names offered; the current selection is left as
        // typed.
        departmentField.setItems(service.getDepartmentNames());
    }

    @Override
    public final void createDeptGroupFailed(DepartmentCreationSuccessfulMessage msg)
    {
    }

    @Override
    public final void DepartmentDeletedSucessfully(DepartmentDeletedMessage msg)
    {
        // After a deletion the names are refreshed. A selected name that no longer matches a
        // department is cleared and its id set to 0, while an empty selection is left alone.
        departmentField.setItems(service.getDepartmentNames());
        try
        {
        	if (departmentField.getSelectedText().length() != 0)
        	{
	            Department record = service.findDepartment(departmentField.getSelectedText().trim());
	            if (record == null)
	            {
	                departmentField.setSelectedText("");
	                departmentId = 0;
	            }	            
        	}
            return;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return;
    }

    /**
     * Checks run in order: a department is given, it is known unless it is the literal Store, and
     * a batch is given. The first failure stops the submit, and a failed department check puts
     * focus back on that field and selects its text.
     */
    static void submitButtonActionPerformed(QualitySlipDialog dialog, ActionEvent event)
    {
        try
        {
            if(!Validator.checkRequired(dialog.departmentField, "Department Name"))
            {
                return;
            }
            if(!dialog.departmentField.getSelectedText().trim().equals("Store") && !dialog.service.isDepartment(dialog.departmentField.getSelectedText().trim()))
            {
                dialog.errorMessage = "Department does not exist";
                Dialogs.showError(dialog, dialog.errorMessage);
                dialog.departmentField.requestFocus();
                dialog.departmentField.textField.selectAll();
                return;
            }
            if(!Validator.checkRequired(dialog.batchField, "Batch number"))
            {
                return;
            }
            dialog.batchField.getSelectedText().trim().length();
            QualitySlipMessage msg = new QualitySlipMessage();
            msg.setLotNo(dialog.lotNo);
            // The alternate-format user setting picks the QualitySlipO report; otherwise the
            // QualitySlip report is used.
            if(com.as.common.utils.UserSettings.getInstance().isAlternateFormat())
            {
                msg.setReportName("QualitySlipO");
            }
            else
            {
                msg.setReportName("QualitySlip");
            }
            // The ids come from the earlier selection handlers, not from the text now in the
            // fields.
            msg.setBatchId(dialog.batchId);
            msg.setDepartmentId(dialog.departmentId);
            msg.setSlipId(dialog.slipId);
            msg.setDocId(dialog.docId);
            msg.setModuleName("PRD");
            dialog.service.send(msg);
            // Reset runs before dispose so the form registration is removed as the dialog closes.
            dialog.resetForm();
            dialog.dispose();
            return;
        }
        catch(Exception e)
        {
            // Any failure is printed, and the dialog stays open with its entries.
            e.printStackTrace();
            return;
        }
    }

    static void cancelButtonActionPerformed(QualitySlipDialog dialog, ActionEvent event)
    {
        // Only a Yes answer clears and closes the form; any other answer leaves it as it was.
        int answer = Dialogs.confirm(dialog.getParent(), "Do you want to delete ?", "Cancel");
        if(answer == JOptionPane.YES_OPTION)
        {
            dialog.resetForm();
            dialog.dispose();
        }
    }

    static void formWindowClosing(QualitySlipDialog dialog, WindowEvent event)
    {
        // Only a Yes answer resets and disposes; with any other answer the window stays open.
        int answer = Dialogs.confirm(dialog.getParent(), "Do you want to close this form", "Cancel");
        if(answer == JOptionPane.YES_OPTION)
        {
            dialog.resetForm();
            dialog.dispose();
        }
    }

    static void departmentFieldActionPerformed(QualitySlipDialog dialog, ActionEvent event)
    {
        // Events from other sources are ignored. A name that matches no department leaves every id
        // and list unchanged. A match stores its id, loads that department's job workers and
        // empties the lot and batch fields.
        if(event.getSource() == dialog.departmentField)
        {
            try
            {
                String name = dialog.departmentField.getSelectedText().trim();
                Department department;
                if((department = dialog.service.findDepartment(name)) != null)
                {
                    dialog.departmentId = department.getId();
                    dialog.jobWorkerField.setItems(ListConverter.getInstance().toNameList(dialog.service.getJobWorkers(dialog.departmentId), false));
                    dialog.lotField.setSelectedText("");
                    dialog.lotField.setItems(new ArrayList());
                    dialog.batchField.setSelectedText("");
                    dialog.batchField.setItems(new ArrayList());
                }
                return;
            }
            catch(Exception e)
            {
                // On any failure, the department id and all fields below it are cleared, as if no
                // department had been chosen.
                dialog.departmentId = 0;
                dialog.jobWorkerField.setSelectedText("");
                dialog.jobWorkerField.setItems(new ArrayList());
                dialog.lotField.setSelectedText("");
                dialog.lotField.setItems(new ArrayList());
                dialog.batchField.setSelectedText("");
                dialog.batchField.setItems(new ArrayList());
                return;
            }
        }
    }

    /**
     * An unknown job worker clears the entry and returns, and so does a missing department. In
     * both cases the lot and batch fields below are not cleared.
     */
    static void jobWorkerFieldActionPerformed(QualitySlipDialog dialog, ActionEvent event)
    {
        if(event.getSource() == dialog.jobWorkerField)
        {
            String name = dialog.jobWorkerField.getSelectedText().trim();
            JobWorkerRecord worker;
            if((worker = dialog.service.findJobWorker(name)) == null)
            {
                dialog.jobWorkerId = 0;
                dialog.jobWorkerField.setSelectedText("");
                Dialogs.showMessage(dialog.getParent(), "Please select the jobworker.");
                dialog.jobWorkerField.requestFocus();
                return;
            }
            dialog.jobWorkerId = worker.getId();
            // The department is checked only after the worker lookup, so a valid worker with no
            // department still sets jobWorkerId before the prompt.
            if(dialog.departmentId <= 0 || dialog.jobWorkerId <= 0)
            {
                Dialogs.showMessage(dialog.getParent(), "Please select the department.");
                dialog.departmentField.requestFocus();
                return;
            }
            // The request is tagged with the same form name QualitySlip that the dialog registered
            // under with the service.
            LotListRequest request = new LotListRequest();
            request.setDepartmentId(dialog.departmentId);
            request.setJobWorkerId(dialog.jobWorkerId);
            request.setFormName("QualitySlip");
            request.setModuleName("PRD");
            dialog.service.send(request);
        }
        // Runs after the request is sent, and also for events from other sources; it empties the
        // lot and batch field entries and their lists.
        dialog.lotField.setSelectedText("");
        dialog.lotField.setItems(new ArrayList());
        dialog.batchField.setSelectedText("");
        dialog.batchField.setItems(new ArrayList());
    }

    static void batchFieldActionPerformed(QualitySlipDialog dialog, ActionEvent event)
    {
        try
        {
            // The selected position indexes batches in the order handleMessage built the labels,
            // so the second label maps to batches.elementAt(1).
            dialog.selectedRow = dialog.batchField.getSelectedPosition();
            int row = dialog.selectedRow;
            Vector batches = dialog.batches;
            if(batches != null)
            {
                BatchRecord batch;
                if((batch = (BatchRecord)batches.elementAt(row)) != null)
                {
                    dialog.lotNo = batch.getLotNo();
                }
                dialog.docId = batch.getDocId();
                dialog.batchId = batch.getBatchId();
                batch.getQuantity();
                batch.getCostPrice();
            }
            return;
        }
        catch(Exception e)
        {
            // Failures, such as a position outside the list, are swallowed, and the lot number,
            // document id and batch id stored earlier remain.
            return;
        }
    }

    static void lotFieldActionPerformed(QualitySlipDialog dialog, ActionEvent event)
    {
        if(event.getSource() == dialog.lotField)
        {
            try
            {
                // A position below 0 means no listed lot was picked and gives lotId 0, which
                // blocks the batch request below.
                int position = dialog.lotField.getSelectedPosition();
                dialog.lotId = position < 0 ? 0 : ((Lot) dialog.lots.elementAt(position)).getId();
                // A batch list is requested only when the lot and department texts are both
                // non-empty and the lot id is above 0.
                if(dialog.lotField.getSelectedText().trim().length() != 0 && dialog.departmentField.getSelectedText().trim().length() != 0 && dialog.lotId > 0)
                {
                    BatchListRequest request = new BatchListRequest();
                    request.setDepartmentId(dialog.departmentId);
                    request.setLotId(dialog.lotId);
                    request.setFormName("QualitySlip");
                    request.setJobWorkerId(dialog.jobWorkerId);
                    request.setModuleName("PRD");
                    dialog.service.send(request);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                // On failure the lot id falls back to 0, which marks no lot chosen.
                dialog.lotId = 0;
            }
        }
        // The batch field is emptied on every call, whatever the event source and whether or not a
        // request was sent.
        dialog.batchField.setSelectedText("");
        dialog.batchField.setItems(new ArrayList());
    }

}
