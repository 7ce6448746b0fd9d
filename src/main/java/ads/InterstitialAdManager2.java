/*
 * Runs a waterfall of interstitial ad unit ids through an instance shared by getInstance. preload
 * copies idList into preloadIdList, and loadNext requests one id at a time; after a failure not
 * marked as timed out, the load callback calls loadNext again, until the list is empty and
 * AdCenterManager.loadNextInterstitialAd takes over. A loaded ad is kept in interstitialAd and
 * shown at once when showAfterLoad is set and no open ad is showing. show checks AdCenterManager's
 * shared flags first, and the full-screen callback clears the ad and flags on dismissal and then
 * calls AppOpenCallback.onHotStartAd.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.DefaultAdShowListener;

import logging.AdLogger;
import app.report.RomUtils;
import ads.AppOpenAdsManager;

import java.util.ArrayList;

public final class InterstitialAdManager2 {
    /**
     * Created lazily by getInstance; all fields are public and read and written by the callbacks
     * below.
     */
    public static InterstitialAdManager2 instance;
    public Activity activity;
    public Application app;
    public InterstitialAd interstitialAd;
    public String currentAdId;
    /**
     * Overwritten by every preload call and read when a load finishes, so the latest preload
     * decides whether a loaded ad is shown right away.
     */
    public boolean showAfterLoad;
    /**
     * Master list of ad unit ids; it is a raw ArrayList whose entries are cast to String in
     * loadNext.
     */
    public java.util.ArrayList idList = new ArrayList();
    public java.util.ArrayList preloadIdList = new ArrayList();
    public AppOpenAdsManager.AppOpenCallback showCallback;
    /**
     * Set by preload, and cleared when the ad is shown or dismissed.
     */
    public boolean isPending = false;
    /**
     * While true, the task posted by preload does not start a new chain, so only one waterfall
     * runs at a time.
     */
    public boolean isLoadingAd = false;
    /**
     * When set, the next load result consumes it: the flag is reset and neither a show nor the
     * next id follows.
     */
    public boolean isTimeOut = false;
    public InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // isLoadingAd is cleared here only when no ids remain; otherwise the chain goes on
            // through loadNext below.
            if (InterstitialAdManager2.this.preloadIdList.isEmpty()) {
                InterstitialAdManager2.this.isLoadingAd = false;
            }

            AdLogger.log("InterstitialOpenAd onAdFailedToLoad, loadAdError = " + loadAdError);
            AdLogger.log("InterstitialOpenAd onAdFailedToLoad, preloadIdList.isEmpty() = " + InterstitialAdManager2.this.preloadIdList.isEmpty());
            AdLogger.log("InterstitialOpenAd onAdFailedToLoad, isLoadingAd = " + InterstitialAdManager2.this.isLoadingAd);
            android.support.v4.media.c_2.i(new StringBuilder().append("InterstitialOpenAd onAdFailedToLoad isTimeOut="),
                    InterstitialAdManager2.this.isTimeOut, ",loadAdError=", loadAdError);
            // A timed-out failure ends the chain: no further id is requested and nothing is
            // reported.
            if (InterstitialAdManager2.this.isTimeOut) {
                InterstitialAdManager2.this.isTimeOut = false;
            } else {
                InterstitialAdManager2.this.loadNext();
                RomUtils reporter = RomUtils.getInstance();
                android.support.v4.media.b_2.e(loadAdError, reporter);
            }
        }

        @Override
        public final void onAdLoaded(@NonNull InterstitialAd inAd) {
            // The ad is stored and wired to the full-screen callback before any check, so a later
            // show can use it even if this callback skips the rest.
            InterstitialAdManager2.this.interstitialAd = inAd;
            InterstitialAdManager2.this.interstitialAd.setFullScreenContentCallback(InterstitialAdManager2.this.fullScreenCallback);
            AdLogger.log("InterstitialOpenAd onAdLoaded, interstitialAd = " + inAd);
            AdLogger.log("InterstitialOpenAd onAdLoaded isTimeOut=" + InterstitialAdManager2.this.isTimeOut + ",currentInterstitialId=" + InterstitialAdManager2.this.currentAdId);
            // While another open ad is showing, both isTimeOut and isLoadingAd stay as they are,
            // so isLoadingAd remains true.
            if (!AdCenterManager.getInstance().isOpenAdShowing) {
                if (InterstitialAdManager2.this.isTimeOut) {
                    InterstitialAdManager2.this.isTimeOut = false;
                } else {
                    if (InterstitialAdManager2.this.showAfterLoad) {
                        // The show happens before isLoadingAd is cleared and reuses the callback
                        // given to the last show call.
                        InterstitialAdManager2.this.show(null, InterstitialAdManager2.this.showCallback);
                    }

                    InterstitialAdManager2.this.isLoadingAd = false;
                }
            }

        }
    };
    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            AdLogger.log("InterstitialOpenAd onAdDismissedFullScreenContent.");
            // Every flag is reset and the ad is dropped, because an interstitial can be shown only
            // once; the next preload loads a fresh one.
            InterstitialAdManager2.this.isPending = false;
            InterstitialAdManager2.this.isLoadingAd = false;
            InterstitialAdManager2.this.interstitialAd = null;
            AdCenterManager.getInstance().setOpenAdShowing(false);
            if (InterstitialAdManager2.this.showCallback != null) {
                ((AppOpenAdsManager.AppOpenCallback) InterstitialAdManager2.this.showCallback).onHotStartAd(true);
                AdLogger.log("InterstitialOpenAd onAdDismissedFullScreenContent closeAds end");
            }

            // Runs whether or not a show callback was set.
            AdCenterManager.getInstance().notifyAppOpenFinished();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
            AdLogger.log("InterstitialOpenAd onAdFailedToLoad, adError = " + error.getMessage());
            // A failed show takes the same cleanup path as a dismissal, so flags, the callback and
            // the finish notice are handled the same way.
            this.onAdDismissedFullScreenContent();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AdLogger.log("InterstitialOpenAd onAdShowedFullScreenContent.");
            InterstitialAdManager2.this.isPending = false;
            AdCenterManager.getInstance().setOpenAdShowing(true);
        }
    };

    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized InterstitialAdManager2 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager2();
        }

        return instance;
    }

    public final void preload(final Activity activity, final boolean showAfter) {
        System.currentTimeMillis();
        // showAfterLoad and isTimeOut are reset before the null check, so even a call with a null
        // activity changes them.
        this.showAfterLoad = showAfter;
        this.isTimeOut = false;
        if (activity == null) {
            return;
        }

        this.activity = activity;
        if (!this.isPending) {
            this.isPending = true;
        }

        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            @Override
            public final void run() {
                android.support.v4.media.b_2.j(new StringBuilder().append("InterstitialOpenAd preload, isLoadingAd = "),
                        InterstitialAdManager2.this.isLoadingAd);
                // The decision is made on the main looper 10 ms after preload; if a chain is
                // already loading, the call has only updated showAfterLoad.
                if (!InterstitialAdManager2.this.isLoadingAd) {
                    AdLogger.log("InterstitialOpenAd preload, interstitialAd = " + InterstitialAdManager2.this.interstitialAd);
                    // An ad already held is reused rather than reloaded; show gets a null callback
                    // here, which also clears showCallback.
                    if (InterstitialAdManager2.this.interstitialAd != null) {
                        if (InterstitialAdManager2.this.showAfterLoad) {
                            InterstitialAdManager2.this.show(null, null);
                        }

                        AdLogger.log("InterstitialOpenAd interstitialAd is exist");
                    } else {
                        InterstitialAdManager2.this.isLoadingAd = true;
                        // The working list is rebuilt from idList each time, so a new chain starts
                        // from the first id: for idList [A, B], A is loaded first and B only after
                        // A fails.
                        InterstitialAdManager2.this.preloadIdList.clear();
                        InterstitialAdManager2.this.preloadIdList.addAll(InterstitialAdManager2.this.idList);
                        InterstitialAdManager2.this.loadNext();
                    }

                }
            }
        }, 10L);
    }

    /**
     * Takes the head of preloadIdList and requests it, and the load callback calls back here after
     * a failure; with the list empty it passes the current showAfterLoad to AdCenterManager.
     */
    public final void loadNext() {
        AdLogger.log("InterstitialOpenAd loadNext, preloadIdList.isEmpty() = " + this.preloadIdList.isEmpty());
        if (!this.preloadIdList.isEmpty()) {
            try {
                this.currentAdId = (String)this.preloadIdList.remove(0);
                AdLogger.log("InterstitialOpenAd start load currentInterstitialId=" + this.currentAdId);
                // app must be set before this call. If the load throws, the exception is
                // logged, the chain stops, and isLoadingAd is cleared.
                InterstitialAd.load(this.app.getApplicationContext(), this.currentAdId, new AdRequest.Builder().build(), this.loadCallback);
            } catch (Exception e) {
                e.printStackTrace();
                this.isLoadingAd = false;
                AdLogger.log("InterstitialOpenAd  error = "+e.getLocalizedMessage());
            }
        } else {
            AdCenterManager.getInstance().loadNextInterstitialAd(this.showAfterLoad);
        }

    }

    /**
     * The gates are checked in order: an open ad already showing, isInMain, and a hot entry whose
     * ad was already shown each block with only a log; otherwise both a loaded ad and an activity
     * are needed.
     */
    public final void show(DefaultAdShowListener showListener, AppOpenAdsManager.AppOpenCallback callback) {
        AdLogger.log("InterstitialOpenAd show call, interstitialAd = " +this.interstitialAd);
        AdLogger.log("InterstitialOpenAd show call, mainActivity = " + this.activity);
        // The callback is stored before any gate, so even a blocked show replaces showCallback.
        this.showCallback = callback;
        if (AdCenterManager.getInstance().isOpenAdShowing) {
            AdLogger.log("InterstitialOpenAd show failed, isOpenAdShowing=true");
        } else if (AdCenterManager.getInstance().isInMain) {
            AdLogger.log("InterstitialOpenAd show failed, isInMain=true");
        } else if (AdCenterManager.getInstance().isHotIn && AdCenterManager.getInstance().isHotInAdShown) {
            AdLogger.log("InterstitialOpenAd show failed, hot in, isHotInAdShowed=true");
        } else if (this.interstitialAd != null && this.activity != null) {
            if(AdCenterManager.getInstance().isHotIn) {
                // Marks this hot entry as used, so the gate above refuses a second show during it.
                AdCenterManager.getInstance().setHotInAdShown(true);
            }
            // Set before interstitialAd.show so that a load callback arriving in between sees an
            // ad as showing and does not show another one.
            AdCenterManager.getInstance().setOpenAdShowing(true);
            this.interstitialAd.show(this.activity);
            // onShowSuccess fires right after the show request, before the SDK reports that the ad
            // is on screen.
            if (showListener != null) {
                ((DefaultAdShowListener) showListener).onShowSuccess();
            }

            AdLogger.log("InterstitialOpenAd show success");
        } else {
            if (showListener != null) {
                ((DefaultAdShowListener) showListener).onShowFailed();
            }

            AdLogger.log("InterstitialOpenAd show failed");
        }

    }
}
