package views;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The app-open native page's ad card in its video style.
 */
public class NativeVideoView extends NativeAdView {
    public NativeVideoView(Context context) {
        super(context);
    }

    public void bindNativeAd(NativeAd nativeAd) {
        setNativeAd(nativeAd);
    }
}
