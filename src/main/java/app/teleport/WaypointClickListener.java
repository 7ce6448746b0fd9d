/*
 * Handles three controls by action code. They open the search panel on a copy of the route, the
 * same as action 1 of RepeatClickListener. They also add a waypoint through the city search while
 * the route has fewer than 20 entries, or launch the city search with choice 0.
 */
package app.teleport;

import android.view.View;

import app.databinding.MapScreenBinding;

import com.blankj.utilcode.util.ToastUtils;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

public final class WaypointClickListener implements View.OnClickListener {
   public final TeleportActivity activity;
   // selects which control this listener serves
   public final int action;

   public WaypointClickListener(TeleportActivity teleportActivity, int i) {
      this.action = i;
      this.activity = teleportActivity;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      TeleportActivity teleportActivity;
      switch (this.action) {
         case 0:
            teleportActivity = this.activity;
            teleportActivity.mCitiesSearch.clear();
            teleportActivity.mCitiesSearch.addAll(teleportActivity.mCities);
            ((MapScreenBinding) teleportActivity.getBinding()).searchLayout.setVisibility(View.VISIBLE);
            return;
         case 1:
            teleportActivity = this.activity;
            // The check uses ==, so it blocks exactly when mCities holds 20 entries, counting
            // every entry in the list.
            if (teleportActivity.mCities.size() == 20) {
               ToastUtils.showShort(teleportActivity.getString(R.string.max_20_waypoints_add));
               return;
            }
            teleportActivity.mChoice = 2;
            SearchCityActivity.start(teleportActivity, 6);
            return;
         // Any action other than 0 and 1 lands here, with choice 0 and request code 4.
         default:
            teleportActivity = this.activity;
            teleportActivity.mChoice = 0;
            SearchCityActivity.start(teleportActivity, 4);
      }
   }
}
