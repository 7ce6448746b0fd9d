/*
 * Holds a SKU type and a list of SKU ids in public, mutable fields.
 */
package billing;

import java.util.List;

public final class SkuDetailsRequest {
    public String skuType;
    public List<String> skusList;
}
