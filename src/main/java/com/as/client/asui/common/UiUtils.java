package com.as.client.asui.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/** Conversions used when building requests from form input. */
public final class UiUtils {

    private UiUtils() {
    }

    /** The calendar date of the value, without its time of day; null stays null. */
    public static java.sql.Date toDateValue(Date date) {
        // The round trip through LocalDate drops the time of day in the default time zone: a value
        // at 18:30 becomes midnight of the same day.
        return date == null ? null : java.sql.Date.valueOf(new java.sql.Date(date.getTime()).toLocalDate());
    }

    /** A new list holding the values; null gives an empty list. */
    public static List toList(Collection values) {
        // Returns a copy, so changes to the list leave the given values untouched.
        return values == null ? new ArrayList() : new ArrayList(values);
    }
}
