package home;

import ads.RewardedInterstitialAdManager3;

/**
 * Posted once by RewardedAdListener on the UI thread after the unlock-VIP rewarded ad loads: shows
 * that ad from RewardedInterstitialAdManager3, which AdCenterManager's specific group loads it into
 * (kind 4 of RewardedCountdownTimer). Its close reaches RewardedAdListener.onRewardedAdClosed.
 */
public final class LifecycleObserver implements Runnable {
    public static final LifecycleObserver INSTANCE = new LifecycleObserver();

    private LifecycleObserver() {
    }

    @Override
    public void run() {
        RewardedInterstitialAdManager3.getInstance().showAd();
    }
}
