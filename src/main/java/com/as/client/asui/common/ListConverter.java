package com.as.client.asui.common;

import com.as.common.messages.JobWorkerRecord;

import java.util.ArrayList;
import java.util.Collection;

/** Turns lists of look-up records into the name lists the fields offer. */
public final class ListConverter {

    private static ListConverter instance;

    private ListConverter() {
    }

    public static synchronized ListConverter getInstance() {
        if (instance == null) {
            instance = new ListConverter();
        }
        return instance;
    }

    /** The names of the job workers, in order; with includeAll "All" is added first. */
    public ArrayList toNameList(Collection workers, boolean includeAll) {
        ArrayList<String> names = new ArrayList<>();
        if (includeAll) {
            names.add("All");
        }
        // A null collection gives only "All", or an empty list.
        if (workers != null) {
            for (Object worker : workers) {
                // Each element must be a JobWorkerRecord, or this throws ClassCastException; the
                // names are neither sorted nor deduplicated.
                names.add(((JobWorkerRecord) worker).getName());
            }
        }
        return names;
    }
}
