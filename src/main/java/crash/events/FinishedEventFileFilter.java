package crash.events;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/**
 * Skips names ending in '_', which writeEvent gives to OOM events, so trimming never counts or
 * deletes them.
 */
public final class FinishedEventFileFilter implements FilenameFilter {
	public static final FinishedEventFileFilter INSTANCE = new FinishedEventFileFilter();

	@Override
	public final boolean accept(File file, String name) {
		Charset charset = CrashEventStore.UTF_8;
		// Accept filenames that start with "event", except those that end with '_'.
		return name.startsWith("event") && !name.endsWith("_");
	}
}
