/*
 * Totals the file sizes under the internal cache folder, and under the external cache folder when
 * external storage is mounted, and turns the byte count into a short size text. Clearing walks the
 * same two folders, deleting their contents depth-first.
 */
package com.raltavio.client.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache directories: their total size, and emptying them.
 */
public class CacheUtils {

    private CacheUtils() {
    }

    /** The size of the internal and external cache, e.g. "1.5MB" or "0K". */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // The same mounted check guards both the size and the clearing; getExternalCacheDir may
        // still return null, which folderSize and deleteDir treat as empty.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Empties dir, keeping dir itself. */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Subfolders are emptied before their own delete(), which would not remove a non-empty
        // folder; delete results are ignored.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, which counts as zero bytes.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Worked cases are 500 bytes giving "0K", 1536 bytes giving "1.5KB", and 1572864 bytes giving
     * "1.5MB"; Locale.US keeps the decimal point a dot.
     */
    static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", gb);
    }
}
