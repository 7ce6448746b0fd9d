/*
 * Receives Play Billing callbacks for the discount screen and turns them into calls on the
 * DiscountActivity it was built with. Product details go to the UI thread. Purchases in the
 * purchased state, from a query or from a new purchase, go to verifyPurchase. An already-owned
 * result grants VIP directly. That grant writes the same "VIP" preferences that
 * DiscountPurchaseListener writes after acknowledgement and that VipCountdown reads.
 */
package app.billing;

import android.app.Activity;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.b.a0_2;
import com.blankj.utilcode.util.ToastUtils;
import com.vt.lib.adcenter.AdCenterManager;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;

import eventbus.EventBusHelper;
import java.util.Iterator;
import java.util.List;

import billing.ProductDetailsResponseListener;
import billing.PurchasesResponseListener;
import billing.PurchasesUpdatedListener;

public final class DiscountBillingCallbacks implements PurchasesUpdatedListener, ProductDetailsResponseListener, PurchasesResponseListener {
    /**
     * Every callback reads this activity and calls back into it.
     */
    public final DiscountActivity activity;

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        Activity activity = this.activity;
        // The list and activity are handed to a0_2 on the activity's UI thread, whatever the
        // result code is.
        activity.runOnUiThread(new a0_2(list, activity, 6));
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List list) {
        DiscountActivity activity = this.activity;
        // The toast appears before the result is checked, so it shows even when the query failed.
        ToastUtils.showShort(activity.getString(2131886633));
        // On OK the list is iterated without a null check, so an OK result is expected to carry a
        // list. Purchase state 1 is Play Billing's purchased state, so pending purchases are
        // skipped.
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

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        DiscountActivity activity = this.activity;
        int responseCode = billingResult.getResponseCode();
        // Code 1 (user cancelled) returns with no action, and code 7 (item already owned) grants
        // VIP locally. Any other failure shows a toast and reconnects through startConnection.
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 7) {
                    ToastUtils.showShort(activity.getString(2131886583));
                    activity.startConnection();
                } else {
                    // Mode 0 opens the preferences privately. The flags are set to vip true and
                    // type 0 before the ad center is told and HomeActivity.BillingEvent is posted,
                    // and only then does the enjoy dialog appear.
                    SharedPreferences sp = activity.getSharedPreferences("VIP", 0);
                    sp.edit().putBoolean("vip", true).putInt("type", 0).apply();
                    AdCenterManager.getInstance().setVip(true);
                    EventBusHelper.getInstance().post(new HomeActivity.BillingEvent());
                    activity.showEnjoyDialog();
                }
            }
            return;
        }
        // On OK a null list is skipped. Each purchased entry is verified and shows the enjoy
        // dialog, so two purchased entries show it twice.
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                int purchaseState = purchase.getPurchaseState();
                if (purchaseState == 1) {
                    activity.verifyPurchase(purchase);
                    activity.showEnjoyDialog();
                }
            }
        }
    }

    public DiscountBillingCallbacks(DiscountActivity discountActivity) {
        this.activity = discountActivity;
    }
}
