package com.vt.lib.adcenter.entity;

import com.vt.lib.adcenter.enumeration.PlatformType;

/**
 * A loaded AdMob interstitial ad, shown in place of a rewarded one.
 */
public class AdmobNormalInterstitialAdEntity extends AdEntity {
    public AdmobNormalInterstitialAdEntity() {
        setType(PlatformType.ADMOB.value);
    }
}
