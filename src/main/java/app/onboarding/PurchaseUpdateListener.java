package app.onboarding;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import java.util.List;

import billing.PurchasesResponseListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles purchase query results. The only constructor sets restoreToast to true, so the toast
 * always shows.
 */
public final class PurchaseUpdateListener implements PurchasesResponseListener {
    public final UpgradeActivity activity;
    public final boolean restoreToast;

    @Override
    public final void onPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List purchaseList) {
        boolean showToastIfSuccess = restoreToast;
        UpgradeActivity this$0 = activity;
        int noPlan = UpgradeActivity.NO_PLAN;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseList, "list");
        if (showToastIfSuccess) {
            // The toast shows before the response code is checked, whatever the result.
            ToastUtils.showShort(this$0.getString(2131886633));
        }

        if (billingResult.getResponseCode() == 0) {
            for (Purchase purchaseObj : (List<Purchase>) purchaseList) {
                // Each purchase whose purchase state is 1 shows the enjoy dialog and is passed to
                // verifyPurchase. Several matches show the dialog several times.
                if (purchaseObj.getPurchaseState() == 1) {
                    this$0.showEnjoyDialog();
                    this$0.verifyPurchase(purchaseObj);
                }
            }
        }
    }

    public PurchaseUpdateListener(UpgradeActivity activity) {
        this.activity = activity;
        this.restoreToast = true;
    }
}
