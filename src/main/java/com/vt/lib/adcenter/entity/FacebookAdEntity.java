package com.vt.lib.adcenter.entity;

import com.vt.lib.adcenter.enumeration.PlatformType;

/**
 * A Facebook Audience Network ad. That network is not part of this build, so none is ever loaded.
 */
public class FacebookAdEntity extends AdEntity {
    public FacebookAdEntity() {
        setType(PlatformType.FACEBOOK.value);
    }
}
