/*
 * Receives city search results started by ActionClickListener kind 4 and updates the search
 * screen. Each outcome first dismisses the helper dialog opened for the search. A null or empty
 * list shows the empty state; otherwise each result is logged, the adapter's items are replaced
 * and the result list is shown. View updates are skipped whenever the binding is null.
 */
package app.listeners2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.databinding.SearchCityBinding;
import app.dialog2.AltLocationAdapter;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.SearchListener;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;

import java.util.Iterator;
import java.util.List;

public final class SearchCityGeocodeCallback implements SearchListener
{
    public final SearchCityActivity activity;

    /**
     * Also called from showResults, so the helper dialog is dismissed a second time on that path.
     */
    public void showEmptyState()
    {
        Dialog dialog = this.activity.helper;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.activity.binding != null) {
            ((SearchCityBinding) this.activity.binding).resultsList.setVisibility(View.GONE);
            ((SearchCityBinding) this.activity.binding).emptyState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showResults(List<LocationResult> list)
    {
        Dialog dialog = this.activity.helper;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Null and empty lists are handled alike: both show the empty state.
        if (list == null || list.isEmpty()) {
            showEmptyState();
        }
        else if (this.activity.binding != null)
        {
            Iterator iterator = list.iterator();
            while (iterator.hasNext())
                Log.e("Location", "" + (LocationResult) iterator.next());

            ((SearchCityBinding) this.activity.binding).resultsList.setAdapter(this.activity.adapter);
            AltLocationAdapter adapter = this.activity.adapter;
            adapter.items.clear();
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
            ((SearchCityBinding) this.activity.binding).loadingView.setVisibility(View.GONE);
            ((SearchCityBinding) this.activity.binding).resultsList.setVisibility(View.VISIBLE);
            ((SearchCityBinding) this.activity.binding).emptyState.setVisibility(View.GONE);
        }
    }

    public SearchCityGeocodeCallback(SearchCityActivity activity)
    {
        this.activity = activity;
    }
}
