package billing;

import android.os.Bundle;
import android.os.Handler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Asks the service for the details of the given SKUs and hands them to the listener on the
 * caller's handler; a failure hands on a null list.
 */
public final class SkuDetailsCallback implements Callable<Void> {
    private final BillingClientImpl client;
    private final String skuType;
    private final List<String> skusList;
    private final SkuDetailsResponseListener listener;
    private final Handler handler;

    public SkuDetailsCallback(BillingClientImpl client, String skuType, List<String> skusList, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skusList = skusList;
        this.listener = listener;
        this.handler = client.getCallbackHandler();
    }

    @Override
    public Void call() {
        Bundle skus = new Bundle();
        skus.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skusList));
        try {
            Bundle bundle = client.service.getSkuDetails(3, client.applicationContext.getPackageName(), skuType, skus);
            int code = zzb.zzb(bundle, "BillingClient");
            if (code != 0) {
                post(b_2.a(code, zzb.zzg(bundle, "BillingClient")), null);
                return null;
            }
            ArrayList<String> details = bundle.getStringArrayList("DETAILS_LIST");
            List<SkuDetails> list = new ArrayList<>();
            if (details != null) {
                for (String json : details) {
                    list.add(new SkuDetails(json));
                }
            }
            post(b_2.k, list);
        } catch (Exception e) {
            zzb.zzl("BillingClient", "querySkuDetailsAsync got an exception", e);
            post(b_2.l, null);
        }
        return null;
    }

    private void post(BillingResult result, List<SkuDetails> list) {
        handler.post(() -> listener.onSkuDetailsResponse(result, list));
    }
}
