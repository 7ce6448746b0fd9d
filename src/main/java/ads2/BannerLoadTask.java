/*
 * Creates the banner view for the holder's ad unit, puts it hidden into the given container and
 * starts loading it. Load events go to the holder itself, which is the view's listener. If
 * placement setup or loadAd throws, the next native ad is requested for the same container and the
 * holder's callback.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.vt.lib.adcenter.AdCenterManager;
import logging.AdLogger;

public final class BannerLoadTask implements Runnable {

    public final LinearLayout container;
    public final Activity activity;
    public final ApplovinBannerAd holder;

    public BannerLoadTask(ApplovinBannerAd holder, Activity activity, LinearLayout container) {
        this.holder = holder;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void run() {
        AdLogger.log("ApplovinBannersAd  loadBannerAd  start");
        if (activity == null) {
            return;
        }
        //初始化Banner
        holder.adView = new MaxAdView(holder.adId, activity);
        //为Banner设置一个事件监听
        holder.adView.setListener(holder);
        // banner height dimension resource
        int height = activity.getResources().getDimensionPixelSize(2131165303);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
        holder.adView.setLayoutParams(params);

        // The view is added as GONE after removeAllViews, so the container holds only this banner
        // and shows nothing while it loads; this task never makes it visible.
        holder.adView.setVisibility(View.GONE);
        container.removeAllViews();
        container.addView(holder.adView);
        //设置ad轮询ID，如果没有可不设置
        try {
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
            if (container == null) {
                return;
            }
            // Unlike the ahead-load task, this fallback passes the container and
            // holder.adCallback, so the next native ad can fill the same slot and report back.
            AdCenterManager.getInstance().loadNextNativeAd(holder.adType, container, holder.adCallback);
        }
    }
}
