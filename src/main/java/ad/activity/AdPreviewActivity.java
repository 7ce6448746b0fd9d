/*
 * Shows a full-screen native ad chosen by the integer "type" extra, and a single close control to
 * leave. onCreate maps types 4 through 9 to one of the interstitial native ads held by the
 * AdCenterManager singleton. It wraps that ad in a NativeAdView and adds it to adContainer; any
 * other type leaves the container empty. Clicks on the close control go to AdTypeCloseListener,
 * which reads adType back from this activity, so adType is assigned before that listener is
 * attached.
 */
package ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import activities.BaseActivity2;

import views.NativeAdView;

import com.vt.lib.adcenter.AdCenterManager;

public final class AdPreviewActivity extends BaseActivity2 {
    public static final int DEFAULT_TYPE = 0;
    public LinearLayout adContainer;
    /**
     * Set from the "type" extra in onCreate and read by AdTypeCloseListener to choose which
     * rewarded ad to reload on close.
     */
    public int adType;

    /**
     * Because super is not called, the system back action has no effect and only the close control
     * ends this screen.
     */
    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558456);
        Intent intent = getIntent();
        // A missing extra yields 4, so an Intent without "type" shows the same ad as type 4.
        this.adType = intent.getIntExtra("type", 4);
        this.adContainer = (LinearLayout) findViewById(2131361874);
        ((LinearLayout) findViewById(2131362595)).setOnClickListener(new AdTypeCloseListener(this));
        if (this.adType == 4) {
            // The view is built with the application context rather than this activity.
            NativeAdView nativeAdView = new NativeAdView(AdCenterManager.getInstance().application.getApplicationContext());
            nativeAdView.setNativeAd(AdCenterManager.getInstance().interstitialNativeAdSpecific);
            this.adContainer.addView(nativeAdView);
            return;
        }
        // The remaining mapping is 5 Spone, 6 Spthree, 7 Standard, 8 Sptwo and 9 Spfour; each
        // number must stay paired with the same kind in AdTypeCloseListener.
        int type = this.adType;
        if (type == 5) {
            NativeAdView nativeAdView2 = new NativeAdView(AdCenterManager.getInstance().application.getApplicationContext());
            nativeAdView2.setNativeAd(AdCenterManager.getInstance().interstitialNativeAdSpone);
            this.adContainer.addView(nativeAdView2);
            return;
        } else if (type == 6) {
            NativeAdView nativeAdView3 = new NativeAdView(AdCenterManager.getInstance().application.getApplicationContext());
            nativeAdView3.setNativeAd(AdCenterManager.getInstance().interstitialNativeAdSpthree);
            this.adContainer.addView(nativeAdView3);
            return;
        } else if (type == 7) {
            NativeAdView nativeAdView4 = new NativeAdView(AdCenterManager.getInstance().application.getApplicationContext());
            nativeAdView4.setNativeAd(AdCenterManager.getInstance().interstitialNativeAdStandard);
            this.adContainer.addView(nativeAdView4);
            return;
        } else if (type == 8) {
            NativeAdView nativeAdView5 = new NativeAdView(AdCenterManager.getInstance().application.getApplicationContext());
            nativeAdView5.setNativeAd(AdCenterManager.getInstance().interstitialNativeAdSptwo);
            this.adContainer.addView(nativeAdView5);
            return;
        } else if (type == 9) {
            NativeAdView nativeAdView6 = new NativeAdView(AdCenterManager.getInstance().application.getApplicationContext());
            nativeAdView6.setNativeAd(AdCenterManager.getInstance().interstitialNativeAdSpfour);
            this.adContainer.addView(nativeAdView6);
            return;
        } else {
            // An unmatched type such as 0 adds no ad view, leaving only the close control on
            // screen.
            return;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
