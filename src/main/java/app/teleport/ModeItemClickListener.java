/*
 * Sets the route mode from the chosen list item: item 0 picks one-way mode (mMode 0) and item 1
 * picks cycle mode (mMode 1), each with its own icon. Any other position changes nothing.
 * StartTeleportListener reads mMode and, in mode 1, appends each round a second time in reverse.
 */
package app.teleport;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.MapScreenBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

public final class ModeItemClickListener implements AdapterView.OnItemClickListener {
   public final TeleportActivity activity;

   public ModeItemClickListener(TeleportActivity teleportActivity) {
      this.activity = teleportActivity;
   }

   @Override // android.widget.AdapterView.OnItemClickListener
   public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
      TeleportActivity teleportActivity = this.activity;
      if (i == 0) {
         ((MapScreenBinding) teleportActivity.getBinding()).clearIcon.setImageResource(R.drawable.ic_one_way);
         teleportActivity.mMode = 0;
      } else if (i == 1) {
         teleportActivity.mMode = 1;
         ((MapScreenBinding) teleportActivity.getBinding()).clearIcon.setImageResource(R.drawable.ic_cycle);
      }
   }
}
