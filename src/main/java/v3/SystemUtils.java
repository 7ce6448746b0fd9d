/*
 * Caches the screen size in pixels, read from the application context's display metrics; each
 * getter reads both values on its first call, and refresh() reads them again.
 */
package v3;

import android.util.DisplayMetrics;

import com.fentefen.common.ContextHolder;

/** The screen size in pixels, read from the application context; refresh() reads it again. */
public final class SystemUtils {
    private static int screenWidth = -1;
    private static int screenHeight = -1;

    private SystemUtils() {
    }

    public static void refresh() {
        DisplayMetrics metrics = ContextHolder.Companion.getContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth() {
        // -1 means not read yet, so only the first call reads.
        if (screenWidth < 0) refresh();
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight < 0) refresh();
        return screenHeight;
    }
}
