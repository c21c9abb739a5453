package com.as.client.asui.common;

import com.as.common.messages.JobWorkerRecord;
import com.as.production.ProductionController;

import java.util.HashMap;
import java.util.Map;

/** Worker names by worker id, read once from the look-up data and kept. */
public final class WorkerNameCache {

    private static WorkerNameCache instance;

    private final Map<Long, String> names = new HashMap<>();

    private WorkerNameCache() {
    }

    /**
     * Synchronized, so two threads asking at once still share one cache and never build two.
     */
    public static synchronized WorkerNameCache getInstance() {
        if (instance == null) {
            instance = new WorkerNameCache();
        }
        return instance;
    }

    /** The name of the worker, or the fallback when the id is zero or less or not known. */
    public synchronized String getWorkerName(long workerId, String fallback) {
        // Ids of zero or less return the fallback without a look-up and are never stored.
        if (workerId <= 0) {
            return fallback;
        }
        String name = names.get(workerId);
        if (name == null) {
            JobWorkerRecord worker = ProductionController.getInstance().getWorker(workerId);
            // An unknown worker is not stored, so the next call asks the controller again.
            if (worker == null) {
                return fallback;
            }
            name = worker.getName();
            names.put(workerId, name);
        }
        return name;
    }
}
