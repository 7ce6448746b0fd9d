/*
 * A single adapter implements several unrelated callback interfaces, and each callback method
 * casts the stored target to the one type it serves. No method reads kind. The caller must
 * therefore register the adapter only under the interface that matches its target, or the cast in
 * that method throws ClassCastException. The callbacks cover a floating seek bar that sets the
 * joystick heading, a reward-unlock confirmation, a settings activity result, a purchase query on
 * a discount screen, a UMP consent update, native ad loading, and a task continuation that
 * releases a latch.
 */
package app.datatransport.scheduling;

import logging.AdLogger;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppStateKt;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.vt.lib.adcenter.AdConsentListener;
import com.vt.lib.adcenter.admob.NativeAdLoader;

import consent.ConsentError;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SettingActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.FloatingWindowServiceKt;

import app.dialog2.LocationAdapter;

import billing.PurchasesResponseListener;

import io.feeeei.circleseekbar.CircleSeekBar;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class CallbackAdapter implements Continuation, ConsentInformation.OnConsentInfoUpdateSuccessListener,
        NativeAd.OnNativeAdLoadedListener, LocationAdapter.ItemClickListener,
        androidx.activity.result.ActivityResultCallback, PurchasesResponseListener,
        CircleSeekBar.OnSeekBarChangeListener, com.lxj.xpopup.interfaces.OnConfirmListener {
    /** The kind the caller gave; each method serves one fixed target type. */
    public final int kind;
    /**
     * Each callback casts this object to its own expected type, so the target's class decides
     * which callbacks can run without failing.
     */
    public final Object target;

    @Override
    public final void onChanged(CircleSeekBar seekbar, int i) {
        FloatingWindowServiceKt service = (FloatingWindowServiceKt) this.target;
        FloatingWindowServiceKt.FloatingWindowCallback floatingWindowCallback = FloatingWindowServiceKt.callback;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Log.e("TAG", "FLOATING --- " + i);
        // The heading is set only while the joystick service is running; otherwise the seek bar
        // value is only logged.
        if (AppStateKt.isJoystickServiceRunning(service)) {
            JoystickService.Holder holder = JoystickService.holder;
            // Maps the seek bar value to a heading with (450 - i) % 360: i = 0 gives 90, i = 90
            // gives 0 and i = 180 gives 270. Values above 450 give a negative heading, because
            // Java's % keeps the sign of the left operand.
            JoystickService.heading.setValue((450 - i) % 360);
        }
    }

    /** Kind 12: confirming the "unlocked" popup (RewardedAdListener) starts the gated feature. */
    @Override
    public final void onConfirm() {
        jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController controller =
                (jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController) this.target;
        // The unlock callback may be null, and then confirming does nothing.
        if (controller.unlockCallback != null) {
            controller.unlockCallback.onUnlocked();
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        SettingActivity settingActivity = (SettingActivity) this.target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int i = SettingActivity.DEFAULT_SETTING_ITEM;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        // The settings screen re-reads its status on any result; the result object itself is never
        // inspected.
        settingActivity.refreshStatus();
    }

    @Override
    public final void onPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List purchaseList) {
        DiscountActivity discountActivity = (DiscountActivity) this.target;
        int i = DiscountActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(discountActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        // The toast appears before the response code is checked, so it shows on failed queries
        // too.
        ToastUtils.showShort(discountActivity.getString(2131886633));
        // Code 0 is the billing library's OK response; any other code skips the whole purchase
        // list.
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

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) this.target;
        AdLogger.log("requestConsentInfoUpdate OnConsentInfoUpdateSuccessListener, loadAndShowConsentFormIfRequired");
        final AdConsentListener listenerRef = AdConsentListener.INSTANCE;
        // When ads can already be requested, the listener gets a null error at once and no form is
        // loaded.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            listenerRef.onConsentUpdateResult(null);
            return;
        }
        // Otherwise a consent form is loaded and shown, and a form error is passed to the same listener.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> listenerRef.onConsentUpdateResult(toConsentError(formError)));
    }

    /**
     * Copies the error code and message from a UMP form error into a ConsentError. A null form
     * error stays null, so success through the form reaches the listener the same way as the
     * no-form path.
     */
    private static ConsentError toConsentError(FormError formError) {
        if (formError == null) {
            return null;
        }
        ConsentError error = new ConsentError();
        error.errorCode = formError.getErrorCode();
        error.message = formError.getMessage();
        return error;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd ad) {
        // Hands the ad to the loader's static handler, passing the target as the loader.
        NativeAdLoader.handleNativeAdLoaded((NativeAdLoader) target, ad);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) this.target;
        latch.countDown();
        return null;
    }

    /**
     * The argument order is target first, then kind.
     */
    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
