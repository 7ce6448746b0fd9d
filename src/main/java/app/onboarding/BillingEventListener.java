/*
 * Receives two billing callbacks for the upgrade screen and writes the results into the
 * UpgradeActivity given at construction. A product-details response stores the yearly and monthly
 * details in the activity's skuMap and shows their prices. An acknowledgement with response code 0
 * marks the user as VIP in shared preferences, tells the ad manager, posts events for the home and
 * mock-location screens, and shows the VIP dialog.
 */
package app.onboarding;

import android.util.Log;

import com.android.billingclient.api.SkuDetails;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import java.util.List;

import app.databinding.IntroBaseBinding;

import billing.AcknowledgeListener;

import com.vt.lib.adcenter.AdCenterManager;

import eventbus.EventBusHelper;

import billing.SkuDetailsResponseListener;

import kotlin.jvm.internal.Intrinsics;

public final class BillingEventListener implements AcknowledgeListener, SkuDetailsResponseListener {
    public final UpgradeActivity activity;

    @Override
    public final void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List skuDetailsList) {
        UpgradeActivity this$0 = activity;
        int noPlan = UpgradeActivity.NO_PLAN;
        // These checks throw if the activity or the result is null, before any state changes.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Details are used only when the response code is 0. Other results and a null list leave the
        // labels unchanged.
        if (billingResult.getResponseCode() == 0) {
            Log.e("Billing2", "--------- " + skuDetailsList);
            if (skuDetailsList != null) {
                for (SkuDetails skuDetailsObj : (List<SkuDetails>) skuDetailsList) {
                    String sku = skuDetailsObj.getSku();
                    // Only entries matching yearlySku or monthlySku are kept, and every other
                    // entry is ignored. The yearly entry's price goes to buttonLabel and the
                    // monthly entry's to primaryText.
                    if (Intrinsics.areEqual(sku, this$0.yearlyProductId)) {
                        // A repeated sku overwrites the earlier map entry and label with the later
                        // price.
                        this$0.skuMap.put(this$0.yearlyProductId, skuDetailsObj);
                        ((IntroBaseBinding) this$0.binding).buttonLabel.setText(skuDetailsObj.getPrice());
                    } else if (Intrinsics.areEqual(sku, this$0.monthlyProductId)) {
                        this$0.skuMap.put(this$0.monthlyProductId, skuDetailsObj);
                        ((IntroBaseBinding) this$0.binding).primaryText.setText(skuDetailsObj.getPrice());
                    }
                }
            }
        }
    }

    @Override
    public final void onAcknowledged(com.android.billingclient.api.BillingResult billingResult) {
        UpgradeActivity this$0 = activity;
        int noPlan = UpgradeActivity.NO_PLAN;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.e("billing", "------------------------------" + billingResult);
        // Any non-zero result leaves VIP status, ads and the screen unchanged.
        if (billingResult.getResponseCode() == 0) {
            // Example: proIndex 2 stores type 1, while proIndex 0, 1 or 3 stores type 0.
            int type = this$0.proIndex == 2 ? 1 : 0;
            // Mode 0 opens the preferences as private to the app. apply writes them in the
            // background, but a read right after still sees the new values in memory.
            this$0.getSharedPreferences("VIP", 0).edit().putBoolean("vip", true).putInt("type", type).apply();
            AdCenterManager.getInstance().setVip(true);
            // The events are posted after the flags are set, so subscribers that read the
            // preferences already see VIP as true.
            EventBusHelper.getInstance().post(new HomeActivity.BillingEvent());
            EventBusHelper.getInstance().post(new MockLocationActivity.SubEvent());
            this$0.showVipDialog();
        }
    }

    public BillingEventListener(UpgradeActivity activity) {
        this.activity = activity;
    }
}
