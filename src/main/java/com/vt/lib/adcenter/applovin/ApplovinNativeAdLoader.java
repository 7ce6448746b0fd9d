/*
 * Loads AppLovin MAX native ads for one ad slot, trying a list of ad unit ids in order and handing
 * the slot to the next ad source through AdCenterManager once all of them have failed. The
 * constructor copies the ids into mIdList, the full set, and mLoadIdList, the queue still to try.
 * Each initNativeAd call takes the head of the queue, builds a MaxNativeAdLoader for the activity
 * and starts a load. A failure to create the loader, a failure to start the load, or a failure
 * reported by the listener moves on to the next id by calling initNativeAd again, or to the next
 * source once the queue is empty. A loaded ad replaces the held one, and its view is put into the
 * ad container. reloadNativeAd refills the queue from mIdList so the whole list is tried again.
 */
package com.vt.lib.adcenter.applovin;

import android.app.Activity;
import android.support.v4.media.d_2;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import logging.AdLogger;
import app.report.RomUtils;
import util.ListUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.R;
import com.vt.lib.adcenter.base.BaseAdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplovinNativeAdLoader extends BaseAdLoader {
    /**
     * Id taken from the queue for the attempt in progress; used in log lines.
     */
    private String currentAdId;

    /**
     * Only checked for null before the ad view's layout params are set; assigned through
     * setLocalNativeAdListener.
     */
    private LocalNativeAdListener localNativeAdListener;
    private Activity mActivity;
    /**
     * The ad currently held; it is destroyed through nativeAdLoader when a newer one arrives.
     */
    private MaxAd nativeAd;
    /**
     * Loader for the current id; replaced by each initNativeAd call that gets past the activity
     * check.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Every id given to the constructor, in order. It is never shrunk, so reloadNativeAd can
     * refill the queue from it.
     */
    private List<String> mIdList = new ArrayList();
    /**
     * Ids not yet tried, and each initNativeAd removes the first. With ids "a" and "b", the first
     * call loads "a" and leaves ["b"]. A failure then loads "b" and leaves [], and a further
     * failure goes to the next source.
     */
    private List<String> mLoadIdList = new ArrayList();
    /**
     * When set, the next listener result is dropped and the flag is cleared; initNativeAd sets it
     * back to false at the start of each attempt.
     */
    private boolean isTimeOut = false;
    /**
     * Set once the listener reports a result or loadAd throws.
     */
    private boolean isLoadFinish = false;

    /**
     * With no ids both lists are empty, so the first initNativeAd goes straight to the next
     * source.
     */
    public ApplovinNativeAdLoader(String... adIds) {
        mIdList.addAll(Arrays.asList(adIds));
        mLoadIdList.addAll(mIdList);
    }

    /**
     * Starts one load attempt with the next queued id. With a null or finishing activity the id is
     * still removed, and the method returns with no load and no fallback.
     */
    public final void initNativeAd(Activity activity) {
        MaxNativeAdLoader maxNativeAdLoader;
        // Both flags start clear for every attempt, including the retries that call back into this
        // method.
        isTimeOut = false;
        isLoadFinish = false;
        // Every id has been tried: hand over to the next ad source.
        if (ListUtils.isEmpty(mLoadIdList)) {
            AdLogger.log("ApplovinNativeAdLoader initNativeAd mLoadIdList is null");
            AdCenterManager.getInstance().loadNextNativeAd(getAdKey(), getAdContainer(), getAdCallback());
            return;
        }
        AdLogger.log("ApplovinNativeAdLoader initNativeAd ");
        // Stored so that retries started from the listener reuse the same activity.
        mActivity = activity;
        // Taking the head means each id is tried at most once until reloadNativeAd refills the
        // queue.
        currentAdId = (String) mLoadIdList.remove(0);
        Activity currentActivity = mActivity;
        if (currentActivity != null && !currentActivity.isFinishing()) {
            try {
                // If creating the loader throws, the next id, or the next source when none
                // remain, is tried straight away.
                maxNativeAdLoader = new MaxNativeAdLoader(currentAdId, mActivity);
                nativeAdLoader = maxNativeAdLoader;
                // A placement is optional; the loader is left without one when getPlacement() is
                // empty or null.
                if (!TextUtils.isEmpty(getPlacement())) {
                    nativeAdLoader.setPlacement(getPlacement());
                    AdLogger.log("ApplovinNativeAdLoader initNativeAd setPlacement = " + getPlacement());
                } else {
                    AdLogger.log("ApplovinNativeAdLoader initNativeAd setPlacement is null");
                }
            } catch (Exception e) {
                AdLogger.log(d_2.b("ApplovinNativeAdLoader initNativeAd new error e = ").append(e.getLocalizedMessage()).toString());
                if (ListUtils.isEmpty(mLoadIdList)) {
                    AdCenterManager.getInstance().loadNextNativeAd(getAdKey(), getAdContainer(), getAdCallback());
                } else {
                    initNativeAd(mActivity);
                }
                return;
            }
            // The listener is an anonymous inner class, so it reaches this loader's private fields
            // through the static accessors below.
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public final void onNativeAdLoadFailed(String str, MaxError maxError) {
                    StringBuilder logBuilder = d_2.b("ApplovinNativeAdLoader onNativeAdLoadFailed isTimeOut=");
                    logBuilder.append(ApplovinNativeAdLoader.isTimeOut(ApplovinNativeAdLoader.this));
                    logBuilder.append(",errorCode=");
                    logBuilder.append(maxError.getCode());
                    logBuilder.append(",errorMsg=");
                    logBuilder.append(maxError.getMessage());
                    AdLogger.log(logBuilder.toString());
                    // The attempt is marked finished before the timeout check. A timed-out failure
                    // only clears the flag; it moves on to neither another id nor another source.
                    ApplovinNativeAdLoader.markLoadFinished(ApplovinNativeAdLoader.this);
                    if (ApplovinNativeAdLoader.isTimeOut(ApplovinNativeAdLoader.this)) {
                        ApplovinNativeAdLoader.resetTimeOut(ApplovinNativeAdLoader.this);
                        return;
                    }
                    StringBuilder errorBuilder = d_2.b("ApplovinNativeAdLoader adapter onNativeAdLoadFailed id=");
                    errorBuilder.append(ApplovinNativeAdLoader.getCurrentAdId(ApplovinNativeAdLoader.this));
                    errorBuilder.append(",error = ");
                    errorBuilder.append(maxError.toString());
                    AdLogger.log(errorBuilder.toString());
                    RomUtils romUtils = RomUtils.getInstance();
                    ApplovinNativeAdLoader.getCurrentAdId(ApplovinNativeAdLoader.this);
                    String.valueOf(maxError.getCode());
                    romUtils.getClass();
                    // Retries with the next id on the stored activity, or hands the slot, its
                    // container and its callback to the next source when no ids remain.
                    if (ListUtils.isEmpty(ApplovinNativeAdLoader.getLoadIdList(ApplovinNativeAdLoader.this))) {
                        AdCenterManager.getInstance().loadNextNativeAd(getAdKey(), getAdContainer(), getAdCallback());
                    } else {
                        ApplovinNativeAdLoader.this.initNativeAd(ApplovinNativeAdLoader.getActivity(ApplovinNativeAdLoader.this));
                    }
                }

                @Override
                public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                    StringBuilder logBuilder;
                    // Reading the network name is wrapped, so an error there only prints a trace
                    // and the load still completes.
                    try {
                        String networkName = maxAd.getNetworkName();
                        if (!TextUtils.isEmpty(networkName)) {
                            AdLogger.log("ApplovinNativeAdLoader adapter onNativeAdLoaded getNetworkName = " + networkName
                                    + ", id = " + ApplovinNativeAdLoader.getCurrentAdId(ApplovinNativeAdLoader.this));
                        } else {
                            AdLogger.log("ApplovinNativeAdLoader adapter onNativeAdLoaded getNetworkName = null , id = "
                                    + ApplovinNativeAdLoader.getCurrentAdId(ApplovinNativeAdLoader.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    logBuilder = d_2.b("ApplovinNativeAdLoader onNativeAdLoaded isTimeOut = ");
                    logBuilder.append(ApplovinNativeAdLoader.isTimeOut(ApplovinNativeAdLoader.this));
                    AdLogger.log(logBuilder.toString());
                    // As with failures, a timed-out result clears the flag and is dropped. The new
                    // ad is not kept and its view is not added.
                    ApplovinNativeAdLoader.markLoadFinished(ApplovinNativeAdLoader.this);
                    if (ApplovinNativeAdLoader.isTimeOut(ApplovinNativeAdLoader.this)) {
                        ApplovinNativeAdLoader.resetTimeOut(ApplovinNativeAdLoader.this);
                        return;
                    }
                    // Release the previously shown ad before keeping the new one.
                    if (ApplovinNativeAdLoader.getNativeAd(ApplovinNativeAdLoader.this) != null) {
                        ApplovinNativeAdLoader.getNativeAdLoader(ApplovinNativeAdLoader.this).destroy(ApplovinNativeAdLoader.getNativeAd(ApplovinNativeAdLoader.this));
                    }
                    ApplovinNativeAdLoader.setNativeAd(ApplovinNativeAdLoader.this, maxAd);
                    // Placement values are logged only when they are non-empty.
                    if (ApplovinNativeAdLoader.getNativeAd(ApplovinNativeAdLoader.this) != null) {
                        if (!TextUtils.isEmpty(ApplovinNativeAdLoader.getNativeAd(ApplovinNativeAdLoader.this).getPlacement())) {
                            logBuilder = d_2.b("ApplovinNativeAdLoader onNativeAdLoaded nativeAd getPlacement = ");
                            logBuilder.append(ApplovinNativeAdLoader.getNativeAd(ApplovinNativeAdLoader.this).getPlacement());
                            AdLogger.log(logBuilder.toString());
                        }
                        if (!TextUtils.isEmpty(ApplovinNativeAdLoader.getNativeAd(ApplovinNativeAdLoader.this).getNetworkPlacement())) {
                            logBuilder = d_2.b("ApplovinNativeAdLoader onNativeAdLoaded nativeAd getNetworkPlacement = ");
                            logBuilder.append(ApplovinNativeAdLoader.getNativeAd(ApplovinNativeAdLoader.this).getNetworkPlacement());
                            AdLogger.log(logBuilder.toString());
                        }
                    }
                    try {
                        if (ApplovinNativeAdLoader.getLocalNativeAdListener(ApplovinNativeAdLoader.this) != null) {
                            // -1 is MATCH_PARENT. The height is the placement's, in px, set by
                            // setAdHeight.
                            maxNativeAdView.setLayoutParams(new RelativeLayout.LayoutParams(-1, ApplovinNativeAdLoader.this.getAdHeight()));
                        }
                        // The callback is told about the load before the view is added to the
                        // container below.
                        if (ApplovinNativeAdLoader.this.getAdCallback() != null) {
                            ApplovinNativeAdLoader.this.getAdCallback().onAdLoaded(ApplovinNativeAdLoader.this.getAdContainer());
                        }
                    } catch (Exception ignored) {
                        // Layout or callback failures do not keep the ad view from being shown.
                    }
                    // Old views are removed first, so the container shows only this ad. Its
                    // background is themed only while the activity is not null and not finishing.
                    if (ApplovinNativeAdLoader.this.getAdContainer() != null) {
                        ApplovinNativeAdLoader.this.getAdContainer().removeAllViews();
                        ApplovinNativeAdLoader.this.getAdContainer().addView(maxNativeAdView);
                        if (!(ApplovinNativeAdLoader.getActivity(ApplovinNativeAdLoader.this) == null || ApplovinNativeAdLoader.getActivity(ApplovinNativeAdLoader.this).isFinishing())) {
                            ApplovinNativeAdLoader.this.getAdContainer().setBackgroundColor(ApplovinNativeAdLoader.getActivity(ApplovinNativeAdLoader.this).getResources().getColor(R.color.ad_theme_color));
                        }
                    }
                }

                @Override
                public final void onNativeAdClicked(MaxAd maxAd) {
                }
            });
            try {
                // loadAd runs after the listener is set, so its results arrive through the
                // callbacks above.
                nativeAdLoader.loadAd();
            } catch (Exception e) {
                // A throw from loadAd counts as a finished attempt. It is handled like a load
                // failure, without checking the timeout flag.
                isLoadFinish = true;
                if (ListUtils.isEmpty(mLoadIdList)) {
                    AdCenterManager.getInstance().loadNextNativeAd(getAdKey(), getAdContainer(), getAdCallback());
                } else {
                    initNativeAd(mActivity);
                }
            }
        }
    }

    /**
     * Starts over from the first id: the queue is emptied and refilled with every id, then one
     * attempt begins. If mIdList is empty, initNativeAd goes straight to the next source.
     */
    public final void reloadNativeAd(Activity activity) {
        mLoadIdList.clear();
        if (!ListUtils.isEmpty(mIdList)) {
            mLoadIdList.addAll(mIdList);
        }
        initNativeAd(activity);
    }

    /**
     * Static accessors like this one let the listener created in initNativeAd reach the private
     * fields.
     */
    public static String getCurrentAdId(ApplovinNativeAdLoader loader) {
        return loader.currentAdId;
    }

    public static boolean isTimeOut(ApplovinNativeAdLoader loader) {
        return loader.isTimeOut;
    }

    /**
     * Clears the timeout flag after a late result has been dropped, so the next result is handled
     * normally.
     */
    public static void resetTimeOut(ApplovinNativeAdLoader loader) {
        loader.isTimeOut = false;
    }

    /**
     * Records that the current attempt has ended, either with a listener result or with a loadAd
     * failure.
     */
    public static void markLoadFinished(ApplovinNativeAdLoader loader) {
        loader.isLoadFinish = true;
    }

    public static MaxAd getNativeAd(ApplovinNativeAdLoader loader) {
        return loader.nativeAd;
    }

    /**
     * Returns the ad it stores, so the call can be used as an expression.
     */
    public static MaxAd setNativeAd(ApplovinNativeAdLoader loader, MaxAd nativeAd) {
        loader.nativeAd = nativeAd;
        return nativeAd;
    }

    public static MaxNativeAdLoader getNativeAdLoader(ApplovinNativeAdLoader loader) {
        return loader.nativeAdLoader;
    }

    public static LocalNativeAdListener getLocalNativeAdListener(ApplovinNativeAdLoader loader) {
        return loader.localNativeAdListener;
    }

    public static Activity getActivity(ApplovinNativeAdLoader loader) {
        return loader.mActivity;
    }

    /**
     * Returns the live queue itself as a raw List; the listener checks it for emptiness to choose
     * between a retry and a fallback.
     */
    public static List getLoadIdList(ApplovinNativeAdLoader loader) {
        return loader.mLoadIdList;
    }

    public final void setLocalNativeAdListener(LocalNativeAdListener listener) {
        localNativeAdListener = listener;
    }

    /**
     * Declares no methods; the loader only checks whether one has been set.
     */
    public interface LocalNativeAdListener {
    }
}
