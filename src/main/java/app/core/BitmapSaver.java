/*
 * Bitmap helpers of the web views, favourites and forwarding: writing a bitmap to a file (JPEG, or
 * PNG for .png names) or into the app's picture folder, scaling, compressing a share thumbnail
 * under 32 KB, copying, and turning a bitmap into bytes or Base64 text for the web pages'
 * JavaScript bridge (encodeImage full quality, encodePhoto reduced for camera shots).
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapSaver {
    /** Share thumbnails (e.g. links to WeChat) must stay under this size. */
    private static final int THUMB_LIMIT = 32 * 1024;

    private BitmapSaver() {
    }

    private static Bitmap.CompressFormat formatOf(String path) {
        return path != null && path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    /** Writes the bitmap to the path; true when the file was written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(formatOf(path), 100, out);
        } catch (IOException e) {
            Logger6.logVerboseTagged("RongXin.BitmapSaver", "save failed " + path + " " + e);
            return false;
        }
    }

    /** Writes the bitmap to the path and returns the path, or "" when it could not be written. */
    public static String save(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path) ? path : "";
    }

    /** Saves the bitmap as a new JPEG in the app's picture folder and returns its path ("" on failure). */
    public static String save(Bitmap bitmap, Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        return save(bitmap, file.getAbsolutePath());
    }

    public static Bitmap resize(int width, int height, Bitmap bitmap) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Scales the bitmap into width x height, keeping its aspect ratio. */
    public static Bitmap scaleBitmap(int width, int height, Bitmap bitmap) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        float ratio = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int h = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** Lowers the JPEG quality (then the size) until the encoded bitmap is under 32 KB. */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap current = bitmap;
        int quality = 90;
        byte[] bytes = jpeg(current, quality);
        while (bytes.length > THUMB_LIMIT) {
            if (quality > 20) {
                quality -= 10;
            } else {
                current = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() * 3 / 4),
                        Math.max(1, current.getHeight() * 3 / 4), true);
            }
            bytes = jpeg(current, quality);
        }
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /** A mutable copy of the bitmap (null for null). */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return bitmap.copy(config, true);
    }

    /** The bitmap as JPEG bytes (empty for null). */
    public static byte[] toBytes(Bitmap bitmap) {
        return bitmap == null ? new byte[0] : jpeg(bitmap, 100);
    }

    /** Base64 of the full-quality JPEG. */
    public static String encodeImage(Bitmap bitmap) {
        return Base64.encodeToString(toBytes(bitmap), Base64.NO_WRAP);
    }

    /** Base64 of a camera shot, reduced to at most 1280 px and quality 80. */
    public static String encodePhoto(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        Bitmap scaled = Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1280 ? scaleBitmap(1280, 1280, bitmap) : bitmap;
        return Base64.encodeToString(jpeg(scaled, 80), Base64.NO_WRAP);
    }
}
