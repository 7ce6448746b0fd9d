package android.support.v4.media;

import logging.AdLogger;

/*
 * R8 outlined this repeated string building out of the decompiled ad code into small static
 * helpers in this package (not the support library): they build a log line and write it.
 */
public final class b_2 {
    private b_2() {
    }

    /** Logs the line ended with last. */
    public static void j(StringBuilder line, Object last) {
        AdLogger.log(line.append(last).toString());
    }

    /** Logs a failed ad load on behalf of reporter. */
    public static void e(Object error, Object reporter) {
        AdLogger.log(reporter.getClass().getSimpleName() + " ad failed to load: " + error);
    }
}
