package app.ads;

import com.vt.lib.adcenter.entity.AdEntity;

/**
 * Listener for one ad's lifecycle: load result, display, click and close.
 */
public interface AdCallback {

    void onAdLoaded(AdEntity adEntity);

    void onAdFailed(String errorCode);

    void onAdLoadFailed();

    void onAdError(String errorMessage);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
