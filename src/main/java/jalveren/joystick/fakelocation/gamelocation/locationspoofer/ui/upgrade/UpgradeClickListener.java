/*
 * Handles the two kinds of click on the upgrade screen. The type passed at construction picks the
 * branch. Type 0 opens a discount dialog if the activity still has a discount left, and otherwise
 * closes the activity. Any other type records a price click and selects plan 2. The dialog copies
 * the prices already shown in the activity's binding and follows a shared countdown LiveData tied
 * to the activity's lifecycle.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.billing.VipCountdown;
import app.databinding.IntroBaseBinding;
import app.onboarding.CancelDialogListener;
import app.onboarding.PremiumDialogListener;

public final class UpgradeClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the close-or-discount path, and every other value is the
     * plan-selection path.
     */
    public final int type;
    public final UpgradeActivity activity;

    public UpgradeClickListener(UpgradeActivity upgradeActivity, int i) {
        this.type = i;
        this.activity = upgradeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                final UpgradeActivity upgradeActivity = this.activity;
                // With no discount left, the click just closes the upgrade screen.
                if (upgradeActivity.discountLeft) {
                    upgradeActivity.reportDiscountPopup("show");
                    final Dialog dialog = new Dialog(upgradeActivity);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent background (color 0) lets the dialog layout draw its own
                        // shape.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    // Back presses and outside taps don't close it, so only the listeners set
                    // below can end it.
                    dialog.setCancelable(false);
                    dialog.setContentView(2131558679);
                    TextView textView = (TextView) dialog.findViewById(2131362219);
                    TextView textView2 = (TextView) dialog.findViewById(2131362130);
                    TextView textView3 = (TextView) dialog.findViewById(2131362479);
                    // Both prices take the text of the screen's labels and append "/" plus the
                    // same string resource.
                    textView2.setText(((IntroBaseBinding) upgradeActivity.binding).footerLabel.getText() + "/" + upgradeActivity.getString(2131886384));
                    textView3.setText(((IntroBaseBinding) upgradeActivity.binding).actionLabel.getText() + "/" + upgradeActivity.getString(2131886384));
                    // Strike through the normal price
                    textView3.setPaintFlags(textView3.getPaintFlags() | 16);
                    textView.setOnClickListener(new PremiumDialogListener(upgradeActivity, dialog));
                    ((ImageView) dialog.findViewById(2131362063)).setOnClickListener(new CancelDialogListener(upgradeActivity, dialog));
                    TextView textView4 = (TextView) dialog.findViewById(2131362780);
                    LiveData liveData = VipCountdown.instance.remainingLiveData;
                    // The observer is bound to the activity's lifecycle. Null values are skipped,
                    // and each non-null value is formatted as a duration for the countdown label.
                    liveData.observe(upgradeActivity, value -> { if (value != null) textView4.setText(app.billing.DurationFormatter.formatDuration((Long) value)); });
                    // The dialog is shown only while the activity is not finishing.
                    if (!upgradeActivity.isFinishing()) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                upgradeActivity.finish();
                return;
            default:
                UpgradeActivity upgradeActivity2 = this.activity;
                upgradeActivity2.reportPriceClick();
                // Plan index 2 is selected after the click is reported.
                upgradeActivity2.updatePlanSelection(2);
                return;
        }
    }
}
