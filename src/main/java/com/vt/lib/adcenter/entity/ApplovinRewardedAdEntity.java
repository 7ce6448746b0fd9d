package com.vt.lib.adcenter.entity;

import com.vt.lib.adcenter.enumeration.PlatformType;

/**
 * A loaded AppLovin MAX rewarded ad.
 */
public class ApplovinRewardedAdEntity extends AdEntity {
    public ApplovinRewardedAdEntity() {
        setType(PlatformType.APPLOVIN.value);
    }
}
