/*
 * Opens, or only checks for, a device-specific settings screen where the user can let this app
 * start automatically. startAutoStartSettings tests ROM and brand in a fixed order and builds an
 * intent from the first match, either as an explicit component or as an action. It then optionally
 * starts that intent and reports whether it resolves to an activity. getStartupSettingsComponent
 * supplies the component for one ROM branch, based on an OS-brand probe and the SDK level.
 * Progress is printed to standard output with a fixed tag.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

import app.report.RomUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AutoStartUtils {
    /**
     * Picks one of four activities: the main screen when the probe below matches; the app-control
     * screen on SDK 26 and 27; the startup-manager list on SDK 28 and up and on 23 to 25; and the
     * protect screen below 23. For example, SDK 27 with no probe match gives the app-control
     * screen.
     */
    public static ComponentName getStartupSettingsComponent() {
        Boolean bool;
        try {
            Class<?> systemPropertiesClass = Class.forName("");
            Method method = systemPropertiesClass.getMethod("getOsBrand");
            ClassLoader classLoader = systemPropertiesClass.getClassLoader();
            // The probe succeeds only when the looked-up class has a non-null loader with no
            // parent and its static getOsBrand returns the expected string. Any reflection
            // failure, such as a missing class or method, falls back to false.
            bool = Boolean.valueOf(classLoader != null && classLoader.getParent() == null && "harmony".equals(method.invoke(systemPropertiesClass)));
        } catch (Exception unused) {
            bool = Boolean.FALSE;
        }
        if (bool.booleanValue()) {
            return new ComponentName("", "com.huawei.systemmanager.mainscreen.MainScreenActivity");
        } else if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            return new ComponentName("", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
        } else {
            if (Build.VERSION.SDK_INT >= 28) {
                return new ComponentName("", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            }
            // Only SDK levels below 26 reach this line, so this test separates 23 to 25 from older
            // releases.
            return Build.VERSION.SDK_INT >= 23 ? new ComponentName("", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity") : new ComponentName("", "com.huawei.systemmanager.optimize.process.ProtectActivity");
        }
    }

    /**
     * Returns true only when a screen was chosen, the launch (if requested) did not throw, and the
     * intent resolves. With launch false it only probes. A device that matches no check returns
     * false.
     */
    public static boolean startAutoStartSettings(Context context, boolean launch) {
        ComponentName componentName = null;
        boolean resolved = false;
        System.out.println((Object) ("[JALVEREN_LOG]: " + "AutoStartUtils, startWhiteListSetting."));
        Intent intent = new Intent();
        // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity work when the
        // context is not an activity.
        intent.addFlags(268435456);
        try {
            // Checks run in this order and the first match wins, so a device that matches several
            // checks only gets the earliest one's screen.
            if (Boolean.valueOf(RomUtils.isRom("")).booleanValue()) {
                intent.setAction("miui.intent.action.OP_AUTO_START");
                intent.addCategory("android.intent.category.DEFAULT");
            } else if (Boolean.valueOf(TextUtils.equals(Build.BRAND.toLowerCase(Locale.getDefault()), "samsung")).booleanValue()) {
                componentName = new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity");
            } else if (Boolean.valueOf(TextUtils.equals(Build.BRAND.toLowerCase(Locale.getDefault()), "oneplus")).booleanValue()) {
                componentName = new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
            } else if (Boolean.valueOf(RomUtils.isRom("EMUI")).booleanValue()) {
                componentName = getStartupSettingsComponent();
            } else if (Boolean.valueOf(RomUtils.isRom("VIVO")).booleanValue()) {
                // The flattened "package/.Class" form expands the leading dot to the package name
                // given before the slash.
                componentName = Build.VERSION.SDK_INT >= 23 ? ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity") : new ComponentName("", "com.iqoo.secure.ui.phoneoptimize.SoftwareManagerActivity");
            } else if (Boolean.valueOf(RomUtils.isRom("FLYME")).booleanValue()) {
                componentName = ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity");
            } else if (Boolean.valueOf(RomUtils.isRom("OPPO")).booleanValue()) {
                componentName = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
            } else if (Boolean.valueOf(RomUtils.isRom("") || RomUtils.isRom("360")).booleanValue()) {
                componentName = new ComponentName("com.yulong.android.coolsafe", "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity");
            } else if (Boolean.valueOf(RomUtils.isRom("SMARTISAN")).booleanValue()) {
                // This branch and the next set only an action and leave the component null, so the
                // intent resolves implicitly.
                intent.setAction("android.settings.SETTINGS");
            } else if (Boolean.valueOf(TextUtils.equals(Build.BRAND.toLowerCase(Locale.getDefault()), "letv")).booleanValue()) {
                intent.setAction("com.letv.android.permissionautoboot");
            }
            if (componentName != null || intent.getAction() != null) {
                intent.setComponent(componentName);
                StringBuilder sb = new StringBuilder();
                sb.append("AutoStartUtils, startWhiteListSetting, intent = ");
                sb.append(intent);
                String message = sb.toString();
                Intrinsics.checkNotNull(message, "log");
                System.out.println((Object) ("[JALVEREN_LOG]: " + message));
                // Starting comes before the resolve check, so an unhandled intent throws
                // ActivityNotFoundException here and the catch returns false. The resolve check
                // decides the result only when the launch succeeded or was skipped.
                if (launch) {
                    context.startActivity(intent);
                }
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    resolved = true;
                }
            }
            return resolved;
        } catch (Exception unused) {
            return false;
        }
    }
}
