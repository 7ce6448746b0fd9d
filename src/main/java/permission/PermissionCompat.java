/*
 * Gathers small static wrappers around Activity calls for transitions, finishing, starting for a
 * result and runtime permissions, grouped in nested helper classes, plus two callback interfaces
 * for permission results and request-code checks. Its only logic of its own is
 * shouldShowRationale, which checks the platform version before asking the activity.
 */
package permission;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.bundle.VersionCompat;
import compat.ActivityBase;

public final class PermissionCompat extends ActivityBase {
    public static final int NONE = 0;

    /**
     * Each method in these helpers forwards its arguments unchanged to the Activity method that
     * does the same job.
     */
    public static final class Api16Helper {
        public static void finishTask(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResultWithOptions(Activity activity, Intent intent, int requestCode, Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }

        public static void startIntentSender(Activity activity, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    public static final class Api21Helper {
        public static void finishWithTransition(Activity activity) {
            activity.finishAfterTransition();
        }

        public static void postponeEnter(Activity activity) {
            activity.postponeEnterTransition();
        }

        public static void setEnterCallback(Activity activity, SharedElementCallback sharedElementCallback) {
            activity.setEnterSharedElementCallback(sharedElementCallback);
        }

        public static void setExitCallback(Activity activity, SharedElementCallback sharedElementCallback) {
            activity.setExitSharedElementCallback(sharedElementCallback);
        }

        public static void startPostponedEnter(Activity activity) {
            activity.startPostponedEnterTransition();
        }
    }

    public static final class Api23Helper {
        /**
         * The listener arrives as Object and is cast here, so anything other than an
         * OnSharedElementsReadyListener fails with a ClassCastException.
         */
        public static void notifySharedElementsReady(Object listener) {
            ((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
        }

        public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        public static boolean shouldShowRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    /**
     * Activities that receive permission results implement this; PermissionResultDispatcher casts
     * its activity to this type.
     */
    public interface PermissionResultCallback {
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }

    public interface RequestCodeValidator {
        void validateRequestPermissionsRequestCode(int requestCode);
    }

    /**
     * Returns whether the platform suggests showing a reason before asking for the permission, and
     * false wherever that check cannot apply.
     */
    public static boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
        // The notification permission only exists on newer platform versions.
        if (!VersionCompat.isAtLeastTiramisu() && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23Helper.shouldShowRationale(activity, permission);
        }
        // Before API 23 permissions are granted at install time, so there is no rationale to show.
        return false;
    }
}
