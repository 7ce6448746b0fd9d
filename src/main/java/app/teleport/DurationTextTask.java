/*
 * Runnable that shows the info card and writes a duration, given in whole seconds, into the status
 * text as hours, minutes and seconds inside the duration_2 string.
 */
package app.teleport;

import android.view.View;

import app.databinding.MapScreenBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import j0.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class DurationTextTask implements Runnable
{
    public final TeleportActivity activity;
    public final int seconds;

    public DurationTextTask(TeleportActivity teleportActivity, int i) {
        this.activity = teleportActivity;
        this.seconds = i;
    }

    @Override
    public void run() {
        TeleportActivity teleportActivity = this.activity;
        int seconds = this.seconds;
        Intrinsics.checkNotNullParameter(teleportActivity, "this$0");
        // Example for the text set below: 3725 gives 3725 / 3600 = 1 hour, then 3725 % 3600 = 125
        // and 125 / 60 = 2 minutes, and 3725 % 60 = 5 seconds, so "01:02:05". %02d is only a
        // minimum width, so 100 hours or more show three digits.
        int displayRequest = TeleportActivity.displayRequest;
        ((MapScreenBinding) teleportActivity.getBinding()).infoCard.setVisibility(View.VISIBLE);
        ((MapScreenBinding) teleportActivity.getBinding()).statusText.setText(b_2.a(teleportActivity.getString(R.string.duration_2, String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60))));
    }
}
