/*
 * Holds the cache directory path that CacheFileUtils fills once and then reuses.
 */
package app.file;

import java.io.File;

public final class FileConstants {
    public static String cachePath;

    static {
        String separator = File.separator;
    }
}
