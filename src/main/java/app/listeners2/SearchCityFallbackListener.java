/*
 * Geocoding callback for the city search screen that closes the helper dialog and either selects
 * the found location or shows the empty view. Unlike SearchCityResultListener, it neither logs an
 * event nor saves the result to the recent list.
 */
package app.listeners2;

import android.app.Dialog;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.GeocodingListener;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;

import app.databinding.SearchCityBinding;

public final class SearchCityFallbackListener implements GeocodingListener {
    public final SearchCityActivity activity;

    public SearchCityFallbackListener(SearchCityActivity activity) {
        this.activity = activity;
    }



    @Override // jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.GeocodingListener
    public final void onLocationFound(LocationResult locationResult) {
        Dialog dialog = this.activity.helper;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Dismissal happens first, so the dialog is gone before the selection proceeds.
        SearchCityActivity.selectLocation(this.activity, locationResult);
    }
    @Override // jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.GeocodingListener
    public final void onNotFound() {
        // Failures while touching the binding are printed rather than thrown, hiding the progress
        // bar and showing the empty view only when the binding is usable.
        try {
            Dialog dialog = this.activity.helper;
            if (dialog != null) {
                dialog.dismiss();
            }
            ((SearchCityBinding) this.activity.binding).progressBar.setVisibility(8);
            ((SearchCityBinding) this.activity.binding).emptyView.setVisibility(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
