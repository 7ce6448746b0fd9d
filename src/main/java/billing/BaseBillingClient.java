/*
 * Declares the billing operations callers use and builds the client that provides them. newBuilder
 * captures a Context; enablePendingPurchases and the public listener field configure the builder,
 * and build creates a BillingClientImpl. startConnection reports setup and disconnection through
 * its state listener. The query and acknowledge calls hand their results to the listeners passed
 * with them.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingResult;

/**
 * The billing client as callers see it; BillingClientImpl is the one implementation.
 */
public abstract class BaseBillingClient {
    public abstract void acknowledgePurchase(AcknowledgePurchaseParams acknowledgePurchaseParams, AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener);

    /** OK when the connected service supports product details, else why not. */
    public abstract BillingResult checkBillingReady();

    public abstract void endConnection();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams billingFlowParams);

    public abstract void queryProductDetailsAsync(ProductDetailsRequest productDetailsRequest, ProductDetailsResponseListener productDetailsResponseListener);

    public abstract void querySkuDetailsAsync(SkuDetailsRequest skuDetailsRequest, SkuDetailsResponseListener skuDetailsResponseListener);

    public abstract void startConnection(BillingClientStateListener billingClientStateListener);

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        /**
         * Stays false unless enablePendingPurchases is called before build.
         */
        private boolean pendingPurchasesEnabled;
        public PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        /**
         * A null Context is rejected here at build, not in newBuilder. The listener is not checked
         * and may be null. The pending-purchases flag is set after construction, so the client's
         * constructor does not see it.
         */
        public BillingClientImpl build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            BillingClientImpl client = new BillingClientImpl(context, listener);
            client.pendingPurchasesEnabled = pendingPurchasesEnabled;
            return client;
        }
    }
}
