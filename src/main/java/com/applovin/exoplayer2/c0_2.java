package com.applovin.exoplayer2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.vt.lib.adcenter.AdCenterManager;

import java.util.List;

import billing.PurchasesUpdatedListener;

/**
 * Capture-free lambdas of the app, merged under one class; the instance's kind tells which. A
 * (stopping a mock), C (stopping the joystick) and D (stopping a route) are the empty callbacks
 * handed to showRewarded*: nothing follows the rewarded ad's close. B is the purchases-updated
 * listener of Splash's billing client, which only queries purchases: nothing follows an update.
 */
public final class c0_2 implements AdCenterManager.RewardedShowCallback, PurchasesUpdatedListener {
    public static final c0_2 A = new c0_2(0);
    public static final c0_2 B = new c0_2(1);
    public static final c0_2 C = new c0_2(2);
    public static final c0_2 D = new c0_2(3);

    public final int a;

    public c0_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
