/*
 * Reports the current grant state of each requested permission to the activity's result callback
 * without showing any prompt.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionResultDispatcher implements Runnable {
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;

    public PermissionResultDispatcher(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int[] results = new int[this.permissions.length];
        PackageManager packageManager = this.activity.getPackageManager();
        String packageName = this.activity.getPackageName();
        int length = this.permissions.length;
        for (int i = 0; i < length; i++) {
            // Each entry is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, in the same
            // order as permissions.
            results[i] = packageManager.checkPermission(this.permissions[i], packageName);
        }
        ((PermissionCompat.PermissionResultCallback) this.activity).onRequestPermissionsResult(this.requestCode, this.permissions, results);
    }
}
