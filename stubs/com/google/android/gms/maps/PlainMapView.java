// Part of the Google Maps stand-in (no SDK class of this name): the plain view that SupportMapFragment
// shows. It draws a Mercator grid, the map's circles, polylines, markers and open info window, pans
// on a drag, and turns a tap into a marker click or a map click at the tapped LatLng.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

final class PlainMapView extends View {
    GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect infoBounds = new Rect();
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    PlainMapView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (map != null && right > left && bottom > top) map.laidOut();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (map == null) return;
        float density = getResources().getDisplayMetrics().density;
        boolean dark = map.mapType == GoogleMap.MAP_TYPE_HYBRID || map.mapType == GoogleMap.MAP_TYPE_SATELLITE;
        canvas.drawColor(dark ? Color.rgb(46, 74, 51) : Color.rgb(232, 228, 216));
        // Draws the map flat and north-up, since camera bearing and tilt are not applied here,
        // whereas the SDK's map rotates and tilts to follow them.
        Projection projection = map.getProjection();

        // grid: lines every 90 / 2^floor(zoom) degrees, some 64 dp apart
        double step = 90.0 / Math.pow(2, Math.floor(map.camera.zoom));
        LatLng nw = projection.fromScreenLocation(new Point(0, 0));
        LatLng se = projection.fromScreenLocation(new Point(getWidth(), getHeight()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setStrokeWidth(1);
        paint.setColor(dark ? Color.rgb(80, 110, 85) : Color.rgb(200, 196, 184));
        for (double lng = Math.floor(nw.longitude / step) * step; lng <= se.longitude; lng += step) {
            float x = projection.toScreenLocation(new LatLng(0, lng)).x;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (double lat = Math.floor(se.latitude / step) * step; lat <= nw.latitude; lat += step) {
            float y = projection.toScreenLocation(new LatLng(lat, 0)).y;
            canvas.drawLine(0, y, getWidth(), y, paint);
        }

        double metersPerPixel = 156543.03392 / Math.pow(2, map.camera.zoom) / density;
        for (Circle circle : map.circles) {
            Point c = projection.toScreenLocation(circle.getCenter());
            float r = (float) (circle.getRadius() / (metersPerPixel * Math.cos(Math.toRadians(circle.getCenter().latitude))));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(c.x, c.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(c.x, c.y, r, paint);
        }

        for (Polyline line : map.polylines) {
            Path path = new Path();
            List<LatLng> points = line.getPoints();
            for (int i = 0; i < points.size(); i++) {
                Point p = projection.toScreenLocation(points.get(i));
                if (i == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getWidth());
            paint.setColor(line.getColor());
            paint.setPathEffect(dashes(line.getPattern()));
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
        }

        for (Marker marker : map.markers) {
            if (!marker.isVisible() || marker.getPosition() == null) continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = icon(marker);
            canvas.save();
            canvas.rotate(marker.getRotation(), p.x, p.y);
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(219, 68, 55));
                canvas.drawCircle(p.x, p.y - 12 * density, 10 * density, paint);
            }
            canvas.restore();
        }

        infoBounds.setEmpty();
        View info = map.infoView;
        if (info != null && map.infoMarker != null) {
            Point p = projection.toScreenLocation(map.infoMarker.getPosition());
            Bitmap icon = icon(map.infoMarker);
            int top = p.y - (icon != null ? icon.getHeight() : (int) (24 * density)) - info.getHeight();
            int left = p.x - info.getWidth() / 2;
            infoBounds.set(left, top, left + info.getWidth(), top + info.getHeight());
            canvas.save();
            canvas.translate(left, top);
            info.draw(canvas);
            canvas.restore();
        }
    }

    private Bitmap icon(Marker marker) {
        BitmapDescriptor d = marker.getIcon();
        return d == null ? null : d.toBitmap(getContext());
    }

    private static DashPathEffect dashes(List<PatternItem> pattern) {
        if (pattern == null || pattern.size() < 2) return null;
        float[] intervals = new float[pattern.size() + pattern.size() % 2];
        for (int i = 0; i < pattern.size(); i++) intervals[i] = Math.max(1f, pattern.get(i).length);
        if (intervals.length > pattern.size()) intervals[intervals.length - 1] = 1f;
        return new DashPathEffect(intervals, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) return false;
        // Only one-finger panning is handled; pinch and double-tap zoom, rotate, tilt and fling,
        // which the SDK's map supports by default, do nothing here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    LatLng center = map.getProjection().fromScreenLocation(new Point(
                            (int) (getWidth() / 2f - (event.getX() - lastX)), (int) (getHeight() / 2f - (event.getY() - lastY))));
                    map.moveCamera(CameraUpdateFactory.newLatLng(center));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) tap((int) event.getX(), (int) event.getY());
                return true;
            default:
                return true;
        }
    }

    private void tap(int x, int y) {
        // A tap on the open info window is swallowed here, while the SDK would pass it to an
        // info-window click listener if one is set.
        if (infoBounds.contains(x, y)) return;
        Projection projection = map.getProjection();
        float density = getResources().getDisplayMetrics().density;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            if (!marker.isVisible() || marker.getPosition() == null) continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = icon(marker);
            int halfWidth = icon != null ? icon.getWidth() / 2 : (int) (12 * density);
            int height = icon != null ? icon.getHeight() : (int) (24 * density);
            if (x >= p.x - halfWidth && x <= p.x + halfWidth && y >= p.y - height && y <= p.y) {
                map.clickMarker(marker);
                return;
            }
        }
        map.click(projection.fromScreenLocation(new Point(x, y)));
    }
}
