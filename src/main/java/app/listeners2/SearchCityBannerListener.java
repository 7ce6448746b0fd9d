/*
 * Native ad callback for the city search screen that shows the ad container when an ad loads and
 * hides it when loading fails.
 */
package app.listeners2;

import android.widget.LinearLayout;

import app.databinding.SearchCityBinding;

import com.vt.lib.adcenter.AdCenterManager;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;

public final class SearchCityBannerListener implements AdCenterManager.NativeAdCallback {
    public final SearchCityActivity activity;

    public SearchCityBannerListener(SearchCityActivity activity) {
        this.activity = activity;
    }
    @Override // com.vt.lib.adcenter.AdCenterManager.NativeAdCallback
    public final void onAdFailed(LinearLayout linearLayout) {
        // Failures are caught and printed, so a null binding at this point does not crash.
        try {
            ((SearchCityBinding) this.activity.binding).adContainer.setVisibility(8);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike onAdFailed, nothing is caught here; 0 is View.VISIBLE.
     */
    @Override // com.vt.lib.adcenter.AdCenterManager.NativeAdCallback
    public final void onAdLoaded(LinearLayout linearLayout) {
        ((SearchCityBinding) this.activity.binding).adContainer.setVisibility(0);
    }
}
