package com.as.production;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.Department;
import com.as.common.JobCardRow;
import com.as.common.MaterialConsumption;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.openide.windows.TopComponent;

/**
 * The issue slip: the batch register row it is made from, the department it issues from and the
 * materials consumed. Outside the NetBeans window system, open() shows it in a frame of its own.
 */
public final class IssueSlipTopComponent extends TopComponent {

    /**
     * "Store" is always the first department choice and stands for id 0, not a department the
     * controller holds.
     */
    private static final String STORE = "Store";
    private static IssueSlipTopComponent instance;
    private final JComboBox<String> department = new JComboBox<>();
    private final JLabel date = new JLabel();
    private final JLabel slipNo = new JLabel();
    private final JLabel lot = new JLabel();
    private final JLabel batch = new JLabel();
    private final JLabel artNo = new JLabel();
    private final JLabel worker = new JLabel();
    private final JLabel process = new JLabel();
    private final JLabel remarks = new JLabel();
    private final DefaultTableModel materials = new DefaultTableModel(
            new Object[]{"S.No", "Balance Qty", "Value"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    /**
     * Kept from the last filled row for getProcessId; the process label only shows its name.
     */
    private long processId;

    private IssueSlipTopComponent() {
        setName("Issue Slip");
        setDisplayName("Issue Slip");
        setLayout(new BorderLayout());
        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createTitledBorder("Issue Slip"));
        addField(form, 0, "Department", department);
        addField(form, 1, "Date", date);
        addField(form, 2, "Slip No.", slipNo);
        addField(form, 3, "Lot", lot);
        addField(form, 4, "Batch", batch);
        addField(form, 5, "Art No.", artNo);
        addField(form, 6, "Worker", worker);
        addField(form, 7, "Process", process);
        addField(form, 8, "Remarks", remarks);
        add(form, BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(new JTable(materials));
        scroll.setPreferredSize(new java.awt.Dimension(420, 160));
        add(scroll, BorderLayout.CENTER);
    }

    /**
     * The one instance, created on first use.
     */
    public static synchronized IssueSlipTopComponent findInstance() {
        // Synchronized, so two threads calling at once cannot build two instances.
        if (instance == null) {
            instance = new IssueSlipTopComponent();
        }
        return instance;
    }

    /**
     * Fills the slip from a batch register row: its lot, batch, worker and process, the
     * department it issues from, and its consumptions.
     */
    public void setIssueSlipFromBatchRegister(JobCardRow row) {
        ProductionController controller = ProductionController.getInstance();
        // The box is rebuilt on every fill, so it lists the controller's departments as they are
        // now, with Store first.
        department.removeAllItems();
        department.addItem(STORE);
        for (Object name : controller.getDepartmentNames()) {
            department.addItem(String.valueOf(name));
        }
        Department rowDepartment = row.getDepartmentId() > 0 ? controller.getDepartment(row.getDepartmentId()) : null;
        // A department id of 0 or less, or one not found, selects Store. A name missing from the
        // box leaves the selection unchanged, which after the refill is Store.
        department.setSelectedItem(rowDepartment == null ? STORE : rowDepartment.getName());

        date.setText(ValueFormatter.formatDate(row.getDate()));
        slipNo.setText(textOf(row.getSlipNo()));
        // Lot shows its number and name with a space between; a null part becomes empty, so lot
        // "L7" without a name reads "L7 ".
        lot.setText(textOf(row.getLotNo()) + " " + textOf(row.getLotName()));
        batch.setText(textOf(row.getBatchNo()));
        artNo.setText(textOf(row.getArtNo()));
        // Only ids above 0 are looked up; otherwise the field is left empty.
        worker.setText(row.getWorkerId() > 0 ? controller.getWorker(row.getWorkerId()).getName() : "");
        processId = row.getProcessId();
        process.setText(processId > 0 ? controller.getProcess(processId).getName() : "");
        remarks.setText(textOf(row.getRemarks()));

        // Old lines are cleared first, so a row with null consumptions leaves the table empty.
        materials.setRowCount(0);
        if (row.getConsumptions() != null) {
            for (int i = 0; i < row.getConsumptions().size(); i++) {
                // Every element of getConsumptions is cast to MaterialConsumption.
                MaterialConsumption consumption = (MaterialConsumption) row.getConsumptions().elementAt(i);
                materials.addRow(new Object[]{i + 1, consumption.getBalanceQty(), consumption.getValue()});
            }
        }
    }

    /**
     * The id of the department the slip issues from; 0 for the store.
     */
    public long getDepId() {
        Object selected = department.getSelectedItem();
        // Store, or no selection, gives 0.
        if (selected == null || STORE.equals(selected)) {
            return 0;
        }
        // The department is looked up again by its shown name; a name the controller no longer
        // knows also gives 0.
        Department found = ProductionController.getInstance().findDepartment(String.valueOf(selected));
        return found == null ? 0 : found.getId();
    }

    /**
     * The process of the row the slip was filled from; 0 before any.
     */
    public long getProcessId() {
        return processId;
    }

    /** The value as text; empty for null. */
    static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** Adds a labelled field as one row of a form laid out with GridBagLayout. */
    static void addField(JPanel form, int row, String label, JComponent value) {
        // gridx keeps its default for the label, so each label takes the first free column of its
        // row, column 0.
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(3, 6, 3, 6);
        form.add(new JLabel(label), c);
        c.gridx = 1;
        // Only the value column takes extra width and stretches into it.
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        form.add(value, c);
    }

    @Override
    public int getPersistenceType() {
        // The window system never stores this component between sessions; findInstance builds it
        // afresh.
        return PERSISTENCE_NEVER;
    }
}
