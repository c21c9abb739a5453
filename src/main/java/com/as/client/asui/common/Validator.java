package com.as.client.asui.common;

/** Checks the input of selection fields, telling the user what is wrong. */
public class Validator {

    /** True when the field holds text; otherwise the user is told the field must be filled in. */
    public static boolean checkRequired(AutoCompleteField field, String label) {
        // Spaces alone count as empty.
        if (field.getSelectedText().trim().isEmpty()) {
            // The warning is shown over the field, so it appears on the form being checked.
            Dialogs.showWarning(field, label + " cannot be left empty.");
            return false;
        }
        return true;
    }

    /**
     * True when the field's text is one of its entries; otherwise the user is asked to select a
     * valid entry.
     */
    public static boolean validateSelection(AutoCompleteField field, String label) {
        // A negative position means the text matches none of the field's entries, even when the
        // text is not empty.
        if (field.getSelectedPosition() < 0) {
            Dialogs.showWarning(field, "Please select a valid " + label + ".");
            return false;
        }
        return true;
    }
}
