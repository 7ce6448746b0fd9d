package app.onboarding;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.ToastUtils;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import java.util.List;

import billing.n_2;

import va.w_2;

/**
 * Handles purchase query results. The only constructor sets restoreToast to true, so the toast
 * always shows.
 */
public final class PurchaseUpdateListener implements n_2 {
    public final UpgradeActivity activity;
    public final boolean restoreToast;

    @Override
    public final void c(com.android.billingclient.api.a billingResult, List purchaseList) {
        boolean showToastIfSuccess = restoreToast;
        UpgradeActivity this$0 = activity;
        int noPlan = UpgradeActivity.NO_PLAN;
        w_2.q(this$0, "this$0");
        w_2.q(billingResult, "billingResult");
        w_2.q(purchaseList, "list");
        if (showToastIfSuccess) {
            // The toast shows before billingResult.a is checked, whatever the result.
            ToastUtils.showShort(this$0.getString(2131886633));
        }

        if (billingResult.a == 0) {
            for (Purchase purchaseObj : (List<Purchase>) purchaseList) {
                // Each purchase whose a() is 1 shows the enjoy dialog and is passed to
                // verifyPurchase. Several matches show the dialog several times.
                if (purchaseObj.a() == 1) {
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
