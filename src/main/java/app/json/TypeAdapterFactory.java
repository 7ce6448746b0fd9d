package app.json;

import reflect.TypeToken;

/**
 * Returns an adapter for the requested type, using the converter for nested types.
 */
public interface TypeAdapterFactory {

    <T> TypeAdapter<T> create(JsonConverter jsonConverter, TypeToken<T> typeToken);
}
