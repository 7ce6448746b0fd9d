/*
 * Routes clicks from several screens through one View.OnClickListener. The kind field picks a
 * branch, and owner and payload are cast to the types that branch expects, so a mismatched pairing
 * fails with a ClassCastException at click time. Kinds 0 and 1 forward list-row clicks to the
 * HistoryAdapter or LocationAdapter listener. Kinds 2 and 6 check location permission and open
 * developer settings, kind 3 postpones a rating prompt and kind 4 closes a connection screen.
 * Kinds 5, 7 and any other value pause an embedded video, open system settings, count the visit
 * and dismiss a bottom sheet.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import analytics.Analytics;
import app.datatransport.scheduling.CallbackAdapter;
import app.databinding.SearchCityBinding;
import app.listeners2.SearchCityFallbackListener;
import app.map.model.MockMessageModel;
import app.listeners.StringHelper;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect.ConnectWithPC;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Set once in the constructor. Any value outside 0 to 7, negatives included, falls to the
     * TeleportActivity branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        // kind selects which screen's click action is handled
        switch (kind) {
            case 0:
                HistoryAdapter owner_0 = (HistoryAdapter) owner;
                MockMessageModel payload_0 = (MockMessageModel) payload;
                // With no listener attached, the click is dropped and nothing else happens.
                HistoryAdapter.OnItemActionListener onItemActionListener = owner_0.listener;
                if (onItemActionListener != null) {
                    onItemActionListener.onActionClick(payload_0);
                    return;
                }
                return;
            case 1:
                LocationAdapter owner_1 = (LocationAdapter) owner;
                LocationResult payload_1 = ( LocationResult)payload;
                LocationAdapter.ItemClickListener itemClickListener = owner_1.listener;
                if (itemClickListener != null) {
                    // Assumes the LocationAdapter listener is a CallbackAdapter whose target is a
                    // SearchCityActivity. Any other listener type makes this cast fail.
                    SearchCityActivity c1 = (SearchCityActivity) ((CallbackAdapter) itemClickListener).target;
                    int defaultFrom = SearchCityActivity.defaultFrom;
                    final SearchCityBinding binding = (SearchCityBinding) c1.binding;
                    // The keyboard is hidden and the activity's helper dialog, if any, is shown
                    // before the geocode request starts, so both are in place while
                    // SearchCityFallbackListener waits for the reply.
                    c1.hideKeyboard(binding.searchInput , c1);
                    Dialog dialog = c1.helper;
                    if (dialog != null) {
                        dialog.show();
                    }
                    c1.geocoder.geocode( payload_1,new SearchCityFallbackListener(c1));
                    return;
                }
                return;
            case 2:
                MockLocationActivity owner_2 = (MockLocationActivity) owner;
                BottomSheetDialog payload_2 = (BottomSheetDialog) payload;
                int requestCode2 = MockLocationActivity.requestCode;
                int i = Build.VERSION.SDK_INT;
                // Below API 30, location permission must already be granted. Without it, API 23 to
                // 29 requests it and returns, and older releases just return, so the bottom sheet
                // stays open in both cases.
                if (i < 30 && !owner_2.hasLocationPermission()) {
                    if (i >= 23) {
                        owner_2.requestLocationPermissions();
                        return;
                    }
                    return;
                }
                // Developer settings are tried first, and general settings open if starting that
                // screen throws. The finally block counts the jump under JumpForMock either way.
                try {
                    owner_2.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                } catch (Exception unused) {
                    owner_2.startActivity(new Intent("android.settings.SETTINGS"));
                } finally {
                    SharedPreferences sharedPreferences = owner_2.getSharedPreferences("usage", 0);
                    StringHelper.incrementPref(sharedPreferences, "JumpForMock", 0, 1, sharedPreferences.edit(), "JumpForMock");
                }
                // Reached only once a settings screen was started, since the permission paths
                // above return before this line.
                payload_2.dismiss();
                return;
            case 3:
                Dialog owner_3 = (Dialog) owner;
                MockLocationActivity payload_3 = (MockLocationActivity)payload;
                int requestCode3 = MockLocationActivity.requestCode;
                // The dialog closes before logging. A failure to build the event JSON is ignored,
                // so the postponement below is still stored.
                owner_3.dismiss();
                try {
                    JSONObject put = new JSONObject().put("action", "later").put("source", "FakeSucceeded");
                    Analytics.getInstance().logEvent("RateUs", put);
                } catch (JSONException unused2) {
                }
                Calendar instance = Calendar.getInstance();
                // Field 5 is Calendar.DAY_OF_MONTH, so the stored value is now plus one day. For
                // example, a tap at 10:00 saves 10:00 the next day.
                instance.add(5, 1);
                long timeInMillis = instance.getTimeInMillis();
                // Two separate edits, each applied asynchronously, leave the rate preferences
                // holding both the next-prompt timestamp and later set to true.
                payload_3.getSharedPreferences("rate", 0).edit().putLong("timestamp", timeInMillis).apply();
                payload_3.getSharedPreferences("rate", 0).edit().putBoolean("later", true).apply();
                return;
            case 4:
                Dialog owner_4 = (Dialog) owner;
                ConnectWithPC payload_4 = (ConnectWithPC) payload;
                int i2 = ConnectWithPC.DEFAULT_VALUE;
                // Dismissing first avoids leaving the dialog's window attached to an activity that
                // is finishing.
                owner_4.dismiss();
                payload_4.finish();
                return;
            case 5:
                ConnectWithPC owner_5 = (ConnectWithPC) owner;
                BottomSheetDialog payload_5 = (BottomSheetDialog) payload;
                int defaultValue = ConnectWithPC.DEFAULT_VALUE;
                YouTubePlayerView youTubePlayerView = owner_5.youTubePlayerView;
                // The player may be absent. When it is present, the pause waits on the ready
                // listener, while the settings screen opens at once.
                if (youTubePlayerView != null) {
                    youTubePlayerView.getYouTubePlayerWhenReady(new ConnectWithPC.PauseVideoListener());
                }
                // Unlike kinds 2 and 6, this branch opens general settings directly, with no
                // permission check and no developer-settings attempt, and counts the visit under
                // JumpForDevOpt.
                owner_5.startActivity(new Intent("android.settings.SETTINGS"));
                SharedPreferences sharedPreferences2 = owner_5.getSharedPreferences("usage", 0);
                StringHelper.incrementPref(sharedPreferences2, "JumpForDevOpt", 0, 1, sharedPreferences2.edit(), "JumpForDevOpt");
                payload_5.dismiss();
                return;
            case 6:
                JoystickActivity owner_6 = (JoystickActivity)owner;
                BottomSheetDialog payload_6 = (BottomSheetDialog)payload;
                int requestCode4 = JoystickActivity.requestCode;
                int i3 = Build.VERSION.SDK_INT;
                if (i3 < 30 && !owner_6.hasLocationPermissions()) {
                    if (i3 >= 23) {
                        owner_6.requestLocationPermissions();
                        return;
                    }
                    return;
                }
                try {
                    owner_6.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                }catch (Exception e) {
                    owner_6.startActivity(new Intent("android.settings.SETTINGS"));
                } finally {
                    SharedPreferences sharedPreferences3 = owner_6.getSharedPreferences("usage", 0);
                    StringHelper.incrementPref(sharedPreferences3, "JumpForMock", 0, 1, sharedPreferences3.edit(), "JumpForMock");
                }
                payload_6.dismiss();
                return;
            case 7:
                RouteActivity owner_7 = (RouteActivity)owner;
                BottomSheetDialog payload_7 = (BottomSheetDialog) payload;
                int defaultValue2 = RouteActivity.zeroConst;
                YouTubePlayerView e = owner_7.videoPlayerView;
                // Same flow as kind 5, applied to RouteActivity's player.
                if (e != null) {
                    e.getYouTubePlayerWhenReady(new jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.VideoPauseListener());
                }
                owner_7.startActivity(new Intent("android.settings.SETTINGS"));
                SharedPreferences sharedPreferences4 = owner_7.getSharedPreferences("usage", 0);
                StringHelper.incrementPref(sharedPreferences4, "JumpForDevOpt", 0, 1, sharedPreferences4.edit(), "JumpForDevOpt");
                payload_7.dismiss();
                return;
            default:
                // Reached for kind 8 and every unmatched value, so those callers must pass a
                // TeleportActivity owner and a BottomSheetDialog payload.
                TeleportActivity owner_8 = (TeleportActivity)owner;
                BottomSheetDialog payload_8 = (BottomSheetDialog) payload;
                int requestCode8 = TeleportActivity.requestCode;
                YouTubePlayerView e2 = owner_8.getPlayerView();
                if (e2 != null) {
                    e2.getYouTubePlayerWhenReady(new TeleportActivity.PausePlayerOnReady());
                }
                owner_8.startActivity(new Intent("android.settings.SETTINGS"));
                SharedPreferences sharedPreferences5 = owner_8.getSharedPreferences("usage", 0);
                StringHelper.incrementPref(sharedPreferences5, "JumpForDevOpt", 0, 1, sharedPreferences5.edit(), "JumpForDevOpt");
                payload_8.dismiss();
                return;
        }
    }

    /**
     * The arguments come in the order owner, payload, kind. LocationAdapter, for example, passes
     * (this, result, 1).
     */
    public ClickHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }
}
