// Stand-in for com.google.android.gms.maps.Projection (Google Maps SDK): Web Mercator between the
// plain map's screen pixels and LatLng, for the camera at the time it was taken.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final double centerX, centerY, worldSize;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.worldSize = worldSize(camera.zoom, density);
        this.centerX = x(camera.target.longitude) * worldSize;
        this.centerY = y(camera.target.latitude) * worldSize;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        double sx = x(location.longitude) * worldSize - centerX + width / 2.0;
        double sy = y(location.latitude) * worldSize - centerY + height / 2.0;
        return new Point((int) Math.round(sx), (int) Math.round(sy));
    }

    public LatLng fromScreenLocation(Point point) {
        return latLng((centerX + point.x - width / 2.0) / worldSize, (centerY + point.y - height / 2.0) / worldSize);
    }

    /** Pixels across the whole world at this zoom (256 dp tiles). */
    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /** Longitude to a fraction of the world's width, 0..1. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to a fraction of the world's height, 0..1 (Mercator). */
    static double y(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static LatLng latLng(double fx, double fy) {
        double n = Math.PI - 2 * Math.PI * fy;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), fx * 360.0 - 180.0);
    }
}
