// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK). The placeholder ads
// always load, so nothing here makes one; the type is what the load callbacks declare.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
