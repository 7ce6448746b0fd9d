/*
 * Runnable that shows the info card and writes the distance given to its constructor into the
 * caption. It uses miles when the app instance's inRegion flag is set and kilometres otherwise.
 */
package app.teleport;

import android.view.View;
import android.widget.TextView;

import app.databinding.MapScreenBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import j0.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class DistanceTextTask implements Runnable
{
    public final TeleportActivity activity;
    public final double distance;

    public DistanceTextTask(TeleportActivity teleportActivity, double d) {
        this.activity = teleportActivity;
        this.distance = d;
    }

    @Override
    public void run() {
        TeleportActivity teleportActivity = this.activity;
        double value = this.distance;
        Intrinsics.checkNotNullParameter(teleportActivity, "this$0");
        int displayRequest = TeleportActivity.displayRequest;
        ((MapScreenBinding) teleportActivity.getBinding()).infoCard.setVisibility(View.VISIBLE);
        TextView textView = ((MapScreenBinding) teleportActivity.getBinding()).captionText;
        // distance arrives in metres
        String text;
        // Example: 5000 gives 5000 / 1000 = 5, shown as "5.00 km", or 5 * 0.621371 = 3.106855,
        // shown as "3.11 miles". String.format uses the default locale, so the decimal separator
        // may be a comma.
        if (AppInstance.getInstance().inRegion) {
            text = String.format("%.2f miles", value / 1000 * 0.621371);
        } else {
            text = String.format("%.2f km", value / 1000);
        }
        textView.setText(b_2.a(teleportActivity.getString(R.string.distance_2, text)));
    }
}
