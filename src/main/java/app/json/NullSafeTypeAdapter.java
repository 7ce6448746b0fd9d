/*
 * Decorates another adapter so that JSON null reads as Java null and Java null writes as JSON
 * null, passing every other value to the delegate.
 */
package app.json;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader advances past it.
            reader.nextNull();
            return null;
        }
        return this.delegate.read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
        } else {
            this.delegate.write(writer, obj);
        }
    }
}
