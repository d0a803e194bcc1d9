/*
 * Holds a context-based singleton that resolves the image cache directory. getInstance throws
 * until the instance field has been assigned.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存路径
 */
public final class PhotoStorage {
    public static final String PHOTO_DIR = "photo" + File.separator + "images";
    public volatile static PhotoStorage instance;
    public Context context;

    public static synchronized PhotoStorage getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    /**
     * 获取image缓存路径
     */
    public final String getCacheDirPath() {
        String CACHE_DIR;
        String state = Environment.getExternalStorageState();

        // Uses the app's cache dir only while external storage is mounted and otherwise returns an
        // empty string, so callers must handle an empty path.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            CACHE_DIR = context.getCacheDir().toString();
        } else {
            CACHE_DIR = "";
        }

        return new StringBuilder(CACHE_DIR).toString();
    }
}
