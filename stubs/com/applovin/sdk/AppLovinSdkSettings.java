// Stand-in for com.applovin.sdk.AppLovinSdkSettings (AppLovin MAX SDK).
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }
}
