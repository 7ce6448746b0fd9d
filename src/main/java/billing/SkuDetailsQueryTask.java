package billing;

import com.android.billingclient.api.b_2;

/**
 * Tells a SKU details listener that the query timed out.
 */
public final class SkuDetailsQueryTask implements Runnable {
    private final BillingClientImpl client;
    private final SkuDetailsResponseListener listener;

    public SkuDetailsQueryTask(BillingClientImpl client, SkuDetailsResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(b_2.m, null);
    }
}
