package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Asks the service for the buy intent of one product, with the launch bundle.
 */
public final class LaunchFlowTask implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final int apiVersion;
    private final String productId;
    private final String productType;
    private final Bundle extraParams;

    public LaunchFlowTask(BillingClientImpl client, int apiVersion, String productId, String productType, BillingFlowParams billingFlowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() throws Exception {
        return client.service.getBuyIntent(apiVersion, client.applicationContext.getPackageName(), productId, productType, extraParams);
    }
}
