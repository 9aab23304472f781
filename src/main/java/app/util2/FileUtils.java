/*
 * File-system helpers for a video cache directory: expiry cleanup, recursive and shallow deletion,
 * size totals and timestamp refresh. clearExpired walks the top-level entries of a root and
 * deletes those whose newest modification time falls outside a window. It calls touch to refresh
 * the entry matching the current save path. touch falls back to creating and deleting a probe file
 * when setting the time fails.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    private static final Object LOCK = new Object();

    public static void clearExpired(File rootDir, long deltaTime, String savePath) throws IOException {
        if (rootDir != null && rootDir.exists()) {
            File[] files = rootDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Stops the scan at the first entry whose path contains the proxy URL for
                    // savePath, after refreshing its time, so entries listed after it are not
                    // checked for expiry in this call.
                    if (!TextUtils.isEmpty(savePath)
                            && file.getAbsolutePath().contains(ProxyUrlUtils.getProxyUrl(savePath))) {
                        touch(file);
                        break;
                    }
                    if (isExpired(file, deltaTime)) {
                        deleteRecursive(file);
                    }
                }
            }
        }
    }

    public static void deleteRecursive(File file) {
        if (null != file && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else {
                File[] files = file.listFiles();
                // A null listing is treated as empty, so the directory itself is still deleted.
                for (File file1 : files != null ? files : new File[0]) {
                    deleteRecursive(file1);
                }
                file.delete();
            }
        }
    }

    /**
     * Deletes direct children only, so a nested non-empty subdirectory makes it return false with
     * the directory left in place. A null or missing file counts as success, as does a directory
     * whose listing fails, which is then not deleted.
     */
    public static boolean deleteDirectory(File file) {
        if (null != file && file.exists()) {
            if (file.isDirectory()) { // 如果file为文件夹
                File[] files = file.listFiles();
                if (files == null) {
                    return true;
                }
                for (File subFile : files) {
                    if (!subFile.delete()) {
                        return false;
                    }
                }
                return file.delete();
            } else {
                return file.delete();
            }
        }
        return true;
    }

    /**
     * Sums file lengths recursively; a directory whose listing fails contributes 0.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            if (fileList == null) {
                return 0L;
            }
            for (File cacheFile : fileList) {
                size = size + getFolderSize(cacheFile);
            }
            return size;
        } else {
            size = file.length();
            return size;
        }
    }

    public static File getVideoCacheDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, and the File
        // constructor then treats the child name as a relative path.
        return new File(context.getExternalFilesDir("Video"), "exampleapp");
    }

    private static boolean isExpired(File file, long deltaTime) {
        boolean isDel = false;
        if (file != null && file.exists()) {
            long lastModifiedTime = file.lastModified();
            // For a directory, takes the newest time among it and its direct children only; deeper
            // levels are not read.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File subFile : files != null ? files : new File[0]) {
                    lastModifiedTime = Math.max(subFile.lastModified(),lastModifiedTime);
                }
            }
            // Uses the absolute gap, so times ahead of the clock also count: with deltaTime 1000,
            // a last change 1500 ms ago or 1500 ms ahead both expire the entry.
            if (Math.abs(System.currentTimeMillis() - lastModifiedTime) > deltaTime) {
                isDel = true;
            }
        }
        return isDel;
    }

    /**
     * Creates and removes a probe named tempFile inside the given directory; an IOException from
     * createNewFile propagates to touch's caller.
     */
    private static void testWrite(File from) throws IOException {
        File tempFile = new File(from, "tempFile");
        if (!tempFile.exists()) {
            tempFile.createNewFile();
            tempFile.delete();
        } else {
            tempFile.delete();
        }
    }

    /**
     * Missing files are ignored; the probe is tried only when setLastModified reports failure.
     */
    public static void touch(File file) throws IOException {
        if (file.exists()) {
            boolean success = file.setLastModified(System.currentTimeMillis());
            if (!success) {
                testWrite(file);
            }
        }
    }
}
