package app.lifecycle;

/** Marks a ServiceInterruptionHolder whose value has not been provided yet. */
public final class Sentinel {
    public static final Object UNSET = new Object();

    private Sentinel() {
    }
}
