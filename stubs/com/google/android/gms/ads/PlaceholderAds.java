// Part of the Google Mobile Ads stand-in (no SDK class of this name): what every placeholder ad shares.
// Callbacks run on the main thread; a full-screen ad is shown once, then closed at once (showed,
// impression, dismissed); a banner or native ad is a plain view with the text "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class PlaceholderAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAds() {}

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Shows a full-screen placeholder for the ad that shown[0] tracks: once only, as the SDK allows. */
    public static void showFullScreen(boolean[] shown, FullScreenContentCallback callback) {
        boolean again = shown[0];
        shown[0] = true;
        if (callback == null) return;
        if (again) {
            post(() -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads")));
            return;
        }
        post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        });
        post(callback::onAdDismissedFullScreenContent);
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
