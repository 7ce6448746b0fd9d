/*
 * Turns taps on the teleport screen into actions on TeleportActivity, with the actionId given at
 * construction choosing the branch in onClick. 0 lowers the repeat count, 1 reloads the pathway
 * list from the temporary locations, and 2 starts the teleport flow when no teleport is in
 * progress. Any other value calls startTeleport while teleporting; otherwise it checks for other
 * running location services before starting a new flow. All state is read and written through the
 * activity's accessors and its view binding.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport;

import app.util.AppStateKt;

import android.view.View;

import app.databinding.MapScreenBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

import kotlin.jvm.internal.Intrinsics;

public final class TeleportClickListener implements View.OnClickListener {
    public final int actionId;
    public final TeleportActivity activity;

    public TeleportClickListener(TeleportActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: 
                TeleportActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Decrements the repeat count but never below 1. For example, 3 becomes 2, 1 stays
                // 1, and a value of 0 or less is left unchanged.
                if (activity.getRepeatCount() > 1) {
                    int count = activity.getRepeatCount();

                    activity.setRepeatCount(count - 1);
                }

                ((MapScreenBinding) activity.getBinding()).ratingText.setText(String.valueOf(activity.getRepeatCount()));
                // When the count is 1, the zoomInButton image is switched to another resource; at
                // other counts the current image is kept.
                if (activity.getRepeatCount() == 1) {
                    ((MapScreenBinding) activity.getBinding()).zoomInButton.setImageResource(2131689609);
                    return;
                }

                return;

            case 1: 
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // A null adapter means the late-initialized property was never set, and
                // UninitializedPropertyAccessException is thrown.
                PathwayAdapter pathwayAdapter = activity.getPathwayAdapter();
                if (pathwayAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pathwayAdapter");
                    throw null;
                } else {
                    // Only the adapter's list changes here: the temporary locations are copied
                    // into it and searchCard is hidden (8 is View.GONE).
                    pathwayAdapter.updateItems(activity.getTempLocations());
                    ((MapScreenBinding) activity.getBinding()).searchCard.setVisibility(8);
                    return;
                }

            case 2: 
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // While a teleport is in progress this tap does nothing; otherwise the pending
                // my-location flag is cleared before the flow starts.
                if (!activity.isTeleporting()) {
                    activity.setPendingMyLocation(false);
                    activity.startTeleportFlow();
                    return;
                }

                return;

            default: 
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The services are checked in a fixed order: GPS with floating view, joystick, PC
                // connection, then the route service. The first one found running gets a popup
                // with its own listener, and no teleport starts in that tap. startTeleportFlow
                // runs only when none of them is running.
                if (activity.isTeleporting()) {
                    activity.startTeleport();
                } else if (AppStateKt.isGpsAndFloatingServiceRunning(activity)) {
                    String string = activity.getString(R.string.detec_ion_ing_a_location_spoofe_r_while_we_are_working_on_the_teleport_pl_ease_sto_p_it_and_art_mocking_the_teleport);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.detec\u2026art_mocking_the_teleport)");

                    AppStateKt.showInterruptionPopup(activity, string, new TeleportActivity.SpooferInterruptionListener(activity));
                } else if (AppStateKt.isJoystickServiceRunning(activity)) {
                    String string = activity.getString(R.string.detec_ion_ing_virtual_joystick_while_we_are_working_on_the_teleport_pl_ease_sto_p_it_and_art_mocking_the_teleport);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.detec\u2026art_mocking_the_teleport)");
                    AppStateKt.showInterruptionPopup(activity, string, new TeleportActivity.JoystickInterruptionListener(activity));
                } else if (AppStateKt.isConnectServiceRunning(activity)) {
                    String string = activity.getString(R.string.detec_ion_ing_connection_with_pc_and_start_the_teleport);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.detec\u2026c_and_start_the_teleport)");

                    AppStateKt.showInterruptionPopup(activity, string, new TeleportActivity.ConnectionInterruptionListener(activity));
                } else {
                    if (AppStateKt.isRouteServiceRunning(activity)) {
                        String message = activity.getString(R.string.detec_ion_ing_route_service_while_we_are_working_on_the_teleport_pl_ease_sto_p_it_and_art_mocking_the_teleport);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.detec\u2026art_mocking_the_teleport)");
                        AppStateKt.showInterruptionPopup(activity, message, new TeleportActivity.RouteInterruptionListener(activity));
                    } else {
                        activity.startTeleportFlow();
                    }
                }
        }
    }
}
