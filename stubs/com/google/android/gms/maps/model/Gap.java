// Stand-in for com.google.android.gms.maps.model.Gap (Google Maps SDK): a blank pattern item.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(false, length);
    }
}
