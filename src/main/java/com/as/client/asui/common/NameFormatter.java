package com.as.client.asui.common;

/** Formats names for display. */
public final class NameFormatter {

    private NameFormatter() {
    }

    /** The name without surrounding spaces, or the fallback when the name is missing or blank. */
    public static String format(String name, String fallback) {
        // A blank name such as "  " gives the fallback, which may itself be null.
        return name == null || name.trim().isEmpty() ? fallback : name.trim();
    }
}
