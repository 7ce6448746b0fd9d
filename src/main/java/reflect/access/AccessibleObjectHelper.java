package reflect.access;

import java.lang.reflect.AccessibleObject;

import platform.AndroidVersion;

public abstract class AccessibleObjectHelper {
	/**
	 * Chosen once at class load from AndroidVersion.sdkInt. SDK versions below 9 get the legacy
	 * variant.
	 */
	public static final AccessibleObjectHelper INSTANCE = AndroidVersion.sdkInt < 9 ? new LegacyAccessibilityBypass() : new ModernAccessibilityBypass();

	public abstract void makeAccessible(AccessibleObject accessibleObject);
}
