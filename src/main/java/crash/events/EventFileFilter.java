/*
 * Accepts every file whose name begins with "event", including the OOM-marked ones ending in "_"
 * that FinishedEventFileFilter rejects.
 */
package crash.events;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
	public static final EventFileFilter INSTANCE = new EventFileFilter();

	@Override
	public final boolean accept(File file, String s) {
		Charset charset = CrashEventStore.UTF_8;
		// Accept all filenames that start with "event".
		return s.startsWith("event");
	}
}
