package com.vt.lib.adcenter.entity;

import com.vt.lib.adcenter.enumeration.PlatformType;

/**
 * A loaded AppLovin MAX interstitial ad, shown in place of a rewarded one.
 */
public class ApplovinInterstitialAdEntity extends AdEntity {
    public ApplovinInterstitialAdEntity() {
        setType(PlatformType.APPLOVIN.value);
    }
}
