/*
 * Handles four controls by action code: raising the repeat count, opening the search panel filled
 * with the current route, and launching the city search with two different choice and request-code
 * pairs.
 */
package app.teleport;

import android.view.View;

import app.databinding.MapScreenBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

public final class RepeatClickListener implements View.OnClickListener {
   public final TeleportActivity activity;
   // selects which control this listener serves
   public final int action;

   public RepeatClickListener(TeleportActivity teleportActivity, int i) {
      this.action = i;
      this.activity = teleportActivity;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      TeleportActivity teleportActivity;
      switch (this.action) {
         case 0:
            teleportActivity = this.activity;
            // No upper limit is enforced here; each click adds one and shows the new count.
            // StartTeleportListener uses this count as the number of rounds to add to the run.
            teleportActivity.mTimes++;
            ((MapScreenBinding) teleportActivity.getBinding()).zoomInButton.setImageResource(R.drawable.ic_keyboard_arrow_up);
            ((MapScreenBinding) teleportActivity.getBinding()).ratingText.setText(String.valueOf(teleportActivity.mTimes));
            return;
         case 1:
            teleportActivity = this.activity;
            // The panel edits a copy: the search list is refilled from the route here, and action
            // 2 of TeleportControlListener copies it back when confirmed.
            teleportActivity.mCitiesSearch.clear();
            teleportActivity.mCitiesSearch.addAll(teleportActivity.mCities);
            ((MapScreenBinding) teleportActivity.getBinding()).searchLayout.setVisibility(View.VISIBLE);
            return;
         case 2:
            teleportActivity = this.activity;
            teleportActivity.mChoice = 2;
            SearchCityActivity.start(teleportActivity, 6);
            return;
         // Any action other than 0 to 2 lands here, with choice 1 and request code 5.
         default:
            teleportActivity = this.activity;
            teleportActivity.mChoice = 1;
            SearchCityActivity.start(teleportActivity, 5);
      }
   }
}
