package com.as.client.asui.common;

import com.as.common.Message;
import com.as.common.messages.JobCardMessage;
import com.as.production.ProductionController;

import java.util.HashMap;
import java.util.Map;

/**
 * Refreshes a report whose reply carries a refresh key: the request sent under that key is sent
 * again, and its reply reloads the report. The controller keeps the requests here with put.
 */
public final class TableRefresher {

    private static TableRefresher instance;

    private final Map<String, Message> requests = new HashMap<>();

    private TableRefresher() {
    }

    public static synchronized TableRefresher getInstance() {
        if (instance == null) {
            instance = new TableRefresher();
        }
        return instance;
    }

    /** Keeps the request to send again when the report under the key is refreshed. */
    public synchronized void put(String key, Message request) {
        requests.put(key, request);
    }

    /**
     * Sends the request kept under the key again; a job card request asks for the original copy
     * (duplicate false) or a duplicate. An unknown or null key sends nothing.
     */
    public void refresh(boolean duplicate, String key) {
        final Message request;
        synchronized (this) {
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
