// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing));
    }

    /** Centres the bounds and takes the largest zoom that shows them inside the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Keeps the current tilt and bearing, and works before the map has a size, unlike the SDK,
        // which sets both to 0 and throws IllegalStateException if the map is not laid out yet.
        return new CameraUpdate((c, w, h, d) -> {
            double x0 = Projection.x(bounds.southwest.longitude), x1 = Projection.x(bounds.northeast.longitude);
            double y0 = Projection.y(bounds.northeast.latitude), y1 = Projection.y(bounds.southwest.latitude);
            LatLng center = Projection.latLng((x0 + x1) / 2, (y0 + y1) / 2);
            double base = Projection.worldSize(0, d);
            double spanX = Math.max((x1 - x0) * base, 1e-9), spanY = Math.max((y1 - y0) * base, 1e-9);
            double fit = Math.min(Math.max(w - 2 * padding, 1) / spanX, Math.max(h - 2 * padding, 1) / spanY);
            return new CameraPosition(center, (float) (Math.log(fit) / Math.log(2)), c.tilt, c.bearing);
        });
    }
}
