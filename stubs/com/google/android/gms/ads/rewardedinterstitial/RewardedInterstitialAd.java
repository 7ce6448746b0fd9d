// Stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd (Google Mobile
// Ads SDK): every load gives a placeholder ad (on the main thread); show runs showed, impression and
// dismissed at once and never calls the OnUserEarnedRewardListener, so no reward is earned.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.gms.ads.ResponseInfo;

public final class RewardedInterstitialAd {
    private final boolean[] shown = {false};
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        PlaceholderAds.post(() -> loadCallback.onAdLoaded(new RewardedInterstitialAd()));
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        PlaceholderAds.showFullScreen(shown, callback);
    }
}
