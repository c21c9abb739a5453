package com.as.common.utils;

/** Text helpers. */
public final class StringUtil {

    /**
     * Private, so the class holds static helpers only and is never created.
     */
    private StringUtil() {
    }

    /** The text, or an empty string when it is null. */
    public static String toText(String text) {
        return text == null ? "" : text;
    }
}
