/*
 * Shows an elapsed route time, given in whole seconds, as hours, minutes and seconds in the
 * activity's time label.
 */
package app.route.listeners;

import android.widget.TextView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import app.databinding.MainSheetBinding;
import app.text.StyledText;

import java.util.Arrays;

public final class RouteTimeUpdater implements Runnable {
    public final RouteActivity activity;
    public final int seconds;

    public RouteTimeUpdater(RouteActivity routeActivity, int seconds) {
        this.activity = routeActivity;
        this.seconds = seconds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RouteActivity routeActivity = this.activity;
        int totalSeconds = this.seconds;
        TextView timeView = ((MainSheetBinding) routeActivity.getBinding()).textSeventeen;
        Object[] args = new Object[1];
        // For 3725 seconds this gives 1 hour, 3725 % 3600 / 60 = 2 minutes and 5 seconds, shown as
        // 01:02:05; hours are not wrapped at a day, so 90000 shows as 25:00:00.
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int secs = totalSeconds % 60;
        String time = String.format("%02d:%02d:%02d",
                Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(secs)}, 3));
        args[0] = time;
        timeView.setText(StyledText.parse(routeActivity.getString(2131886617, args)));
    }
}
