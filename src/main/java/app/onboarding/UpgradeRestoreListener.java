/*
 * Click handler with three behaviours picked by mode. Mode 0 restores purchases: it shows a toast,
 * then queries subscriptions and then one-time purchases. Each query has its own listener, which
 * toasts and verifies every purchased item. Mode 1 closes an "upgrade" activity after ending
 * billing, or otherwise swaps the center container for the left one. Any other mode just finishes
 * the activity.
 */
package app.onboarding;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import app.databinding.IntroBaseBinding;

import billing.QueryParams;

import billing.BillingClientImpl;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeRestoreListener implements View.OnClickListener {
    public final UpgradeActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                UpgradeActivity this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Log.e("TAG", "Restore");
                ToastUtils.showShort(this$0.getString(2131886634));
                BillingClientImpl billingClient = this$0.billingClient;
                // A null client counts as not ready. In that case both queries in the else branch
                // are skipped too, so only the first toast appears.
                boolean isReady = billingClient != null && billingClient.checkBillingReady().getResponseCode() == 0;
                // When the client is ready, the product type goes through a QueryParams builder
                // and results go to PurchaseUpdateListener. Otherwise the type string is passed
                // directly with PurchaseHistoryListener. Both listeners handle results the same
                // way.
                if (isReady) {
                    BillingClientImpl billingClient2 = this$0.billingClient;
                    if (billingClient2 != null) {
                        QueryParams.Builder builder = new QueryParams.Builder();
                        // "subs" selects subscriptions and "inapp" one-time products, the Play
                        // Billing product types.
                        builder.productType = "subs";
                        QueryParams params = builder.build();
                        // Two queries run, so up to two result toasts follow the first one, one
                        // per product type.
                        billingClient2.queryPurchasesAsync(params.productType, new PurchaseUpdateListener(this$0));
                    }
                    BillingClientImpl billingClient3 = this$0.billingClient;
                    if (billingClient3 != null) {
                        QueryParams.Builder builder = new QueryParams.Builder();
                        builder.productType = "inapp";
                        QueryParams params = builder.build();
                        billingClient3.queryPurchasesAsync(params.productType, new PurchaseUpdateListener(this$0));
                    }
                } else {
                    // The client is read again before each call, so a null field skips that query
                    // without failing.
                    BillingClientImpl billingClient4 = this$0.billingClient;
                    if (billingClient4 != null) {
                        billingClient4.queryPurchasesAsync("subs", new PurchaseHistoryListener(this$0));
                    }
                    BillingClientImpl billingClient5 = this$0.billingClient;
                    if (billingClient5 != null) {
                        billingClient5.queryPurchasesAsync("inapp", new PurchaseHistoryListener(this$0));
                    }
                }
                return;
            }
            case 1: {
                UpgradeActivity this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String localClassName = this$0.getLocalClassName();
                // This check is case-sensitive, as in UpgradeDismissListener, because the name is
                // not lowercased.
                if (kotlin.text.StringsKt.contains(localClassName != null ? localClassName : "", "upgrade", false)) {
                    BillingClientImpl billingClient6 = this$0.billingClient;
                    if (billingClient6 != null) {
                        billingClient6.endConnection();
                    }
                    this$0.billingClient = null;
                    this$0.finish();
                    return;
                }

                ((IntroBaseBinding) this$0.binding).centerContainer.setVisibility(8);
                ((IntroBaseBinding) this$0.binding).leftContainer.setVisibility(0);
                return;
            }
            default: {
                Activity this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Finishes the activity directly, with no name check.
                this$0.finish();
                return;
            }
        }
    }

    public UpgradeRestoreListener(UpgradeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
