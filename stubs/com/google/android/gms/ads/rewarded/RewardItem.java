// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK). No stand-in
// makes one: no placeholder ad grants a reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
