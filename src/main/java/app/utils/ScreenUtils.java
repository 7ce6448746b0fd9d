/*
 * Reads the screen width in pixels from the system Resources' display metrics, which do not depend
 * on any activity's configuration.
 */
package app.utils;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The screen's width in pixels. */
    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
