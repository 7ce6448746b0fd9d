package com.vt.lib.adcenter.entity;

/**
 * What the full-screen app-open native page shows around the ad: the app's icon and name, and an
 * optional bottom logo and background (0 = none).
 */
public class AppOpenNativeData {
    private int logo;
    private String appName;
    private int bottomLogo;
    private int bottomBg;

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getBottomLogo() {
        return bottomLogo;
    }

    public int getBottomBg() {
        return bottomBg;
    }
}
