/*
 * Handles four home-screen shortcuts keyed by caseIndex: teleport, rating the app in the store,
 * connecting with a PC, and opening favorites. The teleport and PC branches ask AppStateKt whether
 * their service is running and log that as the "mocking" field of an Analytics event. They also
 * call showRewardedAd after starting the screen. JSONObject.put can throw JSONException, which the
 * try around the switch rethrows unchanged as an undeclared exception.
 */
package app.home;

import app.util.AppStateKt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HistoryActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect.ConnectWithPC;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import analytics.Analytics;

import util.ListUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class HomeShortcutClickListener implements View.OnClickListener {

    // Selects which home screen action this listener performs.
    public final int caseIndex;
    /**
     * Activity used as the Context for launches, status checks and the store call; it is set once
     * in the constructor.
     */
    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View it) {
        try {
            switch (caseIndex) {
                case 0: {
                    HomeActivity activity = homeActivity;
                    int i = HomeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Read before the teleport screen starts, so the event records the service
                    // state at click time.
                    boolean p = AppStateKt.isTeleportServiceRunning(activity);
                    Analytics.getInstance().logEvent("ClickMaininterfaceTeleport", new JSONObject().put("mocking", p));
                    activity.startActivity(new Intent(activity, TeleportActivity.class));
                    activity.showRewardedAd();
                    return;
                }
                case 1: {
                    Context context = homeActivity;
                    int i2 = HomeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    Analytics.getInstance().logEvent("ClickRateus", new JSONObject());
                    // Passes this app's own package name, so the store page that opens is this
                    // app's page.
                    ListUtils.openAppInStore(context, context.getPackageName());
                    return;
                }
                case 2: {
                    HomeActivity activity = homeActivity;
                    int i3 = HomeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.startActivity(new Intent(activity, ConnectWithPC.class));
                    // Checked after startActivity, which only queues the launch, so the status
                    // still reflects the moment of the click.
                    boolean h = AppStateKt.isConnectServiceRunning(activity);
                    Analytics.getInstance().logEvent("ClickMaininterfaceControlbyPCWeb", new JSONObject().put("mocking", h));
                    activity.showRewardedAd();
                    return;
                }
                // Opens history in favorites mode with no ad and no preference flag check, unlike
                // the flag-gated favorites branch of HomeFavoriteClickListener.
                default: {
                    Context context = homeActivity;
                    int i4 = HomeActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    context.startActivity(new Intent(context, HistoryActivity.class).putExtra("isFavorite", true));
                    Analytics.getInstance().logEvent("ClickMaininterfaceFavorite", new JSONObject());
                    return;
                }
            }
        } catch (JSONException e) {
            // Never returns normally; the throw only marks the end of this path for the compiler.
            throw rethrowUnchecked(e);
        }
    }

    public HomeShortcutClickListener(HomeActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        homeActivity = activity;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast lets the checked JSONException leave onClick unchanged without being
        // declared.
        throw (T) thrown;
    }

}
