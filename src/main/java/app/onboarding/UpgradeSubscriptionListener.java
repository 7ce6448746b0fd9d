/*
 * Click handler with two behaviours picked by mode. Mode 0 opens the Play Store subscription
 * management page for this app's package. Any other mode selects plan 1 and reports a price click.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeSubscriptionListener implements View.OnClickListener {
    public final UpgradeActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Context this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String packageName = this$0.getPackageName();
                try {
                    // The package name is appended as a query parameter, so the page opens on this
                    // app's subscriptions.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=" + packageName));
                    this$0.startActivity(intent);
                    return;
                } catch (Exception e) {
                    ToastUtils.showShort(this$0.getString(2131886250));
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                UpgradeActivity this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This mirrors UpgradeOptionListener mode 1, which selects plan 0.
                this$0.updatePlanSelection(1);
                this$0.reportPriceClick();
                return;
            }
        }
    }

    public UpgradeSubscriptionListener(UpgradeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
