// Stand-in for com.applovin.mediation.MaxAdFormat (AppLovin MAX SDK): the ad view formats.
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "MaxAdFormat{label='" + label + "'}";
    }
}
