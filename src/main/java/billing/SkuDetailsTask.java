package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Asks the service for the buy intent of one SKU, without extra params (API 3).
 */
public final class SkuDetailsTask implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String productId;
    private final String productType;

    public SkuDetailsTask(BillingClientImpl client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() throws Exception {
        return client.service.getBuyIntent(3, client.applicationContext.getPackageName(), productId, productType, null);
    }
}
