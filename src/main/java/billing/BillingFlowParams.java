/*
 * Describes one purchase to launch. The Builder requires exactly one of its two item lists to be
 * non-empty, and the constructor copies the lists, so later changes to the builder's lists do not
 * reach the built object. ProductDetailsParams pairs a product with an offer token and insists on
 * the token for subscriptions. The remaining fields are public and set after building.
 */
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * What launchBillingFlow buys: SKU details (older stores) or product details with an offer token.
 */
public final class BillingFlowParams {
    public String accountId;
    public String obfuscatedProfileId;
    public boolean offerPersonalized;
    public boolean requiresExtraParams;
    public final ArrayList<SkuDetails> skuDetailsList;
    public final List<ProductDetailsParams> productDetailsParamsList;
    /**
     * Each instance gets its own empty SubscriptionUpdateParams, so this is never null: its
     * strings stay null and its ints 0 until set.
     */
    public final SubscriptionUpdateParams subscriptionUpdateParams = new SubscriptionUpdateParams();

    BillingFlowParams(Builder builder) {
        // Copies the list, and a null list becomes an empty one. build has already ensured that at
        // least one of the two lists has items.
        this.skuDetailsList = builder.skuDetailsList != null ? new ArrayList<>(builder.skuDetailsList) : new ArrayList<>();
        this.productDetailsParamsList = builder.productDetailsParamsList != null ? new ArrayList<>(builder.productDetailsParamsList) : new ArrayList<>();
    }

    public static final class Builder {
        public List<ProductDetailsParams> productDetailsParamsList;
        public List<SkuDetails> skuDetailsList;

        public BillingFlowParams build() {
            // A null list and an empty one count alike. For example, one SkuDetails with an empty
            // product list passes, while one item in each list fails the next check.
            boolean hasSkus = skuDetailsList != null && !skuDetailsList.isEmpty();
            boolean hasProducts = productDetailsParamsList != null && !productDetailsParamsList.isEmpty();
            if (!hasSkus && !hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (hasSkus && hasProducts) {
                throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
            }
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            private ProductDetails productDetails;
            /**
             * The offer token is a public field set directly; the product is set only through
             * setProductDetails.
             */
            public String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            /**
             * Checks run in order: a missing product first, then a missing token when the product
             * has subscription offers. One-time products may leave the token null. Both failures
             * throw NullPointerException, not IllegalArgumentException.
             */
            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                if (productDetails.subscriptionOfferDetails != null && offerToken == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                return new ProductDetailsParams(this);
            }
        }
    }

    /** Set when a purchase replaces a subscription; all empty otherwise. */
    public static final class SubscriptionUpdateParams {
        public String oldSkuPurchaseToken;
        public String originalExternalTransactionId;
        /**
         * Both modes default to 0 when no subscription is being replaced.
         */
        public int prorationMode;
        public int replacementMode;
    }
}
