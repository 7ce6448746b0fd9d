/*
 * Handles two map screen clicks, chosen by kind: zooming the map out, or the fluctuation feature
 * button. With fluctuation already enabled that button does nothing. Otherwise a VIP user, as
 * recorded in the "VIP" preferences that SplashCallback writes, gets the feature started through
 * onSubEvent. Other users get an explanatory dialog that cannot be cancelled.
 */
package app.listeners2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import app.databinding.MapOverlayBinding;
import app.dialog2.MockDialogClickListener;
import app.util.AppStateKt;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.MockLocationActivity;

public final class MockLocationMapClickListener implements View.OnClickListener
{
    public final int kind;
    public final MockLocationActivity activity;

    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 0:
            {
                // Null until the map is ready, in which case the click does nothing.
                GoogleMap map = activity.googleMap;
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
            }
            default:
            {
                if (!AppStateKt.isFluctuationEnabled(activity))
                {
                    // Reads the same "vip" flag that SplashCallback stores after a purchases
                    // query; it defaults to false when never written.
                    if (activity.getSharedPreferences("VIP", 0).getBoolean("vip", false))
                    {
                        ((MapOverlayBinding) activity.getBinding()).iconOne.setImageResource(2131689511);
                        activity.onSubEvent(new MockLocationActivity.SubEvent());
                    }
                    else
                    {
                        // Explain the feature in a dialog instead of starting it
                        Dialog dialog = new Dialog(activity);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // Color value 0 is fully transparent, so only the content layout is
                            // visible.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                        // setContentView, or Android throws.
                        dialog.requestWindowFeature(1);
                        dialog.setCancelable(false);
                        dialog.setContentView(2131558529);
                        // The buttons are looked up after setContentView, and the lookups depend
                        // on both ids existing in that layout; a missing id gives a
                        // NullPointerException.
                        dialog.show();
                        ((TextView) dialog.findViewById(2131362029)).setOnClickListener(new DialogActionClickListener(dialog, 1));
                        ((TextView) dialog.findViewById(2131362070)).setOnClickListener(new MockDialogClickListener(activity, dialog, 1));
                    }
                }
                break;
            }
        }
    }

    public MockLocationMapClickListener(MockLocationActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }
}
