/*
 * Runnable that shows cardOne and fills textSix with the route length, which it takes in meters
 * and shows in miles or kilometers. The number is formatted with two decimals, put into the
 * route_distance_label string, and parsed by StyledText before display.
 */
package app.route.listeners;

import android.view.View;
import android.widget.TextView;

import app.databinding.MainSheetBinding;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDistanceLabelTask implements Runnable {
    public final RouteActivity activity;
    /**
     * Route length in meters; it is divided by 1000 to get kilometers.
     */
    public final double distanceMeters;

    @Override
    public final void run() {

        RouteActivity activity = this.activity;
        double distance = this.distanceMeters;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int i = RouteActivity.classInitMarker;
        ((MainSheetBinding) activity.getBinding()).cardOne.setVisibility(View.VISIBLE);

        Object binding = activity.getBinding();
        String checkMessage = "format(format, *args)";
        TextView textView = ((MainSheetBinding) binding).textSix;
        Object[] formatArgs = new Object[1];
        String distanceText;
        // The application's inRegion flag selects miles; otherwise kilometers are shown.
        if (AppInstance.getInstance().inRegion) {


            // Meters become kilometers and then miles with the factor 0.621371: 5000 m gives 5 km,
            // then 3.106855, shown as "3.11 miles". String.format uses the default locale, so the
            // decimal separator may be a comma.
            distanceText = java.lang.String.format("%.2f miles", Arrays.copyOf(new Object[]{Double.valueOf((distance / (double)1000) * 0.621371)}, 1));
            Intrinsics.checkNotNullExpressionValue(distanceText, checkMessage);
        } else {

            // For example, 12340 m gives "12.34 km".
            distanceText = java.lang.String.format("%.2f km", Arrays.copyOf(new Object[]{Double.valueOf(distance / (double)1000)}, 1));
            Intrinsics.checkNotNullExpressionValue(distanceText, checkMessage);
        }
        formatArgs[0] = distanceText;

        textView.setText(app.text.StyledText.parse(activity.getString(R.string.route_distance_label, formatArgs)));
    }

    public RouteDistanceLabelTask(RouteActivity activity, double distanceMeters) {
        this.activity = activity;
        this.distanceMeters = distanceMeters;
    }
}
