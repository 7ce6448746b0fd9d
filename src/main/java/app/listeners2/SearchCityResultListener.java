/*
 * Geocoding callback for the city search screen. On a hit it logs an analytics event, puts the
 * location at the head of the activity's recent list capped at ten, saves that list as JSON in
 * preferences and selects the location. On a miss it shows the empty view.
 */
package app.listeners2;

import android.app.Dialog;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.GeocodingListener;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;

import analytics.Analytics;
import app.databinding.SearchCityBinding;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class SearchCityResultListener implements GeocodingListener {
    public final SearchCityActivity activity;

    public SearchCityResultListener(SearchCityActivity activity) {
        this.activity = activity;
    }
    @Override // jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.GeocodingListener
    public final void onLocationFound(LocationResult locationResult) {
        Dialog dialog = this.activity.helper;
        if (dialog != null) {
            dialog.dismiss();
        }
        int from = this.activity.from;
        Analytics.getInstance().logEvent("ClickLocationSearchResult", new JSONObject());
        SearchCityActivity searchCityActivity = this.activity;
        // The newest result goes first, so the list stays ordered from newest to oldest.
        searchCityActivity.locations.add(0, locationResult);
        // With ten saved entries, adding one makes eleven, and subList(0, 10) drops the oldest.
        if (this.activity.locations.size() > 10) {
            SearchCityActivity searchCityActivity2 = this.activity;
            searchCityActivity2.locations = searchCityActivity2.locations.subList(0, 10);
        }
        try {
            // Stored under the key "list" as a Gson JSON array; serialization or storage failures
            // are ignored so selection still runs.
            this.activity.preferences.edit().putString("list", new Gson().toJson(this.activity.locations)).apply();
        } catch (Exception unused) {
        }
        SearchCityActivity.selectLocation(this.activity, locationResult);
    }

    @Override // jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.GeocodingListener
    public final void onNotFound() {
        // Same failure handling as the fallback listener: exceptions are printed, not thrown.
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
