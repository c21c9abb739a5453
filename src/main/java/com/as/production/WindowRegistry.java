/*
 * Creates the production view's windows and dialogs on first request and returns the same instance
 * on later requests. Each getter checks its field; if the field is null it builds the window,
 * attaches a listener built with this registry, stores the window and returns it. Getters that
 * take only a boolean build with the controller given to the constructor, and getters that take an
 * owner argument build with that argument, which counts only on the first call. Six getters build
 * only when their boolean is true and otherwise return what is stored, which may be null; the
 * others ignore the boolean. createReportDialog alone makes a new dialog on every call.
 */
package com.as.production;

/**
 * creates the windows of the production view on demand and keeps one instance of each
 *<br><code>public final class <b>WindowRegistry</b></code>
 */
public final class WindowRegistry {

     /**
      * One cached instance per window type, each null until its getter first builds it. The fields
      * are package-visible, so other classes in this package can read or reset them.
      */
     ProductionWindow productionWindow = null;
     /**
      * Controller passed to every window whose getter takes only a boolean; getters with an owner
      * parameter hide this field behind that parameter.
      */
     private ProductionController owner = null;
     PartySelectionDialog partySelectionDialog = null;
     com.as.client.asui.commonUI.PrintEmailDialog printEmailDialog = null;
     ProductionEntryWindow productionEntryWindow = null;
    ReturnStockWindow returnStockWindow = null;
    QualitySlipDialog qualitySlipDialog = null;
    ReturnWindow returnWindow = null;
    ClockToProductionWindow clockToProductionWindow = null;
    PortCardWindow portCardWindow = null;
    KnitMachinesWindow knitMachinesWindow = null;
    KnitMachineDialog knitMachineDialog = null;
    TransferPortCardWindow transferPortCardWindow = null;
    FabricTypeWindow fabricTypeWindow = null;
    SpecifyDialog specifyDialog = null;
    com.as.client.asui.commonUI.JobCardYarnWindow jobCardYarnWindow = null;
    com.as.client.asui.commonUI.QualitySlipFormWindow qualitySlipFormWindow = null;
    com.as.client.asui.commonUI.SelectionWindow selectionWindow = null;
    com.as.client.asui.commonUI.AddBinWindow addBinWindow = null;
    StitchingMasterWindow stitchingMasterWindow = null;
    com.as.client.asui.commonUI.KnitMasterWindow knitMasterWindow = null;
    com.as.client.asui.commonUI.DyingOrderWindow dyingOrderWindow = null;
    com.as.client.asui.commonUI.VarietyMasterWindow varietyMasterWindow = null;
    TaskWindow taskWindow = null;
    PrintPageWindow printPageWindow = null;
    com.as.client.asui.commonUI.CustomerDialog customerDialog = null;
    com.as.client.asui.commonUI.BeamsDueReturnWindow beamsDueReturnWindow = null;
    com.as.client.asui.commonUI.MachineTypeWindow machineTypeWindow = null;
    com.as.client.asui.commonUI.LusterMasterWindow lusterMasterWindow = null;
    com.as.client.asui.commonUI.RoleWindow roleWindow = null;
    /**
     * Has no initializer, but as a field it starts null like the rest, so getInstructionsWindow
     * still builds it lazily.
     */
    com.as.client.asui.commonUI.InstructionsWindow instructionsWindow;
    com.as.client.asui.commonUI.MixYarnWindow mixYarnWindow = null;
    com.as.client.asui.commonUI.FormWindow formWindow = null;
    TimeTrackingWindow timeTrackingWindow = null;
    OrderAttachmentDialog orderAttachmentDialog = null;
    GearingMasterWindow gearingMasterWindow = null;
    com.as.client.asui.commonUI.DetailWindow detailWindow = null;
    com.as.client.asui.commonUI.OverviewWindow overviewWindow = null;
    
    /**
     * Builds nothing up front; each window is created by its own getter.
     */
    public WindowRegistry(ProductionController owner){
        this.owner = owner;
    }

    /**
     * The owner argument is used only when the window is first built; a later call with a
     * different owner still gets the window made for the first one.
     */
    public final com.as.client.asui.commonUI.OverviewWindow getOverviewWindow(
            com.as.interfaces.OverviewOwner owner) {
        if (overviewWindow == null) {
            overviewWindow = new com.as.client.asui.commonUI.OverviewWindow(owner);
            // The listener is added only at creation, so repeated calls do not stack listeners on
            // the window.
            overviewWindow.addWindowListener(new OverviewWindowListener(this));
        }
        return overviewWindow;
    }
    /**
     * Follows the overview window pattern, with the DialogOwner from the first call.
     */
    public final com.as.client.asui.commonUI.DetailWindow getDetailWindow(
            com.as.interfaces.DialogOwner dialogOwner) {
        if (detailWindow == null) {
            detailWindow = new com.as.client.asui.commonUI.DetailWindow(dialogOwner);
            detailWindow.addWindowListener(new DetailWindowListener(this));
        }
        return detailWindow;
    }

    /**
     * The boolean is ignored, so the first call builds the window with the controller whatever it
     * passes.
     */
    public final PrintPageWindow getPrintPageWindow(boolean intialized) {
        if (printPageWindow == null) {
            printPageWindow = new PrintPageWindow(owner);
            printPageWindow.addWindowListener(new PrintPageWindowListener(this));
        }
        return printPageWindow;
    }

    /**
     * Built only when intialized is true; a call with false before that returns null, so such
     * callers must handle null.
     */
    public final OrderAttachmentDialog getOrderAttachmentDialog(boolean intialized) {
        if (orderAttachmentDialog == null && intialized) {
            orderAttachmentDialog = new OrderAttachmentDialog(owner);
            orderAttachmentDialog.addWindowListener(new OrderAttachmentDialogListener(this));
        }
        return orderAttachmentDialog;
    }

    /**
     * Ignores the boolean, unlike getOrderAttachmentDialog just above.
     */
    public final TimeTrackingWindow getTimeTrackingWindow(boolean intialized) {
        if (timeTrackingWindow == null) {
           timeTrackingWindow = new TimeTrackingWindow(owner);
           timeTrackingWindow.addWindowListener(new TimeTrackingWindowListener(this));
        }
        return timeTrackingWindow;
    }

    /**
     * Gated by the flag: a first call with false builds nothing and returns null, and a later call
     * with true still builds it.
     */
    public final TaskWindow getTaskWindow(boolean intialized) {
        if (taskWindow == null && intialized) {
           taskWindow = new TaskWindow(owner);
           taskWindow.addWindowListener(new TaskWindowListener(this));
        }
        return taskWindow;
    }

    /**
     * Flag ignored; built from the controller on the first call.
     */
    public final GearingMasterWindow getGearingMasterWindow(boolean intialized) {
        if (gearingMasterWindow == null) {
            gearingMasterWindow = new GearingMasterWindow(owner);
            gearingMasterWindow.addWindowListener(new GearingMasterWindowListener(this));
        }
        return gearingMasterWindow;
    }


    /**
     * The parameter named owner hides the controller field, so the window is built with the
     * VarietyMasterOwner passed in.
     */
    public final com.as.client.asui.commonUI.VarietyMasterWindow getVarietyMasterWindow(com.as.interfaces.VarietyMasterOwner owner){
        if(varietyMasterWindow == null){
            varietyMasterWindow = new com.as.client.asui.commonUI.VarietyMasterWindow(owner);
            varietyMasterWindow.addWindowListener(new VarietyMasterWindowListener(this));
        }
           return varietyMasterWindow;
    }

    /**
     * Built with the DyingOrderOwner given on the first call; later arguments have no effect.
     */
    public final com.as.client.asui.commonUI.DyingOrderWindow getDyingOrderWindow(
            com.as.interfaces.DyingOrderOwner owner) {
        if (dyingOrderWindow == null) {
            dyingOrderWindow = new com.as.client.asui.commonUI.DyingOrderWindow(owner);
            dyingOrderWindow.addWindowListener(new DyingOrderWindowListener(this));
        }
        return dyingOrderWindow;
    }

    /**
     * Built with the KnitMasterOwner from the first call, not with the controller.
     */
    public final com.as.client.asui.commonUI.KnitMasterWindow getKnitMasterWindow(
            com.as.interfaces.KnitMasterOwner owner) {
        if (knitMasterWindow == null) {
            knitMasterWindow = new com.as.client.asui.commonUI.KnitMasterWindow(owner);
            knitMasterWindow.addWindowListener(new KnitMasterWindowListener(this));
        }
        return knitMasterWindow;
    }

    /**
     * Flag ignored; built from the controller.
     */
    public final StitchingMasterWindow getStitchingMasterWindow(boolean intialized) {
        if (stitchingMasterWindow == null) {
            stitchingMasterWindow = new StitchingMasterWindow(owner);
            stitchingMasterWindow.addWindowListener(new StitchingMasterWindowListener(this));
        }
        return stitchingMasterWindow;
    }

    /**
     * Later calls return the cached window whatever AddBinOwner they pass.
     */
    public final com.as.client.asui.commonUI.AddBinWindow getAddBinWindow(
            com.as.interfaces.AddBinOwner owner) {
        if (addBinWindow == null) {
            addBinWindow = new com.as.client.asui.commonUI.AddBinWindow(owner);
            addBinWindow.addWindowListener(new AddBinWindowListener(this));
        }
        return addBinWindow;
    }


    /**
     * Built with the SelectionOwner from the first call.
     */
    public final com.as.client.asui.commonUI.SelectionWindow getSelectionWindow(
            com.as.interfaces.SelectionOwner owner) {
        if (selectionWindow == null) {
            selectionWindow = new com.as.client.asui.commonUI.SelectionWindow(owner);
            selectionWindow.addWindowListener(new SelectionWindowListener(this));
        }
        return selectionWindow;
    }


    /**
     * Built with the QualitySlipFormOwner from the first call.
     */
    public final com.as.client.asui.commonUI.QualitySlipFormWindow getQualitySlipFormWindow(
            com.as.interfaces.QualitySlipFormOwner owner) {
        if (qualitySlipFormWindow == null) {
            qualitySlipFormWindow = new com.as.client.asui.commonUI.QualitySlipFormWindow(owner);
            qualitySlipFormWindow.addWindowListener(new QualitySlipFormWindowListener(this));
        }
        return qualitySlipFormWindow;
    }

    /**
     * Built with the JobCardYarnOwner from the first call.
     */
    public final com.as.client.asui.commonUI.JobCardYarnWindow getJobCardYarnWindow(
            com.as.interfaces.JobCardYarnOwner owner) {
        if (jobCardYarnWindow == null) {
            jobCardYarnWindow = new com.as.client.asui.commonUI.JobCardYarnWindow(owner);
            jobCardYarnWindow.addWindowListener(new JobCardYarnWindowListener(this));
        }
        return jobCardYarnWindow;
    }

    /**
     * Built with the LusterMasterOwner from the first call.
     */
    public final com.as.client.asui.commonUI.LusterMasterWindow getLusterMasterWindow(
            com.as.interfaces.LusterMasterOwner owner) {
        if (lusterMasterWindow == null) {
            lusterMasterWindow = new com.as.client.asui.commonUI.LusterMasterWindow(owner);
            lusterMasterWindow.addWindowListener(new LusterMasterWindowListener(this));
        }
        return lusterMasterWindow;
    }



    /**
     * Gated by the flag; returns null until some call passes true.
     */
    public final ClockToProductionWindow getClockToProductionWindow(boolean intialized) {
        if (clockToProductionWindow == null && intialized) {
            clockToProductionWindow = new ClockToProductionWindow(owner);
            clockToProductionWindow.addWindowListener(new ClockToProductionWindowListener(this));
        }
        return clockToProductionWindow;
    }

    /**
     * Flag ignored; the dialog is built on first request.
     */
    public final KnitMachineDialog getKnitMachineDialog(boolean intialized) {
        if (knitMachineDialog == null) {
           knitMachineDialog = new KnitMachineDialog(owner);
           knitMachineDialog.addWindowListener(new KnitMachineDialogListener(this));
        }
        return knitMachineDialog;
    }

    /**
     * Flag ignored; the dialog is built with the controller.
     */
    public final PartySelectionDialog getPartySelectionDialog(boolean intialized) {
        if (partySelectionDialog == null) {
          partySelectionDialog = new PartySelectionDialog(owner);
          partySelectionDialog.addWindowListener(new PartySelectionDialogListener(this));
        }
        return partySelectionDialog;
    }

    /**
     * Flag ignored; the window is built with the controller.
     */
    public final ProductionEntryWindow getProductionEntryWindow(boolean intialized)   {
        if (productionEntryWindow == null) {
            productionEntryWindow = new ProductionEntryWindow(owner);
            productionEntryWindow.addWindowListener(new ProductionEntryWindowListener(this));
        }
        return productionEntryWindow;
    }

    /**
     * Flag ignored; built on first request.
     */
    public final ReturnStockWindow getReturnStockWindow(boolean intialized)  {
        if (returnStockWindow == null) {
            returnStockWindow = new ReturnStockWindow(owner);
            returnStockWindow.addWindowListener(new ReturnStockWindowListener(this));
        }
        return returnStockWindow;
    }

    /**
     * Flag ignored; built on first request.
     */
    public final QualitySlipDialog getQualitySlipDialog(boolean intialized){
        if(qualitySlipDialog == null){
            qualitySlipDialog = new QualitySlipDialog(owner);
            qualitySlipDialog.addWindowListener(new QualitySlipDialogListener(this));
        }
        return qualitySlipDialog;
    }

    /**
     * Gated by the flag, but the flag is checked only while the field is null, so a call with
     * false after the window exists still returns it.
     */
    public final ReturnWindow getReturnWindow(boolean intialized){
        if(returnWindow == null && intialized){
            returnWindow = new ReturnWindow(owner);
            returnWindow.addWindowListener(new ReturnWindowListener(this));
        }
        return returnWindow;
    }

    /**
     * Gated by the flag, like getReturnWindow.
     */
    public final PortCardWindow getPortCardWindow(boolean intialized){
        if(portCardWindow == null && intialized){
            portCardWindow = new PortCardWindow(owner);
            portCardWindow.addWindowListener(new PortCardWindowListener(this));
        }
          return portCardWindow;
     }

    /**
     * Flag ignored; built with the controller.
     */
    public final KnitMachinesWindow getKnitMachinesWindow(boolean intialized){
           if(knitMachinesWindow == null){
               knitMachinesWindow = new KnitMachinesWindow(owner);
               knitMachinesWindow.addWindowListener(new KnitMachinesWindowListener(this));
           }
              return knitMachinesWindow;
    }

    /**
     * Flag ignored; built on first request.
     */
    public final TransferPortCardWindow getTransferPortCardWindow(boolean intialized){
            if(transferPortCardWindow == null){
                transferPortCardWindow = new TransferPortCardWindow(owner);
                transferPortCardWindow.addWindowListener(new TransferPortCardWindowListener(this));
            }
            return transferPortCardWindow;
    }

    /**
     * Flag ignored; built on first request.
     */
    public final FabricTypeWindow getFabricTypeWindow(boolean intialized){
           if(fabricTypeWindow == null){
               fabricTypeWindow = new FabricTypeWindow(owner);
               fabricTypeWindow.addWindowListener(new FabricTypeWindowListener(this));
           }
           return fabricTypeWindow;
    }

    /**
     * Gated by the flag. Along with the controller, the dialog gets the panel of the instance that
     * WorkOrdersTopComponent.findInstance returns, and that lookup happens only when the dialog is
     * first built.
     */
    public final SpecifyDialog getSpecifyDialog(boolean intialized){
           if(specifyDialog == null && intialized){
                specifyDialog = new SpecifyDialog(owner, WorkOrdersTopComponent.findInstance().getPanel());
                specifyDialog.addWindowListener(new SpecifyDialogListener(this));
           }
           return specifyDialog;
    }

    /**
     * Flag ignored; built with the controller.
     */
    public final ProductionWindow getProductionWindow(boolean intialized){
           if(productionWindow == null){
                productionWindow = new ProductionWindow(owner);
                productionWindow.addWindowListener(new ProductionWindowListener(this));
           }
           return productionWindow;
    }

    /**
     * Built with the CustomerOwner from the first call.
     */
    public final com.as.client.asui.commonUI.CustomerDialog getCustomerDialog(
            com.as.interfaces.CustomerOwner owner){
        if(customerDialog == null){
            customerDialog = new com.as.client.asui.commonUI.CustomerDialog(owner);
            customerDialog.addWindowListener(new CustomerDialogListener(this));
        }
        return customerDialog;
    }

    /**
     * Built with the DialogOwner from the first call.
     */
    public final com.as.client.asui.commonUI.BeamsDueReturnWindow getBeamsDueReturnWindow(
            com.as.interfaces.DialogOwner owner) {
        if (beamsDueReturnWindow == null) {
            beamsDueReturnWindow = new com.as.client.asui.commonUI.BeamsDueReturnWindow(owner);
            beamsDueReturnWindow.addWindowListener(new BeamsDueReturnWindowListener(this));
        }
        return beamsDueReturnWindow;
    }

     /**
      * Built with the DialogOwner from the first call, separate from the detail and beams windows,
      * which also take a DialogOwner.
      */
     public final com.as.client.asui.commonUI.MachineTypeWindow getMachineTypeWindow(
           com.as.interfaces.DialogOwner owner) {
        if (machineTypeWindow == null) {
            machineTypeWindow = new com.as.client.asui.commonUI.MachineTypeWindow(owner);
            machineTypeWindow.addWindowListener(new MachineTypeWindowListener(this));
        }
        return machineTypeWindow;
    }

    /**
     * Built with the PrintEmailOwner from the first call.
     */
    public final com.as.client.asui.commonUI.PrintEmailDialog getPrintEmailDialog(
            com.as.interfaces.PrintEmailOwner owner) {
        if (printEmailDialog == null) {
            printEmailDialog = new com.as.client.asui.commonUI.PrintEmailDialog(owner);
            printEmailDialog.addWindowListener(new PrintEmailDialogListener(this));
        }
        return printEmailDialog;
    }


    /**
     * Flag ignored; this window is built with no owner at all.
     */
    public final com.as.client.asui.commonUI.InstructionsWindow getInstructionsWindow(boolean intialized){
         if(instructionsWindow == null){
             instructionsWindow = new com.as.client.asui.commonUI.InstructionsWindow();
             instructionsWindow.addWindowListener(new InstructionsWindowListener(this));
         }
        return instructionsWindow;
    }

    /**
     * Built with the RoleOwner from the first call.
     */
    public final com.as.client.asui.commonUI.RoleWindow getRoleWindow(
            com.as.interfaces.RoleOwner owner) {
        if (roleWindow == null) {
            roleWindow = new com.as.client.asui.commonUI.RoleWindow(owner);
            roleWindow.addWindowListener(new RoleWindowListener(this));
        }
        return roleWindow;
    }

    /**
     * Built with the MixYarnOwner from the first call.
     */
    public final com.as.client.asui.commonUI.MixYarnWindow getMixYarnWindow(
            com.as.interfaces.MixYarnOwner owner){
        if(mixYarnWindow == null){
            mixYarnWindow = new com.as.client.asui.commonUI.MixYarnWindow(owner);
             mixYarnWindow.addWindowListener(new MixYarnWindowListener(this));
        }
         return mixYarnWindow;
    }
    
    /**
     * Built with the FormOwner from the first call.
     */
    public final com.as.client.asui.commonUI.FormWindow getFormWindow(
            com.as.interfaces.FormOwner owner){
        if(formWindow == null){
            formWindow = new com.as.client.asui.commonUI.FormWindow(owner);
             formWindow.addWindowListener(new FormWindowListener(this));
        }
         return formWindow;
    }

    /**
     * Not cached and given no listener: each call returns a new ReportDialog for the handler
     * passed in.
     */
    public final com.as.client.asui.commonUI.ReportDialog createReportDialog(
            com.as.interfaces.ReportDialogHandler handler) {
        return new com.as.client.asui.commonUI.ReportDialog(handler);
    }
}
