/*
 * Resolves a folder under the app's internal files directory, creating it when it is missing, and
 * returns its absolute path.
 */
package app.common2;

import android.content.Context;
import android.text.TextUtils;

import app.bootstrap2.AppBootstrap;
import app.log.Logger2;

import java.io.File;

import text.StringUtils;

public abstract class FileUtils {
    public static final Logger2 log = new Logger2("FileUtilLog");

    /**
     * 获取应用内部存储目录下的指定子路径。
     * @param folderName 子目录名称，为空则返回根目录
     */
    public static String getCommonPath(String folderName) {
        // Reads the context from AppBootstrap, so that context must be set before this is called.
        Context context = AppBootstrap.appContext;
        String filesDirPath = context.getFilesDir().getAbsolutePath();

        String basePath;
        if (!TextUtils.isEmpty(folderName)) {
            // An empty or null folderName falls through to the files directory itself.
            basePath = StringUtils.join(filesDirPath, folderName);
        } else {
            basePath = filesDirPath;
        }

        try {
            File folder = new File(basePath);
            if (!folder.exists() || !folder.isDirectory()) {
                // The result of mkdirs is not checked; the path is returned either way.
                folder.mkdirs();
            }

            return folder.getAbsolutePath();
        } catch (Exception e) {
            String errorMsg = "getCommonPath:".concat(folderName);
            log.errorWithStack(errorMsg, e);
            // On any exception the caller receives an empty string rather than a path.
            return "";
        }
    }
}
