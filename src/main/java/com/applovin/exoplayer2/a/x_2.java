/*
 * Wraps one captured object and implements many unrelated callback interfaces, casting that object
 * to whatever each method needs. Each method is only valid when the object has the matching type.
 * The methods cover these jobs: a seek bar sets the joystick heading and compass label, billing
 * details fill price labels, remote config values are copied into preferences, a task outcome is
 * forwarded to a completion source, and handlers or listener events are passed to other objects.
 * No method writes to the object's own state after construction.
 */
package com.applovin.exoplayer2.a;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import admanager.AdManagerHolder;

import app.databinding.MapControlBinding;
import app.databinding.IntroBaseBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SettingActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SplashActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import io.feeeei.circleseekbar.CircleSeekBar;

import com.applovin.exoplayer2.callbacks.b_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;



import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.util.AppPrefs;

import app.datatransport.scheduling.h_2;

import logging.AdLogger;
import kotlin.jvm.internal.Intrinsics;

public final class x_2 implements com.applovin.exoplayer2.l.p_2.a, v4.Guard.Executable, q6.b_2, Continuation, OnCompleteListener<Boolean>, CircleSeekBar.OnSeekBarChangeListener, billing.SkuDetailsResponseListener, l6.d_2 {
    public final Object c;

    @Override
    public void onChanged(CircleSeekBar seekbar, int i) {
        // The heading reverses and shifts the dial angle. For example, i = 0 gives (450 - 0) % 360
        // = 90, and i = 90 gives 360 % 360 = 0, while the arrow view rotates by the raw i.
        JoystickActivity this_ = (JoystickActivity) this.c;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        JoystickService.heading.setValue((450 - i) % 360);
        ((MapControlBinding) this_.getBinding()).arrowView.setRotation((float) i);
        androidx.lifecycle.MutableLiveData<String> directionData = JoystickService.direction;
        Number numberValue = JoystickService.heading.getValue();
        // Throws if the heading was never set, so in the chain below current is never null.
        Intrinsics.checkNotNull(numberValue);
        double degrees = numberValue.doubleValue();
        // The first test uses the double degrees and the rest use the Integer current, which is
        // the same value read a second time. Each until range is half-open, so a heading of 90
        // falls in [67, 112) and gives "North", and 112 gives "North-West".
        Integer current = JoystickService.heading.getValue();
        // Names the compass sector that contains the current angle
        String direction = (degrees < 22.5 || degrees >= 337.5) ? "East"
                : current != null && kotlin.ranges.RangesKt.until(22, 67).contains(current) ? "North-East"
                : current != null && kotlin.ranges.RangesKt.until(67, 112).contains(current) ? "North"
                : current != null && kotlin.ranges.RangesKt.until(112, 157).contains(current) ? "North-West"
                : current != null && kotlin.ranges.RangesKt.until(157, 202).contains(current) ? "West"
                : current != null && kotlin.ranges.RangesKt.until(202, 247).contains(current) ? "South-West"
                : current != null && kotlin.ranges.RangesKt.until(247, 292).contains(current) ? "South"
                : current != null && kotlin.ranges.RangesKt.until(292, 338).contains(current) ? "South-East" : "";
        directionData.setValue(direction);
        // Both the heading and the label are logged at error level under the tag "TAG" on every
        // change.
        Log.e("TAG", String.valueOf(JoystickService.heading.getValue()));
        Log.e("TAG", String.valueOf(JoystickService.direction.getValue()));
    }

    /**
     * Activity-result callback for the settings screen. It ignores the result contents and only
     * refreshes the screen's status.
     */
    public void b(Object obj) {
        SettingActivity settingActivity = (SettingActivity) this.c;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        settingActivity.refreshStatus();
    }

    @Override
    public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        UpgradeActivity upgradeActivity = (UpgradeActivity) this.c;
        Intrinsics.checkNotNullParameter(upgradeActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        // A response code of 0 is the billing library's OK code. On any other code, or on a null
        // list, nothing is stored and no label changes.
        if (billingResult.getResponseCode() != 0 || purchases == null) {
            return;
        }
        Iterator it = purchases.iterator();
        while (it.hasNext()) {
            SkuDetails skuDetails = (SkuDetails) it.next();
            String skuType = skuDetails.getSku();
            // SKUs that match neither product id are skipped. The monthly price is shown only when
            // showPrimarySku is true, but it is always kept in skuMap.
            if (Intrinsics.areEqual(skuType, upgradeActivity.monthlyProductId)) {
                upgradeActivity.skuMap.put(upgradeActivity.monthlyProductId, skuDetails);
                if (upgradeActivity.showPrimarySku) {
                    ((IntroBaseBinding) upgradeActivity.binding).priceTextLow.setText(skuDetails.getPrice());
                }
            } else if (Intrinsics.areEqual(skuType, upgradeActivity.yearlyProductId)) {
                upgradeActivity.skuMap.put(upgradeActivity.yearlyProductId, skuDetails);
                // When showPrimarySku is false, the yearly price takes the low price label in
                // place of the monthly one.
                if (upgradeActivity.showPrimarySku) {
                    ((IntroBaseBinding) upgradeActivity.binding).priceTextHighValue.setText(skuDetails.getPrice());
                } else {
                    ((IntroBaseBinding) upgradeActivity.binding).priceTextLow.setText(skuDetails.getPrice());
                }
            }
        }
    }

    @Override
    public void e(q6.a handler) {
        n6.a deferredProxy = (n6.a) this.c;
        // Locking on the proxy keeps the type check and the registration atomic. While b is a
        // q6.c_2, the handler is also recorded in c, and in every case it is passed to b.
        synchronized (deferredProxy) {
            if (deferredProxy.b instanceof q6.c_2) {
                deferredProxy.c.add(handler);
            }
            deferredProxy.b.e(handler);
        }
    }

    @Override
    public void onComplete(Task task) {
        SplashActivity this_ = (SplashActivity) this.c;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // On success, every remote value is logged, and then selected values are stored. The
        // new_version flag goes to AppPrefs with apply, which writes asynchronously, and the ad
        // values go to AdManagerHolder with commit, which writes synchronously.
        if (task.isSuccessful()) {
            AdLogger.log("remote config successful");
            FirebaseRemoteConfig remoteConfig = this_.mFirebaseRemoteConfig;
            if (remoteConfig == null) {
                // The lateinit check throws here when the field was never assigned, so the throw
                // null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                throw null;
            }
            // Collects every known key with its current value
            HashSet<String> keys = new HashSet<>(remoteConfig.getKeysByPrefix(""));
            HashMap<String, Object> values = new HashMap<>();
            for (String key : keys) {
                values.put(key, remoteConfig.getString(key));
            }
            // Values were read with getString, so each entry is logged as text whatever its remote
            // type.
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Log.e("remote config", entry.getKey() + " = " + entry.getValue());
            }

            AppPrefs appPreferences = AppPrefs.getInstance();
            FirebaseRemoteConfig remoteConfig2 = this_.mFirebaseRemoteConfig;
            if (remoteConfig2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                throw null;
            }
            boolean updateNewVersion = remoteConfig2.getBoolean("new_version");
            Objects.requireNonNull(appPreferences);
            AppPrefs.preferences.edit().putBoolean("preferences_new_version", updateNewVersion).apply();
            // This one reference is reused for all the ad settings that follow.
            FirebaseRemoteConfig remoteConfig3 = this_.mFirebaseRemoteConfig;
            if (remoteConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                throw null;
            }
            AdManagerHolder adConfig = AdManagerHolder.getInstance();
            long splashActDuration = remoteConfig3.getLong("AdManager_SplashActDuration");
            Objects.requireNonNull(adConfig);
            // The remote key and the stored key differ here ("SP_RC_SPLASH_ACT_DURATION"), as they
            // also do for the stop-location flag. The other ad settings keep their remote names.
            AdManagerHolder.sharedPreferences.edit().putLong("SP_RC_SPLASH_ACT_DURATION", splashActDuration).commit();
            AdManagerHolder adConfig2 = AdManagerHolder.getInstance();
            long splashHotInDuration = remoteConfig3.getLong("AdManager_SplashHotInDuration");
            Objects.requireNonNull(adConfig2);
            AdManagerHolder.sharedPreferences.edit().putLong("AdManager_SplashHotInDuration", splashHotInDuration).commit();
            AdManagerHolder adConfig3 = AdManagerHolder.getInstance();
            boolean showStopLocation = remoteConfig3.getBoolean("AdManager_StopLocation_Show");
            Objects.requireNonNull(adConfig3);
            AdManagerHolder.sharedPreferences.edit().putBoolean("AdManagerStopLocation", showStopLocation).commit();

            AdManagerHolder adConfig4 = AdManagerHolder.getInstance();
            long mainFuncEntranceShowAdMins = remoteConfig3.getLong("AdManager_MainFuncEntrance_StartShowAd_Mins");
            Objects.requireNonNull(adConfig4);
            AdManagerHolder.sharedPreferences.edit().putLong("AdManager_MainFuncEntrance_StartShowAd_Mins", mainFuncEntranceShowAdMins).commit();
            AdManagerHolder adConfig5 = AdManagerHolder.getInstance();
            long nativeadMins = remoteConfig3.getLong("AdManager_MainPage_NativeAd_Mins");
            Objects.requireNonNull(adConfig5);
            AdManagerHolder.sharedPreferences.edit().putLong("AdManager_MainPage_NativeAd_Mins", nativeadMins).commit();
            AdManagerHolder adConfig6 = AdManagerHolder.getInstance();
            long splashnativeAdMins = remoteConfig3.getLong("AdManager_SplashPage_NativeAd_Mins");
            Objects.requireNonNull(adConfig6);
            AdManagerHolder.sharedPreferences.edit().putLong("AdManager_SplashPage_NativeAd_Mins", splashnativeAdMins).commit();
            AdManagerHolder adConfig7 = AdManagerHolder.getInstance();
            long openadMins = remoteConfig3.getLong("AdManager_ShowVipPage_OpenApp_Mins");
            Objects.requireNonNull(adConfig7);
            AdManagerHolder.sharedPreferences.edit().putLong("AdManager_ShowVipPage_OpenApp_Mins", openadMins).commit();
        } else {
            // On failure nothing is written, so the values stored earlier in preferences stay in
            // effect.
            AdLogger.log("remote config failed");
        }
    }

    @Override
    public Object then(Task it) {
        // Mirrors the finished task into the completion source. The try* setters return false
        // rather than throwing when the source is already complete.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.c;
        ExecutorService executor = r6.e0_2.a;
        if (it.isSuccessful()) {
            taskCompletionSource.trySetResult(it.getResult());
        } else if (it.getException() != null) {
            taskCompletionSource.trySetException(it.getException());
        }
        return null;
    }

    /**
     * The single captured object decides which of the callback methods can run without a
     * ClassCastException.
     */
    public x_2(Object obj) {
        this.c = obj;
    }

    /**
     * Component-factory style callback: it ignores the container and always returns the captured
     * object.
     */
    @Override
    public Object c(l6.b_2 container) {
        return this.c;
    }

    @Override
    public Object execute() {
        ((h_2) this.c).i.a();
        return null;
    }

    @Override
    public void invoke(Object obj) {
        // Forwards the listener event to a.h with the captured event time.
        b_2.a target = (b_2.a) this.c;
        b_2 listener = (b_2) obj;
        a.h(target, listener);
    }
}
