package com.applovin.exoplayer2.b;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;

/**
 * UI-thread runnables of the map screens, by kind. 8: MockLocationActivity.updateLocationOnUi
 * (first the position, second the activity) keeps the map on the selected marker after an info
 * window button acted on it.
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
    public void run() {
        if (kind == 8) {
            LatLng latLng = (LatLng) first;
            MockLocationActivity activity = (MockLocationActivity) second;
            GoogleMap map = activity.googleMap;
            if (map != null && latLng != null) {
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        }
    }
}
