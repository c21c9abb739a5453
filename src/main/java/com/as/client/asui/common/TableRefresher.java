package com.as.client.asui.common;

import com.as.common.Message;
import com.as.common.messages.JobCardMessage;
import com.as.production.ProductionController;

import java.util.HashMap;
import java.util.Map;

/**
 * Refreshes a report whose reply carries a refresh key: the report keeps the reply here under
 * that key with put, and refresh sends it again (it carries the request's code and ids), so that
 * its new reply reloads the report.
 */
public final class TableRefresher {

    private static TableRefresher instance;

    /**
     * One request per key: a later put replaces the earlier one, and nothing here removes entries.
     */
    private final Map<String, Message> requests = new HashMap<>();

    private TableRefresher() {
    }

    public static synchronized TableRefresher getInstance() {
        if (instance == null) {
            instance = new TableRefresher();
        }
        return instance;
    }

    /** Keeps the message to send again when the report under the key is refreshed. */
    public synchronized void put(String key, Message request) {
        requests.put(key, request);
    }

    /**
     * Sends the request kept under the key again; a job card request asks for the original copy
     * (duplicate false) or a duplicate. An unknown or null key sends nothing.
     */
    public void refresh(boolean duplicate, String key) {
        final Message request;
        // Only the look-up runs under the lock; the send happens outside it, so a slow send cannot
        // block put.
        synchronized (this) {
            // HashMap accepts a null key, so the test keeps a request stored under null from being
            // sent.
            request = key == null ? null : requests.get(key);
        }
        if (request == null) {
            return;
        }
        if (request instanceof JobCardMessage) {
            ((JobCardMessage) request).setDuplicateRequest(duplicate);
        }
        ProductionController.getInstance().send(request);
    }
}
