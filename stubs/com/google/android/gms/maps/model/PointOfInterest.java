// Stand-in for com.google.android.gms.maps.model.PointOfInterest (Google Maps SDK): a named place
// handed to GoogleMap.OnPoiClickListener.
package com.google.android.gms.maps.model;

public final class PointOfInterest {
    public final LatLng latLng;
    public final String placeId;
    public final String name;

    public PointOfInterest(LatLng latLng, String placeId, String name) {
        this.latLng = latLng;
        this.placeId = placeId;
        this.name = name;
    }
}
