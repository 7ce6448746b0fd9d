// Stand-in for com.google.android.gms.maps.model.Dash (Google Maps SDK): a drawn pattern item.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        super(true, length);
    }
}
