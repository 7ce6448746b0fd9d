/*
 * Implements a billing client that binds to the billing service in the com.android.vending package
 * and sends purchase-related requests through it. startConnection resolves and binds that service,
 * connectionState tracks the lifecycle, and isConnected gates each request method; endConnection
 * tears everything down and leaves the client closed for good. Service work is wrapped as
 * Callables and run on a lazily created pool by submitWithTimeout, which also schedules a delayed
 * runnable on a Handler the caller chooses. Each outcome is logged through eventLogger and
 * reported in one of three ways: as a returned BillingResult, through a listener, or by a post to
 * the main thread.
 */
package billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzhy;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzii;
import com.google.android.gms.internal.play_billing.zzin;
import com.google.android.gms.internal.play_billing.zzio;
import com.google.android.gms.internal.play_billing.zziq;
import com.google.android.gms.internal.play_billing.zzis;
import com.google.android.gms.internal.play_billing.zzm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds the state of one connection attempt sequence; once endConnection runs, the instance cannot
 * be connected again and a new one is needed.
 */
public final class BillingClientImpl extends BaseBillingClient {
    // 0 = disconnected, 1 = connecting, 2 = connected, 3 = closed
    public volatile int connectionState = 0;
    /**
     * Handler on the main looper; postResult, launchBillingFlow's submit and getCallbackHandler's
     * fallback all post here, so those callbacks run on the main thread whichever thread made the
     * call.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * isConnected requires this to be non-null, and endConnection clears it; unbinding in
     * endConnection only happens when both this and serviceConnection are set.
     */
    public volatile zzm service;
    /**
     * Built fresh by each startConnection attempt and passed to bindService; endConnection clears
     * its listener and sets its disposed flag while holding its lock, before unbinding.
     */
    public volatile BillingServiceConnection serviceConnection;
    /**
     * Capability flags read by the request methods: launchBillingFlow checks
     * subscriptionsSupported for the subs type, and also extraParamsSupported, multiItemSupported,
     * productDetailsSupported, offerIdTokenSupported and skuPackageNameSupported, to reject a
     * request or pick its path.
     */
    public boolean subscriptionsSupported;
    public boolean inAppItemsSupported;
    public boolean extraParamsSupported;
    public boolean priceChangeSupported;
    /**
     * Besides adding enablePendingPurchases to the buy bundle and shaping the version choice, this
     * flag gates acknowledgePurchase, which fails unless it is true.
     */
    public boolean pendingPurchasesEnabled;
    public boolean priceChangeConfirmed;
    public boolean connectionRetryEnabled;
    public boolean offerIdTokenSupported;
    public boolean skuPackageNameSupported;
    public int reconnectAttempts = 0;
    /**
     * Read once in the constructor; sent to the service as a bind extra in startConnection and as
     * playBillingLibraryVersion in the launch bundle.
     */
    public final String clientVersion;
    /**
     * Application context taken from the constructor's context, so the client does not hold on to
     * an Activity; used for binding, package lookups and the logger.
     */
    public Context applicationContext;
    @Nullable
    public volatile PurchaseReceiverRegistry purchaseReceiverRegistry;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean externalOfferSupported;
    public boolean alternativeBillingEnabled;
    public boolean alternativeSupported;
    public boolean userChoiceSupported;
    public boolean inAppMessagingSupported;
    /**
     * Receives the outcome logs: create(...) entries go to logEvent, while createLegacy(...)
     * entries and logBillingEvent's success payloads go to logLegacyEvent.
     */
    public EventLogger eventLogger;
    /**
     * Created lazily by submitWithTimeout, then shut down and nulled by endConnection, so a later
     * submit builds a new pool.
     */
    public ExecutorService executorService;

    /**
     * Reads the static VERSION_NAME field of buildinfo.LibraryBuildConfig by reflection. Any
     * exception, such as a missing field or a value that is not a String, makes it return the
     * literal 6.1.0 instead.
     */
    @SuppressLint({"PrivateApi"})
    public static String getBillingLibraryVersion() {
        try {
            return (String) buildinfo.LibraryBuildConfig.class.getField("VERSION_NAME").get(null);
        } catch (Exception unused) {
            return "6.1.0";
        }
    }

    /**
     * Tears down in a fixed order: log, unregister the purchase receiver, detach the connection's
     * listener, unbind, drop the service, stop the pool. An exception is logged and swallowed, and
     * the finally block still sets state 3. The client therefore ends closed even after a failed
     * teardown, and startConnection will reject it from then on.
     */
    @Override
    public final void endConnection() {
        this.eventLogger.logLegacyEvent(LogEventFactory.createLegacy(12));
        try {
            if (purchaseReceiverRegistry != null) {
                this.purchaseReceiverRegistry.unregister();
            }
            if (serviceConnection != null) {
                BillingServiceConnection connection = this.serviceConnection;
                // The listener and the disposed flag change together under the connection's own
                // lock, so code holding that lock sees both old values or both new ones.
                synchronized (connection.lock) {
                    connection.listener = null;
                    connection.disposed = true;
                }
            }
            // Unbinding needs a service as well; if binding was attempted but no service was ever
            // set, serviceConnection is left in place here.
            if (serviceConnection != null && service != null) {
                zzb.zzj("BillingClient", "Unbinding from service.");
                applicationContext.unbindService(serviceConnection);
                serviceConnection = null;
            }
            service = null;
            ExecutorService executorService = this.executorService;
            if (executorService != null) {
                // shutdownNow interrupts running tasks and drops queued ones; nulling the field
                // lets submitWithTimeout create a fresh pool if a request follows.
                executorService.shutdownNow();
                this.executorService = null;
            }
        } catch (Exception e) {
            zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            connectionState = 3;
        }
    }

    /**
     * When disconnected it returns l and logs it either as a failure or as a legacy event,
     * according to its response code. When connected it returns k if productDetailsSupported is
     * set and t otherwise, and logs that through logBillingEvent with reason 20 and operation 10.
     */
    @Override
    public final com.android.billingclient.api.BillingResult checkBillingReady() {
        com.android.billingclient.api.BillingResult result;
        if (!isConnected()) {
            result = com.android.billingclient.api.b_2.l;
            if (result.getResponseCode() != 0) {
                this.eventLogger.logEvent(LogEventFactory.create(2, 5, result));
            } else {
                this.eventLogger.logLegacyEvent(LogEventFactory.createLegacy(5));
            }
            return result;
        }
        com.android.billingclient.api.BillingResult unusedResult = com.android.billingclient.api.b_2.a_4;
        if (this.productDetailsSupported) {
            result = com.android.billingclient.api.b_2.k;
        } else {
            result = com.android.billingclient.api.b_2.t;
        }
        logBillingEvent(result, 20, 10);
        return result;
    }

    /**
     * Validates the request step by step, builds a buy bundle, asks the service for a buy intent
     * on the pool and starts ProxyBillingActivity with it. Each failure after the listener guard
     * logs with second argument 2 and also posts the same result through postResult before
     * returning it. On success it returns k once the activity is started, so the return value does
     * not report whether the purchase itself completed.
     */
    @Override
    public final com.android.billingclient.api.BillingResult launchBillingFlow(Activity activity, BillingFlowParams billingFlowParams) {
        // If the registry or its receiver's listener is null, control falls to the end of the
        // method, which logs reason 12 and returns B without posting it.
        if (this.purchaseReceiverRegistry != null && this.purchaseReceiverRegistry.receiver.listener != null) {
            if (!isConnected()) {
                this.eventLogger.logEvent(LogEventFactory.create(2, 2, com.android.billingclient.api.b_2.l));
                com.android.billingclient.api.BillingResult notConnectedResult = com.android.billingclient.api.b_2.l;
                postResult(notConnectedResult);
                return notConnectedResult;
            }
            // A local copy of the SKU list; the size checks and both bundle loops below read this
            // copy.
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.addAll(billingFlowParams.skuDetailsList);
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = billingFlowParams.productDetailsParamsList;
            SkuDetails skuDetails = (SkuDetails) zzak.zza(skuDetailsList, null);
            BillingFlowParams.ProductDetailsParams productDetailsParams = (BillingFlowParams.ProductDetailsParams) zzak.zza(productDetailsParamsList, null);
            String productId;
            String productType;
            // SKU details take priority: product id and type come from skuDetails when it is set,
            // and from productDetailsParams otherwise.
            if (skuDetails != null) {
                productId = skuDetails.getSku();
                productType = skuDetails.getType();
            } else {
                ProductDetails productDetails = productDetailsParams.productDetails;
                productId = productDetails.productId;
                productType = productDetails.productType;
            }
            // Only the subs type needs subscriptionsSupported; other product types pass this
            // check.
            if (productType.equals("subs") && !this.subscriptionsSupported) {
                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                this.eventLogger.logEvent(LogEventFactory.create(9, 2, com.android.billingclient.api.b_2.n));
                com.android.billingclient.api.BillingResult subscriptionsResult = com.android.billingclient.api.b_2.n;
                postResult(subscriptionsResult);
                return subscriptionsResult;
            }
            BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams;
            boolean hasExtraParams;
            if (billingFlowParams.accountId == null && billingFlowParams.obfuscatedProfileId == null
                    && (subscriptionUpdateParams = billingFlowParams.subscriptionUpdateParams).originalExternalTransactionId == null
                    && subscriptionUpdateParams.replacementMode == 0 && subscriptionUpdateParams.prorationMode == 0
                    && !billingFlowParams.requiresExtraParams && !billingFlowParams.offerPersonalized) {
                hasExtraParams = false;
            } else {
                hasExtraParams = true;
            }
            if (hasExtraParams && !this.extraParamsSupported) {
                zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                this.eventLogger.logEvent(LogEventFactory.create(18, 2, com.android.billingclient.api.b_2.h));
                com.android.billingclient.api.BillingResult extraParamsResult = com.android.billingclient.api.b_2.h;
                postResult(extraParamsResult);
                return extraParamsResult;
            }
            // More than one SkuDetails needs multiItemSupported; the size of the product details
            // list is not checked here.
            if (skuDetailsList.size() > 1 && !this.multiItemSupported) {
                zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                this.eventLogger.logEvent(LogEventFactory.create(19, 2, com.android.billingclient.api.b_2.r));
                com.android.billingclient.api.BillingResult multiItemResult = com.android.billingclient.api.b_2.r;
                postResult(multiItemResult);
                return multiItemResult;
            }
            // Any launch that uses ProductDetails needs productDetailsSupported, whatever the
            // number of products.
            if (!productDetailsParamsList.isEmpty() && !this.productDetailsSupported) {
                zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                this.eventLogger.logEvent(LogEventFactory.create(20, 2, com.android.billingclient.api.b_2.t));
                com.android.billingclient.api.BillingResult productDetailsResult = com.android.billingclient.api.b_2.t;
                postResult(productDetailsResult);
                return productDetailsResult;
            }
            int failureCode;
            Future future;
            // There are two request paths. With extraParamsSupported the full bundle is built and
            // LaunchFlowTask runs. Otherwise SkuDetailsTask runs with only the product id and
            // type. failureCode records which path ran, for logging when no response bundle comes
            // back.
            if (this.extraParamsSupported) {
                boolean enablePendingPurchases = this.pendingPurchasesEnabled;
                boolean enableAlternativeBilling = this.alternativeBillingEnabled;
                String libraryVersion = this.clientVersion;
                Bundle bundle2 = new Bundle();
                bundle2.putString("playBillingLibraryVersion", libraryVersion);
                BillingFlowParams.SubscriptionUpdateParams updateParams = billingFlowParams.subscriptionUpdateParams;
                // A non-zero prorationMode wins, and replacementMode is used only when
                // prorationMode is 0; both are written under the same prorationMode key. For
                // example, prorationMode 0 with replacementMode 2 stores 2, while prorationMode 3
                // with replacementMode 2 stores 3.
                int prorationMode = updateParams.prorationMode;
                if (prorationMode != 0) {
                    bundle2.putInt("prorationMode", prorationMode);
                } else {
                    int replacementMode = updateParams.replacementMode;
                    if (replacementMode != 0) {
                        bundle2.putInt("prorationMode", replacementMode);
                    }
                }
                if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
                    bundle2.putString("accountId", billingFlowParams.accountId);
                }
                if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                    bundle2.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId);
                }
                if (billingFlowParams.offerPersonalized) {
                    bundle2.putBoolean("isOfferPersonalizedByDeveloper", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle2.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty(billingFlowParams.subscriptionUpdateParams.oldSkuPurchaseToken)) {
                    bundle2.putString("oldSkuPurchaseToken", billingFlowParams.subscriptionUpdateParams.oldSkuPurchaseToken);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle2.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty(billingFlowParams.subscriptionUpdateParams.originalExternalTransactionId)) {
                    bundle2.putString("originalExternalTransactionId", billingFlowParams.subscriptionUpdateParams.originalExternalTransactionId);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle2.putString("paymentsPurchaseParams", null);
                }
                if (enablePendingPurchases) {
                    bundle2.putBoolean("enablePendingPurchases", true);
                }
                if (enableAlternativeBilling) {
                    bundle2.putBoolean("enableAlternativeBilling", true);
                }
                // SKU path: four lists are filled in parallel, one entry per SkuDetails even when
                // the value is empty, so index i means the same SKU in each. Each list is attached
                // only if at least one entry is non-empty, or non-zero for offer types.
                // skuDetailsTokens is different: it keeps only non-empty tokens, so its indexes
                // need not line up with the others.
                if (!skuDetailsList.isEmpty()) {
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> offerIds = new ArrayList<>();
                    ArrayList<Integer> offerTypes = new ArrayList<>();
                    ArrayList<String> serializedDocids = new ArrayList<>();
                    boolean hasOfferIdToken = false;
                    boolean hasOfferId = false;
                    boolean hasOfferType = false;
                    boolean hasSerializedDocid = false;
                    for (SkuDetails details : skuDetailsList) {
                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                            skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                        }
                        String offerIdToken = details.b.optString("offerIdToken");
                        // optString yields an empty string for a missing key, so offer_id_token is
                        // tried whenever offerIdToken is missing or empty.
                        if (offerIdToken.isEmpty()) {
                            offerIdToken = details.b.optString("offer_id_token");
                        }
                        String offerId = details.b.optString("offer_id");
                        int offerType = details.b.optInt("offer_type");
                        String serializedDocid = details.b.optString("serializedDocid");
                        offerIdTokens.add(offerIdToken);
                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                        offerIds.add(offerId);
                        hasOfferId |= !TextUtils.isEmpty(offerId);
                        offerTypes.add(Integer.valueOf(offerType));
                        hasOfferType |= offerType != 0;
                        hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                        serializedDocids.add(serializedDocid);
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle2.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (hasOfferIdToken) {
                        bundle2.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    }
                    if (hasOfferId) {
                        bundle2.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                    }
                    if (hasOfferType) {
                        bundle2.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                    }
                    if (hasSerializedDocid) {
                        bundle2.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                    }
                    // The first SKU is the primary item, and SKUs from index 1 on are listed as
                    // additional. With three SKUs, additionalSkus and additionalSkuTypes each get
                    // two entries, in list order.
                    if (skuDetailsList.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                        for (int index = 1; index < skuDetailsList.size(); index++) {
                            additionalSkus.add(((SkuDetails) skuDetailsList.get(index)).getSku());
                            additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(index)).getType());
                        }
                        bundle2.putStringArrayList("additionalSkus", additionalSkus);
                        bundle2.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                } else {
                    // Product-details path: an offer token is added for every entry, so
                    // SKU_OFFER_ID_TOKEN_LIST is always attached here, unlike on the SKU path. The
                    // skuDetailsTokens and serializedDocids lists keep only non-empty values.
                    ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParamsList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParamsList.size() - 1);
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<String> offerTokens = new ArrayList<>();
                    ArrayList<String> serializedDocids = new ArrayList<>();
                    for (int index = 0; index < productDetailsParamsList.size(); index++) {
                        BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(index);
                        ProductDetails details = params.productDetails;
                        if (!details.skuDetailsToken.isEmpty()) {
                            skuDetailsTokens.add(details.skuDetailsToken);
                        }
                        offerTokens.add(params.offerToken);
                        if (!TextUtils.isEmpty(details.serializedDocid)) {
                            serializedDocids.add(details.serializedDocid);
                        }
                        // Index 0 is the primary product; later ones fill the additional lists,
                        // which are attached only when there was more than one product.
                        if (index > 0) {
                            additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(index)).productDetails.productId);
                            additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(index)).productDetails.productType);
                        }
                    }
                    bundle2.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle2.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (!serializedDocids.isEmpty()) {
                        bundle2.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle2.putStringArrayList("additionalSkus", additionalSkus);
                        bundle2.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                }
                // A bundle that carries offer tokens needs offerIdTokenSupported, so without that
                // flag every product-details launch on this path is rejected here.
                if (bundle2.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !this.offerIdTokenSupported) {
                    this.eventLogger.logEvent(LogEventFactory.create(21, 2, com.android.billingclient.api.b_2.s));
                    com.android.billingclient.api.BillingResult offerTokenResult = com.android.billingclient.api.b_2.s;
                    postResult(offerTokenResult);
                    return offerTokenResult;
                }
                boolean hasSkuPackageName;
                // skuPackageName comes from the SKU when it has a non-empty package name, and
                // otherwise from the product details. hasSkuPackageName records whether either one
                // supplied a name and feeds the version choice below.
                if (skuDetails == null || TextUtils.isEmpty(skuDetails.getPackageName())) {
                    if (productDetailsParams == null || TextUtils.isEmpty(productDetailsParams.productDetails.getPackageName())) {
                        hasSkuPackageName = false;
                    } else {
                        bundle2.putString("skuPackageName", productDetailsParams.productDetails.getPackageName());
                        hasSkuPackageName = true;
                    }
                } else {
                    bundle2.putString("skuPackageName", skuDetails.getPackageName());
                    hasSkuPackageName = true;
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle2.putString("accountName", null);
                }
                // A PROXY_PACKAGE extra on the launching activity's intent is forwarded together
                // with that package's version name, or with the text package not found when the
                // package manager cannot resolve it. A null intent is only logged.
                Intent intent = activity.getIntent();
                if (intent == null) {
                    zzb.zzk("BillingClient", "Activity's intent is null.");
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                    bundle2.putString("proxyPackage", stringExtra);
                    try {
                        bundle2.putString("proxyPackageVersion", applicationContext.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                    } catch (PackageManager.NameNotFoundException unused) {
                        bundle2.putString("proxyPackageVersion", "package not found");
                    }
                }
                // Takes the first value that matches: 17 when ProductDetails are supported and
                // used, else 15 when package names are supported and one was set, else 9 with
                // pending purchases, else 6. For example, SKU details with a package name and
                // skuPackageNameSupported true give 15 even when pending purchases are on.
                int apiVersion = this.productDetailsSupported && !productDetailsParamsList.isEmpty() ? 17
                        : this.skuPackageNameSupported && hasSkuPackageName ? 15
                        : this.pendingPurchasesEnabled ? 9 : 6;
                // 78 is logged if this path produces no response bundle; 80 plays the same role
                // for the other path.
                failureCode = 78;
                // No timeout runnable is passed, so a timeout on either path shows up only through
                // the bounded get below.
                future = submitWithTimeout(new LaunchFlowTask(this, apiVersion, productId, productType, billingFlowParams, bundle2), 5000L, null, this.mainThreadHandler);
            } else {
                failureCode = 80;
                future = submitWithTimeout(new SkuDetailsTask(this, productId, productType), 5000L, null, this.mainThreadHandler);
            }
            try {
                // A null future means the submit to the pool threw.
                if (future == null) {
                    this.eventLogger.logEvent(LogEventFactory.create(25, 2, com.android.billingclient.api.b_2.l));
                    com.android.billingclient.api.BillingResult submitFailedResult = com.android.billingclient.api.b_2.l;
                    postResult(submitFailedResult);
                    return submitFailedResult;
                }
                // Blocks the calling thread for up to 5000 ms; submitWithTimeout scheduled its
                // delayed runnable at 95% of that, which is 4750 ms.
                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = zzb.zzb(response, "BillingClient");
                String debugMessage = zzb.zzg(response, "BillingClient");
                // A non-zero code becomes the returned error and carries the bundle's debug
                // message. The log reason is 23 when a bundle arrived, and failureCode (78 or 80)
                // when the bundle was null.
                if (responseCode != 0) {
                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                    com.android.billingclient.api.BillingResult errorResult = com.android.billingclient.api.b_2.a(responseCode, debugMessage);
                    this.eventLogger.logEvent(LogEventFactory.create(response != null ? 23 : failureCode, 2, errorResult));
                    postResult(errorResult);
                    return errorResult;
                }
                // On success the PendingIntent from the BUY_INTENT entry is put in an Intent for
                // ProxyBillingActivity, which is started from the caller's activity.
                Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                intent2.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                activity.startActivity(intent2);
            } catch (TimeoutException | CancellationException e) {
                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                this.eventLogger.logEvent(LogEventFactory.create(4, 2, com.android.billingclient.api.b_2.m));
                com.android.billingclient.api.BillingResult timeoutResult = com.android.billingclient.api.b_2.m;
                postResult(timeoutResult);
                return timeoutResult;
            } catch (Exception e) {
                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                this.eventLogger.logEvent(LogEventFactory.create(5, 2, com.android.billingclient.api.b_2.l));
                com.android.billingclient.api.BillingResult exceptionResult = com.android.billingclient.api.b_2.l;
                postResult(exceptionResult);
                return exceptionResult;
            }
            return com.android.billingclient.api.b_2.k;
        }
        this.eventLogger.logEvent(LogEventFactory.create(12, 2, com.android.billingclient.api.b_2.B));
        return com.android.billingclient.api.b_2.B;
    }

    /**
     * Results go only to the listener, with an empty list for each early failure. Disconnected or
     * unsupported clients are answered at once. Otherwise ServiceRequestTask in mode 1 runs with a
     * 30000 ms budget, and ProductDetailsCallback in mode 1 is the timeout runnable, on the
     * handler from getCallbackHandler.
     */
    @Override
    public final void queryProductDetailsAsync(ProductDetailsRequest productDetailsRequest, ProductDetailsResponseListener productDetailsResponseListener) {
        if (!isConnected()) {
            this.eventLogger.logEvent(LogEventFactory.create(2, 7, com.android.billingclient.api.b_2.l));
            productDetailsResponseListener.onProductDetailsResponse(com.android.billingclient.api.b_2.l, new ArrayList<>());
        } else if (!this.productDetailsSupported) {
            zzb.zzk("BillingClient", "Querying product details is not supported.");
            this.eventLogger.logEvent(LogEventFactory.create(20, 7, com.android.billingclient.api.b_2.t));
            productDetailsResponseListener.onProductDetailsResponse(com.android.billingclient.api.b_2.t, new ArrayList<>());
        } else {
            if (submitWithTimeout(new ServiceRequestTask(this, productDetailsRequest, productDetailsResponseListener, 1), 30000L, new ProductDetailsCallback(this, productDetailsResponseListener, 1), getCallbackHandler()) == null) {
                // The submit failed, so getStateErrorResult picks the result from the current
                // connection state and logs it with reason 25.
                com.android.billingclient.api.BillingResult stateErrorResult = getStateErrorResult();
                this.eventLogger.logEvent(LogEventFactory.create(25, 7, stateErrorResult));
                productDetailsResponseListener.onProductDetailsResponse(stateErrorResult, new ArrayList<>());
            }
        }
    }

    /**
     * Same shape as queryProductDetailsAsync, but failures give the listener a null list rather
     * than an empty one, and productDetailsSupported is not required. The type must be non-empty,
     * and only a null SKU list is rejected; an empty list goes on to the submit.
     */
    @Override
    public final void querySkuDetailsAsync(SkuDetailsRequest skuDetailsRequest, SkuDetailsResponseListener skuDetailsResponseListener) {
        if (!isConnected()) {
            this.eventLogger.logEvent(LogEventFactory.create(2, 8, com.android.billingclient.api.b_2.l));
            skuDetailsResponseListener.onSkuDetailsResponse(com.android.billingclient.api.b_2.l, null);
            return;
        }
        String skuType = skuDetailsRequest.skuType;
        List<String> skusList = skuDetailsRequest.skusList;
        if (TextUtils.isEmpty(skuType)) {
            zzb.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
            this.eventLogger.logEvent(LogEventFactory.create(49, 8, com.android.billingclient.api.b_2.f));
            skuDetailsResponseListener.onSkuDetailsResponse(com.android.billingclient.api.b_2.f, null);
        } else if (skusList == null) {
            zzb.zzk("BillingClient", "Please fix the input params. The list of SKUs can't be empty.");
            this.eventLogger.logEvent(LogEventFactory.create(48, 8, com.android.billingclient.api.b_2.e));
            skuDetailsResponseListener.onSkuDetailsResponse(com.android.billingclient.api.b_2.e, null);
        } else {
            // Here SkuDetailsCallback is the Callable submitted to the pool, and
            // SkuDetailsQueryTask is the runnable posted when the 30000 ms budget nears its end.
            if (submitWithTimeout(new SkuDetailsCallback(this, skuType, skusList, skuDetailsResponseListener), 30000L, new SkuDetailsQueryTask(this, skuDetailsResponseListener), getCallbackHandler()) == null) {
                com.android.billingclient.api.BillingResult stateErrorResult = getStateErrorResult();
                this.eventLogger.logEvent(LogEventFactory.create(25, 8, stateErrorResult));
                skuDetailsResponseListener.onSkuDetailsResponse(stateErrorResult, null);
            }
        }
    }

    /**
     * Answers at once when already connected (k), still connecting (d) or closed (l). Otherwise it
     * sets state 1, resolves the billing bind intent restricted to com.android.vending, checks the
     * first match, and binds. After a successful bind it returns with state still 1, having handed
     * the listener to serviceConnection. Every other outcome resets state to 0 and reports c.
     */
    @Override
    public final void startConnection(BillingClientStateListener billingClientStateListener) {
        int errorCode;
        if (isConnected()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            this.eventLogger.logLegacyEvent(LogEventFactory.createLegacy(6));
            billingClientStateListener.onBillingSetupFinished(com.android.billingclient.api.b_2.k);
        } else if (connectionState == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            this.eventLogger.logEvent(LogEventFactory.create(37, 6, com.android.billingclient.api.b_2.d));
            billingClientStateListener.onBillingSetupFinished(com.android.billingclient.api.b_2.d);
        } else if (connectionState == 3) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            this.eventLogger.logEvent(LogEventFactory.create(38, 6, com.android.billingclient.api.b_2.l));
            billingClientStateListener.onBillingSetupFinished(com.android.billingclient.api.b_2.l);
        } else {
            // State becomes 1 before resolving, so a second startConnection during binding is
            // answered as already connecting.
            this.connectionState = 1;
            zzb.zzj("BillingClient", "Starting in-app billing setup.");
            serviceConnection = new BillingServiceConnection(this, billingClientStateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is considered, even when several match.
            List<ResolveInfo> queryIntentServices = applicationContext.getPackageManager().queryIntentServices(intent, 0);
            // The first log argument names the failure: 41 when nothing resolves, 40 for a wrong
            // package or a missing class name, 39 when bindService returns false, and 1 when the
            // match has no serviceInfo.
            if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                errorCode = 41;
            } else {
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    // Rechecks the package even though the intent was restricted to it, and
                    // requires a class name to build the explicit ComponentName.
                    if (!"com.android.vending".equals(packageName) || serviceName == null) {
                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                        errorCode = 40;
                    } else {
                        ComponentName componentName = new ComponentName(packageName, serviceName);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", clientVersion);
                        // Flag value 1 is Context.BIND_AUTO_CREATE, so the service is created if
                        // it is not already running.
                        if (applicationContext.bindService(intent2, serviceConnection, 1)) {
                            zzb.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                        errorCode = 39;
                    }
                } else {
                    errorCode = 1;
                }
            }
            // Resetting to 0 lets the caller try startConnection again; getStateErrorResult also
            // treats 0 as disconnected.
            this.connectionState = 0;
            zzb.zzj("BillingClient", "Billing service unavailable on device.");
            this.eventLogger.logEvent(LogEventFactory.create(errorCode, 6, com.android.billingclient.api.b_2.c));
            billingClientStateListener.onBillingSetupFinished(com.android.billingclient.api.b_2.c);
        }
    }

    /**
     * Returns its argument unchanged. If the calling thread was interrupted, nothing is posted,
     * and Thread.interrupted also clears that interrupt flag. Otherwise a ResultPoster in mode 0
     * carrying the result is posted to the main thread.
     */
    public final com.android.billingclient.api.BillingResult postResult(com.android.billingclient.api.BillingResult result) {
        if (Thread.interrupted()) {
            return result;
        }
        this.mainThreadHandler.post(new ResultPoster(this, result, 0));
        return result;
    }

    /**
     * Picks the result for a failed submit from the state: l when disconnected or closed, j while
     * connecting or connected.
     */
    public final com.android.billingclient.api.BillingResult getStateErrorResult() {
        if (connectionState == 0 || connectionState == 3) {
            return com.android.billingclient.api.b_2.l;
        }
        return com.android.billingclient.api.b_2.j;
    }

    /**
     * Runs callable on the shared pool, then posts a delayed ProductDetailsCallback in mode 0,
     * holding the future and runnable, to handler at 95% of timeoutMillis: 28500 ms for a 30000 ms
     * request and 4750 ms for 5000. When submit throws it returns null, and no delayed post is
     * made; callers treat null as a failed request.
     */
    @Nullable
    public final Future submitWithTimeout(Callable callable, long timeoutMillis, @Nullable Runnable runnable, Handler handler) {
        if (this.executorService == null) {
            // After endConnection nulls the field, the next request builds a new pool here, with
            // threads from BillingThreadFactory.
            this.executorService = Executors.newFixedThreadPool(zzb.zza_2, new BillingThreadFactory());
        }
        Future future;
        try {
            future = this.executorService.submit(callable);
        } catch (Exception e) {
            zzb.zzl("BillingClient", "Async task throws exception!", e);
            return null;
        }
        // Cancels the task shortly before the timeout elapses
        handler.postDelayed(new ProductDetailsCallback(future, runnable, 0), (long) (timeoutMillis * 0.95d));
        return future;
    }

    /**
     * Results go only to the listener. When disconnected, or when the product type is empty, the
     * listener is answered at once with the list from zzaf.zzk(). Otherwise PurchasesQueryTask
     * runs with a 30000 ms budget, and a ResultPoster in mode 1 is the timeout runnable.
     */
    public final void queryPurchasesAsync(String productType, PurchasesResponseListener purchasesResponseListener) {
        if (!isConnected()) {
            this.eventLogger.logEvent(LogEventFactory.create(2, 9, com.android.billingclient.api.b_2.l));
            purchasesResponseListener.onPurchasesResponse(com.android.billingclient.api.b_2.l, zzaf.zzk());
        } else if (TextUtils.isEmpty(productType)) {
            zzb.zzk("BillingClient", "Please provide a valid product type.");
            this.eventLogger.logEvent(LogEventFactory.create(50, 9, com.android.billingclient.api.b_2.g));
            purchasesResponseListener.onPurchasesResponse(com.android.billingclient.api.b_2.g, zzaf.zzk());
        } else if (submitWithTimeout(new PurchasesQueryTask(this, productType, purchasesResponseListener), 30000L, new ResultPoster(this, purchasesResponseListener, 1), getCallbackHandler()) == null) {
            com.android.billingclient.api.BillingResult stateErrorResult = getStateErrorResult();
            this.eventLogger.logEvent(LogEventFactory.create(25, 9, stateErrorResult));
            purchasesResponseListener.onPurchasesResponse(stateErrorResult, zzaf.zzk());
        }
    }

    /**
     * All three conditions must hold; state 2 alone is not enough, so a cleared service or
     * connection fails the request methods' connection check.
     */
    public final boolean isConnected() {
        return connectionState == 2 && service != null && serviceConnection != null;
    }

    /**
     * Builds one of two payloads, chosen by the response code. A non-zero code gives a failure
     * payload with the code, debug message and reason, a fixed 5 and the operation, sent to
     * logEvent. Zero gives a success payload with only the fixed 5 and the operation, sent to
     * logLegacyEvent, so reason is ignored. If building throws, the error is logged and the logger
     * receives null.
     */
    public final void logBillingEvent(com.android.billingclient.api.BillingResult result, int reason, int operation) {
        zzhy failurePayload = null;
        zzic successPayload = null;
        if (result.getResponseCode() != 0) {
            EventLogger failureLogger = this.eventLogger;
            try {
                zzhx failureBuilder = zzhy.zzv();
                zzie resultBuilder = zzii.zzv();
                resultBuilder.zzk(result.getResponseCode());
                resultBuilder.zzj(result.getDebugMessage());
                resultBuilder.zzl(reason);
                failureBuilder.zzi(resultBuilder);
                failureBuilder.zzk(5);
                zziq operationBuilder = zzis.zzv();
                operationBuilder.zzi(operation);
                failureBuilder.zzj((zzis) operationBuilder.zzc());
                failurePayload = (zzhy) failureBuilder.zzc();
            } catch (Exception e) {
                zzb.zzl("BillingLogger", "Unable to create logging payload", e);
            }
            failureLogger.logEvent(failurePayload);
            return;
        }
        EventLogger successLogger = this.eventLogger;
        try {
            zzib successBuilder = zzic.zzv();
            successBuilder.zzj(5);
            zziq operationBuilder = zzis.zzv();
            operationBuilder.zzi(operation);
            successBuilder.zzi((zzis) operationBuilder.zzc());
            successPayload = (zzic) successBuilder.zzc();
        } catch (Exception e2) {
            zzb.zzl("BillingLogger", "Unable to create logging payload", e2);
        }
        successLogger.logLegacyEvent(successPayload);
    }

    /**
     * Timeout runnables run on the calling thread's looper when it has one, through a new Handler
     * each call. Threads without a looper, such as plain executor threads, fall back to the main
     * thread.
     */
    public final Handler getCallbackHandler() {
        return Looper.myLooper() == null ? this.mainThreadHandler : new Handler(Looper.myLooper());
    }

    /**
     * Uses the application context, and builds a client-info payload of library version and
     * package name for the logger. A null listener only triggers a warning and is not rejected.
     */
    public BillingClientImpl(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        String billingLibraryVersion = getBillingLibraryVersion();
        this.clientVersion = billingLibraryVersion;
        Context applicationContext2 = context.getApplicationContext();
        this.applicationContext = applicationContext2;
        zzin clientInfoBuilder = zzio.zzv();
        clientInfoBuilder.zzj(billingLibraryVersion);
        clientInfoBuilder.zzi(applicationContext2.getPackageName());
        this.eventLogger = new EventLogger(this.applicationContext, (zzio) clientInfoBuilder.zzc());
        if (purchasesUpdatedListener == null) {
            zzb.zzk("BillingClient", "Billing client should have a valid listener but the provided is null.");
        }
        this.purchaseReceiverRegistry = new PurchaseReceiverRegistry(this.applicationContext, purchasesUpdatedListener, this.eventLogger);
        this.alternativeBillingEnabled = false;
        this.applicationContext.getPackageName();
    }

    /**
     * Listener-less variant: the registry is built from the context and logger alone, with no
     * purchases listener.
     */
    public BillingClientImpl(Context context) {
        String billingLibraryVersion = getBillingLibraryVersion();
        this.clientVersion = billingLibraryVersion;
        Context applicationContext2 = context.getApplicationContext();
        this.applicationContext = applicationContext2;
        zzin clientInfoBuilder = zzio.zzv();
        clientInfoBuilder.zzj(getBillingLibraryVersion());
        clientInfoBuilder.zzi(applicationContext2.getPackageName());
        this.eventLogger = new EventLogger(this.applicationContext, (zzio) clientInfoBuilder.zzc());
        // This constructor takes no listener, so the warning is always logged
        zzb.zzk("BillingClient", "Billing client should have a valid listener but the provided is null.");
        PurchaseReceiverRegistry registry = new PurchaseReceiverRegistry(this.applicationContext, this.eventLogger);
        this.purchaseReceiverRegistry = registry;
        this.applicationContext.getPackageName();
    }

    /**
     * Checks run in order: connection, a non-empty token, then pendingPurchasesEnabled, which this
     * method requires. Each early failure goes straight to the listener. Passing all three submits
     * ServiceRequestTask in mode 0 with a 30000 ms budget, with TimeoutCallback as the timeout
     * runnable.
     */
    @Override
    public final void acknowledgePurchase(AcknowledgePurchaseParams acknowledgePurchaseParams, AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener) {
        if (!isConnected()) {
            this.eventLogger.logEvent(LogEventFactory.create(2, 3, com.android.billingclient.api.b_2.l));
            acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(com.android.billingclient.api.b_2.l);
            return;
        }
        String purchaseToken = acknowledgePurchaseParams.purchaseToken;
        if (TextUtils.isEmpty(purchaseToken)) {
            zzb.zzk("BillingClient", "Please provide a valid purchase token.");
            this.eventLogger.logEvent(LogEventFactory.create(26, 3, com.android.billingclient.api.b_2.i));
            acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(com.android.billingclient.api.b_2.i);
        } else if (!this.pendingPurchasesEnabled) {
            this.eventLogger.logEvent(LogEventFactory.create(27, 3, com.android.billingclient.api.b_2.b));
            acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(com.android.billingclient.api.b_2.b);
        } else if (submitWithTimeout(new ServiceRequestTask(this, acknowledgePurchaseParams, acknowledgePurchaseResponseListener, 0), 30000L, new TimeoutCallback(this, acknowledgePurchaseResponseListener), getCallbackHandler()) == null) {
            com.android.billingclient.api.BillingResult stateErrorResult = getStateErrorResult();
            this.eventLogger.logEvent(LogEventFactory.create(25, 3, stateErrorResult));
            acknowledgePurchaseResponseListener.onAcknowledgePurchaseResponse(stateErrorResult);
        }
    }

    /**
     * Consumes a purchase so it can be bought again. Checks run as in acknowledgePurchase:
     * connection, then a non-empty token.
     */
    public final void consumeAsync(ConsumeParams consumeParams, AcknowledgeListener consumeListener) {
        if (!isConnected()) {
            this.eventLogger.logEvent(LogEventFactory.create(2, 4, com.android.billingclient.api.b_2.l));
            consumeListener.onAcknowledged(com.android.billingclient.api.b_2.l);
        } else if (TextUtils.isEmpty(consumeParams.purchaseToken)) {
            zzb.zzk("BillingClient", "Please provide a valid purchase token.");
            this.eventLogger.logEvent(LogEventFactory.create(26, 4, com.android.billingclient.api.b_2.i));
            consumeListener.onAcknowledged(com.android.billingclient.api.b_2.i);
        } else if (submitWithTimeout(new ServiceRequestTask(this, consumeParams, consumeListener, 2), 30000L, () -> consumeListener.onAcknowledged(com.android.billingclient.api.b_2.m), getCallbackHandler()) == null) {
            com.android.billingclient.api.BillingResult stateErrorResult = getStateErrorResult();
            this.eventLogger.logEvent(LogEventFactory.create(25, 4, stateErrorResult));
            consumeListener.onAcknowledged(stateErrorResult);
        }
    }
}
