/*
 * Serves two callbacks of the teleport screen: the result of an activity launched for
 * mock-location setup, and taps on the map. When mock location is off or the device is below API
 * 23, the result only refreshes the mock-location state. Otherwise it may first ask for a
 * battery-optimisation exemption or, on API 33 and up, for notification permission. Map taps are
 * passed to the UI thread only while the teleport service is not running.
 */
package app.teleport;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util.AppStateKt;
import app.util.DeviceSettingsKt;

import com.applovin.exoplayer2.b.a0_2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

public final class MapClickHandler implements ActivityResultCallback, GoogleMap.OnMapClickListener
{
    public final TeleportActivity activity;

    public MapClickHandler(TeleportActivity teleportActivity) {
        activity = teleportActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        TeleportActivity teleportActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int displayRequest = TeleportActivity.displayRequest;
        Intrinsics.checkNotNullParameter(teleportActivity, "this$0");
        AppStateKt.isMockLocationEnabled(teleportActivity);
        // API 23 is the level where battery-optimisation exemptions exist, so older devices skip
        // straight to the state refresh.
        if (!AppStateKt.isMockLocationEnabled(teleportActivity)
                || Build.VERSION.SDK_INT < 23) {
            teleportActivity.updateMockLocationState();
            return;
        }
        String format = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis()));
        SharedPreferences userPrefs = teleportActivity.getSharedPreferences("user_data", 0);
        long l = userPrefs.getLong("KEY_BATTERY_REQUEST", 0);
        long currentTimeMillis = System.currentTimeMillis();
        // ask for the battery exemption at most once per day
        if (!DeviceSettingsKt.isIgnoringBatteryOptimizations(teleportActivity)) {
            // The stored date is only read here, never written. When nothing is stored,
            // String.valueOf turns null into "null", which never equals today's formatted date, so
            // the exemption is requested. That request returns early, skipping notification
            // permission and the state refresh for this result.
            String string = teleportActivity.getSharedPreferences("batteryRequest", 0).getString("date", null);
            if (!Intrinsics.areEqual(String.valueOf(string), format)) {
                teleportActivity.requestIgnoreBatteryOptimizations(teleportActivity);
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= 33) {
            teleportActivity.requestNotificationPermission();
        }
        teleportActivity.updateMockLocationState();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Activity what = this.activity;
        int displayRequest = TeleportActivity.displayRequest;
        Intrinsics.checkNotNullParameter(what, "this$0");
        Intrinsics.checkNotNullParameter(latLng, "it");
        // Taps are ignored while the teleport service runs. Otherwise the tapped position is
        // handed to the UI thread with action code 8.
        if (!AppStateKt.isTeleportServiceRunning(what)) {
            what.runOnUiThread(new a0_2(what, latLng, 8));
        }
    }
}
