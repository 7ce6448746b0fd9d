// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK): nothing to set up; the
// listener hears that initialization is complete, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) PlaceholderAds.post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }
}
