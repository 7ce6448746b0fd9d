/*
 * Version checks that treat a preview build as the next release. A device passes when its SDK
 * level reaches the target. It also passes when it is one level below and runs a non-release
 * codename that sorts at or after the target name.
 */
package app.bundle;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class VersionCompat {

    public static boolean isCodenameAtLeast(@NonNull String targetCodename) {
        String activeCodename = Build.VERSION.CODENAME;
        // The comparison ignores case, so "Tiramisu" matches the codename TIRAMISU or any name
        // that sorts later. Release builds report REL and never pass.
        return !"REL".equals(activeCodename)
                && activeCodename.toUpperCase(Locale.ROOT).compareTo(targetCodename.toUpperCase(Locale.ROOT)) >= 0;
    }

    @Deprecated
    @SuppressLint("RestrictedApi")
    public static boolean isAtLeastS() {
        if (Build.VERSION.SDK_INT < 31) {
            return Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("S");
        }
        return true;
    }

    public static boolean isAtLeastTiramisu() {
        if (Build.VERSION.SDK_INT < 33) {
            return Build.VERSION.SDK_INT >= 32 && isCodenameAtLeast("Tiramisu");
        }
        return true;
    }
}
