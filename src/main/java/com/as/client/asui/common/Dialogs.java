package com.as.client.asui.common;

import java.awt.Component;

import javax.swing.JOptionPane;

/** The client's message boxes, shown over the given parent component (null centres on screen). */
public final class Dialogs {

    private Dialogs() {
    }

    /** Shows an information message. */
    public static void showMessage(Component parent, String message) {
        // The dialog is modal, so this returns only after the user dismisses it.
        JOptionPane.showMessageDialog(parent, message, "Message", JOptionPane.INFORMATION_MESSAGE);
    }

    /** Shows an error message. */
    public static void showError(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    /** Shows a warning. */
    public static void showWarning(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    /** Asks a Yes/No question under the given title; answers the chosen option's index (0 for Yes). */
    public static int confirm(Component parent, Object message, String title) {
        // Closing the box without choosing answers -1 and No answers 1, so callers should test for
        // 0 rather than for anything other than 1.
        return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION);
    }
}
