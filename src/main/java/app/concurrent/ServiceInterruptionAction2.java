/*
 * Holds a name and an ordinal for a marker value; toString wraps the name in angle brackets, so
 * "X" prints as <X>.
 */
package app.concurrent;

/** A named marker value (GeoUtils.CONDITION_FALSE). */
public final class ServiceInterruptionAction2 {
    public final String name;
    public final int ordinal;

    public ServiceInterruptionAction2(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
