/*
 * Creates a new instance on demand and may fail with JsonParseException.
 */
package app.json;

import com.google.gson.JsonParseException;

public interface ObjectConstructor<T> {
    Object construct() throws JsonParseException;
}
