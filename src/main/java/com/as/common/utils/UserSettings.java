package com.as.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The user's settings, kept as properties in the file ".as-client.properties" in the user's home
 * directory. The file is read on first use; a missing file means no settings yet.
 */
public final class UserSettings {

    private static UserSettings instance;

    /**
     * The path is fixed when the single instance is made, so a later change to user.home is not
     * seen.
     */
    private final File file = new File(System.getProperty("user.home"), ".as-client.properties");
    private final Properties properties = new Properties();

    private UserSettings() {
        // A missing file, or a directory of that name, leaves the settings empty instead of
        // failing.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                // A file that exists but cannot be read makes getInstance throw; instance stays
                // null, so the next call tries again.
                throw new UncheckedIOException(e);
            }
        }
    }

    public static synchronized UserSettings getInstance() {
        if (instance == null) {
            instance = new UserSettings();
        }
        return instance;
    }

    /** The settings; changes are kept in the file by {@link #saveProperty}. */
    public Properties getProperties() {
        return properties;
    }

    /** Sets the property key to the value and writes the properties to the settings file. */
    public synchronized void saveProperty(Properties settings, String value, String key) {
        // The value is set before the write, so a failed write leaves the change in memory only.
        // The whole given object replaces the file, so passing anything but getProperties() drops
        // the other saved settings.
        settings.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file)) {
            settings.store(out, "AS client settings");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** True when the check box setting of that name was last saved as checked ("Check"). */
    public boolean isChecked(String key) {
        // A missing key or any value other than exactly "Check" reads as unchecked.
        return "Check".equals(properties.getProperty(key));
    }

    /** True when the setting "alternateFormat" is "true": quality slips use the other layout. */
    public boolean isAlternateFormat() {
        // parseBoolean ignores case, and a missing key reads as false.
        return Boolean.parseBoolean(properties.getProperty("alternateFormat"));
    }
}
