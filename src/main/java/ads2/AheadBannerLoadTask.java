/*
 * Builds a banner view for the holder's ad unit and starts loading it in advance, without
 * attaching it to any layout. The new view is stored in holder.adView, and the task reads
 * holder.adId, holder.placement and holder.adType. Its inline listener logs the serving network
 * and clears holder.isTimeOut when the load succeeds or fails. A failed load, or an exception
 * while setting up or loading, asks AdCenterManager for the next native ad of the same type with
 * no container and no callback.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.vt.lib.adcenter.AdCenterManager;
import logging.AdLogger;

/**
 * Captures the holder and activity at construction; run does all the work and writes its result
 * back into the holder.
 */
public final class AheadBannerLoadTask implements Runnable {

    public final Activity activity;
    public final ApplovinBannerAd holder;

    public AheadBannerLoadTask(ApplovinBannerAd holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLogger.log("ApplovinBannersAd  loadAheadBannerAd  start");
        // A MaxAdView needs an activity, so without one run ends and holder.adView keeps whatever
        // it held before.
        if (activity == null) {
            return;
        }
        //初始化Banner
        holder.adView = new MaxAdView(holder.adId, activity);
        //为Banner设置一个事件监听
        holder.adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                String networkName = ad.getNetworkName();
                // The network name can be empty, so the log line says null instead of printing a
                // blank.
                if (!TextUtils.isEmpty(networkName)) {
                    AdLogger.log("ApplovinBannersAd adapter onAdLoaded getNetworkName = " + networkName + ", id = " + holder.adId);
                } else {
                    AdLogger.log("ApplovinBannersAd adapter onAdLoaded getNetworkName = null , id = " + holder.adId);
                }
                AdLogger.log("ApplovinBannersAd  loadAheadBannerAd  onAdLoaded");
                // The flag is cleared on success here and on failure below, so the next request
                // starts with isTimeOut false; the loaded view itself simply stays in
                // holder.adView.
                if (holder.isTimeOut) {
                    holder.isTimeOut = false;
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError loadAdError) {
                AdLogger.log("ApplovinBannersAd  loadAheadBannerAd  onAdFailedToLoad loadAdError  code=" + loadAdError.getCode() + ", msg = " + loadAdError.getMessage() + ",isTimeOut=" + holder.isTimeOut);
                AdLogger.log("ApplovinBannersAd adapter onAdLoadFailed id=" + holder.adId + ",error = " + loadAdError.toString());

                // No view is attached in this task, so the fallback gets a null container and a
                // null callback.
                AdCenterManager.getInstance().loadNextNativeAd(holder.adType, null, null);
                if (holder.isTimeOut) {
                    holder.isTimeOut = false;
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        // banner height dimension resource
        int height = activity.getResources().getDimensionPixelSize(2131165303);
        // The banner spans the full parent width and uses the pixel height read from the dimension
        // resource above.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
        holder.adView.setLayoutParams(params);

        //设置ad轮询ID，如果没有可不设置
        try {
            // Placement is optional: it is applied only when non-empty, and either way the load
            // goes ahead.
            if (!TextUtils.isEmpty(holder.placement)) {
                holder.adView.setPlacement(holder.placement);
                //记录 placement
                AdLogger.log("ApplovinBannersAd loadBannerAd setPlacement = " + holder.placement);
            } else {
                AdLogger.log("ApplovinBannersAd loadBannerAd setPlacement is null");
            }

            //加载Banner
            holder.adView.loadAd();
        } catch (Exception e) {
            AdLogger.log("ApplovinBannersAd loadAheadBannerAd loaded exception = " + e.getLocalizedMessage());
            // Any exception during placement or loadAd falls back to the next native ad, the same
            // as a reported load failure.
            AdCenterManager.getInstance().loadNextNativeAd(holder.adType, null, null);
        }
    }
}
