package com.as.client.asui.common;

import com.as.common.Department;
import com.as.production.ProductionController;

import java.util.ArrayList;

/** Department names and ids for the department fields, from the look-up data. */
public final class DepartmentRegistry {

    private static DepartmentRegistry instance;

    private DepartmentRegistry() {
    }

    /**
     * Synchronized so that first calls from several threads share one instance.
     */
    public static synchronized DepartmentRegistry getInstance() {
        if (instance == null) {
            instance = new DepartmentRegistry();
        }
        return instance;
    }

    /**
     * The department names; with includeAll "All" is added first, with includeStore "Store"
     * (the store, which is not a department) is added last.
     */
    public ArrayList getDepartmentNames(boolean includeAll, boolean includeStore) {
        ArrayList names = new ArrayList();
        if (includeAll) {
            names.add("All");
        }
        // Names come in the controller's order; unlike the party names, they are not sorted here.
        names.addAll(ProductionController.getInstance().getDepartmentNames());
        if (includeStore) {
            names.add("Store");
        }
        return names;
    }

    /** The id of the named department; 0 for "All", "Store" or a name that is not known. */
    public long getDepartmentId(String name) {
        // The name is trimmed first, so padding around a combo entry does not stop the match; a
        // null name throws NullPointerException.
        Department department = ProductionController.getInstance().findDepartment(name.trim());
        return department == null ? 0 : department.getId();
    }

    /** The department a form starts with: the first department, or "All" when there is none. */
    public String getDefaultDepartmentName() {
        ArrayList names = getDepartmentNames(false, false);
        // Taken without "All" and "Store", so the first entry is a real department.
        return names.isEmpty() ? "All" : (String) names.get(0);
    }
}
