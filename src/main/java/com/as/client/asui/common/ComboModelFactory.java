package com.as.client.asui.common;

import com.as.common.IdentifiedItem;
import com.as.common.Lot;

import java.util.Collection;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/** Builds the entry lists of the report dialog's selection fields. */
public final class ComboModelFactory {

    private static ComboModelFactory instance;

    private ComboModelFactory() {
    }

    public static synchronized ComboModelFactory getInstance() {
        if (instance == null) {
            instance = new ComboModelFactory();
        }
        return instance;
    }

    /** The names of the job workers; with includeAll "All" comes first. */
    public ComboBoxModel createWorkerModel(Collection workers, boolean includeAll) {
        return new DefaultComboBoxModel(ListConverter.getInstance().toNameList(workers, includeAll).toArray());
    }

    /**
     * One entry per lot, carrying the lot's id and showing its number and description, for
     * example "L-104 Blue shirts"; with includeAll "All" comes first. Null lots give no entries.
     */
    public ComboBoxModel createLotModel(Collection lots, boolean includeAll) {
        Vector entries = new Vector();
        if (includeAll) {
            entries.add("All");
        }
        if (lots != null) {
            for (Object element : lots) {
                // Every element must be a Lot, or the cast throws.
                Lot lot = (Lot) element;
                IdentifiedItem entry = new IdentifiedItem();
                entry.setId(lot.getId());
                // A lot without a description shows its number alone, with no trailing space.
                entry.setName(lot.getLotNumber() + (lot.getDescription() == null ? "" : " " + lot.getDescription()));
                entries.add(entry);
            }
        }
        return new DefaultComboBoxModel(entries);
    }

    /** The names of the items offered in the store; with includeAll "All" comes first. */
    public ComboBoxModel createItemModel(long storeId, boolean includeAll) {
        // getItemNames hands out a copy, so inserting "All" leaves the cached list unchanged. It
        // passes reload false, so the kept list is used.
        Vector entries = new Vector(DataCache.getInstance().getItemNames(storeId, false));
        if (includeAll) {
            // Inserted at index 0, so "All" comes before the sorted names.
            entries.add(0, "All");
        }
        return new DefaultComboBoxModel(entries);
    }
}
