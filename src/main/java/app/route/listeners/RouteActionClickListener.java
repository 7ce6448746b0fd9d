/*
 * Handles clicks on several route-screen controls, with the kind given at construction choosing
 * which action runs against the shared RouteActivity. Kind 0 toggles the RouteService stop flag
 * and swaps the pause or resume label and icon. Kind 1 lowers the repeat count and kind 2 zooms
 * the map out. Kind 3 reloads the pathway adapter from the waypoints and hides a card, kind 4
 * clears the start point and route line, and any other value opens city search. Every branch reads
 * and writes public fields of the activity directly, so those fields must be set up before a click
 * arrives.
 */
package app.route.listeners;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import app.databinding.MainSheetBinding;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.RouteService;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.PathwayAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RouteActionClickListener implements View.OnClickListener {
    /**
     * Activity whose binding, map and route fields every branch reads and changes; each branch
     * checks it with checkNotNullParameter, which throws if it is null.
     */
    public final RouteActivity activity;
    /**
     * Chooses the action in onClick: 0 to 4 each pick a case, and every other value falls to the
     * default search branch.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {


        switch (kind) {
            case 0: {
                RouteActivity activity2 = activity;
                int i = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                RouteService.Companion companion = RouteService.Companion;
                // The flag is compared with areEqual, so a null value and false both land in the
                // else branch, which pauses; only true, the paused state, takes this resume path.
                if (Intrinsics.areEqual(RouteService.stopFlag.getValue(), true)) {
                    // Writes false to resume and restores the pause label and pause icon.
                    RouteService.stopFlag.postValue(false);

                    ((MainSheetBinding) activity2.getBinding()).textEleven.setText(activity2.getString(R.string.pause_route_label));
                    ((MainSheetBinding) activity2.getBinding()).imageTwelve.setImageResource(R.drawable.ic_pause_ios);

                } else {

                    // Writes true to pause and switches the control so it offers resume with the
                    // play icon.
                    RouteService.stopFlag.postValue(Boolean.TRUE);

                    ((MainSheetBinding) activity2.getBinding()).textEleven.setText(activity2.getString(R.string.resume_route_label));
                    ((MainSheetBinding) activity2.getBinding()).imageTwelve.setImageResource(R.mipmap.ic_outline_play_arrow_24b);
                }
            }
            break;

            case 1: {
                RouteActivity activity3 = activity;
                int i1 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // The count only drops while it is above 1, so it bottoms out at 1: 3 becomes 2,
                // but 1 stays 1.
                if (activity3.repeatCount > 1) {
                    activity3.repeatCount = activity3.repeatCount - 1;
                }
                ((MainSheetBinding) activity3.getBinding()).textFive.setText(String.valueOf(activity3.repeatCount));
                // At 1 the repeat icon goes back to its b variant; the increment in
                // RouteButtonClickListener sets the a variant.
                if (activity3.repeatCount == 1) {
                    ((MainSheetBinding) activity3.getBinding()).imageTen.setImageResource(R.mipmap.ic_repeat_b);
                }
            }break;

            case 2:{
                RouteActivity activity4 = activity;
                int i2 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                GoogleMap map = activity4.googleMap;
                // A null map skips the zoom instead of throwing.
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.zoomOut());
                }
            }break;

            case 3: {
                RouteActivity activity5 = activity;
                int i3 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                PathwayAdapter adapter = activity5.pathwayAdapter;
                // Pushes the current waypoints list into the adapter, then hides cardTwo, the card
                // that kind 3 of RouteButtonClickListener shows after copying waypoints into
                // tempLocations.
                if (adapter != null) {
                    adapter.updateItems(activity5.waypoints);
                    ((MainSheetBinding) activity5.getBinding()).cardTwo.setVisibility(View.GONE);
                } else {
                    // An unset adapter raises Kotlin's UninitializedPropertyAccessException here;
                    // the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("pathwayAdapter");
                    throw null;
                }
            }break;


            case 4: {
                RouteActivity activity6 = activity;
                int i4 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                ((MainSheetBinding) activity6.getBinding()).textThree.setText("");
                Marker marker = activity6.beginMarker;
                Polyline polyline;
                if (marker != null) {
                    marker.remove();
                }

                polyline = activity6.routePolyline;
                if (polyline != null) {
                    polyline.remove();
                }

                // The polyline field is nulled after removal so later null checks see no route
                // line; beginMarker is taken off the map, but its field still holds the removed
                // object.
                activity6.routePolyline = null;
                ((MainSheetBinding) activity6.getBinding()).imageOne.setVisibility(View.GONE);
                // The start point goes back to 0,0 coordinates, the value these listeners use for
                // a cleared point, and routeDrawn goes false so the route has to be drawn again.
                activity6.beginLatLng = new LatLng(0.0, 0.0);
                activity6.routeDrawn = false;
                ((MainSheetBinding) activity6.getBinding()).linearThird.setBackground(activity6.getDrawable(R.drawable.rounded_style_b));
                ((MainSheetBinding) activity6.getBinding()).textTwelve.setText("");
            }break;


            default: {
                RouteActivity activity7 = activity;
                int i6 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                // Records the pending search slot before launching search with argument 5: slot 1
                // here, slot 0 with 4 in RouteButtonClickListener, and slot 2 with 6 for waypoints
                // in RouteStepClickListener.
                activity7.unsetIndex = 1;
                SearchCityActivity.start(activity7, 5);
            }
            break;
        }
    }

    public RouteActionClickListener(RouteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
