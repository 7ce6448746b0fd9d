/*
 * Turns taps on the search label into search actions, acting only on finger-up. A tap on the
 * right-hand icon while text is present clears the search and resets the joystick selection and
 * the background. Every other finger-up opens the city search screen. Finger-up events are
 * consumed, and all others return false.
 */
package app.joystick.listener;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import app.databinding.MapControlBinding;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

public final class SearchTouchListener implements View.OnTouchListener {
    public final JoystickActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        JoystickActivity activity = this.activity;
        int initMarker = JoystickActivity.initMarker;
        int action = event.getAction();
        boolean handled = false;
        if (action == 1) {
            // A tap on the right-hand drawable clears the text; otherwise the search screen opens
            Drawable drawable = ((MapControlBinding) activity.getBinding()).labelText.getCompoundDrawables()[2];
            // Index 2 of getCompoundDrawables is the right drawable. The icon zone starts at the
            // right edge minus the right compound padding and the icon width: right 1000, padding
            // 40 and width 48 give 912, so a raw x of 920 hits the icon.
            if (event.getRawX() >= ((MapControlBinding) activity.getBinding()).labelText.getRight() - ((MapControlBinding) activity.getBinding()).labelText.getCompoundPaddingRight()
                    - drawable.getBounds().width()) {
                CharSequence text = ((MapControlBinding) activity.getBinding()).labelText.getText();
                if ((text.length() == 0 ? 1 : 0) != 0) {
                    SearchCityActivity.start(activity, 7);
                } else {
                    ((MapControlBinding) activity.getBinding()).labelText.setText("");
                    ((MapControlBinding) activity.getBinding()).labelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131689565, 0);
                    activity.setJoystickSelected(false);
                    ((MapControlBinding) activity.getBinding()).rootLayout.setBackground(activity.getDrawable(2131231027));
                }
            } else {
                SearchCityActivity.start(activity, 7);
            }
            handled = true;
        }
        return handled;
    }

    public SearchTouchListener(JoystickActivity activity) {
        this.activity = activity;
    }
}
