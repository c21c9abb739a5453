package com.as.client.asui.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Rows one report hands to another, kept under a key until the receiver removes them.
 */
public final class ReportCache {

    private static ReportCache instance;

    /**
     * The stored Vector is the caller's own list, not a copy, and entries never expire; only
     * remove drops them.
     */
    private final Map<String, Vector> entries = new HashMap<>();

    private ReportCache() {
    }

    public static synchronized ReportCache getInstance() {
        if (instance == null) {
            instance = new ReportCache();
        }
        return instance;
    }

    /** The rows kept under the key, or null. */
    public synchronized Vector get(String key) {
        // Reading does not remove the rows, so several receivers can read them.
        return entries.get(key);
    }

    public synchronized void put(String key, Vector rows) {
        entries.put(key, rows);
    }

    public synchronized void remove(String key) {
        entries.remove(key);
    }
}
