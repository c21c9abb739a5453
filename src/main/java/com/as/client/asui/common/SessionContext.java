package com.as.client.asui.common;

import com.as.common.utils.UserSettings;
import com.as.production.ProductionController;

/** The session: the store this client works from and the wage period. */
public final class SessionContext {

    private static SessionContext instance;

    private SessionContext() {
    }

    public static synchronized SessionContext getInstance() {
        if (instance == null) {
            instance = new SessionContext();
        }
        return instance;
    }

    /** The store this client works from: the user setting "storeId", 0 (the main store) if unset. */
    public long getStoreId() {
        // Only a missing key gives 0; a value that is empty or not a whole number throws
        // NumberFormatException. Spaces around the number are trimmed.
        return Long.parseLong(UserSettings.getInstance().getProperties().getProperty("storeId", "0").trim());
    }

    /** The wage period of the session, from the look-up data. */
    public String getPeriod() {
        // Not cached: each call reads the controller's current look-up data.
        return ProductionController.getInstance().getLookupData().getPeriod();
    }
}
