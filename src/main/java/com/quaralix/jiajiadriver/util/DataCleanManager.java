/*
 * getTotalCacheSize adds up the bytes of the internal cache folder and, when external storage is
 * mounted, the external one, then formats the total with getFormatSize. clearAllCache empties the
 * same folders. getFolderSize and deleteDir both walk the tree recursively and treat a null or
 * unlistable folder as empty, so a missing external cache adds 0 bytes and is skipped.
 */
package com.quaralix.jiajiadriver.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Measures and clears the app's cache folders: the internal cache and, when storage is mounted,
 * the external one.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, which getFolderSize counts as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied before its own delete, because File.delete removes a directory
            // only when it is empty.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // A failed delete is ignored; the file stays and the loop goes on with the next child.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file counts its length in bytes.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * e.g. "512B", "1.50KB", "2.25MB".
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // For example, 1,572,864 bytes gives 1536 KB, then 1.5 MB, shown as "1.50MB"; GB is the
        // last unit, so larger totals stay in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format("%.2f%s", value, units[unit]);
    }
}
