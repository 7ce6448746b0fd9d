/*
 * First-stage load callback for a RewardedAdManager3 request. A success stores the ad in
 * rewardedAd, attaches the manager's full-screen callback and logs the mediation adapter. Unless a
 * timeout was flagged, it also clears loading, stamps loadTime and notifies. A failure, again
 * unless timed out, clears loading. It then either moves to AdCenterManager's next rewarded source
 * when pendingAdIds is empty, or loads the head id with a RewardedAdFallbackLoadCallback.
 */
package ads;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.vt.lib.adcenter.AdCenterManager;
import logging.AdLogger;
import app.report.RomUtils;
import time.TimeUtils;
import util.ListUtils;

	public final class RewardedAdPrimaryLoadCallback extends RewardedAdLoadCallback {

		public RewardedAdPrimaryLoadCallback(RewardedAdManager3 manager) {
			this.manager = manager;
		}

		@Override
		public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
			Log.i("RewardedAd", "loadAd1, onAdLoaded = " + rewardedAd);

			// The ad is stored even when the timeout flag is set, so a late fill is still kept,
			// but no one is notified of it.
			manager.rewardedAd = rewardedAd;
			rewardedAd.setFullScreenContentCallback(manager.fullScreenCallback);
			ResponseInfo responseInfo = rewardedAd.getResponseInfo();
			String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
			if(!TextUtils.isEmpty(mediationAdapterClassName)){
				AdLogger.log("admob rewarded onAdLoaded getMediationAdapterClassName = "+mediationAdapterClassName +", id = "+ manager.adUnitId);
			}else{
				AdLogger.log("admob rewarded onAdLoaded getMediationAdapterClassName = null , id = "+ manager.adUnitId);
			}
			AdLogger.log("admob rewarded onAdLoaded isTimeOut=" + manager.isTimeOut + ",currentAdId=" + manager.adUnitId);
			// isTimeOut is cleared after absorbing one result, so it covers only the request that
			// was in flight.
			if (manager.isTimeOut) {
				manager.isTimeOut = false;
			} else {
				manager.loading = false;
				manager.loadTime = TimeUtils.now();
				manager.notifyAdLoaded();
				RomUtils.getInstance();
			}
		}

		@Override
		public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
			Log.i("RewardedAd", "loadAd1, onAdFailedToLoad = " + loadAdError);
			AdLogger.log("admob rewarded onAdFailedToLoad getMediationAdapterClassName = null , id="+ manager.adUnitId+",error = " + loadAdError);
			AdLogger.log("admob rewarded onAdFailedToLoad isTimeOut="+manager.isTimeOut+",loadAdError="+loadAdError);
			// A timed-out failure only resets the flag. loading is left alone and no fallback is
			// started.
			if (manager.isTimeOut) {
				manager.isTimeOut = false;
			} else {
				manager.loading = false;
				if (ListUtils.isEmpty(manager.pendingAdIds)) {
					AdCenterManager.getInstance().loadNextRewardedAd(manager.rewardedType);
				} else {
					// fall back to the next pending ad unit id
					Log.i("RewardedAd", "loadAd2.");
					// The chained assignment points adUnitId at the fallback id so later logs name
					// it. Removing the id consumes it: for example, [B,C] loads B and leaves [C].
					String adId = manager.adUnitId = (String) manager.pendingAdIds.remove(0);
					RewardedAd.load(manager.context, adId, new AdRequest.Builder().build(), new RewardedAdFallbackLoadCallback(manager));
				}
				RomUtils.getInstance();
			}

		}

		public final RewardedAdManager3 manager;
	}
