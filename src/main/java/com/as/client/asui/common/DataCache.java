package com.as.client.asui.common;

import com.as.common.messages.ItemRecord;
import com.as.production.ProductionController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Keeps the item name lists offered in the item fields, one list per store. */
public final class DataCache {

    private static DataCache instance;

    private final Map<Long, ArrayList<String>> itemNames = new HashMap<>();

    private DataCache() {
    }

    public static synchronized DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    /**
     * The item names, sorted, offered in the store. The list is built from the look-up data on
     * first use and kept; reload builds it again.
     */
    public synchronized ArrayList<String> getItemNames(long storeId, boolean reload) {
        ArrayList<String> names = itemNames.get(storeId);
        // A reload builds a new list and replaces the kept one for this store.
        if (names == null || reload) {
            names = new ArrayList<>();
            for (Object item : ProductionController.getInstance().getItemMap().values()) {
                names.add(((ItemRecord) item).getName());
            }
            // Case-insensitive order, so "apple" comes before "Banana".
            names.sort(String.CASE_INSENSITIVE_ORDER);
            itemNames.put(storeId, names);
        }
        // Callers get a copy and may change it (ComboModelFactory adds "All") without touching the
        // kept list.
        return new ArrayList<>(names);
    }
}
