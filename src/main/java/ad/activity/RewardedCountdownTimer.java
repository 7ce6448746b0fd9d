/*
 * Counts down on a rewarded-ad prepare screen, updating its close label once a second. When time
 * runs out, it closes the screen and shows the rewarded ad chosen by the screen's rewardType.
 * ClickDispatcher kind 0 cancels this timer when the user closes the screen early, so onFinish
 * runs only if the countdown completes.
 */
package ad.activity;

import android.os.CountDownTimer;

import com.vt.lib.adcenter.activity.RewardedPrepareActivity;

import logging.AdLogger;

import ads.IndependentRewardedInterstitialManager;
import ads.RewardedInterstitialAdManager;
import ads.RewardedInterstitialAdManager2;
import ads.RewardedInterstitialAdManager3;
import ads.RewardedInterstitialLoader;
import ads.RewardedInterstitialManager;
import ads.RewardedInterstitialAdHelper;
import ads.RewardedInterstitialManagerPrimary;
import ads.RewardedInterstitialManagerSecondary;
import ads.RewardedInterstitialManager2;
import ads.RewardedInterstitialStandardManager;

public final class RewardedCountdownTimer extends CountDownTimer {
    public final RewardedPrepareActivity activity;

    public RewardedCountdownTimer(RewardedPrepareActivity activity, long millisInFuture) {
        // Ticks every 1000 ms, and millisInFuture sets the total length.
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The screen is finished outside the try, so it closes even if showing the ad throws. Such
        // an exception is printed and swallowed.
        this.activity.finish();
        try {
            AdLogger.log("RewardedPrepareActivity  CountDownTimer onFinish");
            int rewardType = this.activity.rewardType;
            if (rewardType == 1) {
                IndependentRewardedInterstitialManager.getInstance().showAd();
            } else if (rewardType == 2) {
                RewardedInterstitialStandardManager.getInstance().showRewardedAd();
            } else if (rewardType == 3) {
                RewardedInterstitialAdManager2.getInstance().showAd();
            } else if (rewardType == 4) {
                RewardedInterstitialAdManager3.getInstance().showAd();
            } else if (rewardType == 5) {
                RewardedInterstitialAdHelper.getInstance().showRewardedAd();
            } else if (rewardType == 6) {
                RewardedInterstitialManager2.getInstance().showRewardedAd();
            } else if (rewardType == 7) {
                RewardedInterstitialManagerSecondary.getInstance().showRewardedAd();
            } else if (rewardType == 8) {
                RewardedInterstitialManager.getInstance().showRewardedAd();
            } else if (rewardType == 9) {
                RewardedInterstitialLoader.getInstance().showAd();
            } else if (rewardType == 10) {
                RewardedInterstitialManagerPrimary.getInstance().showRewardedAd();
            } else {
                // Any rewardType outside 1 to 10, such as 0, uses RewardedInterstitialAdManager.
                RewardedInterstitialAdManager.getInstance().showRewardedAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        RewardedPrepareActivity rewardedPrepareActivity = this.activity;
        // Adds one to the whole seconds left, so the label never shows 0 while ticking. For
        // example, 2500 ms left gives 2 + 1 = 3, and 999 ms gives 0 + 1 = 1.
        rewardedPrepareActivity.closeText.setText(String.format(rewardedPrepareActivity.getString(2131886546), Long.valueOf((millisUntilFinished / 1000) + 1)));
    }
}
