package com.raltavio.client.utils;

import android.content.Context;

import com.raltavio.client.common.MyApplication;

import java.io.File;

/**
 * File locations of the app.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The app's own storage folder named {@code folder} (created when missing), ending with a
     * separator so a file name can be appended directly. External app storage is used when it is
     * mounted, else the internal files folder.
     */
    public static String customLocalStoragePath(String folder) {
        Context context = MyApplication.getInstance();
        File dir = context.getExternalFilesDir(folder);
        if (dir == null) {
            dir = new File(context.getFilesDir(), folder);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
