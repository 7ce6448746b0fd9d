package app.listeners2;

import android.content.Intent;
import android.view.View;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SettingActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.StartupActivity;

/**
 * Sets up navigation on the settings screen: kind 0 goes back, and any other kind opens the
 * startup screen.
 */
public final class SettingNavigationClickListener implements View.OnClickListener
{
    public final int kind;
    public final SettingActivity activity;

    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                activity.onBackPressed();
                break;
            // Any non-zero kind lands here, so only 0 means back.
            default:
                // Starts StartupActivity on top of the settings screen without finishing it.
                activity.startActivity(new Intent(activity, StartupActivity.class));
                break;
        }
    }

    public SettingNavigationClickListener(SettingActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }
}
