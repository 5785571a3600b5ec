/*
 * Helpers that create a directory path when it is missing and return the absolute path of the
 * primary external storage directory.
 */
package app.dialog;

import android.os.Environment;

import java.io.File;

public final class FileUtils {
    // 确保目录存在，若存在则什么都不做，若不存在就创建
    public static void ensureDirectory(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories; its result is ignored.
            new File(dirPath).mkdirs();
        }
    }
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
