/*
 * Stateless listener that only logs when Google Mobile Ads initialization completes; the status it
 * receives is ignored.
 */
package com.vt.lib.adcenter;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import logging.AdLogger;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    /**
     * Single instance shared by all callers.
     */
    public static final AdMobInitListener INSTANCE = new AdMobInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        AdLogger.log("centermanager  initAdMob  onInitializationComplete");
    }
}
