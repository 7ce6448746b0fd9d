/*
 * Null-safe emptiness check that defers to ListUtils: null counts as empty.
 */
package util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return ListUtils.isEmpty(collection);
    }
}
