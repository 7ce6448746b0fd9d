/*
 * On cancel of a dialog, removes the activity's pending mainRunnable from its main handler, then
 * dismisses the dialog held in mapHelper and drops the reference to it.
 */
package app.route.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDialogCancelListener implements DialogInterface.OnCancelListener {
    public final RouteActivity activity;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        RouteActivity activity = this.activity;
        int i = RouteActivity.classInitMarker;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Handler handler = activity.mainHandler;
        if (handler != null) {
            // The callback is removed before the dismiss, so a queued run does not fire after the
            // dialog is gone.
            handler.removeCallbacks(activity.mainRunnable);
        }
        Dialog dialog = activity.mapHelper;
        // mapHelper must be set when cancel fires; checkNotNull throws if it is null.
        Intrinsics.checkNotNull(dialog);
        if (dialog.isShowing()) {
            Dialog dialog2 = activity.mapHelper;
            Intrinsics.checkNotNull(dialog2);
            dialog2.dismiss();
        }
        // Cleared so the activity keeps no reference to the dismissed dialog.
        activity.mapHelper = null;
    }

    public RouteDialogCancelListener(RouteActivity activity) {
        this.activity = activity;
    }
}
