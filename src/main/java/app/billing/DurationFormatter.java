/*
 * Formats a millisecond duration as zero-padded hours, minutes and seconds, reusing one shared
 * builder and formatter for every call.
 */
package app.billing;

import java.util.Formatter;
import java.util.Locale;

public final class DurationFormatter {
    public static StringBuilder sharedBuilder = new StringBuilder();
    public static Formatter sharedFormatter = new Formatter(sharedBuilder, Locale.getDefault());

    public static String formatDuration(long milliseconds) {
        if (milliseconds < 0) {
            return "00:00:00";
        }

        // Example: 3723500 ms truncates to 3723 s, which gives 1 h, 2 min and 3 s, so "01:02:03".
        // Hours above 99 print with more digits, and negative input returns zeros.
        int totalSeconds = (int) (milliseconds / 1000);
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        // Clearing the shared builder stops earlier output from prefixing this result.
        sharedBuilder.setLength(0);
        return sharedFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }
}
