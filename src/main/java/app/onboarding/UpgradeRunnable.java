/*
 * Runnable for the upgrade screen with two jobs picked by mode. Mode 0 moves the onboarding pager
 * to the next page, wrapping back to the first page after the last. Any other mode opens a
 * non-cancelable dialog whose button gets a mode-1 CancelDialogListener.
 */
package app.onboarding;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import app.databinding.IntroBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeRunnable implements Runnable {
    public final UpgradeActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                UpgradeActivity this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int currentPage = this$0.currentPage;
                OnboardingPagerAdapter adapter = this$0.adapter;
                // If the adapter is unset, an uninitialized-property exception naming
                // "viewAdapter" is thrown instead of advancing.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                    throw null;
                }

                // Wrap around to the first page after the last one.
                if (currentPage == adapter.animationIds.length) {
                    // Example: with 3 animation ids, currentPage runs 0, 1, 2 and resets to 0 at
                    // 3. The pager is set to the old value and currentPage is incremented
                    // afterwards, so the next run shows the following page.
                    this$0.currentPage = 0;
                }

                ((IntroBaseBinding) this$0.binding).pager.setCurrentItem(this$0.currentPage++);
                return;
            }
            default: {
                UpgradeActivity this$0 = activity;
                int noPlan = UpgradeActivity.NO_PLAN;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Dialog dialog = new Dialog(this$0);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }

                dialog.requestWindowFeature(1);
                // The back button cannot cancel the dialog; its button's listener dismisses it.
                dialog.setCancelable(false);
                dialog.setContentView(2131558680);
                if (!this$0.isFinishing()) {
                    dialog.show();
                }

                // The listener is attached even when the dialog was not shown because the activity
                // is finishing.
                View view2 = dialog.findViewById(2131362172);
                Intrinsics.checkNotNullExpressionValue(view2, "dialog.findViewById(R.id.enjoy)");
                ((TextView) view2).setOnClickListener(new CancelDialogListener(dialog, this$0));
                return;
            }
        }
    }

    public UpgradeRunnable(UpgradeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
