// Stand-in for com.applovin.mediation.MaxRewardedAdListener (AppLovin MAX SDK). No stand-in calls
// onUserRewarded: a placeholder rewarded ad is closed before its reward is earned.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
