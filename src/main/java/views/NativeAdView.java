/*
 * Builds a plain vertical, centered card with a light grey background, 12 dp padding and one "Ad"
 * text label, and stores whatever NativeAd is set on it; the banner, default and video subclasses'
 * bindNativeAd only pass the ad to setNativeAd.
 */
package views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The app's card for a native ad: a marked "Ad" panel that holds the ad it shows.
 */
public class NativeAdView extends LinearLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        // Converts 12 dp to pixels: on a density-2 screen this is 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.rgb(0x20, 0x20, 0x20));
        addView(label);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
