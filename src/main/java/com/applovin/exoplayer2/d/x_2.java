package com.applovin.exoplayer2.d;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.PurchasesUpdatedListener;

/**
 * Capture-free lambda of the app: n is the purchases-updated listener of Home's billing client,
 * which only queries purchases (HomeBillingListener); nothing follows an update.
 */
public final class x_2 implements PurchasesUpdatedListener {
    public static final x_2 n = new x_2();

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
