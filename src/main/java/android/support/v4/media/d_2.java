package android.support.v4.media;

/*
 * R8 outlined this repeated string building out of the decompiled ad code into small static
 * helpers in this package (not the support library): they build a log line and write it.
 */
public final class d_2 {
    private d_2() {
    }

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
