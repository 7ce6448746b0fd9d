package billing;

/**
 * Which purchases queryPurchasesAsync asks for: "inapp" or "subs".
 */
public final class QueryParams {
    public final String productType;

    QueryParams(Builder builder) {
        this.productType = builder.productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String productType;

        public QueryParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryParams(this);
        }
    }
}
