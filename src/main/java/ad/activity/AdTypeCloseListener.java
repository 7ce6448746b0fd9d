/*
 * Closes the ad preview screen and starts preparing the next rewarded ad of the kind that was just
 * shown. The activity is finished first, then adType selects which AdCenterManager select and load
 * pair runs, each called with an empty string. Only type 4 also tells the registered
 * rewardAdListener that the ad was closed. Types outside 4 to 9 only finish the activity.
 */
package ad.activity;

import android.view.View;

import com.vt.lib.adcenter.AdCenterManager;


public final class AdTypeCloseListener implements View.OnClickListener {
	public final AdPreviewActivity activity;

	@Override
	public final void onClick(View v) {
		this.activity.finish();
		int adType = this.activity.adType;

		if(adType == 4) {
			AdCenterManager admanager = AdCenterManager.getInstance();
			// The reward listener is optional, so the callback is skipped when none is registered.
			if(admanager.rewardAdListener != null) {
				admanager.rewardAdListener.onRewardedAdClosed();
			}
			// Every branch calls select before load for the same kind and argument; a new type
			// should follow the same pairing.
			admanager.selectRewardedSpecificList("");
			admanager.loadRewardedSpecificAd("");
		}
		else if(adType == 5) {
			AdCenterManager admanager = AdCenterManager.getInstance();
			admanager.selectRewardedSponeList("");
			admanager.loadRewardedSponeAd("");
		}
		else if(adType == 8) {
			AdCenterManager admanager = AdCenterManager.getInstance();
			admanager.selectRewardedSptwoList("");
			admanager.loadRewardedSptwoAd("");
		}
		else if(adType == 6) {
			AdCenterManager admanager = AdCenterManager.getInstance();
			admanager.selectRewardedSpthreeList("");
			admanager.loadRewardedSpthreeAd("");
		}
		else if(adType == 9) {
			AdCenterManager admanager = AdCenterManager.getInstance();
			admanager.selectRewardedSpfourList("");
			admanager.loadRewardedSpfourAd("");
		}
		else if(adType == 7) {
			AdCenterManager admanager = AdCenterManager.getInstance();
			admanager.selectRewardedStandardList("");
			admanager.loadRewardedStandardAd("");
		}
	}

	public AdTypeCloseListener(AdPreviewActivity activity) {
		super();
		this.activity = activity;
	}
}
