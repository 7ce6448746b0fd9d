package com.applovin.exoplayer2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.vt.lib.adcenter.AdCenterManager;

/**
 * Capture-free lambdas of the app, merged under one class; the instance's kind tells which. o is
 * the empty callback handed to showRewardedIndependAd after renaming a favourite: nothing follows
 * the rewarded ad's close. D is Home's consent-update failure listener: ads wait for the next start.
 */
public final class a0_2 implements AdCenterManager.RewardedShowCallback,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public static final a0_2 D = new a0_2(3);
    public static final a0_2 o = new a0_2(14);

    public final int a;

    public a0_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
    }
}
