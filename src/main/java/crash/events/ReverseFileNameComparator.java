/*
 * Orders File objects by name in descending string order; CrashEventStore uses it to list report
 * files newest name first.
 */
package crash.events;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class ReverseFileNameComparator implements Comparator {
	public static final ReverseFileNameComparator INSTANCE = new ReverseFileNameComparator();

	public ReverseFileNameComparator() {
	}

	@Override
	public final int compare(Object o1, Object o2) {
		File file = (File) o1;
		File file2 = (File) o2;
		Charset charset = CrashEventStore.UTF_8;
		// The arguments are swapped to reverse the order, e.g. "event0000000002" sorts before
		// "event0000000001". As a raw Comparator, it throws ClassCastException for non-File
		// elements.
		return file2.getName().compareTo(file.getName());
	}
}
