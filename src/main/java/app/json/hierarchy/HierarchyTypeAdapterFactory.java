/*
 * Builds adapters for any requested type within one class hierarchy by wrapping a single shared
 * delegate adapter. Reads are checked against the concrete type requested, so a delegate that
 * yields a sibling subtype fails rather than returning a mismatched object. Writes pass straight
 * through to the delegate.
 */
package app.json.hierarchy;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;
import reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class HierarchyTypeAdapterFactory implements TypeAdapterFactory {
    public final Class hierarchyType;
    public final TypeAdapter delegate;

    @Override
    public <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> type) {
        Class<? super T2> requestedType = type.rawType;
        // Requested types outside the hierarchy get null, so this factory offers no adapter for
        // them.
        if (!this.hierarchyType.isAssignableFrom(requestedType)) {
            return null;
        }
        return (TypeAdapter<T2>) new TypeAdapter<Object>() {

            @Override
            public Object read(JsonReader reader) throws IOException {
                Object value = delegate.read(reader);
                // Example: with hierarchy Number and requested Integer, a delegate that reads a
                // Double causes a JsonSyntaxException. Null values pass through unchecked.
                if (value != null && !requestedType.isInstance(value)) {
                    throw new JsonSyntaxException(
                            "Expected a " + requestedType.getName()
                                    + " but was " + value.getClass().getName());
                }
                return value;
            }

            @Override
            public void write(JsonWriter writer, Object value) throws IOException {
                delegate.write(writer, value);
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + hierarchyType.getName()
                + ",adapter=" + delegate
                + "]";
    }

    public HierarchyTypeAdapterFactory(Class hierarchyType, TypeAdapter delegate) {
        this.hierarchyType = hierarchyType;
        this.delegate = delegate;
    }
}
