package android.support.v4.media;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/*
 * R8 outlined this repeated string building out of the decompiled ad code into small static
 * helpers in this package (not the support library): they build a log line and write it.
 */
public final class e_2 {
    private e_2() {
    }

    /** A new ad request with no options. */
    public static AdRequest a() {
        return new AdRequest.Builder().build();
    }

    /** Logs text + value under tag. */
    public static void g(String text, Object value, String tag) {
        Log.i(tag, text + value);
    }

    /** Logs a failed ad load on behalf of reporter. */
    public static void e(Object error, Object reporter) {
        b_2.e(error, reporter);
    }
}
