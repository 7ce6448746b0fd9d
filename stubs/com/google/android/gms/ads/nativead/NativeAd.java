// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK): a placeholder
// native ad.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    /** Stand-in only: made by AdLoader. */
    public NativeAd() {}

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
