/*
 * For Java versions before 9, makes a reflected field, method or constructor accessible by calling
 * setAccessible(true) on it directly.
 */
package reflect.access;

import java.lang.reflect.AccessibleObject;

public final class LegacyAccessibilityBypass extends AccessibleObjectHelper {
	public LegacyAccessibilityBypass() {
		super();
	}

	@Override
	public final void makeAccessible(AccessibleObject accessibleObject) {
		accessibleObject.setAccessible(true);
	}
}
