package permission;

import com.google.android.gms.tasks.OnFailureListener;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.GeocodingListener;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.PlacesHelper;

/**
 * Failure listeners of Task calls, by kind. 10: a Places fetch for a search pick failed; the
 * helper's geocoding listener hears that the place was not found.
 */
public final class FailureListener implements OnFailureListener {
    public final Object target;
    public final int kind;

    public FailureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        if (kind == 10) {
            GeocodingListener listener = ((PlacesHelper) target).listener;
            if (listener != null) {
                listener.onNotFound();
            }
        }
    }
}
