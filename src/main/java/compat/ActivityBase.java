package compat;

import android.content.Context;
import android.os.Process;

/**
 * Context-level permission check; PermissionCompat builds its activity helpers on it.
 */
public class ActivityBase {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
