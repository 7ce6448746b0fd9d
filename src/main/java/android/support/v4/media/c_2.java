package android.support.v4.media;

import android.util.Log;

import logging.AdLogger;

/*
 * R8 outlined this repeated string building out of the decompiled ad code into small static
 * helpers in this package (not the support library): they build a log line and write it.
 */
public final class c_2 {
    private c_2() {
    }

    /** Logs start + value + middle + last. */
    public static void i(Object start, Object value, String middle, Object last) {
        AdLogger.log(String.valueOf(start) + value + middle + last);
    }

    /** Logs the line ended with value under tag. */
    public static void h(StringBuilder line, Object value, String tag) {
        Log.i(tag, line.append(value).toString());
    }
}
