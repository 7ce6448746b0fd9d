/*
 * Starts a teleport run once the feature is unlocked. It also refreshes mock-location state after
 * an activity result and, while no teleport runs, adds a marker for a tapped point of interest. On
 * unlock it may first ask for a battery exemption or notification permission, then sets a history
 * flag and expands mCities into mTeleports by mMode and mTimes, dropping back-to-back repeats. It
 * switches the screen to its teleporting layout, publishes the first stop as the service target,
 * starts the service and logs an event. The VIP controller's free time is reset last, even if
 * starting the service threw.
 */
package app.teleport;

import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import logging.AdLogger;
import analytics.Analytics;
import app.databinding.MapScreenBinding;
import app.util.AppStateKt;
import app.util.DeviceSettingsKt;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.TeleportService;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class StartTeleportListener implements ActivityResultCallback, GoogleMap.OnPoiClickListener, VIPFeatureController.UnlockCallback
{
    public final TeleportActivity activity;

    public StartTeleportListener(TeleportActivity teleportActivity) {
        activity = teleportActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        TeleportActivity teleportActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int displayRequest = TeleportActivity.displayRequest;
        Intrinsics.checkNotNullParameter(teleportActivity, "this$0");
        // The result itself is not used; only the current mock-location state is refreshed.
        AppStateKt.isMockLocationEnabled(teleportActivity);
        teleportActivity.updateMockLocationState();
    }

    @Override
    public void onPoiClick(PointOfInterest poi) {
        TeleportActivity teleportActivity = this.activity;
        int displayRequest = TeleportActivity.displayRequest;
        Intrinsics.checkNotNullParameter(teleportActivity, "this$0");
        Intrinsics.checkNotNullParameter(poi, "poi");
        // POI taps are ignored during a run; otherwise the POI's position and name become a
        // marker.
        if (!AppStateKt.isTeleportServiceRunning(teleportActivity)) {
            LatLng latLng = poi.latLng;
            Intrinsics.checkNotNullExpressionValue(latLng, "poi.latLng");
            String name = poi.name;
            Intrinsics.checkNotNullExpressionValue(name, "poi.name");
            teleportActivity.addPoiMarker(latLng, name);
        }
    }

    @Override
    public void onUnlocked() {
        TeleportActivity teleportActivity = this.activity;
        int displayRequest = TeleportActivity.displayRequest;
        Intrinsics.checkNotNullParameter(teleportActivity, "this$0");
        // Below API 23 neither request is made. Unlike MapClickHandler, asking for the exemption
        // here does not return, so the run still starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!DeviceSettingsKt.isIgnoringBatteryOptimizations(teleportActivity)) {
                teleportActivity.requestIgnoreBatteryOptimizations(teleportActivity);
            } else {
                AdLogger.log(teleportActivity);
                if (Build.VERSION.SDK_INT >= 33) {
                    teleportActivity.requestNotificationPermission();
                }
            }
        }
        teleportActivity.getSharedPreferences("flag", 0).edit().putBoolean("history", true).apply();
        teleportActivity.mTeleports.clear();
        // in cycle mode every round goes there and back
        int i = teleportActivity.mTimes;
        for (int j = 0; j < i; ++j) {
            if (teleportActivity.mMode == 1) {
                teleportActivity.mTeleports.addAll(teleportActivity.mCities);
                ArrayList<PathWay> arrayList = teleportActivity.mTeleports;
                ArrayList<PathWay> pathWays = teleportActivity.mCities;
                Intrinsics.checkNotNullParameter(pathWays, "<this>");
                List<PathWay> reversed;
                // Lists of 0 or 1 entries are copied as they are, since reversing changes nothing.
                // Either way the copy is reversed, never mCities itself.
                if (pathWays.size() <= 1) {
                    reversed = kotlin.collections.CollectionsKt.toList(pathWays);
                } else {
                    reversed = kotlin.collections.CollectionsKt.toMutableList(pathWays);
                    Collections.reverse(reversed);
                }
                arrayList.addAll(reversed);
            } else {
                teleportActivity.mTeleports.addAll(teleportActivity.mCities);
            }
        }
        // drop consecutive duplicate stops; the last stop is appended afterwards
        ArrayList<PathWay> mTeleports = new ArrayList<>();
        int index = 0;
        Iterator<PathWay> iterator = teleportActivity.mTeleports.iterator();
        // Each entry is kept only when it differs, by PathWay equality, from the next one, so in
        // the cycle example each C C and A A pair shrinks to one entry, giving A B C B A B C B.
        // For the final entry the lookahead at nextIndex is past the end, so get throws and the
        // catch skips it.
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex;
            nextIndex = index + 1;
            if (index < 0) {
                i9.b_2.v();
                throw null;
            }
            try {
                PathWay pathWay = (PathWay)next;
                if (!Intrinsics.areEqual(pathWay, teleportActivity.mTeleports.get(nextIndex))) {
                    mTeleports.add(pathWay);
                }
                index = nextIndex;
            } catch (Exception exception) {
                index = nextIndex;
                exception.printStackTrace();
                index = nextIndex;
            }
        }
        mTeleports.add(teleportActivity.mTeleports.get(i9.b_2.m(teleportActivity.mTeleports)));
        teleportActivity.mTeleports.clear();
        teleportActivity.mTeleports.addAll(mTeleports);
        // mStarted is set before the views switch to the running layout: default toolbar, shutdown
        // icon, teleporting heading, status card hidden, and the teleporting panel shown in its
        // continuing state.
        teleportActivity.mStarted = true;
        ((MapScreenBinding) teleportActivity.getBinding()).toolbarLayout.setBackground(teleportActivity.getDrawable(R.drawable.bg_toolbar_default));
        ((MapScreenBinding) teleportActivity.getBinding()).backIcon.setImageResource(R.drawable.ic_shutdown_white);
        ((MapScreenBinding) teleportActivity.getBinding()).headingText.setText(teleportActivity.getString(R.string.teleporting));
        ((MapScreenBinding) teleportActivity.getBinding()).statusCard.setVisibility(View.GONE);
        ((MapScreenBinding) teleportActivity.getBinding()).teleportingLayout.setVisibility(View.VISIBLE);
        ((MapScreenBinding) teleportActivity.getBinding()).menuIcon.setVisibility(View.GONE);
        ((MapScreenBinding) teleportActivity.getBinding()).subtitleText.setText(teleportActivity.getResources().getString(R.string.let_s_continuing));
        ((MapScreenBinding) teleportActivity.getBinding()).arrowIcon.setImageResource(R.drawable.ic_continue_round);
        ((MapScreenBinding) teleportActivity.getBinding()).statusText.setVisibility(View.VISIBLE);
        // The first stop of the cleaned list is put in the service's shared target holder before
        // the service starts.
        TeleportService.targetLocationLive.j(teleportActivity.mTeleports.get(0).latLng);
        try {
            // The start time is taken just before the service starts. Any exception in this block,
            // from starting the service to building the analytics payload, is swallowed, so the
            // VIP reset below still runs.
            teleportActivity.mStartTime = System.currentTimeMillis();
            teleportActivity.startTeleportService();
            teleportActivity.updateTeleportStatus();
            ToastUtils.showShort(teleportActivity.getString(R.string.teleport_started));
            // Waypoints is the city count minus two, so a two-city route logs 0.
            Analytics.getInstance().logEvent("ClickStartTeleport", new JSONObject()
                    .put("Samelocation", Intrinsics.areEqual(teleportActivity.mCities.get(0).latLng, teleportActivity.mCities.get(i9.b_2.m(teleportActivity.mCities)).latLng))
                    .put("Coolingtime", teleportActivity.mCoolingTime)
                    .put("Mode", teleportActivity.mMode == 0 ? "oneway" : "cycle")
                    .put("times", teleportActivity.mTimes)
                    .put("Waypoints", teleportActivity.mCities.size() - 2));
        } catch (Exception exception) {
        }
        // The controller must already be set; a null value throws here.
        VIPFeatureController vipFeatureController = teleportActivity.mVipFeatureController;
        Intrinsics.checkNotNull(vipFeatureController);
        vipFeatureController.resetFreeTime();
    }
}
