/*
 * Holds the state of one banner placement: its ad unit id, placement key, the AdView and the
 * LinearLayout it goes into, plus an isLoading flag that AdaptiveBannerLoader clears when a load
 * ends. getAdSize turns the stored activity and container into a size for the current orientation.
 */
package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.entity.AdData;

public final class BannerAdData extends AdData {
    public AdView adView;
    public String adUnitId;
    public String placement;
    public Activity activity;
    public LinearLayout container;
    public AdCenterManager.NativeAdCallback callback;
    public boolean isLoading = false;

    public BannerAdData(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    // Anchored adaptive size from the container width, or the screen width if the container has none yet.
    public static AdSize getAdSize(BannerAdData data) {
        AdSize adSize = null;
        Activity activity = data.activity;
        // Callers must treat null as "no size available".
        if (activity == null) {
            return adSize;
        } else {
            Display display = data.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = 0.0F;
            LinearLayout container = data.container;
            // A container that is missing or not yet laid out gives width 0, and the test below
            // then falls back to the screen width.
            if (container != null) {
                adWidthPixels = (float)container.getWidth();
            }

            int adWidth = adWidthPixels == 0.0F ? outMetrics.widthPixels : (int)adWidthPixels;
            // The size API takes dp, so pixels are divided by density and truncated; for example,
            // 1080 px at density 2.625 gives (int) 411.43 = 411 dp.
            adWidth = (int)((float)adWidth / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(data.activity, adWidth);
            return adSize;
        }
    }
}
