package billing;

import android.os.Bundle;
import android.os.Handler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One request to the service, answered on the caller's handler. kind 0: acknowledge a purchase;
 * kind 1: product details; kind 2: consume a purchase.
 */
public final class ServiceRequestTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final Object request;
    private final Object listener;
    private final int kind;
    private final Handler handler;

    public ServiceRequestTask(BillingClientImpl client, Object request, Object listener, int kind) {
        this.client = client;
        this.request = request;
        this.listener = listener;
        this.kind = kind;
        this.handler = client.getCallbackHandler();
    }

    @Override
    public Void call() {
        String packageName = client.applicationContext.getPackageName();
        switch (kind) {
            case 0: {
                AcknowledgePurchaseResponseListener ackListener = (AcknowledgePurchaseResponseListener) listener;
                BillingResult result;
                try {
                    Bundle bundle = client.service.acknowledgePurchase(9, packageName, ((AcknowledgePurchaseParams) request).purchaseToken);
                    result = b_2.a(zzb.zzb(bundle, "BillingClient"), zzb.zzg(bundle, "BillingClient"));
                } catch (Exception e) {
                    zzb.zzl("BillingClient", "Error acknowledge purchase!", e);
                    result = b_2.l;
                }
                BillingResult finalResult = result;
                handler.post(() -> ackListener.onAcknowledgePurchaseResponse(finalResult));
                return null;
            }
            case 1: {
                ProductDetailsResponseListener detailsListener = (ProductDetailsResponseListener) listener;
                List<ProductDetailsRequest.Product> products = ((ProductDetailsRequest) request).productList;
                ArrayList<String> ids = new ArrayList<>();
                for (ProductDetailsRequest.Product product : products) {
                    ids.add(product.productId);
                }
                Bundle skus = new Bundle();
                skus.putStringArrayList("ITEM_ID_LIST", ids);
                List<ProductDetails> list = new ArrayList<>();
                BillingResult result;
                try {
                    Bundle bundle = client.service.getSkuDetails(17, packageName, products.get(0).productType, skus);
                    int code = zzb.zzb(bundle, "BillingClient");
                    result = b_2.a(code, zzb.zzg(bundle, "BillingClient"));
                    ArrayList<String> details = code == 0 ? bundle.getStringArrayList("DETAILS_LIST") : null;
                    if (details != null) {
                        for (String json : details) {
                            list.add(new ProductDetails(json));
                        }
                    }
                } catch (Exception e) {
                    zzb.zzl("BillingClient", "queryProductDetailsAsync got an exception", e);
                    result = b_2.l;
                    list.clear();
                }
                BillingResult finalResult = result;
                handler.post(() -> detailsListener.onProductDetailsResponse(finalResult, list));
                return null;
            }
            default: {
                AcknowledgeListener consumeListener = (AcknowledgeListener) listener;
                BillingResult result;
                try {
                    int code = client.service.consumePurchase(9, packageName, ((ConsumeParams) request).purchaseToken);
                    result = b_2.a(code, "");
                } catch (Exception e) {
                    zzb.zzl("BillingClient", "Error consuming purchase!", e);
                    result = b_2.l;
                }
                BillingResult finalResult = result;
                handler.post(() -> consumeListener.onAcknowledged(finalResult));
                return null;
            }
        }
    }
}
