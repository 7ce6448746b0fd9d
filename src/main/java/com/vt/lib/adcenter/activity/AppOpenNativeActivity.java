/*
 * Shows a full-screen native ad when the app opens, using state held by the AdCenterManager
 * singleton. It reads branding from appOpenNativeData: the icon, bottom logo, app name and an
 * optional bottom background. It then chooses one of three native view classes by
 * defaultNativeCount and binds appOpenNativeAd into it. Both appOpenNativeData and appOpenNativeAd
 * must already be set before this activity starts. The back key is ignored, the click area gets an
 * AppOpenCloseListener, and destroying the screen clears the manager's isAppOpenNativeShowing
 * flag.
 */
package com.vt.lib.adcenter.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ad.activity.AppOpenCloseListener;
import views.NativeBannerView;
import views.NativeVideoView;
import views.NativeDefaultView;

import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.R;

public class AppOpenNativeActivity extends activities.BaseActivity2 {
    /**
     * Receives exactly one native ad view, added at the end of onCreate.
     */
    public LinearLayout bannerContainer;

    /**
     * Bound to the name_label view. Its visibility follows the manager's showAppOpenLabel setting.
     */
    public TextView timerText;
    public ImageView bottomBackground;

    @Override
    public final void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API level 26 no orientation is requested. On every other level the screen is forced
        // to portrait.
        if (android.os.Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.private_app_start_interstitial_layout);
        bannerContainer = findViewById(R.id.banner_container);
        timerText = findViewById(R.id.name_label);
        if (AdCenterManager.getInstance().showAppOpenLabel) {
            timerText.setVisibility(android.view.View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's layout space, so the rest of the layout does not shift
            // when the label is hidden.
            timerText.setVisibility(android.view.View.INVISIBLE);
        }
        android.widget.RelativeLayout clickArea = findViewById(R.id.click_area);
        clickArea.setOnClickListener(new AppOpenCloseListener(this));
        android.widget.ImageView icon = findViewById(R.id.icon);
        icon.setBackgroundResource(AdCenterManager.getInstance().appOpenNativeData.getLogo());
        android.widget.ImageView logo = findViewById(R.id.logo);
        logo.setImageResource(AdCenterManager.getInstance().appOpenNativeData.getBottomLogo());
        android.widget.TextView appName = findViewById(R.id.app_name);
        appName.setText(AdCenterManager.getInstance().appOpenNativeData.getAppName());
        bottomBackground = findViewById(R.id.bottom_background);
        // A resource id of 0 means no bottom background is configured, and the layout's own
        // background is kept.
        if (AdCenterManager.getInstance().appOpenNativeData.getBottomBg() != 0) {
            bottomBackground.setBackgroundResource(AdCenterManager.getInstance().appOpenNativeData.getBottomBg());
        }
        // Pick the native ad view matching the configured style
        if (AdCenterManager.getInstance().defaultNativeCount == 3) {
            // Style 3 gives NativeBannerView, 7 gives NativeVideoView, and any other value gives
            // NativeDefaultView; for example, 5 falls to the default view. Each view is built with
            // the application context, not this activity, and binds the same appOpenNativeAd.
            NativeBannerView ads2 = new NativeBannerView(AdCenterManager.getInstance().application.getApplicationContext());
            ads2.bindNativeAd(AdCenterManager.getInstance().appOpenNativeAd);
            bannerContainer.addView(ads2);
        } else if (AdCenterManager.getInstance().defaultNativeCount == 7) {
            NativeVideoView ads3 = new NativeVideoView(AdCenterManager.getInstance().application.getApplicationContext());
            ads3.bindNativeAd(AdCenterManager.getInstance().appOpenNativeAd);
            bannerContainer.addView(ads3);
        } else {
            NativeDefaultView ads4 = new NativeDefaultView(AdCenterManager.getInstance().application.getApplicationContext());
            ads4.bindNativeAd(AdCenterManager.getInstance().appOpenNativeAd);
            bannerContainer.addView(ads4);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared flag however the screen ends, whether through the click area or by
        // being finished from elsewhere.
        AdCenterManager.getInstance().isAppOpenNativeShowing = false;
    }

    /**
     * Not calling super swallows the back key, so pressing back does not close this screen.
     */
    @Override
    public final void onBackPressed() {
    }
}
