package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzaf;

/**
 * kind 0 (client, result): hands a launch result to the client's purchases listener.
 * kind 1 (client, listener): tells a purchases listener that the query timed out.
 */
public final class ResultPoster implements Runnable {
    private final BillingClientImpl client;
    private final Object payload;
    private final int kind;

    public ResultPoster(BillingClientImpl client, Object payload, int kind) {
        this.client = client;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            PurchaseReceiverRegistry registry = client.purchaseReceiverRegistry;
            if (registry != null && registry.receiver.listener != null) {
                registry.receiver.listener.onPurchasesUpdated((BillingResult) payload, null);
            }
            return;
        }
        ((PurchasesResponseListener) payload).onPurchasesResponse(b_2.m, zzaf.zzk());
    }
}
