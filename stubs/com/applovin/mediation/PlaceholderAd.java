// Part of the AppLovin MAX stand-in (no SDK class of this name): the placeholder ad every load gives.
// Callbacks run on the main thread; a full-screen ad is shown once, then closed at once (displayed,
// hidden); an ad view or native ad shows a plain view with the text "Ad".
package com.applovin.mediation;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class PlaceholderAd implements MaxAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String placement;

    public PlaceholderAd(String placement) {
        this.placement = placement;
    }

    @Override
    public String getNetworkName() {
        return "Placeholder";
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    /** No ad network served it, so it has no network placement. */
    @Override
    public String getNetworkPlacement() {
        return null;
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** A full-screen show of ad (null: none loaded, or already shown): displayed then hidden, else a display failure. */
    public static void showFullScreen(MaxAd ad, MaxAdListener listener) {
        if (listener == null) return;
        if (ad == null) {
            post(() -> listener.onAdDisplayFailed(new PlaceholderAd(null), new MaxError() {
                @Override
                public int getCode() {
                    return -1;
                }

                @Override
                public String getMessage() {
                    return "No ad is ready to show.";
                }
            }));
            return;
        }
        post(() -> listener.onAdDisplayed(ad));
        post(() -> listener.onAdHidden(ad));
    }

    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.rgb(60, 60, 60));
        view.setBackgroundColor(Color.rgb(221, 221, 221));
        return view;
    }
}
