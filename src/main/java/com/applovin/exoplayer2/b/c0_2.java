package com.applovin.exoplayer2.b;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

/**
 * Runnables of the map screens, merged under one class; kind tells which.
 * 8: MockLocationActivity.updateLocationOnUi (first the position, second the activity) keeps the map
 * on the selected marker after an info window button acted on it.
 * 9: the joystick screen's camera moves to a position (nothing happens without a map or position).
 */
public final class c0_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public c0_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                LatLng latLng = (LatLng) first;
                GoogleMap map = ((MockLocationActivity) second).googleMap;
                if (map != null && latLng != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                }
                return;
            }
            default: {
                JoystickActivity activity = (JoystickActivity) first;
                GoogleMap map = activity.getMap();
                if (map != null && second != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLng((LatLng) second));
                }
                return;
            }
        }
    }
}
