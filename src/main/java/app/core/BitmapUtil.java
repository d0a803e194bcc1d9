/*
 * Writes a bitmap to a given file as a JPEG (quality 90), creating the parent folder, and returns
 * the file's path, or null when nothing could be written; failures are logged under the caller's
 * tag.
 */
package app.core;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtil {

    private BitmapUtil() {
    }

    public static String saveBitmap(Bitmap bitmap, String path, String tag) {
        if (bitmap == null || path == null || path.length() == 0) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            Log.e(tag, "saveBitmap: can't create " + parent);
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(tag, "saveBitmap: " + e.getMessage());
            return null;
        }
    }
}
