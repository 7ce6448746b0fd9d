/*
 * Handles clicks for several dialogs and list rows through one listener type. The constructor
 * stores an action code and two captured objects, and onClick casts those objects to the types
 * that code expects, then runs that branch. The branches do one of four things: forward a history
 * row to the adapter's listener, check location permissions and then open developer settings from
 * a bottom sheet, close the discount screen, or answer a rate prompt. A rate prompt is answered
 * either by opening the store page or by putting the prompt off for a day. The rate branches share
 * the "rate" preferences, and the settings branches share a counter in the "usage" preferences.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import analytics.Analytics;
import app.listeners.StringHelper;
import app.map.model.MockMessageModel;
import app.util.AppStateKt;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect.ConnectWithPC;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectDialogClickListener implements View.OnClickListener {
    // Selects which of the click handlers below runs
    public final int action;
    /**
     * Captured objects whose runtime types are fixed by action, for example a HistoryAdapter and a
     * MockMessageModel for 0, or a ConnectWithPC and a BottomSheetDialog for 1; a pair that does
     * not match the action fails with ClassCastException in onClick.
     */
    public final Object first;
    public final Object second;

    /**
     * Any action outside 0 to 7 falls to the default branch, so the action code must match the
     * pair passed in; allGranted is scratch state read only by the permission branches.
     */
    @Override
    public final void onClick(View view) {
        boolean allGranted = false;
        switch (this.action) {
            case 0:
                HistoryAdapter adapter = (HistoryAdapter) this.first;
                MockMessageModel model = (MockMessageModel) this.second;
                // The Kotlin null checks throw if a captured object is null, before any listener
                // or dialog is touched.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                HistoryAdapter.OnItemActionListener listener = adapter.listener;
                // With no listener attached to the adapter, the click is ignored.
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(model, "model");
                    listener.onItemClick(model);
                }
                return;
            case 1:
                ConnectWithPC connectWithPC = (ConnectWithPC) this.first;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) this.second;
                int connectValue = ConnectWithPC.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(connectWithPC, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                // Permissions are checked only below API 30; from API 30 on, the branch goes
                // straight to the settings launch.
                if (Build.VERSION.SDK_INT < 30) {
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList(connectWithPC.locationPermissions.length);
                    for (String str : connectWithPC.locationPermissions) {
                        // A result other than 0 (PERMISSION_GRANTED) marks the permission as
                        // missing; for example, with two location permissions and one denied, the
                        // list holds one entry and allGranted stays false.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(connectWithPC, str) != 0) {
                            arrayList.add(str);
                        }
                        arrayList2.add(kotlin.Unit.INSTANCE);
                    }
                    if (arrayList.size() == 0) {
                        allGranted = true;
                    }
                    if (!allGranted) {
                        // Runtime permission requests exist only from API 23; below that, a
                        // missing permission makes the click do nothing.
                        if (Build.VERSION.SDK_INT >= 23) {
                            ArrayList arrayList3 = new ArrayList();
                            ArrayList arrayList4 = new ArrayList(connectWithPC.locationPermissions.length);
                            for (String str2 : connectWithPC.locationPermissions) {
                                if (androidx.core.content.ContextCompat.checkSelfPermission(connectWithPC, str2) != 0) {
                                    arrayList3.add(str2);
                                }
                                arrayList4.add(kotlin.Unit.INSTANCE);
                            }
                            if (!(arrayList3.size() == 0)) {
                                // Asks only for the missing permissions, under the activity's
                                // locationRequestCode so that its result callback can tell this
                                // request apart; the bottom sheet stays open.
                                connectWithPC.requestPermissions((String[]) arrayList3.toArray(new String[arrayList3.size()]), connectWithPC.locationRequestCode);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                try {
                    // Opens the developer options screen; if starting it throws, for example when
                    // no activity handles that action, the general settings screen is opened
                    // instead.
                    connectWithPC.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                } catch (Exception ignored) {
                    connectWithPC.startActivity(new Intent("android.settings.SETTINGS"));
                } finally {
                    // The finally block bumps the JumpForMock counter in the private usage
                    // preferences even when the fallback launch throws; in that case the exception
                    // still escapes and the sheet is not dismissed.
                    SharedPreferences sharedPreferences = connectWithPC.getSharedPreferences("usage", 0);
                    StringHelper.incrementPref(sharedPreferences, "JumpForMock", 0, 1, sharedPreferences.edit(), "JumpForMock");
                }
                // Reached only after one of the settings screens has started.
                bottomSheet.dismiss();
                return;
            case 2:
                Dialog dialog = (Dialog) this.first;
                DiscountActivity discountActivity = (DiscountActivity) this.second;
                int discountIndex = DiscountActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(discountActivity, "this$0");
                // Closes the prompt, then ends the discount screen without posting any event.
                dialog.dismiss();
                discountActivity.finish();
                return;
            case 3:
                Dialog dialog2 = (Dialog) this.first;
                HomeActivity homeActivity = (HomeActivity) this.second;
                int homeIndex = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                dialog2.dismiss();
                try {
                    // A failure while building the event JSON is swallowed, so the postponement
                    // below still happens.
                    Analytics.getInstance().logEvent("RateUs", new JSONObject().put("action", "later").put("source", "3days"));
                } catch (JSONException ignored) {
                }
                Calendar instance = Calendar.getInstance();
                // Field 5 is Calendar.DATE, so the stored timestamp is this moment plus one day; a
                // click at noon stores noon of the next day, rolling into the next month or year
                // as needed.
                instance.add(5, 1);
                // Two separate asynchronous edits write the timestamp and the later flag to the
                // private rate preferences; whatever reads those keys decides when to ask again.
                homeActivity.getSharedPreferences("rate", 0).edit().putLong("timestamp", instance.getTimeInMillis()).apply();
                homeActivity.getSharedPreferences("rate", 0).edit().putBoolean("later", true).apply();
                return;
            case 4:
                Dialog dialog22 = (Dialog) this.first;
                JoystickActivity joystickActivity = (JoystickActivity) this.second;
                int joystickIndex = JoystickActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog22, "$dialog");
                Intrinsics.checkNotNullParameter(joystickActivity, "this$0");
                dialog22.dismiss();
                try {
                    Analytics.getInstance().logEvent("RateUs", new JSONObject().put("action", "RateStars").put("source", "FakeSucceeded"));
                } catch (JSONException ignored) {
                }
                // The rating is recorded before the store page is opened, so the flag is already
                // set if opening the store throws.
                AppStateKt.setRated(joystickActivity);
                AppStateKt.openStorePage(joystickActivity);
                return;
            case 5:
                Dialog dialog3 = (Dialog) this.first;
                RouteActivity routeActivity = (RouteActivity) this.second;
                int routeIndex = RouteActivity.zeroConst;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                Intrinsics.checkNotNullParameter(routeActivity, "this$0");
                dialog3.dismiss();
                try {
                    // Same one-day postponement as branch 3, but logged with source FakeSucceeded
                    // and stored through the route screen.
                    Analytics.getInstance().logEvent("RateUs", new JSONObject().put("action", "later").put("source", "FakeSucceeded"));
                } catch (JSONException ignored) {
                }
                Calendar instance2 = Calendar.getInstance();
                instance2.add(5, 1);
                routeActivity.getSharedPreferences("rate", 0).edit().putLong("timestamp", instance2.getTimeInMillis()).apply();
                routeActivity.getSharedPreferences("rate", 0).edit().putBoolean("later", true).apply();
                return;
            case 6:
                RouteActivity routeActivity2 = (RouteActivity) this.first;
                com.google.android.material.bottomsheet.BottomSheetDialog routeBottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) this.second;
                int routeIndex2 = RouteActivity.zeroConst;
                Intrinsics.checkNotNullParameter(routeActivity2, "this$0");
                Intrinsics.checkNotNullParameter(routeBottomSheet, "$bottomSheet");
                // Same flow as branch 1, with the permission check and the request handed to
                // RouteActivity's own helpers.
                if (Build.VERSION.SDK_INT < 30) {
                    if (routeActivity2.hasLocationPermissions()) {
                        allGranted = true;
                    }
                    if (!allGranted) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            routeActivity2.requestLocationPermissions();
                            return;
                        }
                        return;
                    }
                }
                // The settings launch, the counter update and the dismissal follow branch 1
                // exactly.
                try {
                    routeActivity2.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                } catch (Exception ignored) {
                    routeActivity2.startActivity(new Intent("android.settings.SETTINGS"));
                } finally {
                    SharedPreferences sharedPreferences2 = routeActivity2.getSharedPreferences("usage", 0);
                    StringHelper.incrementPref(sharedPreferences2, "JumpForMock", 0, 1, sharedPreferences2.edit(), "JumpForMock");
                }
                routeBottomSheet.dismiss();
                return;
            case 7:
                Dialog dialog4 = (Dialog) this.first;
                TeleportActivity teleportActivity = (TeleportActivity) this.second;
                int teleportIndex = TeleportActivity.SLOT;
                Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                Intrinsics.checkNotNullParameter(teleportActivity, "this$0");
                dialog4.dismiss();
                try {
                    // Same rate-now flow as branch 4, for the teleport screen.
                    Analytics.getInstance().logEvent("RateUs", new JSONObject().put("action", "RateStars").put("source", "FakeSucceeded"));
                } catch (JSONException ignored) {
                }
                AppStateKt.setRated(teleportActivity);
                AppStateKt.openStorePage(teleportActivity);
                return;
            default:
                // Reached for every value other than 0 to 7; the pair must be a TeleportActivity
                // and its bottom sheet.
                TeleportActivity teleportActivity2 = (TeleportActivity) this.first;
                com.google.android.material.bottomsheet.BottomSheetDialog teleportBottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) this.second;
                int teleportIndex2 = TeleportActivity.SLOT;
                Intrinsics.checkNotNullParameter(teleportActivity2, "this$0");
                Intrinsics.checkNotNullParameter(teleportBottomSheet, "$bottomSheet");
                // Permission flow as in branch 6, then the same settings launch and counter
                // update.
                if (Build.VERSION.SDK_INT < 30) {
                    if (teleportActivity2.hasLocationPermissions()) {
                        allGranted = true;
                    }
                    if (!allGranted) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            teleportActivity2.requestLocationPermissions();
                            return;
                        }
                        return;
                    }
                }
                try {
                    teleportActivity2.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                } catch (Exception ignored) {
                    teleportActivity2.startActivity(new Intent("android.settings.SETTINGS"));
                } finally {
                    SharedPreferences sharedPreferences3 = teleportActivity2.getSharedPreferences("usage", 0);
                    StringHelper.incrementPref(sharedPreferences3, "JumpForMock", 0, 1, sharedPreferences3.edit(), "JumpForMock");
                }
                teleportBottomSheet.dismiss();
                return;
        }
    }

    /**
     * Stores the arguments without checks, so type mismatches surface only when the view is
     * clicked.
     */
    public ConnectDialogClickListener(Object obj, Object obj2, int action) {
        this.action = action;
        this.first = obj;
        this.second = obj2;
    }
}
