/*
 * Declares items that serialize to a JSONObject and expose title and path calls with no result.
 */
package meta;

import org.json.JSONObject;

public interface ItemInfo {
    JSONObject toJson();
    void title();
    void path();
}
