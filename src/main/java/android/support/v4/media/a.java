package android.support.v4.media;

import logging.AdLogger;

/*
 * R8 outlined this repeated string building out of the decompiled ad code into small static
 * helpers in this package (not the support library): they build a log line and write it.
 */
public final class a {
    private a() {
    }

    /** Logs the line ended with last. */
    public static void l(StringBuilder line, Object last) {
        AdLogger.log(line.append(last).toString());
    }

    /** Logs the line ended with first, middle, last and returns the next line, begun with next. */
    public static StringBuilder h(StringBuilder line, Object first, String middle, Object last, String next) {
        AdLogger.log(line.append(first).append(middle).append(last).toString());
        return new StringBuilder(next);
    }
}
