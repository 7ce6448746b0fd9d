package com.applovin.exoplayer2;

import com.vt.lib.adcenter.AdCenterManager;

/**
 * Capture-free lambdas of the app, merged under one class; the instance's kind tells which. A
 * (stopping a mock), C (stopping the joystick) and D (stopping a route) are the empty callbacks
 * handed to showRewarded*: nothing follows the rewarded ad's close.
 */
public final class c0_2 implements AdCenterManager.RewardedShowCallback {
    public static final c0_2 A = new c0_2(0);
    public static final c0_2 C = new c0_2(2);
    public static final c0_2 D = new c0_2(3);

    public final int a;

    public c0_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void onClosed() {
    }
}
