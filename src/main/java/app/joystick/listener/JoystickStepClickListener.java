/*
 * Handles three more joystick-screen buttons through one class, switching on the action code given
 * at construction. Code 0 turns the circular seek bar to 270. Code 1 flags a pending camera move
 * and then asks the activity to locate the device, and any other code calls startWork on the
 * activity.
 */
package app.joystick.listener;

import android.view.View;

import app.databinding.MapControlBinding;
import com.fentefen.common.base.BaseActivity;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

public final class JoystickStepClickListener implements View.OnClickListener {
    public final int action;
    public final JoystickActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    BaseActivity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    ((MapControlBinding) activity.getBinding()).circleSeekBar.setCurProcess(270);
                    return;
                }
            case 1:
                {
                    JoystickActivity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    // The flag is set first, so it is already true while locateDevice runs and
                    // while anything that call starts reads it.
                    activity.setCameraPending(true);
                    activity.locateDevice();
                    return;
                }
            default:
                {
                    JoystickActivity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    activity.startWork();
                    return;
                }
        }
    }

    public JoystickStepClickListener(JoystickActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
