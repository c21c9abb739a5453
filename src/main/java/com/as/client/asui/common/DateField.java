package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.text.DateFormatter;

/** A date input: a text field that takes and shows dates as dd/MM/yyyy. */
public class DateField extends JPanel {

    /** The text field the date is typed in. */
    public final JFormattedTextField dateField;

    /** An empty date field. */
    public DateField() {
        super(new BorderLayout());
        SimpleDateFormat format = new SimpleDateFormat(ValueFormatter.DATE_PATTERN);
        // Non-lenient parsing rejects an impossible day, such as the 31st of February, instead of
        // rolling it into the next month, so getDate answers null for it.
        format.setLenient(false);
        dateField = new JFormattedTextField(new DateFormatter(format));
        // Ten columns fit a full dd/MM/yyyy date, which is ten characters long.
        dateField.setColumns(10);
        // a cleared field stays empty when it loses the focus, so getDate answers null
        dateField.setFocusLostBehavior(JFormattedTextField.COMMIT);
        add(dateField, BorderLayout.CENTER);
    }

    /** A date field showing the date. */
    public DateField(Date date) {
        this();
        setDate(date);
    }

    /** The date typed in, or null when the field is empty or does not hold a valid date. */
    public Date getDate() {
        try {
            // Commits any text still being typed, so a date entered without leaving the field is
            // read instead of the last committed value.
            dateField.commitEdit();
        } catch (ParseException e) {
            return null;
        }
        return (Date) dateField.getValue();
    }

    /** Shows the date; null empties the field. */
    public void setDate(Date date) {
        dateField.setValue(date);
    }

    /** Lets the user change the date, or not. */
    public void setDateEditable(boolean editable) {
        dateField.setEditable(editable);
    }

    /** Moves the focus to the text field. */
    @Override
    public void requestFocus() {
        dateField.requestFocus();
    }
}
