/*
 * Serialises an app.json tree by walking it recursively. A primitive is written by the type of the
 * value it holds. An array or object is opened, its children are written in iteration order, and
 * then it is closed. A null element and JsonNull both write a JSON null.
 */
package internal;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import app.json.JsonArray;
import app.json.JsonElement;
import app.json.JsonNull;
import app.json.JsonObject;
import app.json.JsonPrimitive;

/**
 * Writes an app.json tree to a JsonWriter (the tree's own elements, which Gson's Streams does not take).
 */
public final class Streams {
    private Streams() {
    }

    public static void write(JsonElement element, JsonWriter writer) throws IOException {
        if (element == null || element instanceof JsonNull) {
            writer.nullValue();
        } else if (element instanceof JsonPrimitive) {
            Object value = ((JsonPrimitive) element).value;
            if (value instanceof Number) {
                writer.value((Number) value);
            } else if (value instanceof Boolean) {
                writer.value(((Boolean) value).booleanValue());
            } else {
                // A value that is neither a Number nor a Boolean is written as a String.
                writer.value((String) value);
            }
        } else if (element instanceof JsonArray) {
            writer.beginArray();
            for (JsonElement child : (JsonArray) element) {
                write(child, writer);
            }
            writer.endArray();
        } else {
            // Any element not matched above is taken to be a JsonObject, and its members are
            // written as name-then-value pairs.
            writer.beginObject();
            for (Map.Entry<String, JsonElement> member : ((JsonObject) element).members.entrySet()) {
                writer.name(member.getKey());
                write(member.getValue(), writer);
            }
            writer.endObject();
        }
    }
}
