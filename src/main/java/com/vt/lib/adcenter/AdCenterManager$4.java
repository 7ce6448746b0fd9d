/*
 * Reacts to lifecycle events by changing shared flags on the AdCenterManager it was built with. A
 * create event sets isSplashShown, and the next start event clears it unless the user is VIP. A
 * stop event prepares for a return to the app by setting isHotIn, clearing isHotInAdShown and
 * resetting interstitialIndex to 0.
 */
package com.vt.lib.adcenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Objects;

import ads.AppOpenAdsManager;
import logging.AdLogger;

class AdCenterManager$4 implements LifecycleObserver {
    public final AdCenterManager manager;

    public AdCenterManager$4(
    final AdCenterManager adCenterManager) {
        super();
        manager = adCenterManager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        android.support.v4.media.b_2.j(
            android.support.v4.media.d_2.b("centermanager ProcessLifecycleOwner onAppForeground  isVip="),
            manager.isVip
        );
        // VIP users return before the splash flag is touched, so isSplashShown stays set for them.
        if (manager.isVip) {
            return;
        }
        if (manager.isSplashShown) {
            manager.isSplashShown = false;
            // Throws NullPointerException if getInstance returns null.
            Objects.requireNonNull(AppOpenAdsManager.getInstance());
        } else {
            AdCenterManager adCenterManager = manager;
            Objects.requireNonNull(adCenterManager);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        AdLogger.log("centermanager ProcessLifecycleOwner onAppBackground");
        AdCenterManager adCenterManager = manager;
        // Each stop resets all three fields, so every later start is treated as a return.
        adCenterManager.isHotIn = true;
        manager.isHotInAdShown = false;
        manager.interstitialIndex = 0;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAppDestory() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onAppCreate() {
        AdLogger.log("adcenter  AppOpenAdsManager ProcessLifecycleOwner onAppCreate");
        // The next non-VIP start event clears this flag.
        manager.isSplashShown = true;
    }
}
