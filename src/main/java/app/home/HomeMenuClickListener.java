/*
 * Handles four home-screen actions keyed by caseIndex: toggling the side menu drawer, opening
 * upgrade from the home banner, opening help with a rewarded ad, and opening map mode. The drawer
 * branch finds the drawer and its menu view through the activity's DrawerMainBinding. It closes
 * the menu without animation when it is open and opens it otherwise.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fentefen.common.base.BaseActivity;

import analytics.Analytics;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HelpActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MapModeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.home.HomeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.upgrade.UpgradeActivity;

import app.databinding.DrawerMainBinding;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class HomeMenuClickListener implements View.OnClickListener {

    // Selects which home screen action this listener performs.
    public final int caseIndex;
    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                BaseActivity activity = homeActivity;
                int i = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics.getInstance().logEvent("ClickMenu", new JSONObject());
                // isDrawerOpen is asked about the menu view itself, so the toggle follows that
                // panel's state alone.
                if (((DrawerMainBinding) activity.getBinding()).drawer.isDrawerOpen(((DrawerMainBinding) activity.getBinding()).drawerLayout.menuView)) {
                    DrawerLayout drawer = ((DrawerMainBinding) activity.getBinding()).drawer;
                    View drawerView = ((DrawerMainBinding) activity.getBinding()).drawerLayout.menuView;
                    if (drawerView != null) {
                        // Passing false skips the close animation, so the menu disappears at once.
                        // Opening below uses the default animated call.
                        drawer.closeDrawer(drawerView, false);
                        return;
                    }
                    // Reached only when the binding's menu view is null. It throws
                    // IllegalArgumentException with a message naming LEFT gravity.
                    throw new IllegalArgumentException(android.support.v4.media.d_2.b("No drawer view found with gravity ").append("LEFT").toString());
                }
                ((DrawerMainBinding) activity.getBinding()).drawer.openDrawer(((DrawerMainBinding) activity.getBinding()).drawerLayout.menuView);
                return;
            }
            case 1: {
                Context context = homeActivity;
                int i2 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, UpgradeActivity.class).putExtra("source", "homepagebanner"));
                return;
            }
            case 2: {
                HomeActivity activity = homeActivity;
                int i3 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Starts help first, then logs the click, then requests the ad on every click.
                activity.startActivity(new Intent(activity, HelpActivity.class));
                Analytics.getInstance().logEvent("ClickMaininterfaceHelp", new JSONObject());
                activity.showRewardedAd();
                return;
            }
            // Any caseIndex outside 0 to 2 opens map mode, with no analytics and no ad.
            default: {
                Context context = homeActivity;
                int i4 = HomeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, MapModeActivity.class));
                return;
            }
        }
    }

    public HomeMenuClickListener(HomeActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        homeActivity = activity;
    }

}
