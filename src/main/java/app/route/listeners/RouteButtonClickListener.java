/*
 * Handles clicks on route-screen controls, with the kind given at construction choosing one of six
 * actions on the shared RouteActivity. These actions zoom in, raise the repeat count, pick a
 * transport speed preset, copy the waypoints into the temporary list and show their card, center
 * the map on the pending marker or the current position, or open city search for the start slot.
 * Like RouteActionClickListener, it works only through public fields and methods of the activity.
 */
package app.route.listeners;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.databinding.MainSheetBinding;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RouteButtonClickListener implements View.OnClickListener {
    public final RouteActivity activity;
    public final int kind;

    @Override
    public final void onClick(View view) {


        switch (kind) {
            case 0: {
                RouteActivity activity2 = activity;
                int i = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                GoogleMap map = activity2.googleMap;
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.zoomIn());
                }
            }
            break;
            case 1:
                RouteActivity activity3 = activity;
                int i1 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // No upper bound is applied: each click adds one, so 1 becomes 2, and the a repeat
                // icon is always set.
                activity3.repeatCount = activity3.repeatCount + 1;
                ((MainSheetBinding) activity3.getBinding()).imageTen.setImageResource(R.mipmap.ic_repeat_a);
                ((MainSheetBinding) activity3.getBinding()).textFive.setText(String.valueOf(activity3.repeatCount));
                break;

            case 2:
                RouteActivity activity4 = activity;
                int i2 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // Transport preset 4 pairs with seek bar progress 76; RouteStepClickListener and
                // RouteDeferredClickListener set preset 2 with 26 and preset 3 with 51.
                activity4.updateTransportIcons(4);
                ((MainSheetBinding) activity4.getBinding()).seekBar.setProgress(76);
                break;
            case 3: {
                RouteActivity activity5 = activity;
                int i3 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                // Clearing first makes tempLocations an exact copy of waypoints rather than an
                // append, so it holds the list as it was when the card opened.
                activity5.tempLocations.clear();
                activity5.tempLocations.addAll(activity5.waypoints);
                ((MainSheetBinding) activity5.getBinding()).cardTwo.setVisibility(View.VISIBLE);
            }
            break;
            case 4: {
                RouteActivity activity6 = activity;
                int i4 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                // needsInitialLocation is raised on both paths below, whichever one is taken.
                activity6.needsInitialLocation = true;
                Marker marker = activity6.pendingMarker;
                LatLng position = null;
                // Centers on the pending marker at zoom 15 only when that marker exists and has a
                // position; otherwise it asks the activity to locate the current position.
                if ((marker != null ? marker.getPosition() : null) != null) {
                    // With no map, this path does nothing further, and locateCurrentPosition is
                    // not called either.
                    GoogleMap map = activity6.googleMap;
                    if (map != null) {
                        Marker currentMarker = activity6.pendingMarker;
                        if (currentMarker != null) {
                            position = currentMarker.getPosition();
                        }

                        // position comes from the same marker checked above, so this check passes
                        // unless the marker changed between the two reads.
                        Intrinsics.checkNotNull(position);
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15.0f));
                    }
                } else {
                    activity6.locateCurrentPosition();
                }
            }
            break;

            default: {
                RouteActivity activity7 = activity;
                int i5 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                // Slot 0 with search argument 4 marks the search as choosing the start point.
                activity7.unsetIndex = 0;
                SearchCityActivity.start(activity7, 4);
            }
            break;
        }
    }

    public RouteButtonClickListener(RouteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
