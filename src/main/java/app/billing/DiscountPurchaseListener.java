/*
 * Handles purchase acknowledgement and purchase-query results for the discount screen. A
 * successful acknowledgement records VIP in the "VIP" preferences, the ad center and an event bus
 * post. The query path shows a toast and then verifies each purchase already in the purchased
 * state.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;
import com.vt.lib.adcenter.AdCenterManager;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;

import eventbus.EventBusHelper;
import java.util.Iterator;
import java.util.List;

import billing.AcknowledgePurchaseResponseListener;
import billing.PurchasesResponseListener;

public final class DiscountPurchaseListener implements AcknowledgePurchaseResponseListener, PurchasesResponseListener {
    public final DiscountActivity activity;

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // A failed acknowledgement changes nothing, so the stored VIP state stays as it was.
        Context context = activity;
        if (billingResult.getResponseCode() == 0) {
            SharedPreferences sp = context.getSharedPreferences("VIP", 0);
            sp.edit().putBoolean("vip", true).putInt("type", 0).apply();
            AdCenterManager.getInstance().setVip(true);
            EventBusHelper.getInstance().post(new HomeActivity.BillingEvent());
        }
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        DiscountActivity activity = this.activity;
        // The toast comes first. Then, on code 0, every purchase with state 1 triggers
        // showDiscountDialog(false) and goes to verifyPurchase, so the list must be non-null on
        // success.
        ToastUtils.showShort(activity.getString(2131886633));
        if (billingResult.getResponseCode() == 0) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                if (purchase.getPurchaseState() == 1) {
                    activity.showDiscountDialog(false);
                    activity.verifyPurchase(purchase);
                }
            }
        }
    }

    public DiscountPurchaseListener(DiscountActivity discountActivity) {
        this.activity = discountActivity;
    }
}
