/*
 * Click handler for the upgrade screen with two behaviours picked by mode. Mode 0 closes an
 * "upgrade" activity after ending billing; otherwise it hides the center container and shows the
 * left one. Any other mode starts a purchase once a plan index is set.
 */
package app.onboarding;

import android.view.View;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import app.databinding.IntroBaseBinding;

import billing.BillingClientImpl;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeDismissListener implements View.OnClickListener {
    public final UpgradeActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                UpgradeActivity this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String localClassName = this$0.getLocalClassName();
                // Unlike in the other listeners, the name is not lowercased here, so the match is
                // case-sensitive. "ui.upgrade.UpgradeActivity" matches through its package part,
                // while "UpgradeActivity" alone would not.
                if (kotlin.text.StringsKt.contains(localClassName != null ? localClassName : "", "upgrade", false)) {
                    BillingClientImpl billingClient = this$0.billingClient;
                    if (billingClient != null) {
                        billingClient.endConnection();
                    }
                    // The field is cleared after endConnection, so the finishing activity holds no
                    // client.
                    this$0.billingClient = null;
                    this$0.finish();
                    return;
                }

                ((IntroBaseBinding) this$0.binding).centerContainer.setVisibility(8);
                ((IntroBaseBinding) this$0.binding).leftContainer.setVisibility(0);
                return;
            }
            default: {
                UpgradeActivity this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A proIndex of -1 makes the tap do nothing.
                if (this$0.proIndex != -1) {
                    this$0.startPurchase();
                }

                return;
            }
        }
    }

    public UpgradeDismissListener(UpgradeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
