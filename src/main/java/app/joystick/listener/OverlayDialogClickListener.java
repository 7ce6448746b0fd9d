/*
 * Handles the buttons of an overlay dialog, dismissing the dialog first and then acting on the
 * code given at construction. Code 0 switches the floating overlay off by swapping the iconC
 * image, storing false under "overlay" in the preferences file of that name, and pushing false to
 * the service's overlayAllowed value. Any other code schedules the activity's delayed start task
 * and records that the joystick was used.
 */
package app.joystick.listener;

import android.app.Dialog;
import android.view.View;

import app.databinding.MapControlBinding;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

public final class OverlayDialogClickListener implements View.OnClickListener {
    public final int action;
    /**
     * OverlayPermissionClickListener builds this dialog and passes it in with code 0 for its
     * confirm button.
     */
    public final Dialog overlayDialog;
    public final JoystickActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // Turn the overlay off
                    Dialog overlayDialog = this.overlayDialog;
                    JoystickActivity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    overlayDialog.dismiss();
                    ((MapControlBinding) activity.getBinding()).iconC.setImageResource(2131689616);
                    activity.getSharedPreferences("overlay", 0).edit().putBoolean("overlay", false).apply();
                    JoystickService.Holder holder = JoystickService.holder;
                    JoystickService.overlayAllowed.setValue(Boolean.FALSE);
                    return;
                }
            default:
                {
                    Dialog overlayDialog = this.overlayDialog;
                    JoystickActivity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    overlayDialog.dismiss();
                    // The start task runs on the activity's handler 500 ms later, and apply saves
                    // the used flag in the background.
                    activity.getHandler().postDelayed(activity.getDelayedStartTask(), 500L);
                    activity.getSharedPreferences("joystick", 0).edit().putBoolean("used", true).apply();
                    return;
                }
        }
    }

    public OverlayDialogClickListener(Dialog overlayDialog, JoystickActivity activity, int action) {
        this.action = action;
        this.overlayDialog = overlayDialog;
        this.activity = activity;
    }
}
