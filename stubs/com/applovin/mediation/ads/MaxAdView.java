// Stand-in for com.applovin.mediation.ads.MaxAdView (AppLovin MAX SDK): a banner or MREC whose every
// load shows a plain "Ad" view and calls onAdLoaded on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.PlaceholderAd;

public class MaxAdView extends FrameLayout {
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;
    private String placement;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /**
     * The ad unit id is ignored and each load succeeds with a placeholder; the SDK fetches an ad
     * and may call onAdLoadFailed.
     */
    public void loadAd() {
        PlaceholderAd.post(() -> {
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            int height = (int) ((format == MaxAdFormat.MREC ? 250 : 50) * density);
            addView(PlaceholderAd.view(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (listener != null) listener.onAdLoaded(new PlaceholderAd(placement));
        });
    }
}
