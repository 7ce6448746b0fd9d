/*
 * Starts a city search when the keyboard's search action fires on the search field. It shows the
 * activity's helper dialog and passes the results to a SearchCityGeocodeCallback.
 */
package app.listeners2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import app.databinding.SearchCityBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;

import java.util.Objects;

public final class SearchCityEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchCityActivity activity;

    public SearchCityEditorActionListener(SearchCityActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchCityActivity searchCityActivity = this.activity;
        int defaultFrom = SearchCityActivity.defaultFrom;
        Objects.requireNonNull(searchCityActivity);
        // 3 is EditorInfo.IME_ACTION_SEARCH; other actions are left to default handling.
        if (actionId != 3) {
            return false;
        }
        String query = ((SearchCityBinding) searchCityActivity.binding).searchInput.getText().toString();
        // An empty query does nothing.
        if (!TextUtils.isEmpty(query)) {
            // The keyboard is hidden before the dialog shows and the search begins.
            searchCityActivity.hideKeyboard(((SearchCityBinding) searchCityActivity.binding).searchInput, searchCityActivity);
            Dialog dialog = searchCityActivity.helper;
            if (dialog != null) {
                dialog.show();
            }
            searchCityActivity.geocoder.searchCities(query, new SearchCityGeocodeCallback(searchCityActivity));
        }
        // Always false, so the event is not marked consumed even after a search starts.
        return false;
    }
}
