/*
 * Handles five controls by action code: zooming in, raising the cooling time, copying the search
 * panel back into the route, removing the first route entry, and pausing or resuming a running
 * teleport. The pause toggle works through TeleportService's static timing flag and countdown
 * timer, so it changes the service's shared state as well as the views.
 */
package app.teleport;

import android.os.CountDownTimer;
import android.view.View;

import app.databinding.MapScreenBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.TeleportService;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.PathwayAdapter;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TeleportControlListener implements View.OnClickListener {
   public final TeleportActivity activity;
   // selects which control this listener serves
   public final int action;

   public TeleportControlListener(TeleportActivity teleportActivity, int i) {
      this.action = i;
      this.activity = teleportActivity;
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      TeleportActivity teleportActivity;
      switch (this.action) {
         case 0:
            teleportActivity = this.activity;
            GoogleMap googleMap = teleportActivity.mGoogleMap;
            // Clicks before the map is ready do nothing.
            if (googleMap != null) {
               googleMap.animateCamera(CameraUpdateFactory.zoomIn());
               return;
            }
            return;
         case 1:
            teleportActivity = this.activity;
            // Capped at 3.0: from 2.5 one click gives 3.0, and the next click only shows the
            // 3-hour toast. The exact comparison holds because the value moves in 0.5 steps, which
            // doubles store exactly.
            if (teleportActivity.mCoolingTime == 3.0d) {
               ToastUtils.showShort(teleportActivity.getString(R.string.cooling_time_3_hours));
               return;
            }
            double d = teleportActivity.mCoolingTime + 0.5d;
            teleportActivity.mCoolingTime = d;
            ((MapScreenBinding) teleportActivity.getBinding()).directionsButton.setImageResource(R.drawable.ic_keyboard_arrow_up);
            ((MapScreenBinding) teleportActivity.getBinding()).phoneText.setText(String.valueOf(d));
            return;
         case 2:
            teleportActivity = this.activity;
            // Confirming the panel replaces the route with the edited search copy. If the adapter
            // is unset, the uninitialised-property error is thrown after the lists have already
            // been replaced.
            teleportActivity.mCities.clear();
            teleportActivity.mCities.addAll(teleportActivity.mCitiesSearch);
            PathwayAdapter pathwayAdapter = teleportActivity.mAdapterCities;
            if (pathwayAdapter != null) {
               pathwayAdapter.updateItems(teleportActivity.mCities);
               teleportActivity.refreshPathway();
               ((MapScreenBinding) teleportActivity.getBinding()).searchLayout.setVisibility(View.GONE);
               return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pathwayAdapter");
            throw null;
         case 3:
            teleportActivity = this.activity;
            // Removes the first entry; removing from an empty route throws. With two or more
            // entries left, distanceText shows the new first entry's name; otherwise the route
            // display is reset, as when AdjustClickListener removes an entry.
            teleportActivity.mCities.remove(0);
            if (teleportActivity.mCities.size() >= 2) {
               ((MapScreenBinding) teleportActivity.getBinding()).distanceText.setText(teleportActivity.mCities.get(0).name);
               teleportActivity.refreshPathway();
               return;
            } else {
               ((MapScreenBinding) teleportActivity.getBinding()).distanceText.setText("");
               ((MapScreenBinding) teleportActivity.getBinding()).pinIcon.setVisibility(View.GONE);
               ((MapScreenBinding) teleportActivity.getBinding()).toolbarLayout.setBackground(teleportActivity.getDrawable(R.drawable.card_item_radius));
               return;
            }
         default:
            teleportActivity = this.activity;
            TeleportService.Companion companion = TeleportService.Companion;
            // A TRUE flag means paused. A click then clears the flag, restores the continuing text
            // and icon, and restarts the countdown through the companion. Otherwise it sets the
            // flag, shows the waiting text and cancels the current countdown if there is one.
            if (Intrinsics.areEqual(TeleportService.timingLive.d(), Boolean.TRUE)) {
               TeleportService.timingLive.k(Boolean.FALSE);
               ((MapScreenBinding) teleportActivity.getBinding()).subtitleText.setText(teleportActivity.getString(R.string.let_s_continuing));
               ((MapScreenBinding) teleportActivity.getBinding()).arrowIcon.setImageResource(R.drawable.ic_continue_round);
               companion.startCountDown();
               return;
            }
            TeleportService.timingLive.k(Boolean.TRUE);
            ((MapScreenBinding) teleportActivity.getBinding()).subtitleText.setText(teleportActivity.getString(R.string.pause_waiting));
            ((MapScreenBinding) teleportActivity.getBinding()).arrowIcon.setImageResource(R.drawable.ic_pause_round);
            CountDownTimer countDownTimer = TeleportService.countDownTimer;
            if (countDownTimer != null) {
               countDownTimer.cancel();
            }
      }
   }
}
