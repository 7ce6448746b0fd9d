/*
 * Produces an adapter for the requested type from the given Gson instance.
 */
package app.json;

import com.google.gson.Gson;

import reflect.TypeToken;

public interface TypeAdapterFactory {

    <T> TypeAdapter<T> create(Gson jsonConverter, TypeToken<T> typeToken);
}
