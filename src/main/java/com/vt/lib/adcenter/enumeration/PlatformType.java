package com.vt.lib.adcenter.enumeration;

/**
 * The "type" key of each ad unit in adcenter.json: which network and format a unit is loaded
 * with.
 */
public enum PlatformType {
    ADMOB("admob"),
    ADMOB_BANNER("admob_banner"),
    APPLOVIN("applovin"),
    APPLOVIN_BANNER("applovin_banner"),
    APPLOVIN_MREC("applovin_mrec"),
    FACEBOOK("facebook"),
    OPENADS("openads"),
    OPENADS_NATIVE("openads_native");

    public final String value;

    PlatformType(String value) {
        this.value = value;
    }

    public final String getType() {
        return value;
    }
}
