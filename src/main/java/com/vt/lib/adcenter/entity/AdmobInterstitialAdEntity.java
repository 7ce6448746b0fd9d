package com.vt.lib.adcenter.entity;

import com.vt.lib.adcenter.enumeration.PlatformType;

/**
 * A loaded AdMob rewarded interstitial ad.
 */
public class AdmobInterstitialAdEntity extends AdEntity {
    public AdmobInterstitialAdEntity() {
        setType(PlatformType.ADMOB.value);
    }
}
