/*
 * Click handler for discount-dialog buttons on the upgrade screen, with the mode chosen by
 * constructor argument order. Mode 0 reports "GetPremium" and dismisses the dialog. It then takes
 * one of three paths: it restarts billing when fewer than three products are loaded, buys plan 3
 * while a discount remains, or opens a follow-up dialog whose button gets a mode-1 listener. Mode
 * 1 dismisses the dialog and, on an "upgrade" activity, ends billing and finishes.
 */
package app.onboarding;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import java.util.Locale;

import billing.BillingClientImpl;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final UpgradeActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                UpgradeActivity this$0 = activity;
                Dialog dialog1 = dialog;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dialog1, "$dialog");
                this$0.reportDiscountPopup("GetPremium");
                dialog1.dismiss();
                // With fewer than three entries in productMap no purchase starts. A short toast
                // shows and a new billing connection is started instead.
                if (this$0.productMap.size() < 3) {
                    ToastUtils.showShort(this$0.getString(2131886583));
                    this$0.startBillingConnection();
                    return;
                }

                if (this$0.discountLeft) {
                    // Plan index 3 is set before startPurchase runs.
                    this$0.proIndex = 3;
                    this$0.startPurchase();
                    return;
                }

                Dialog dialog3 = new Dialog(this$0);
                Window window = dialog3.getWindow();
                if (window != null) {
                    // Color 0 makes the window background fully transparent.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }

                dialog3.requestWindowFeature(1);
                dialog3.setCancelable(false);
                dialog3.setContentView(2131558524);
                // The dialog is shown only while the activity is not finishing, but its button
                // listener is attached either way.
                if (!this$0.isFinishing()) {
                    dialog3.show();
                }

                View view2 = dialog3.findViewById(2131362172);
                Intrinsics.checkNotNullExpressionValue(view2, "dialog.findViewById(R.id.enjoy)");
                ((TextView) view2).setOnClickListener(new PremiumDialogListener(dialog3, this$0));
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
                // Lowercasing makes the "upgrade" match case-insensitive, as in
                // CancelDialogListener.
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

                // On a screen that stays, the dialog is dismissed twice.
                this$0.dismiss();
                return;
            }
        }
    }

    /**
     * This argument order gives mode 0; the other constructor gives mode 1.
     */
    public PremiumDialogListener(UpgradeActivity activity, Dialog dialog) {
        mode = 0;
        this.activity = activity;
        this.dialog = dialog;
    }

    public PremiumDialogListener(Dialog dialog, UpgradeActivity activity) {
        mode = 1;
        this.dialog = dialog;
        this.activity = activity;
    }
}
