package com.as.client.asui.common;

import com.as.common.messages.PartyRecord;
import com.as.production.ProductionController;

import java.util.ArrayList;

/** Party names for the party fields, from the look-up data. */
public final class PartyRegistry {

    private static PartyRegistry instance;

    private PartyRegistry() {
    }

    public static synchronized PartyRegistry getInstance() {
        if (instance == null) {
            instance = new PartyRegistry();
        }
        return instance;
    }

    /** The party names, sorted; with includeAll "All" is added first. */
    public ArrayList getPartyNames(boolean includeAll) {
        ArrayList<String> names = new ArrayList<>();
        for (Object party : ProductionController.getInstance().getPartyMap().values()) {
            // Each value in the party map must be a PartyRecord.
            names.add(((PartyRecord) party).getName());
        }
        // Sorting happens before "All" is inserted, so "All" stays first; because case is ignored,
        // "b" falls between "A" and "C".
        names.sort(String.CASE_INSENSITIVE_ORDER);
        if (includeAll) {
            names.add(0, "All");
        }
        return names;
    }
}
