/*
 * Serves three joystick-screen buttons from one class, picking the branch by the action code given
 * at construction. Code 0 turns the circular seek bar to 180, and code 1 animates the map one zoom
 * step out. Any other code finishes the activity.
 */
package app.joystick.listener;

import android.app.Activity;
import android.view.View;

import app.databinding.MapControlBinding;
import com.fentefen.common.base.BaseActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

public final class MapZoomOutClickListener implements View.OnClickListener {
    /**
     * The circular seek bar values 0, 90, 180 and 270 are spread over the code 0 branches of four
     * listener classes; this class sets 180.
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
                    ((MapControlBinding) activity.getBinding()).circleSeekBar.setCurProcess(180);
                    return;
                }
            case 1:
                {
                    JoystickActivity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    GoogleMap googleMap = activity.getMap();
                    // With no map from getMap the click does nothing, as in the zoom-in listener.
                    if (googleMap != null) {
                        googleMap.animateCamera(CameraUpdateFactory.zoomOut());
                    }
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

    public MapZoomOutClickListener(JoystickActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
