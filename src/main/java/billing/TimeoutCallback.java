/*
 * A Runnable that, when run, reports the fixed value b_2.m to the acknowledge listener it was
 * built with, so it can be posted for later delivery.
 */
package billing;

import com.android.billingclient.api.b_2;

/**
 * Tells an acknowledge listener that the request timed out.
 */
public final class TimeoutCallback implements Runnable {
    private final BillingClientImpl client;
    private final AcknowledgePurchaseResponseListener listener;

    public TimeoutCallback(BillingClientImpl client, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(b_2.m);
    }
}
