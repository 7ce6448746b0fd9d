/*
 * JSON null node with a shared instance; every JsonNull equals every other, and all share one
 * constant hash code.
 */
package app.json;

public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();

    @Deprecated
    public JsonNull() {
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof JsonNull);
    }

    @Override
    public final int hashCode() {
        return JsonNull.class.hashCode();
    }
}
