/*
 * Click listener whose target depends on kind: kinds 0 to 2 cast it to RouteActivity, and any
 * other kind casts it to a BottomSheetDialog. Kind 0 picks transport preset 3, kind 1 copies the
 * waypoints and shows their card, kind 2 clears the end point and route line, and the default
 * dismisses the sheet. A target of the wrong type for its kind fails with ClassCastException when
 * clicked.
 */
package app.route.listeners;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding.MainSheetBinding;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDeferredClickListener implements View.OnClickListener {
    /**
     * Untyped; each branch of onClick casts it to the type that branch needs.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View view) {


        switch (kind) {
            case 0: {
                RouteActivity activity = (RouteActivity) target;
                int i = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Preset 3 with progress 51 sits between preset 2 with 26 in
                // RouteStepClickListener and preset 4 with 76 in RouteButtonClickListener.
                activity.updateTransportIcons(3);
                ((MainSheetBinding) activity.getBinding()).seekBar.setProgress(51);
            }
            break;

            case 1: {
                RouteActivity activity2 = (RouteActivity) target;
                int i2 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Clear then addAll makes tempLocations an exact copy of waypoints before cardTwo
                // is shown.
                activity2.tempLocations.clear();
                activity2.tempLocations.addAll(activity2.waypoints);
                ((MainSheetBinding) activity2.getBinding()).cardTwo.setVisibility(View.VISIBLE);
            }
            break;

            case 2: {
                RouteActivity activity3 = (RouteActivity) target;
                int i3 = RouteActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                ((MainSheetBinding) activity3.getBinding()).textEight.setText("");
                // Mirrors the start-point clear of RouteActionClickListener kind 4, but for the
                // end point: endMarker, textEight, imageFour, endLatLng and textThirteen.
                Marker marker = activity3.endMarker;
                Polyline polyline;
                if (marker != null) {
                    marker.remove();
                }

                polyline = activity3.routePolyline;
                if (polyline != null) {
                    polyline.remove();
                }

                // Without a line the route no longer counts as drawn, so routeDrawn goes false and
                // linearThird gets the rounded_style_b background.
                activity3.routePolyline = (Polyline) null;
                ((MainSheetBinding) activity3.getBinding()).imageFour.setVisibility(View.GONE);
                // 0,0 marks the end point as cleared, the same value used for a cleared start
                // point.
                activity3.endLatLng = new LatLng(0.0, 0.0);
                activity3.routeDrawn = false;
                ((MainSheetBinding) activity3.getBinding()).linearThird.setBackground(activity3.getDrawable(R.drawable.rounded_style_b));
                ((MainSheetBinding) activity3.getBinding()).textThirteen.setText("");
            }
            break;

            default: {
                BottomSheetDialog bottomSheet = (BottomSheetDialog) target;
                int i4 = RouteActivity.classInitMarker;
                // The Kotlin check throws if the dialog is null; otherwise the sheet is dismissed.
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                bottomSheet.dismiss();
            }
            break;

        }
    }

    public RouteDeferredClickListener(Object object,int kind) {
        this.kind = kind;
        this.target = object;
    }
}
