/*
 * Handles clicks for a third group of dialogs and list rows, using the same pattern of an action
 * code and two captured objects cast for each branch in onClick. Branch 0 forwards a history row,
 * branch 1 geocodes a chosen location result for the city search screen, and branch 2 opens the
 * store from the mock location screen. Branch 3 closes the discount screen after posting a billing
 * event, and branch 4 and the default put the rate prompt off by a day.
 */
package app.dialog2;

import android.app.Dialog;
import android.view.View;

import analytics.Analytics;
import app.databinding.SearchCityBinding;
import app.listeners2.SearchCityResultListener;
import app.map.model.MockMessageModel;
import app.util.AppStateKt;

import com.applovin.exoplayer2.callbacks.x_2;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDialogClickListener implements View.OnClickListener {
    // Selects which of the click handlers below runs
    public final int action;
    /**
     * Captured objects whose types depend on action; a mismatch throws ClassCastException in
     * onClick.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        // Values other than 0 to 4 reach the default branch.
        switch (this.action) {
            case 0:
                HistoryAdapter adapter = (HistoryAdapter) this.first;
                MockMessageModel model = (MockMessageModel) this.second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                HistoryAdapter.OnItemActionListener listener = adapter.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(model, "model");
                    listener.onItemClick(model);
                }
                return;
            case 1:
                AltLocationAdapter altLocationAdapter = (AltLocationAdapter) this.first;
                LocationResult locationResult = (LocationResult) this.second;
                // Unlike the other branches, case 1 has no null checks: a null adapter throws
                // NullPointerException here, and a missing listener makes the click do nothing.
                AltLocationAdapter.ItemClickListener locationListener = altLocationAdapter.listener;
                if (locationListener != null) {
                    // The listener must be an x_2 whose c field holds the SearchCityActivity; any
                    // other listener type throws ClassCastException.
                    SearchCityActivity searchCityActivity = (SearchCityActivity) ((x_2) locationListener).c;
                    int searchIndex = SearchCityActivity.defaultFrom;
                    // Hides the keyboard from the search input before the loading dialog appears.
                    searchCityActivity.hideKeyboard(((SearchCityBinding) searchCityActivity.binding).searchInput, searchCityActivity);
                    Dialog loadingDialog = searchCityActivity.helper;
                    // The loading dialog is optional; when helper is null, the geocode runs
                    // without it.
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    // Geocoding is handed to the activity's geocoder, with a
                    // SearchCityResultListener bound to the same activity receiving the result.
                    searchCityActivity.geocoder.geocode(locationResult, new SearchCityResultListener(searchCityActivity));
                }
                return;
            case 2:
                Dialog dialog = (Dialog) this.first;
                MockLocationActivity mockLocationActivity = (MockLocationActivity) this.second;
                int mockIndex = MockLocationActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(mockLocationActivity, "this$0");
                dialog.dismiss();
                try {
                    // A failure while building the event JSON is ignored, so the rating is still
                    // recorded and the store opened.
                    Analytics.getInstance().logEvent("RateUs", new JSONObject().put("action", "RateStars").put("source", "FakeSucceeded"));
                } catch (JSONException ignored) {
                }
                AppStateKt.setRated(mockLocationActivity);
                AppStateKt.openStorePage(mockLocationActivity);
                return;
            case 3:
                Dialog dialog2 = (Dialog) this.first;
                DiscountActivity discountActivity = (DiscountActivity) this.second;
                int discountIndex = DiscountActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(discountActivity, "this$0");
                dialog2.dismiss();
                // Posts a HomeActivity.BillingEvent on the default event bus after dismissing the
                // dialog and before finishing, so subscribers to that event hear of it before the
                // discount screen closes.
                eventbus.EventBusHelper.getDefault().post(new HomeActivity.BillingEvent());
                discountActivity.finish();
                return;
            case 4:
                Dialog dialog3 = (Dialog) this.first;
                JoystickActivity joystickActivity = (JoystickActivity) this.second;
                int joystickIndex = JoystickActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                Intrinsics.checkNotNullParameter(joystickActivity, "this$0");
                dialog3.dismiss();
                try {
                    Analytics.getInstance().logEvent("RateUs", new JSONObject().put("action", "later").put("source", "FakeSucceeded"));
                } catch (JSONException ignored) {
                }
                Calendar instance = Calendar.getInstance();
                // Field 5 is Calendar.DATE, so the saved timestamp is now plus one day; for
                // example, a click at 23:30 stores 23:30 of the next day.
                instance.add(5, 1);
                // Writes the timestamp and the later flag in two separate edits to the private
                // rate preferences.
                joystickActivity.getSharedPreferences("rate", 0).edit().putLong("timestamp", instance.getTimeInMillis()).apply();
                joystickActivity.getSharedPreferences("rate", 0).edit().putBoolean("later", true).apply();
                return;
            default:
                // Same postponement as branch 4, for the teleport screen.
                Dialog dialog4 = (Dialog) this.first;
                TeleportActivity teleportActivity = (TeleportActivity) this.second;
                int teleportIndex = TeleportActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                Intrinsics.checkNotNullParameter(teleportActivity, "this$0");
                dialog4.dismiss();
                try {
                    Analytics.getInstance().logEvent("RateUs", new JSONObject().put("action", "later").put("source", "FakeSucceeded"));
                } catch (JSONException ignored) {
                }
                Calendar instance2 = Calendar.getInstance();
                instance2.add(5, 1);
                teleportActivity.getSharedPreferences("rate", 0).edit().putLong("timestamp", instance2.getTimeInMillis()).apply();
                teleportActivity.getSharedPreferences("rate", 0).edit().putBoolean("later", true).apply();
                return;
        }
    }

    /**
     * Stores the arguments unchecked.
     */
    public SearchDialogClickListener(Object obj, Object obj2, int action) {
        this.action = action;
        this.first = obj;
        this.second = obj2;
    }
}
