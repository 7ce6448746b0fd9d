/*
 * Serves three joystick-screen buttons from one class, chosen by the action code given at
 * construction. Code 0 turns the circular seek bar to 0, code 1 picks speed icon set 1 and puts
 * the linear seek bar at 1, and any other code toggles the floating overlay. Without
 * draw-over-apps permission the toggle opens the system settings screen. With it, an enabled
 * overlay is turned off only through a confirmation dialog, while a disabled one is turned on at
 * once.
 */
package app.joystick.listener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.databinding.MapControlBinding;
import app.listeners2.ActionClickListener;
import app.util.AppStateKt;
import com.applovin.sdk.R;
import com.fentefen.common.base.BaseActivity;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final int action;
    public final JoystickActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    BaseActivity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    ((MapControlBinding) activity.getBinding()).circleSeekBar.setCurProcess(0);
                    return;
                }
            case 1:
                {
                    JoystickActivity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    activity.setSpeedIcons(1);
                    ((MapControlBinding) activity.getBinding()).seekBar.setProgress(1);
                    return;
                }
            default:
                {
                    JoystickActivity activity = this.activity;
                    int initMarker = JoystickActivity.initMarker;
                    if (AppStateKt.canDrawOverlay(activity)) {
                        if (AppStateKt.isOverlayEnabled(activity)) {
                            // Ask before turning the overlay off
                            Dialog dialog = new Dialog(activity);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // Color 0 is fully transparent, so only the layout's own
                                // background shows.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            // Feature 1 drops the title bar and must come before setContentView,
                            // since Android throws if a feature is requested after content is
                            // added.
                            dialog.requestWindowFeature(1);
                            // Back presses and outside taps leave the dialog open, so the user
                            // leaves it through its buttons.
                            dialog.setCancelable(false);
                            dialog.setContentView(2131558637);
                            TextView confirmButton = (TextView) dialog.findViewById(2131362070);
                            TextView contentView = (TextView) dialog.findViewById(R.id.content);
                            TextView titleView = (TextView) dialog.findViewById(R.id.title);
                            confirmButton.setText(activity.getString(com.alipay.mobile.framework.R.string.confirm));
                            titleView.setText(activity.getString(2131886345));
                            contentView.setText(activity.getString(2131886517));
                            // Confirming hands over to code 0 of OverlayDialogClickListener, which
                            // dismisses the dialog and does the actual disable.
                            confirmButton.setOnClickListener(new OverlayDialogClickListener(dialog, activity, 0));
                            ((TextView) dialog.findViewById(2131362029)).setOnClickListener(new ActionClickListener(dialog, 8));
                            dialog.show();
                        } else {
                            ((MapControlBinding) activity.getBinding()).iconC.setImageResource(2131689617);
                            // The icon and the service's overlayAllowed value change alongside
                            // setOverlayEnabled, the reverse of what the confirm path in
                            // OverlayDialogClickListener does.
                            AppStateKt.setOverlayEnabled(activity);
                            JoystickService.Holder holder = JoystickService.holder;
                            JoystickService.overlayAllowed.setValue(Boolean.TRUE);
                        }
                    } else {
                        // The package: URI opens the settings screen on this app's own entry, and
                        // the outcome comes back to the activity's onActivityResult with request
                        // code 1012.
                        activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                Uri.parse(new StringBuilder("package:").append(activity.getPackageName())
                                .toString())), 1012);
                    }
                    return;
                }
        }
    }

    public OverlayPermissionClickListener(JoystickActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
