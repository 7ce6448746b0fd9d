/*
 * Handles four home-screen actions keyed by caseIndex: the VIP icon opening upgrade, the
 * how-to-use guide, history with a one-shot rewarded ad, and city search. Each branch starts one
 * activity from the held HomeActivity, with extras that tell the target screen where it was opened
 * from.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.AlmostThereActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HistoryActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import analytics.Analytics;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class HomeVipClickListener implements View.OnClickListener {

    // Selects which home screen action this listener performs.
    public final int caseIndex;
    /**
     * Activity used as the Context for launches and preference reads; it is set once in the
     * constructor.
     */
    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                Context context = homeActivity;
                int i = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, UpgradeActivity.class).putExtra("source", "VipIcon"));
                return;
            }
            case 1: {
                Context context = homeActivity;
                int i2 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Analytics.getInstance().logEvent("ClickHowtoUse", new JSONObject());
                // Sends two extras: "how" holds the literal "how", and "source" names the settings
                // entry. Among the four cases, only this one logs an Analytics event.
                context.startActivity(new Intent(context, AlmostThereActivity.class).putExtra("how", "how").putExtra("source", "SettingsHowToUse"));
                return;
            }
            case 2: {
                HomeActivity activity = homeActivity;
                int i3 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, HistoryActivity.class));
                // This follows the same one-shot pattern as the favorites flag. A missing
                // "history" key reads as false, so the ad runs only after true has been stored,
                // and the key is cleared before the ad call.
                if (activity.getSharedPreferences("flag", 0).getBoolean("history", false)) {
                    activity.getSharedPreferences("flag", 0).edit().putBoolean("history", false).apply();
                    activity.showRewardedAd();
                    return;
                }
                return;
            }
            default: {
                Context context = homeActivity;
                int i4 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // "from" is sent as an int extra with the value 1, so the receiving screen must
                // read it with getIntExtra.
                context.startActivity(new Intent(context, SearchCityActivity.class).putExtra("from", 1));
                return;
            }
        }
    }

    public HomeVipClickListener(HomeActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        homeActivity = activity;
    }

}
