/*
 * Measures and empties the app's internal cache folder and, only when external storage is mounted,
 * its external cache folder, walking each tree recursively. getTotalCacheSize adds both sums and
 * formats the bytes for display; clearAllCache empties both folders but keeps the folders
 * themselves.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's cache (internal and external cache folders): its size as text, and clearing it.
 */
public class CacheUtils {
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = size(context.getCacheDir());
        // A null external cache dir counts as 0. For example, 1,000 internal bytes plus 500
        // external bytes are formatted as 1,500 bytes.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += size(context.getExternalCacheDir());
        }
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            delete(context.getExternalCacheDir());
        }
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A file adds its length and a folder adds its children's sums; a null listing adds 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /** Deletes what the folder holds; the folder stays. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first so that a folder is empty before its own delete; a failed
            // delete is not reported.
            delete(child);
            child.delete();
        }
    }
}
