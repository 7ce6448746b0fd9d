// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK, not served from Maven Central):
// a plain map. It keeps its markers, polylines, circles and camera as objects, draws them on a plain
// view (PlainMapView) and calls the listeners the app sets. A tap on that view, or click(LatLng) and
// clickPoi(PointOfInterest) from a host or test, acts as a user's tap on the map.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    private final Handler main = new Handler(Looper.getMainLooper());
    PlainMapView view;
    final List<Circle> circles = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    int mapType = MAP_TYPE_NORMAL;
    Marker infoMarker;
    View infoView;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnPoiClickListener poiClickListener;
    private final List<OnMapLoadedCallback> loadedCallbacks = new ArrayList<>();
    private boolean loaded;

    GoogleMap() {}

    void attach(PlainMapView v) {
        view = v;
        v.map = this;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        shapeChanged();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        shapeChanged();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        shapeChanged();
        return circle;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.change.apply(camera, width(), height(), density());
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Float.isNaN(next.zoom) ? camera.zoom : next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        shapeChanged();
        OnCameraChangeListener listener = cameraChangeListener;
        CameraPosition position = camera;
        if (listener != null) main.post(() -> listener.onCameraChange(position));
    }

    /** The plain map does not animate: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), density());
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        shapeChanged();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnPoiClickListener(OnPoiClickListener listener) {
        poiClickListener = listener;
    }

    /** Called once the map has been laid out; at once (posted) if it already has. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback == null) return;
        if (loaded) main.post(callback::onMapLoaded);
        else loadedCallbacks.add(callback);
    }

    // ---- stand-in only: a user's actions on the map ----

    /** A tap on the map at latLng: closes the open info window and calls the map click listener. */
    public void click(LatLng latLng) {
        if (infoMarker != null) hideInfoWindow(infoMarker);
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    /** A tap on a point of interest: calls the POI click listener. */
    public void clickPoi(PointOfInterest poi) {
        if (poiClickListener != null) poiClickListener.onPoiClick(poi);
    }

    /** A tap on a marker, the SDK's default: the camera centres on it and its info window opens. */
    public void clickMarker(Marker marker) {
        moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        marker.showInfoWindow();
    }

    /** The open info window's view, or null: a host touches its buttons as a user would. */
    public View getInfoWindowView() {
        return infoView;
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    // ---- stand-in only: used by Marker, Polyline and Circle ----

    public void shapeChanged() {
        if (view != null) view.invalidate();
    }

    public void removeShape(Object shape) {
        markers.remove(shape);
        polylines.remove(shape);
        circles.remove(shape);
        if (shape == infoMarker) {
            infoMarker = null;
            infoView = null;
        }
        shapeChanged();
    }

    /** As the SDK does, asks the adapter for the window's view (or its contents), else shows the title. */
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) return;
        View v = null;
        if (infoWindowAdapter != null) {
            v = infoWindowAdapter.getInfoWindow(marker);
            if (v == null) {
                View contents = infoWindowAdapter.getInfoContents(marker);
                if (contents != null && view != null) {
                    FrameLayout frame = new FrameLayout(view.getContext());
                    frame.setBackgroundColor(Color.WHITE);
                    frame.addView(contents);
                    v = frame;
                }
            }
        }
        if (v == null && marker.getTitle() != null && view != null) {
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            title.setTextColor(Color.BLACK);
            title.setBackgroundColor(Color.WHITE);
            title.setPadding(16, 8, 16, 8);
            v = title;
        }
        if (v == null) return;
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        infoMarker = marker;
        infoView = v;
        shapeChanged();
    }

    public void hideInfoWindow(Marker marker) {
        if (marker != infoMarker) return;
        infoMarker = null;
        infoView = null;
        shapeChanged();
    }

    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoMarker;
    }

    void laidOut() {
        if (loaded) return;
        loaded = true;
        for (OnMapLoadedCallback callback : loadedCallbacks) main.post(callback::onMapLoaded);
        loadedCallbacks.clear();
    }

    private int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private float density() {
        return view != null ? view.getResources().getDisplayMetrics().density : Resources.getSystem().getDisplayMetrics().density;
    }
}
