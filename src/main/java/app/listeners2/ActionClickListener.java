/*
 * Routes a click to one of eleven screen or dialog actions, chosen by the kind value given at
 * construction, with target cast to the type that branch expects. Actions include going back,
 * opening other activities or system settings, starting mock work, searching cities and running a
 * VIP unlock. The city search hands its results to SearchCityGeocodeCallback, which closes the
 * progress dialog opened here. A kind paired with the wrong target type fails with
 * ClassCastException at click time, not at construction.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.databinding.CornerIconsBinding;
import app.databinding.SearchCityBinding;
import app.dialog.TextDialog;
import tasks.TaskRunnable;
import app.util.AppPrefs;
import app.util.AutoStartUtils;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HelpActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HistoryActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MapModeActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MoreActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SettingActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.StartupActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect.ConnectWithPC;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.utils.VIPFeatureController.VipUnlockCallback;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.RewardAdUnlockVIPPopup;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.WatchAdDialog;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Selects the switch branch; each value from 0 to 10 has its own case, and any other value
     * falls to the WatchAdDialog branch.
     */
    public final int kind;
    /**
     * Object whose type must match the branch picked by kind.
     */
    public final Object target;

    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                ((HelpActivity) target).onBackPressed();
                break;
            case 1:
            {
                // Select map mode 0 and remember it
                MapModeActivity activity = (MapModeActivity) target;
                ((CornerIconsBinding) activity.binding).iconB.setImageResource(2131689577);
                ((CornerIconsBinding) activity.binding).iconC.setImageResource(2131689578);
                activity.getSharedPreferences("user_data", 0).edit().putInt("MAP_MODE_KEY", 0).apply();
                break;
            }
            case 2:
            {
                MockLocationActivity activity = (MockLocationActivity) target;
                // Set before startWork so that MockLocationMapListener.onUnlocked later starts
                // mocking with "starticon" rather than "start".
                activity.mockingActive = true;
                activity.startWork();
                break;
            }
            case 3:
            {
                MoreActivity activity = (MoreActivity) target;
                activity.startActivity(new Intent(activity, HistoryActivity.class).putExtra("isFavorite", true));
                // Clears the "fav" flag in the "flag" preferences once the favorites list has been
                // opened.
                activity.getSharedPreferences("flag", 0).edit().putBoolean("fav", false).apply();
                break;
            }
            case 4:
            {
                SearchCityActivity activity = (SearchCityActivity) target;
                String query = ((SearchCityBinding) activity.binding).searchInput.getText().toString();
                // An empty query does nothing: no keyboard change, no dialog, no search.
                if (!TextUtils.isEmpty(query))
                {
                    activity.hideKeyboard(((SearchCityBinding) activity.binding).searchInput, activity);
                    // The helper dialog may be null; when present it is shown here and dismissed
                    // by SearchCityGeocodeCallback once results or the empty state arrive.
                    Dialog dialog = activity.helper;
                    if (dialog != null) {
                        dialog.show();
                    }
                    activity.geocoder.searchCities(query, new SearchCityGeocodeCallback(activity));
                }
                break;
            }
            case 5:
            {
                // Open the developer options, or the general settings where they are not available
                SettingActivity activity = (SettingActivity) target;
                try {
                    // The intent goes through the activity's result launcher, not startActivity.
                    // If launching throws, for example because no activity handles the developer
                    // settings action, the catch retries with the general settings action.
                    activity.getLocationPermissionLauncher().launch(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                }
                catch (Exception e) {
                    activity.getLocationPermissionLauncher().launch(new Intent("android.settings.SETTINGS"));
                }
                break;
            }
            case 6:
            {
                StartupActivity activity = (StartupActivity) target;
                // Only when the auto-start settings screen cannot be opened (the call returns
                // false) is the startup preference set and a short toast shown.
                if (!AutoStartUtils.startAutoStartSettings(activity, true))
                {
                    // getInstance is called before the static preferences field is read; a null
                    // instance throws NullPointerException here.
                    Objects.requireNonNull(AppPrefs.getInstance());
                    AppPrefs.preferences.edit().putBoolean("PREFERENCES_STARTUP_SETTING", true).apply();
                    Toast.makeText(activity, 2131886526, 0).show();
                }
                break;
            }
            case 7:
                ((ConnectWithPC) target).onBackPressed();
                break;
            case 8:
                ((Dialog) target).dismiss();
                break;
            case 9:
                ((TextDialog) target).dismiss();
                break;
            case 10:
            {
                final RewardAdUnlockVIPPopup popup = (RewardAdUnlockVIPPopup) target;
                // The popup's listener must be a VipUnlockCallback, or the cast fails.
                final VipUnlockCallback callback = (VipUnlockCallback) popup.listener;
                final VIPFeatureController controller = callback.controller;

                // The unlock click is handled first; the follow-up task is then posted to the
                // activity's UI thread, so it runs after this click handler returns.
                controller.handleUnlockClick();
                controller.activity.runOnUiThread(new TaskRunnable(controller, 8));

                break;
            }
            // Negative kinds and kinds above 10 also reach this branch, so target must then be a
            // WatchAdDialog.
            default:
                ((WatchAdDialog) target).dismiss();
                break;
        }
    }

    public ActionClickListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }
}
