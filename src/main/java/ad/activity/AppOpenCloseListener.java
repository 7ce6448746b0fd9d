/*
 * Handles the close click on the app-open native ad screen: it finishes the screen, clears
 * AdCenterManager's open-ad-showing flag, then announces that the app-open ad has finished.
 */
package ad.activity;

import android.view.View;

import com.vt.lib.adcenter.activity.AppOpenNativeActivity;

import com.vt.lib.adcenter.AdCenterManager;

public final class AppOpenCloseListener implements View.OnClickListener {
    public final AppOpenNativeActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        // The flag is cleared before the notification, so anything reacting to it already sees no
        // open ad showing.
        AdCenterManager.getInstance().setOpenAdShowing(false);
        AdCenterManager.getInstance().notifyAppOpenFinished();
    }

    public AppOpenCloseListener(AppOpenNativeActivity appOpenNativeActivity) {
        this.activity = appOpenNativeActivity;
    }
}
