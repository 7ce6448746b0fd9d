/*
 * Handles clicks for a second group of dialogs through one listener type that stores an action
 * code and two captured objects, which onClick casts for each branch. Branch 0 forwards a history
 * row, branch 1 turns on fluctuation for VIP users or sends other users to the upgrade screen,
 * branch 2 answers the home rate prompt by opening the store, and the default opens the
 * overlay-permission settings from the joystick screen.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.Analytics;
import app.databinding.MapOverlayBinding;
import app.map.model.MockMessageModel;
import app.util.AppStateKt;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class MockDialogClickListener implements View.OnClickListener {
    // Selects which of the click handlers below runs
    public final int action;
    /**
     * Captured objects typed by action; onClick casts them without checks, so a mismatched pair
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HistoryAdapter adapter = (HistoryAdapter) this.first;
                MockMessageModel model = (MockMessageModel) this.second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                HistoryAdapter.OnItemActionListener listener = adapter.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(model, "model");
                    listener.onItemClick(model);
                }
                return;
            case 1:
                MockLocationActivity mockLocationActivity = (MockLocationActivity) this.first;
                Dialog dialog = (Dialog) this.second;
                int mockIndex = MockLocationActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mockLocationActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$fluctuateDialog");
                // The vip flag in the private VIP preferences decides the path; a missing flag
                // counts as false and leads to the upgrade screen.
                if (mockLocationActivity.getSharedPreferences("VIP", 0).getBoolean("vip", false)) {
                    ((MapOverlayBinding) mockLocationActivity.getBinding()).iconOne.setImageResource(2131689512);
                    // Saves fluctuation as on after swapping the overlay icon; the dialog is
                    // dismissed on both paths.
                    mockLocationActivity.getSharedPreferences("fluctuation", 0).edit().putBoolean("fluctuation", true).apply();
                    dialog.dismiss();
                    return;
                }
                // Users without VIP get UpgradeActivity, and the fluctuation setting stays
                // unchanged.
                Intent intent = new Intent(mockLocationActivity, UpgradeActivity.class);
                mockLocationActivity.startActivity(intent);
                dialog.dismiss();
                return;
            case 2:
                Dialog dialog2 = (Dialog) this.first;
                HomeActivity homeActivity = (HomeActivity) this.second;
                int homeIndex = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                dialog2.dismiss();
                try {
                    // A JSON failure is swallowed, so the rating steps still run.
                    Analytics.getInstance().logEvent("RateUs", new JSONObject().put("action", "RateStars").put("source", "3days"));
                } catch (JSONException ignored) {
                }
                AppStateKt.setRated(homeActivity);
                AppStateKt.openStorePage(homeActivity);
                return;
            // Reached for any action other than 0 to 2.
            default:
                Dialog dialog22 = (Dialog) this.first;
                JoystickActivity joystickActivity = (JoystickActivity) this.second;
                int joystickIndex = JoystickActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog22, "$overlayDialog");
                Intrinsics.checkNotNullParameter(joystickActivity, "this$0");
                dialog22.dismiss();
                // Opens the overlay permission screen for this app's own package; the outcome
                // comes back to the activity's onActivityResult under request code 1011.
                joystickActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + joystickActivity.getPackageName())), 1011);
                // Marks the joystick as used as soon as the settings screen is launched, whatever
                // the user chooses there.
                joystickActivity.getSharedPreferences("joystick", 0).edit().putBoolean("used", true).apply();
                return;
        }
    }

    public MockDialogClickListener(Object obj, Object obj2, int action) {
        this.action = action;
        this.first = obj;
        this.second = obj2;
    }
}
