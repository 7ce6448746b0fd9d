package com.vt.lib.adcenter.utils;

public final class AdConstants {
    private AdConstants() {
    }

    /**
     * Where a native loader stands: nothing requested yet, a request in flight, or its outcome.
     */
    public enum NativeAdLoadState {
        DEFAULT,
        LOADING,
        SUCCESS,
        FAILURE
    }
}
