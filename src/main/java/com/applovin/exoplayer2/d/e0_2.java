/*
 * A Runnable whose only action is kind 2; other kinds do nothing. It expects first to be the
 * RouteActivity, second the PolylineOptions and third a Ref holding a LatLngBounds.Builder that
 * the caller has filled. It swaps the screen's route line for a new one, clears the loading flag
 * and marks the route drawn, then fits the camera to the bounds.
 */
package com.applovin.exoplayer2.d;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;
import kotlin.jvm.internal.Ref;

/**
 * Runnables of the route screen, merged under one class; kind tells which.
 * 2: draws the directions polyline getRoute built, frames it, and marks the route drawn.
 */
public final class e0_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public e0_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        if (kind == 2) {
            RouteActivity activity = (RouteActivity) first;
            PolylineOptions options = (PolylineOptions) second;
            Ref.ObjectRef<LatLngBounds.Builder> bounds = (Ref.ObjectRef<LatLngBounds.Builder>) third;
            // The old line is removed before the new one is added, so two routes are not left on
            // the map.
            if (activity.routePolyline != null) {
                activity.routePolyline.remove();
            }
            // Without a map the polyline reference becomes null, yet the route is still marked
            // drawn below.
            activity.routePolyline = activity.googleMap != null ? activity.googleMap.addPolyline(options) : null;
            activity.routeLoading = false;
            activity.routeDrawn = true;
            if (activity.googleMap != null) {
                // 100 is the padding in pixels around the bounds. LatLngBounds.Builder.build
                // throws IllegalStateException if no point was included.
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.element.build(), 100));
            }
        }
    }
}
