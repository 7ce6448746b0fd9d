/*
 * Supplies a JSON element on demand through its single produce method.
 */
package app.json;

public interface JsonElementProducer<T> {
    JsonElement produce();
}
