/*
 * Tracks a press on a view tied to a map marker and turns a completed tap into an onLongPress
 * callback. A down event inside the view's bounds marks the press and shows the marker's info
 * window. An up event inside the bounds schedules pressRunnable 150 ms later, which clears the
 * press and calls onLongPress. A cancel, or any event outside the bounds, clears the press and
 * removes the pending runnable, so the callback is not made. All of this runs on the thread whose
 * Looper the Handler was created on.
 */
package app.dialog2;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

public abstract class MarkerTouchListener implements View.OnTouchListener{
    public final View view;

    /**
     * May be null. In that case no info window is shown, but onLongPress is still called with
     * null.
     */
    public Marker marker;

    public final Handler handler = new Handler();
    /**
     * True from an in-bounds down event until the press is dismissed, so repeated down events do
     * not restart it.
     */
    public boolean pressed = false;

    // Runs shortly after the finger is lifted, if the press is still active
    public final Runnable pressRunnable = new Runnable() {
        @Override
        public final void run() {
            if (dismissPressState()) {
                MarkerTouchListener.this.onLongPress(MarkerTouchListener.this.marker);
            }
        }
    };


    public abstract void onLongPress(Marker marker);

    /**
     * Clears the press and any pending runnable, then shows the info window again. Returns whether
     * a press was active, which pressRunnable uses so onLongPress fires at most once per press.
     */
    public final boolean dismissPressState() {
        if (this.pressed) {
            this.pressed = false;
            handler.removeCallbacks(this.pressRunnable);
            Marker marker = this.marker;
            if (marker != null) {
                marker.showInfoWindow();
            }
            return true;
        }
        return false;
    }

    public MarkerTouchListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches outside the bounds of the tracked view cancel the press
        if (0.0f <= motionEvent.getX() && motionEvent.getX() <= ((float) this.view.getWidth()) && 0.0f <= motionEvent.getY() && motionEvent.getY() <= ((float) this.view.getHeight())) {
            int actionMasked = motionEvent.getActionMasked();
            // Masked action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Other actions
            // inside the bounds change nothing.
            if (actionMasked != 0) {
                if (actionMasked == 1) {
                    // An up event does not clear pressed. The delayed runnable does, so a cancel
                    // or out-of-bounds event within 150 ms stops the callback.
                    this.handler.postDelayed(this.pressRunnable, 150);
                } else if (actionMasked == 3) {
                    dismissPressState();
                }
            } else if (!this.pressed) {
                this.pressed = true;
                this.handler.removeCallbacks(this.pressRunnable);
                Marker marker = this.marker;
                if (marker != null) {
                    marker.showInfoWindow();
                }
            }
        } else {
            dismissPressState();
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }

}
