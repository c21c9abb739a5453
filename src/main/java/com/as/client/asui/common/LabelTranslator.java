package com.as.client.asui.common;

import com.as.common.utils.UserSettings;

/**
 * Gives field and column labels the wording the company uses: the user setting "label.X" replaces
 * the label X (for example "label.Type=Shade"); a label without a setting stays as it is.
 */
public final class LabelTranslator {

    private static LabelTranslator instance;

    private LabelTranslator() {
    }

    public static synchronized LabelTranslator getInstance() {
        if (instance == null) {
            instance = new LabelTranslator();
        }
        return instance;
    }

    public String translate(String label) {
        // The key is matched exactly, so "label.type" does not rename "Type"; the settings are
        // read again on every call.
        return UserSettings.getInstance().getProperties().getProperty("label." + label, label);
    }
}
