package com.as.client.asui.common;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

/** Places windows on the screen. */
public final class LocationUtil {

    private LocationUtil() {
    }

    /** The top-left corner that centres a window of the given size on the screen. */
    public static Point getCenteredLocation(Dimension size) {
        // The maximum window bounds leave out reserved areas such as a taskbar.
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        // The clamp keeps an oversized window at the usable area's top-left: a width of 1500 on a
        // 1366-wide screen gives an offset of 0, not -67.
        return new Point(screen.x + Math.max(0, (screen.width - size.width) / 2),
                screen.y + Math.max(0, (screen.height - size.height) / 2));
    }
}
