/*
 * Maps a list selection to RouteActivity's travelMode and the matching icon in imageTwenty: row 0
 * is walking with mode 0, and row 1 is train with mode 1.
 */
package app.route.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.MainSheetBinding;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RouteModeItemClickListener implements AdapterView.OnItemClickListener {
    public final RouteActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        RouteActivity activity = this.activity;
        int i = RouteActivity.classInitMarker;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any row past 1 changes nothing, leaving the previous mode and icon in place.
        if (position != 0) {
            if (position == 1) {
                activity.travelMode = 1;
                ((MainSheetBinding)activity.getBinding()).imageTwenty.setImageResource(R.mipmap.ic_train);
            }
        } else {
            ((MainSheetBinding)activity.getBinding()).imageTwenty.setImageResource(R.mipmap.ic_walk);
            activity.travelMode = 0;
        }

    }

    public RouteModeItemClickListener(RouteActivity activity) {
        this.activity = activity;
    }
}
