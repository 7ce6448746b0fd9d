/*
 * Logs the AppLovin configuration when the SDK finishes initializing.
 */
package com.vt.lib.adcenter;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import logging.AdLogger;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration applovinConfig) {
        StringBuilder sb = new StringBuilder();
        String str = "centermanager  initApplovinAd  onSdkInitialized = ";
        sb.append(str);
        // A null configuration would throw NullPointerException here.
        sb.append(applovinConfig.toString());
        AdLogger.log(sb.toString());
    }
}
