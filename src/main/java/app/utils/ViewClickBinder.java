/*
 * Attaches a click listener to a view in one static call, replacing any listener set before.
 */
package app.utils;

import android.view.View;

public final class ViewClickBinder {
    private ViewClickBinder() {
    }

    /** Sets the view's click listener. */
    public static void bind(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
