package com.vt.lib.adcenter.entity;

import com.vt.lib.adcenter.enumeration.PlatformType;

/**
 * A loaded AdMob rewarded ad.
 */
public class AdmobAdEntity extends AdEntity {
    public AdmobAdEntity() {
        setType(PlatformType.ADMOB.value);
    }
}
