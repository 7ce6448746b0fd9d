package reflect.access;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;

/**
 * Used from Java 9 on, where setAccessible may be refused: a refusal becomes a JsonIOException.
 */
public final class ModernAccessibilityBypass extends AccessibleObjectHelper {
	@Override
	public final void makeAccessible(AccessibleObject accessibleObject) {
		try {
			accessibleObject.setAccessible(true);
		} catch (RuntimeException e) {
			throw new JsonIOException("Failed making " + accessibleObject + " accessible", e);
		}
	}
}
