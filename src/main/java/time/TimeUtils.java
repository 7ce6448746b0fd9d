package time;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** The current time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
