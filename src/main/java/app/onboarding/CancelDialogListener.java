/*
 * Click handler for a dialog button on the upgrade screen, with two behaviours chosen by which
 * constructor is used. Both dismiss the dialog. When the activity's local class name contains
 * "upgrade", both also end the billing connection, clear it and finish the activity. Mode 0
 * reports a "Cancel" discount-popup event first.
 */
package app.onboarding;

import android.app.Dialog;
import android.view.View;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import java.util.Locale;

import billing.BillingClientImpl;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * The (activity, dialog) constructor sets 0 and the (dialog, activity) constructor sets 1. Any
     * value but 0 takes the second branch.
     */
    public final int mode;
    public final UpgradeActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                UpgradeActivity this$0 = activity;
                Dialog dialog1 = dialog;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialog1, "$dialog");
                this$0.reportDiscountPopup("Cancel");
                dialog1.dismiss();
                String localClassName = this$0.getLocalClassName();
                // The name is lowercased first, so a local class name such as
                // "ui.upgrade.UpgradeActivity" or "UpgradeActivity" matches.
                String localClassName2 = (localClassName != null ? localClassName : "").toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(localClassName2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (kotlin.text.StringsKt.contains(localClassName2, "upgrade", false)) {
                    BillingClientImpl billingClient = this$0.billingClient;
                    if (billingClient != null) {
                        // The connection is ended and the field cleared before finish, so later
                        // readers see a null client.
                        billingClient.endConnection();
                    }
                    this$0.billingClient = null;
                    this$0.finish();
                    return;
                }

                // For other activities only the dialog closes and the screen stays.
                return;
            }
            default: {
                Dialog this$0 = dialog;
                UpgradeActivity activity2 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "$dialog");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                this$0.dismiss();
                String localClassName = activity2.getLocalClassName();
                String localClassName2 = (localClassName != null ? localClassName : "").toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(localClassName2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (kotlin.text.StringsKt.contains(localClassName2, "upgrade", false)) {
                    BillingClientImpl billingClient = activity2.billingClient;
                    if (billingClient != null) {
                        billingClient.endConnection();
                    }
                    activity2.billingClient = null;
                    activity2.finish();
                    return;
                }

                // When the screen stays, dismiss is called a second time on the same dialog.
                this$0.dismiss();
                return;
            }
        }
    }

    /**
     * Argument order alone selects mode 0 here and mode 1 in the other constructor.
     */
    public CancelDialogListener(UpgradeActivity activity, Dialog dialog) {
        mode = 0;
        this.activity = activity;
        this.dialog = dialog;
    }

    public CancelDialogListener(Dialog dialog, UpgradeActivity activity) {
        mode = 1;
        this.dialog = dialog;
        this.activity = activity;
    }
}
