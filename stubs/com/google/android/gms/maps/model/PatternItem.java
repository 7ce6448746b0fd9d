// Stand-in for com.google.android.gms.maps.model.PatternItem (Google Maps SDK): one dash or gap of a
// polyline's stroke pattern, its length in pixels.
package com.google.android.gms.maps.model;

public class PatternItem {
    public final boolean drawn;
    public final float length;

    PatternItem(boolean drawn, float length) {
        this.drawn = drawn;
        this.length = length;
    }
}
