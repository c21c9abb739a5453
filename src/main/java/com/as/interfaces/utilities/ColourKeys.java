package com.as.interfaces.utilities;

import java.awt.Color;

/**
 * The colours the reports give their cells: consumption above or below the standard, and lots
 * delayed or on time against their process's allowed days.
 */
public final class ColourKeys {

    /**
     * There is one instance, made under the synchronized getInstance, so every report shares the
     * same colours.
     */
    private static ColourKeys instance;

    private final Color aboveColor = new Color(255, 153, 153);
    private final Color belowColor = new Color(255, 220, 130);
    /**
     * The delayed colour is close to the above colour but not equal to it, so a Color.equals
     * lookup still tells them apart.
     */
    private final Color delayedColor = new Color(255, 120, 120);
    private final Color onTimeColor = new Color(160, 230, 160);

    private ColourKeys() {
    }

    public static synchronized ColourKeys getInstance() {
        if (instance == null) {
            instance = new ColourKeys();
        }
        return instance;
    }

    public static Color getAboveColor() {
        return getInstance().aboveColor;
    }

    public static Color getBelowColor() {
        return getInstance().belowColor;
    }

    public static Color getDelayedColor() {
        return getInstance().delayedColor;
    }

    public static Color getOnTimeColor() {
        return getInstance().onTimeColor;
    }
}
