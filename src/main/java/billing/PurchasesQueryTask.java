package billing;

import android.os.Bundle;
import android.os.Handler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Asks the service for the purchases of one product type, page by page, and hands them to the
 * listener on the caller's handler.
 */
public final class PurchasesQueryTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final String productType;
    private final PurchasesResponseListener listener;
    private final Handler handler;

    public PurchasesQueryTask(BillingClientImpl client, String productType, PurchasesResponseListener listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
        this.handler = client.getCallbackHandler();
    }

    @Override
    public Void call() {
        List<Purchase> purchases = new ArrayList<>();
        BillingResult result;
        String continuationToken = null;
        try {
            do {
                Bundle bundle = client.service.getPurchases(9, client.applicationContext.getPackageName(), productType, continuationToken);
                int code = zzb.zzb(bundle, "BillingClient");
                if (code != 0) {
                    post(b_2.a(code, zzb.zzg(bundle, "BillingClient")), zzaf.zzk());
                    return null;
                }
                purchases.addAll(purchasesFrom(bundle));
                continuationToken = bundle.getString("INAPP_CONTINUATION_TOKEN");
            } while (continuationToken != null && !continuationToken.isEmpty());
            result = b_2.k;
        } catch (Exception e) {
            zzb.zzl("BillingClient", "Got exception trying to get purchases; try to reconnect", e);
            post(b_2.l, zzaf.zzk());
            return null;
        }
        post(result, purchases);
        return null;
    }

    private void post(BillingResult result, List<Purchase> purchases) {
        handler.post(() -> listener.onPurchasesResponse(result, purchases));
    }

    /** The purchases a store bundle lists, each with its signature; unreadable ones are skipped. */
    static List<Purchase> purchasesFrom(Bundle bundle) {
        List<Purchase> purchases = new ArrayList<>();
        if (bundle == null) {
            return purchases;
        }
        ArrayList<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null && bundle.getString("INAPP_PURCHASE_DATA") != null) {
            data = new ArrayList<>(List.of(bundle.getString("INAPP_PURCHASE_DATA")));
            signatures = new ArrayList<>(List.of(String.valueOf(bundle.getString("INAPP_DATA_SIGNATURE"))));
        }
        if (data == null) {
            return purchases;
        }
        for (int index = 0; index < data.size(); index++) {
            String signature = signatures != null && index < signatures.size() ? signatures.get(index) : "";
            try {
                purchases.add(new Purchase(data.get(index), signature));
            } catch (Exception e) {
                zzb.zzl("BillingClient", "Got an exception trying to decode the purchase!", e);
            }
        }
        return purchases;
    }
}
