/*
 * Describes a component by its items, its parent spec and its Java type.
 */
package app.model.spec;

import app.model.items.ComponentItem;

public interface ComponentSpec {
    ComponentItem[] getItems();

    ComponentSpec getParent();

    Class<?> getType();
}
