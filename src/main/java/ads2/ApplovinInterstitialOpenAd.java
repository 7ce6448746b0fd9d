/*
 * Loads an AppLovin MAX interstitial used as an app-open ad, trying queued ad unit ids in turn,
 * and shows it either through showAd or straight after loading when showWhenLoaded is set.
 * loadInterstitialAd takes the next id from remainingIds and attaches a listener; a failed or
 * throwing load moves to the next id, and an empty queue goes to
 * AdCenterManager.onOpenAdIdsExhausted along with the showWhenLoaded flag. showAd checks readiness
 * and several AdCenterManager flags before showing, and the listener keeps AdCenterManager's
 * showing flag in step with display and close. A close destroys the ad, sends onHotStartAd(true)
 * to closeListener and then calls notifyAppOpenFinished.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.AppLovinInterstitialCallback;

import app.report.RomUtils;
import logging.AdLogger;
import util.ListUtils;
import ads.AppOpenAdsManager;
import ads.AppOpenAdsManager.AppOpenCallback;
import com.vt.lib.adcenter.DefaultAdShowListener;

import java.util.ArrayList;

public final class ApplovinInterstitialOpenAd {
    public static ApplovinInterstitialOpenAd instance;
    /**
     * True from onAdDisplayed until onAdHidden; while it is set, loadInterstitialAd does nothing,
     * so no new ad replaces the one on screen.
     */
    public boolean isShowed;

    public MaxInterstitialAd interstitialAd;
    public ArrayList allAdIds = new ArrayList();
    public ArrayList remainingIds = new ArrayList();
    public String adId;
    /**
     * Optional MAX placement name; when it is null or empty, showAd is called without a placement.
     */
    public String placement;
    /**
     * When true, a load that succeeds outside a timeout goes straight to showAd with no show
     * listener and the stored closeListener.
     */
    public boolean showWhenLoaded;
    public Activity loadActivity;
    public boolean isTimeOut = false;

    /**
     * Set by showAd and read in onAdHidden, so the listener from the latest showAd call is the one
     * told of the close.
     */
    public AppOpenCallback closeListener;

    public static synchronized ApplovinInterstitialOpenAd getInstance() {
        if (instance == null) {
            instance = new ApplovinInterstitialOpenAd();
        }
        return instance;
    }

    public void loadInterstitialAd() {
        if (ListUtils.isEmpty(remainingIds)) {
            AdCenterManager.getInstance().onOpenAdIdsExhausted(showWhenLoaded);
            return;
        }
        if (loadActivity == null) {
            AdLogger.log("ApplovinInterstitialOpenAd loadInterstitialAd  mainActivity is null");
            return;
        }
        if (isShowed) {
            AdLogger.log("ApplovinInterstitialOpenAd loadInterstitialAd  ad is already showed");
            return;
        }
        // Ids are used front to back: with [a, b], a loads now; if a fails, b is tried; if b also
        // fails, the empty queue is reported as exhausted.
        adId = (String) remainingIds.remove(0);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(adId, loadActivity);

        AdLogger.log("ApplovinInterstitialOpenAd start load currentInterstitialId=" + adId + "\uff0c loadActivity = " + loadActivity.toString());

        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                AdLogger.log("ApplovinInterstitialOpenAd onAdDisplayFailed  error = " + error.getMessage());
                // A display failure runs the full close path, so the ad is destroyed, the showing
                // flags are cleared and the app-open flow is finished even though nothing
                // appeared.
                onAdHidden(ad);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdLogger.log("ApplovinInterstitialOpenAd onAdDisplayed");
                isShowed = true;
                AdCenterManager.getInstance().setAdShowing(true);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                AdLogger.log("ApplovinInterstitialOpenAd onAdHidden");
                isShowed = false;
                if (interstitialAd != null) {
                    AdLogger.log("ApplovinInterstitialOpenAd onAdHidden  destroy");
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                // Cleared before the callbacks run, so code reacting to onHotStartAd sees no ad
                // showing.
                AdCenterManager.getInstance().setAdShowing(false);

                if (closeListener != null) {
                    ((AppOpenAdsManager.AppOpenCallback) closeListener).onHotStartAd(true);
                    AdLogger.log("ApplovinInterstitialOpenAd onAdHidden closeAds end");
                }
                // Runs on every close and every display failure, whether or not closeListener is
                // set.
                AdCenterManager.getInstance().notifyAppOpenFinished();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                AdLogger.log("ApplovinInterstitialOpenAd onAdFailedToLoad isTimeOut=" + isTimeOut + ",loadAdError=" + error.getMessage());
                AdLogger.log("ApplovinInterstitialOpenAd adapter onAdLoadFailed id=" + adId + ",error = " + error.toString());
                // a load that finished after the timeout is ignored once
                if (isTimeOut) {
                    isTimeOut = false;
                } else {
                    loadInterstitialAd();
                    RomUtils reporter = RomUtils.getInstance();
                    android.support.v4.media.e_2.e(error, reporter);
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (ad == null) {
                    AdLogger.log("ApplovinInterstitialOpenAd onAdLoaded ad is not invalidated");
                    return;
                }

                try {
                    String reason = ad.getNetworkName();
                    if (!TextUtils.isEmpty(reason)) {
                        AdLogger.log("ApplovinInterstitialOpenAd adapter onAdLoaded getNetworkName = " + reason + ", id = " + adId);
                    } else {
                        AdLogger.log("ApplovinInterstitialOpenAd adapter onAdLoaded getNetworkName = null , id = " + adId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AdLogger.log("ApplovinInterstitialOpenAd onAdLoaded isTimeOut=" + isTimeOut + ",currentInterstitialId=" + adId);
                // A late success after a timeout stays in interstitialAd but is not shown;
                // otherwise it is shown only when showWhenLoaded is set, and if not it waits for a
                // showAd call.
                if (isTimeOut) {
                    isTimeOut = false;
                } else {
                    if (showWhenLoaded) {
                        showAd(null, closeListener);
                    }
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdLogger.log("ApplovinInterstitialOpenAd onAdClicked");
            }
        });

        try {
            interstitialAd.loadAd();
        } catch (Exception e) {
            loadInterstitialAd(); // load next ad
        }
    }

    public void showAd(DefaultAdShowListener listener, AppOpenCallback closeListener) {
        AdLogger.log("ApplovinInterstitialOpenAd showAd call");
        // Only this check tells the listener about a failure; the gates below return without
        // notifying it.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            if (listener != null) {
                ((AppLovinInterstitialCallback) listener).onShowFailed();
            }
            AdLogger.log("ApplovinInterstitialOpenAd showAd failed, interstitialAd is null or not ready");
            return;
        }

        // Each of these AdCenterManager flags blocks the show: being in main, another open ad
        // already showing, or a hot start whose ad was already shown.
        if (AdCenterManager.getInstance().isInMain) {
            AdLogger.log("ApplovinInterstitialOpenAd showAd, show failed, isInMain=true");
            return;
        }

        if (AdCenterManager.getInstance().isOpenAdShowing) {
            AdLogger.log("ApplovinInterstitialOpenAd showAd, show failed, isOpenAdShowing=true");
            return;
        }

        if (AdCenterManager.getInstance().isHotIn && AdCenterManager.getInstance().isHotInAdShowed) {
            AdLogger.log("ApplovinInterstitialOpenAd showAd, show failed, isHotIn=true, isHotInAdShowed=true");
            return;
        }

        // Stored before showing so that onAdHidden reports to this caller.
        this.closeListener = closeListener;
        if (interstitialAd.isReady()) {
            // The showing flag is set before the MAX show call, ahead of onAdDisplayed; during a
            // hot start the hot-in ad is also marked as shown, so a later hot-start showAd returns
            // at the gate above.
            AdCenterManager.getInstance().setAdShowing(true);
            if (AdCenterManager.getInstance().isHotIn) {
                AdCenterManager.getInstance().setHotInAdShowed(true);
            }

            if (!TextUtils.isEmpty(placement)) {
                interstitialAd.showAd(placement);
                AdLogger.log("ApplovinInterstitialOpenAd show placement = " + placement);
            } else {
                interstitialAd.showAd();
                AdLogger.log("ApplovinInterstitialOpenAd show placement is null");
            }

        } else {
            AdLogger.log("ApplovinInterstitialOpenAd show is not ready");
        }
        // Reached once all the gates pass, before MAX reports display; the real outcome comes
        // later through onAdDisplayed or onAdDisplayFailed.
        if (listener != null) {
            ((AppLovinInterstitialCallback) listener).onShowSuccess();
        }
        AdLogger.log("ApplovinInterstitialOpenAd show success finish");
    }
}
