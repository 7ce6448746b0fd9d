/*
 * Handles five home-screen actions in one listener keyed by caseIndex: route, settings, change GPS
 * location, joystick, and the upgrade menu entry. The three mocking-feature branches ask
 * AppStateKt whether the matching service is running and send that as the "mocking" field of an
 * Analytics event. They then open the feature and call showRewardedAd. JSONObject.put declares
 * JSONException, so the whole switch sits in a try, and any such exception is rethrown as it is
 * instead of being wrapped.
 */
package app.home;

import app.util.AppStateKt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SettingActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import analytics.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class HomeMainClickListener implements View.OnClickListener {

    // Selects which home screen action this listener performs.
    public final int caseIndex;
    /**
     * Activity used as the Context for every launch and status check; it is set once in the
     * constructor.
     */
    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View view) {
        try {
            switch (caseIndex) {
                case 0: {
                    HomeActivity activity = homeActivity;
                    int i = HomeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Read before the route screen starts, so the logged value reflects the
                    // service state at click time.
                    boolean m = AppStateKt.isRouteServiceRunning(activity);
                    Analytics.getInstance().logEvent("ClickMaininterfaceRoute", new JSONObject().put("mocking", m));
                    activity.startActivity(new Intent(activity, RouteActivity.class));
                    // The ad is requested after startActivity. startActivity only queues the
                    // launch, so both run within the same click.
                    activity.showRewardedAd();
                    return;
                }
                case 1: {
                    Context context = homeActivity;
                    int i2 = HomeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    Analytics.getInstance().logEvent("ClickSettings", new JSONObject());
                    context.startActivity(new Intent(context, SettingActivity.class));
                    return;
                }
                case 2: {
                    HomeActivity activity = homeActivity;
                    int i3 = HomeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Here the screen starts before the service check, the reverse of the route
                    // branch. The check still runs in this same click, before the new screen has
                    // opened.
                    activity.startActivity(new Intent(activity, MockLocationActivity.class).putExtra("source", "ChangeGPSLocation"));
                    boolean n = AppStateKt.isGpsAndFloatingServiceRunning(activity);
                    Analytics.getInstance().logEvent("ClickMaininterfaceChangeGPSLocation", new JSONObject().put("mocking", n));
                    activity.showRewardedAd();
                    return;
                }
                case 3: {
                    HomeActivity activity = homeActivity;
                    int i4 = HomeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.startActivity(new Intent(activity, JoystickActivity.class));
                    boolean joystickMocking = AppStateKt.isJoystickServiceRunning(activity);
                    Analytics.getInstance().logEvent("ClickMaininterfaceGPSJoystick", new JSONObject().put("mocking", joystickMocking));
                    activity.showRewardedAd();
                    return;
                }
                // Any caseIndex outside 0 to 3 opens upgrade with source "menu", with no analytics
                // and no ad.
                default: {
                    Context context = homeActivity;
                    int i5 = HomeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    context.startActivity(new Intent(context, UpgradeActivity.class).putExtra("source", "menu"));
                    return;
                }
            }
        } catch (JSONException e) {
            // rethrowUnchecked never returns normally. The throw keyword only tells the compiler
            // that this path ends.
            throw rethrowUnchecked(e);
        }
    }

    public HomeMainClickListener(HomeActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        homeActivity = activity;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original JSONException propagates unchanged
        // even though onClick declares no checked exceptions.
        throw (T) thrown;
    }

}
