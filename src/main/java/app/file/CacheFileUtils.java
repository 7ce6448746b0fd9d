/*
 * Creates empty files in a cache directory and turns them into URIs. The directory path is shared
 * through FileConstants.cachePath. When that path is empty, the first call uses an
 * "agentweb-cache" folder under the external cache directory, creates it and stores its path, so
 * later calls skip the storage check. getFileUri chooses the kind of URI by API level.
 */
package app.file;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.bundle.ExternalStorage;

import java.io.File;
import java.io.IOException;

public final class CacheFileUtils {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Returns null when no directory is available. An existing file of the same name is deleted
     * and recreated, so its old contents are gone.
     */
    public static File createCacheFile(Context context, String fileName) throws IOException {
        String storagePath = null;

        if (!TextUtils.isEmpty(FileConstants.cachePath)) {
            storagePath = FileConstants.cachePath;
        } else {
            File externalCacheDir = context.getExternalCacheDir();
            // Only the exact state "mounted" counts; any other state makes the method return null.
            boolean mounted = "mounted".equals(ExternalStorage.getStorageState(externalCacheDir));
            storagePath = mounted ? externalCacheDir.getAbsolutePath() : null;
            if (TextUtils.isEmpty(storagePath)) {
                return null;
            }
            externalCacheDir = new File(storagePath, "agentweb-cache");
            try {
                if (!externalCacheDir.exists()) {
                    externalCacheDir.mkdirs();
                }
            } catch (Throwable igone) {
                String cachePath = FileConstants.cachePath;
            }

            externalCacheDir.getAbsolutePath();
            externalCacheDir.getPath();
            String cachePath = FileConstants.cachePath;
            storagePath = externalCacheDir.getAbsolutePath();
            FileConstants.cachePath = storagePath;
        }

        if (TextUtils.isEmpty(storagePath)) {
            return null;
        } else {
            File file = new File(storagePath, fileName);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
                return file;
            } else {
                file.createNewFile();
                return file;
            }
        }
    }

    public static Uri getFileUri(Context context, File file) {
        Uri imageContentUri = null;
        // From API 24 a content URI is built. Its authority, the package name plus
        // ".AgentWebFileProvider", must match a provider the app declares.
        if (Build.VERSION.SDK_INT >= 24) {
            imageContentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".AgentWebFileProvider", file);
        } else {
            imageContentUri = Uri.fromFile(file);
        }
        return imageContentUri;
    }
}
