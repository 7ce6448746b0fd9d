// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin MAX SDK): the (empty) configuration
// handed to SdkInitializationListener.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    @Override
    public String toString() {
        return "AppLovinSdkConfiguration{placeholder}";
    }
}
