/*
 * Sets joystick controls from a button press, with one listener class serving three buttons. The
 * action code fixed at construction picks the branch on every click. Code 0 turns the circular
 * seek bar to 90, and code 1 picks speed icon set 2 and puts the linear seek bar at 50. Any other
 * code finishes the activity.
 */
package app.joystick.listener;

import android.app.Activity;
import android.view.View;

import app.databinding.MapControlBinding;
import com.fentefen.common.base.BaseActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

public final class JoystickProgressClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 and 1 have their own cases, and every other value, negative ones
     * included, closes the screen.
     */
    public final int action;
    public final JoystickActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    BaseActivity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    ((MapControlBinding) activity.getBinding()).circleSeekBar.setCurProcess(90);
                    return;
                }
            case 1:
                {
                    JoystickActivity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    activity.setSpeedIcons(2);
                    ((MapControlBinding) activity.getBinding()).seekBar.setProgress(50);
                    return;
                }
            default:
                {
                    Activity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    activity.finish();
                    return;
                }
        }
    }

    public JoystickProgressClickListener(JoystickActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
