package com.vt.lib.adcenter;

/**
 * Told whether an app-open interstitial could be put on screen.
 */
public interface DefaultAdShowListener {
    void onShowSuccess();

    void onShowFailed();
}
