/*
 * Returns the external-storage state string for the volume that holds the given path.
 */
package app.bundle;

import android.os.Environment;

import java.io.File;

public final class ExternalStorage {

    public static String getStorageState(File path) {
        return Environment.getExternalStorageState(path);
    }
}
