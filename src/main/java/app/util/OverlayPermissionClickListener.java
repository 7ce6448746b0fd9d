/*
 * On a dialog click, opens the system screen for letting this app draw over other apps, addressed
 * by a "package:" URI built from the stored context's package name.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OverlayPermissionClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.context;
        try {
            // If no activity handles the action, startActivity throws; the catch keeps the click
            // from crashing and only prints the trace.
            context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
