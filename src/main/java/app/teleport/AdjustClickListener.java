/*
 * Handles clicks for four controls of the teleport screen. The action code fixed at construction
 * picks the control: lowering the cooling time, zooming the map out, removing an entry from the
 * route list, or opening developer settings and logging an analytics event. Each branch reads and
 * writes fields of the shared TeleportActivity and its view binding directly, so the binding must
 * exist before any click arrives. onClick hands off to handleClick and lets its checked
 * JSONException escape unwrapped.
 */
package app.teleport;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import analytics.Analytics;
import app.databinding.MapScreenBinding;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustClickListener implements View.OnClickListener {
   /**
    * Every branch reads and changes this activity's fields and views, and it is held for the
    * listener's whole life.
    */
   public final TeleportActivity activity;
   // selects which control this listener serves
   public final int action;

   /**
    * Actions 0 to 2 pick the explicit cases; any other value, negative ones included, falls
    * through to the developer-settings branch.
    */
   public AdjustClickListener(TeleportActivity teleportActivity, int i) {
      this.action = i;
      this.activity = teleportActivity;
   }

   private final void handleClick(View view) throws JSONException {
      TeleportActivity teleportActivity;
      switch (this.action) {
         case 0:
            teleportActivity = this.activity;
            double d = teleportActivity.mCoolingTime;
            // Lowers the value in steps of 0.5 but never below 0.5. From 1.0 one click gives 0.5;
            // at 0.5 the value stays put, but the text and icon are still refreshed.
            if (d > 0.5d) {
               teleportActivity.mCoolingTime = d - 0.5d;
            }
            ((MapScreenBinding) teleportActivity.getBinding()).phoneText.setText(String.valueOf(teleportActivity.mCoolingTime));
            // The exact comparison works because both listeners here only move the value in steps
            // of 0.5, which doubles represent exactly.
            if (teleportActivity.mCoolingTime == 0.5d) {
               ((MapScreenBinding) teleportActivity.getBinding()).directionsButton.setImageResource(R.drawable.ic_keyboard_arrow_down);
               return;
            }
            return;
         case 1:
            teleportActivity = this.activity;
            // The map field is null until the activity receives the map, so clicks before then do
            // nothing.
            GoogleMap googleMap = teleportActivity.mGoogleMap;
            if (googleMap != null) {
               googleMap.animateCamera(CameraUpdateFactory.zoomOut());
               return;
            }
            return;
         case 2:
            teleportActivity = this.activity;
            ArrayList<PathWay> arrayList = teleportActivity.mCities;
            arrayList.remove(i9.b_2.m(arrayList));
            // With fewer than two entries left, the route display is reset: the label is cleared,
            // the star is hidden and the toolbar goes back to its plain card background.
            if (teleportActivity.mCities.size() >= 2) {
               TextView textView = ((MapScreenBinding) teleportActivity.getBinding()).countText;
               ArrayList<PathWay> arrayList2 = teleportActivity.mCities;
               textView.setText(arrayList2.get(i9.b_2.m(arrayList2)).name);
               teleportActivity.refreshPathway();
               return;
            } else {
               ((MapScreenBinding) teleportActivity.getBinding()).countText.setText("");
               ((MapScreenBinding) teleportActivity.getBinding()).starIcon.setVisibility(View.GONE);
               ((MapScreenBinding) teleportActivity.getBinding()).toolbarLayout.setBackground(teleportActivity.getDrawable(R.drawable.card_item_radius));
               return;
            }
         default:
            teleportActivity = this.activity;
            // The settings screen is opened first. The event name then depends on the secure
            // "development_settings_enabled" value, where a missing value counts as 0: non-zero
            // logs the mock-location banner event, zero logs the developer-options banner event.
            teleportActivity.openDeveloperSettings();
            Context applicationContext = teleportActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
            if (Settings.Secure.getInt(applicationContext.getContentResolver(), "development_settings_enabled", 0) != 0) {
               Log.e("REPORTING", "-----------------EnableMockLocationBanner---------------------------------");
               Log.e("REPORTING", "click");
               Analytics.getInstance().logEvent("EnableMockLocationBanner", new JSONObject().put("action", "click"));
               return;
            }
            Log.e("REPORTING", "-----------------EnableDeveloperOptionsBanner---------------------------------");
            Log.e("REPORTING", "click");
            Analytics.getInstance().logEvent("EnableDeveloperOptionsBanner", new JSONObject().put("action", "click"));
      }
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      // Any throwable from handleClick passes through rethrow unchanged, including the checked
      // JSONException from building the event payload. rethrow never returns, so the throw keyword
      // here only satisfies the compiler.
      try {
         handleClick(view);
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   // rethrows any throwable without wrapping it, checked ones included
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
