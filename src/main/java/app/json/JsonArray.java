/*
 * JSON array node that holds its child elements in a list, compares and hashes by that list's
 * contents in order, and iterates over them directly.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
    public final ArrayList elements = new ArrayList<>();

    @Override
    public final boolean equals(Object o) {
        return o == this || (o instanceof JsonArray && ((JsonArray) o).elements.equals(elements));
    }

    @Override
    public final int hashCode() {
        return elements.hashCode();
    }

    @Override
    public final Iterator<JsonElement> iterator() {
        return elements.iterator();
    }
}
