package views;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The app-open native page's ad card in its default style.
 */
public class NativeDefaultView extends NativeAdView {
    public NativeDefaultView(Context context) {
        super(context);
    }

    public void bindNativeAd(NativeAd nativeAd) {
        setNativeAd(nativeAd);
    }
}
