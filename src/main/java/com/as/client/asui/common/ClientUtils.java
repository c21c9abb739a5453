package com.as.client.asui.common;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.Vector;

/** Helpers for report rows, requests and colours. */
public final class ClientUtils {

    private static final ClientUtils INSTANCE = new ClientUtils();

    private ClientUtils() {
    }

    public static ClientUtils getInstance() {
        return INSTANCE;
    }

    /** A new vector holding the same rows; null gives an empty vector. */
    public static Vector copyRows(Vector rows) {
        // Copies only the references: a row changed through one vector changes in the other too.
        return rows == null ? new Vector() : new Vector(rows);
    }

    /** A copy of the object and everything it holds, made by serializing it. */
    public static Object deepCopy(Serializable object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The stream is closed before reading, so every byte is in the buffer.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(object);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return in.readObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The colour as an HTML colour code, for example "#FF0000" for red. */
    public static String toColorCode(Color color) {
        // Two hex digits per channel, 0 to 255; the alpha channel is dropped.
        return String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
    }
}
