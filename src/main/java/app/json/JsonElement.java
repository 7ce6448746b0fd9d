/*
 * Base type for JSON tree nodes, with a checked cast to a primitive and a toString that writes the
 * node as JSON text.
 */
package app.json;

import java.io.IOException;
import java.io.StringWriter;

import internal.Streams;
import com.google.gson.stream.JsonWriter;

public abstract class JsonElement {
    public final JsonPrimitive getAsJsonPrimitive() {
        boolean isAssignable = this instanceof JsonPrimitive;
        if (isAssignable) {
            return (JsonPrimitive) this;
        } else {
            throw new IllegalStateException("Not a JSON Primitive: " + this);
        }
    }

    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient mode lets the writer accept values such as NaN that strict mode would
            // reject.
            jsonWriter.setLenient(true);
            Streams.write(this, jsonWriter);
            return stringWriter.toString();
        } catch (IOException e) {
            // StringWriter does not throw IOException, so reaching this means a broken invariant.
            throw new AssertionError(e);
        }
    }
}
