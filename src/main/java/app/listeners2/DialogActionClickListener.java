/*
 * Handles clicks for dialog buttons and screen actions, picking the action by kind and casting
 * target to the type that case expects. Actions range from restarting mock work or closing a
 * dialog or activity, to clearing search history, asking for overlay permission and stopping a PC
 * connection session. MockLocationMapClickListener uses kind 1 to close its info dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import session.ConnectSession;
import app.databinding.SearchCityBinding;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SettingActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.StartupActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.connect.ConnectWithPC;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.discount.DiscountActivity;

import java.util.Objects;

public final class DialogActionClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object target;

    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                ((MockLocationActivity) target).startWork();
                break;
            case 1:
                ((Dialog) target).dismiss();
                break;
            case 2:
            {
                // Clear the search history
                SearchCityActivity activity = (SearchCityActivity) target;
                // clear() empties every key in this preferences file, not only history entries.
                // The in-memory locations list is cleared as well, so both stay empty together.
                activity.preferences.edit().clear().apply();
                activity.locations.clear();
                ((SearchCityBinding) activity.binding).loadingView.setVisibility(View.GONE);
                ((SearchCityBinding) activity.binding).resultsList.setVisibility(View.GONE);
                break;
            }
            case 3:
            {
                SettingActivity activity = (SettingActivity) target;
                // Opens the overlay permission screen for this package; the outcome comes back to
                // SettingActivity's activity result handling under request code 1011.
                activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + activity.getPackageName())),
                        1011);
                break;
            }
            case 4:
                ((StartupActivity) target).finish();
                break;
            case 5:
            {
                ConnectSession session = ((ConnectWithPC) target).controller;
                // Throws NullPointerException before stopListener if the screen has no connection
                // controller.
                Objects.requireNonNull(session);
                session.stopListener();
                break;
            }
            // Every kind other than 0 to 5 requires a DiscountActivity target.
            default:
                ((DiscountActivity) target).finish();
                break;
        }
    }

    public DialogActionClickListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }
}
