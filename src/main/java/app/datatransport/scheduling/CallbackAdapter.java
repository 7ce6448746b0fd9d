package app.datatransport.scheduling;

import logging.AdLogger;
import app.crashlytics.NativeComponent;
import app.crashlytics.NativeComponentHolder;
import app.crashlytics.common.CrashlyticsUtils;
import app.datatransport.encoding.Encoding;
import app.datatransport.persistence.EventStore;
import app.datatransport.persistence.SqlEventStore;
import app.datatransport.sync.SynchronizationGuard;
import app.firebase.deferred.DeferredValue;
import app.firebase.deferred.ValueProvider;
import app.installations.InstallationTokenResult;
import kotlin.jvm.internal.Intrinsics;
import app.remoteconfig.RemoteConfigClient;
import app.remoteconfig.model.ConfigContainer;
import app.util.AppStateKt;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.callbacks.v_2;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.vt.lib.adcenter.AdConsentListener;
import com.vt.lib.adcenter.admob.NativeAdLoader;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SettingActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.FloatingWindowServiceKt;

import app.dialog2.LocationAdapter;

import billing.PurchasesResponseListener;

import io.feeeei.circleseekbar.CircleSeekBar;

import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * One adapter for many callback interfaces. Each method casts target to its own fixed type, so
 * calling a method whose type does not match target throws ClassCastException.
 */
public final class CallbackAdapter implements SynchronizationGuard.CriticalSection, SqlEventStore.DatabaseAction,
        DeferredValue.Handler, Continuation, SuccessContinuation, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        NativeAd.OnNativeAdLoadedListener, LocationAdapter.ItemClickListener,
        androidx.activity.result.b_2, PurchasesResponseListener,
        CircleSeekBar.OnSeekBarChangeListener {
    /**
     * Read only by then(Object): 4 loads remote configs, and any other value sets the
     * installations auth header.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(CircleSeekBar seekbar, int i) {
        FloatingWindowServiceKt service = (FloatingWindowServiceKt) this.target;
        FloatingWindowServiceKt.FloatingWindowCallback floatingWindowCallback = FloatingWindowServiceKt.callback;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Log.e("TAG", "FLOATING --- " + i);
        // The heading is pushed only while the joystick service runs.
        if (AppStateKt.isJoystickServiceRunning(service)) {
            JoystickService.Holder holder = JoystickService.holder;
            // Maps the seek bar value to a heading: 0 gives 90, 90 gives 0, 180 gives 270. Inputs
            // 0 to 450 stay within 0 to 359. Java's % keeps the sign, so inputs above 450 give a
            // negative result.
            JoystickService.heading.setValue((450 - i) % 360);
        }
    }

    @Override
    public final void b(Object obj) {
        SettingActivity settingActivity = (SettingActivity) this.target;
        androidx.activity.result.a result = (androidx.activity.result.a) obj;
        int i = SettingActivity.DEFAULT_SETTING_ITEM;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        // The result value is not used; the activity only refreshes its status.
        settingActivity.refreshStatus();
    }

    @Override
    public final void onPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List purchaseList) {
        DiscountActivity discountActivity = (DiscountActivity) this.target;
        int i = DiscountActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(discountActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        // A toast is shown for every response, before the response code is checked.
        ToastUtils.showShort(discountActivity.getString(2131886633));
        // Only a response code of 0 is inspected; other codes leave the list unread.
        if (billingResult.getResponseCode() == 0) {
            Iterator it = purchaseList.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // Each purchase whose purchase state is 1 triggers showDiscountDialog(false) and
                // verifyPurchase, so several such purchases repeat both steps.
                if (purchase.getPurchaseState() == 1) {
                    discountActivity.showDiscountDialog(false);
                    discountActivity.verifyPurchase(purchase);
                }
            }
        }
    }

    @Override
    public final void handle(ValueProvider provider) {
        NativeComponentHolder holder = (NativeComponentHolder) this.target;
        Objects.requireNonNull(holder);
        // Level 3 is Log.DEBUG, so the line is written only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Stores the provided native component in the holder's reference.
        holder.componentRef.set((NativeComponent) provider.get());
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) this.target;
        AdLogger.log("requestConsentInfoUpdate OnConsentInfoUpdateSuccessListener, loadAndShowConsentFormIfRequired");
        final AdConsentListener listenerRef = AdConsentListener.INSTANCE;
        // When ads can already be requested, the listener is told at once with no error, and no
        // form is loaded.
        if (zzc.zza(activity).zzb().canRequestAds()) {
            listenerRef.onConsentUpdateResult(null);
            return;
        }
        zzbq consentLoader = zzc.zza(activity).zzc();
        zzct.zza();
        // Otherwise a consent form is loaded, and a form error is passed to the same listener.
        consentLoader.zzb(new zzbg(activity, listenerRef), formError -> listenerRef.onConsentUpdateResult(formError));
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd ad) {
        NativeAdLoader.handleNativeAdLoaded((NativeAdLoader) target, ad);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) this.target;
        ExecutorService executorService = CrashlyticsUtils.EXECUTOR;
        latch.countDown();
        return null;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        switch (this.kind) {
            case 4:
                RemoteConfigClient remoteConfig = (RemoteConfigClient) this.target;
                Void unusedResult = (Void) obj;
                // Both loads start before waiting. whenAllComplete waits for both even if one
                // fails, then hands both tasks on.
                Task<ConfigContainer> primaryTask = remoteConfig.primaryConfigs.load();
                Task<ConfigContainer> secondaryTask = remoteConfig.secondaryConfigs.load();
                return Tasks.whenAllComplete(primaryTask, secondaryTask).continueWithTask(remoteConfig.executor, new v_2(remoteConfig, primaryTask, secondaryTask, 3));
            default:
                URLConnection urlConnection = (HttpURLConnection) this.target;
                InstallationTokenResult tokenResult = (InstallationTokenResult) obj;
                int[] ignoredCodes = com.google.firebase.remoteconfig.internal.c_2.p;
                // Attaches the installation token as a request header, then resolves with null.
                urlConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", tokenResult.getToken());
                return Tasks.forResult(null);
        }
    }

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object beginTransaction() {
        // target must be an SQLiteDatabase here. The transaction is begun and null is returned.
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.target;
        Encoding encoding = SqlEventStore.DEFAULT_ENCODING;
        sQLiteDatabase.beginTransaction();
        return null;
    }

    @Override
    public final Object execute() {
        // target must be an EventStore here. SchedulerRunnable uses this method with kind 0 to run
        // cleanUp inside the guard.
        return ((EventStore) this.target).cleanUp();
    }
}
