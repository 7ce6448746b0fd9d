/*
 * Handles five home-screen click actions in one listener, chosen by the caseIndex fixed at
 * construction: the VIP floating button, sharing the app, opening favorites, opening the
 * my-location mock screen, and opening history. Each branch starts an activity from the held
 * HomeActivity. Some branches then log an Analytics event or call showRewardedAd. The favorites
 * branch shows the ad only when a stored "fav" flag in the "flag" preferences is true, and it
 * clears that flag at the same time.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HistoryActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

import analytics.Analytics;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFavoriteClickListener implements View.OnClickListener {

    // Selects which home screen action this listener performs.
    public final int caseIndex;
    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                HomeActivity activity = homeActivity;
                int i = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Logs the flag at error level on every click, whatever its value.
                Log.e("TAG", "-------------" + activity.vipButtonVisible);
                // vipButtonVisible is read when the click happens, so a later change takes effect
                // on the next click. True opens the discount screen and false opens the upgrade
                // screen; both send the same source extra.
                if (activity.vipButtonVisible) {
                    activity.startActivity(new Intent(activity, DiscountActivity.class).putExtra("source", "Vipfloatingbutton"));
                    return;
                } else {
                    activity.startActivity(new Intent(activity, UpgradeActivity.class).putExtra("source", "Vipfloatingbutton"));
                    return;
                }
            }
            case 1: {
                Context context = homeActivity;
                int i2 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Analytics.getInstance().logEvent("ClickShareus", new JSONObject());
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The resource text is joined to the store link with no separator added, so any
                // spacing between them must come from the string itself.
                String string = context.getString(2131886580);
                intent.putExtra("android.intent.extra.TEXT", string + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                intent.setType("text/plain");
                // createChooser lets the user pick the receiving app, and the app name is used as
                // the chooser title.
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
                return;
            }
            case 2: {
                HomeActivity activity = homeActivity;
                int i3 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, HistoryActivity.class).putExtra("isFavorite", true));
                // Mode 0 is MODE_PRIVATE. A missing key reads as false, so no ad is shown until
                // true has been stored under "fav".
                if (activity.getSharedPreferences("flag", 0).getBoolean("fav", false)) {
                    // apply updates the in-memory preferences at once and writes to disk later.
                    // The flag is cleared before the ad call, so a quick second click already
                    // reads false.
                    activity.getSharedPreferences("flag", 0).edit().putBoolean("fav", false).apply();
                    activity.showRewardedAd();
                    return;
                }
                return;
            }
            case 3: {
                HomeActivity activity = homeActivity;
                int i4 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics.getInstance().logEvent("ClickMaininterfaceMylocation", new JSONObject());
                // Opens the mock screen with myLocation set to true, then requests the ad on every
                // click, unlike the flag-gated favorites branch.
                activity.startActivity(new Intent(activity, MockLocationActivity.class).putExtra("myLocation", true).putExtra("source", "MyLocation"));
                activity.showRewardedAd();
                return;
            }
            // Any caseIndex outside 0 to 3 opens plain history, without the isFavorite extra.
            default: {
                Context context = homeActivity;
                int i5 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, HistoryActivity.class));
                Analytics.getInstance().logEvent("ClickMaininterfaceHistory", new JSONObject());
                return;
            }
        }
    }

    public HomeFavoriteClickListener(HomeActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        homeActivity = activity;
    }

}
