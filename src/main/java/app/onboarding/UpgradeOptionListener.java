/*
 * Click handler with three behaviours picked by mode. Mode 0 closes an "upgrade" activity after
 * ending its billing connection and does nothing on other activities. Mode 1 selects plan 0 and
 * reports a price click. Any other mode restores the plan views, retries the purchase and logs a
 * "VipPageClickTryAgain" event.
 */
package app.onboarding;

import android.view.View;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import java.util.Locale;

import analytics.Analytics;

import app.databinding.IntroBaseBinding;

import billing.BillingClientImpl;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeOptionListener implements View.OnClickListener {
    public final UpgradeActivity activity;
    /**
     * Values 0 and 1 pick the first two branches; every other value falls to the retry branch.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                UpgradeActivity this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The name is lowercased before the check, so the match ignores case.
                String localClassName = this$0.getLocalClassName();
                String localClassName2 = (localClassName != null ? localClassName : "").toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(localClassName2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (kotlin.text.StringsKt.contains(localClassName2, "upgrade", false)) {
                    BillingClientImpl billingClient = this$0.billingClient;
                    if (billingClient != null) {
                        billingClient.endConnection();
                    }
                    this$0.billingClient = null;
                    this$0.finish();
                    return;
                }

                // On an activity whose name lacks "upgrade", the click has no effect.
                return;
            }
            case 1: {
                UpgradeActivity this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The selection is updated before the click is reported, so the report runs after
                // the new plan is set.
                this$0.updatePlanSelection(0);
                this$0.reportPriceClick();
                return;
            }
            default: {
                UpgradeActivity this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((IntroBaseBinding) this$0.binding).centerContainer.setVisibility(View.GONE);
                ((IntroBaseBinding) this$0.binding).leftContainer.setVisibility(View.VISIBLE);
                ((IntroBaseBinding) this$0.binding).buttonLabel.setVisibility(View.VISIBLE);
                ((IntroBaseBinding) this$0.binding).primaryText.setVisibility(View.VISIBLE);
                ((IntroBaseBinding) this$0.binding).footerLabel.setVisibility(View.VISIBLE);
                // The purchase starts after the views are reset. The event is logged after that,
                // with an empty JSON object as its properties.
                this$0.startPurchase();
                Analytics.getInstance().logEvent("VipPageClickTryAgain", new JSONObject());
                return;
            }
        }
    }

    public UpgradeOptionListener(UpgradeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
