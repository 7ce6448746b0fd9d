/*
 * Chooses once, at class load, one shared strategy for making reflected members accessible: the
 * legacy subclass below Java 9, the other subclass from 9 on.
 */
package reflect.access;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.JavaVersion;

public abstract class AccessibleObjectHelper {
	public static final AccessibleObjectHelper INSTANCE = JavaVersion.getMajorJavaVersion() < 9 ? new LegacyAccessibilityBypass() : new ModernAccessibilityBypass();

	public abstract void makeAccessible(AccessibleObject accessibleObject);
}
