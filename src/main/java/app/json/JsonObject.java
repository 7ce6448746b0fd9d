/*
 * JSON object node that stores named members in an insertion-ordered tree map and takes its
 * equality and hashing from that map.
 */
package app.json;

import com.google.gson.internal.LinkedTreeMap;

public final class JsonObject extends JsonElement {
    public final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<>();

    @Override
    public final boolean equals(Object o) {
        return o == this || (o instanceof JsonObject && ((JsonObject) o).members.equals(members));
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }
}
