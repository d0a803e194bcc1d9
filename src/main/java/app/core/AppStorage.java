/*
 * The app's storage folders: one root (the app's external files folder once initDirs has run,
 * a folder on the shared storage before that) with fixed sub-folders for voice, images, files,
 * videos, avatars, exports and web downloads. The getters create a folder on first use and return
 * null when it can't be made. Also small file helpers: read a file as text, delete one, and a
 * digest-based file name.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppStorage {
    public static final String TAG = "RongXin.AppStorage";
    /** Sub-folder name used under the picture and cache folders for saved images. */
    public static final String IMAGE_DIR = "messenger_images";
    public static final int REQUEST_STORAGE = 0x5A01;

    public static String APPS_ROOT_DIR;
    public static String IMESSAGE_VOICE;
    public static String IMESSAGE_IMAGE;
    public static String IMESSAGE_FILE;
    public static String IMESSAGE_VIDEO;
    public static String IMESSAGE_AVATAR;
    public static String EXPORT_DIR;
    public static String TACK_PIC_PATH;
    public static String MULTI_MESSAGE_PATH;
    public static String WEB_DIR_PATH;

    private static File cacheRoot;

    static {
        setRoot(new File(Environment.getExternalStorageDirectory(), "messenger"));
    }

    private AppStorage() {
    }

    private static void setRoot(File root) {
        APPS_ROOT_DIR = root.getAbsolutePath();
        IMESSAGE_VOICE = APPS_ROOT_DIR + "/voice";
        IMESSAGE_IMAGE = APPS_ROOT_DIR + "/image";
        IMESSAGE_FILE = APPS_ROOT_DIR + "/file";
        IMESSAGE_VIDEO = APPS_ROOT_DIR + "/video";
        IMESSAGE_AVATAR = APPS_ROOT_DIR + "/avatar";
        EXPORT_DIR = APPS_ROOT_DIR + "/export";
        TACK_PIC_PATH = APPS_ROOT_DIR + "/camera";
        MULTI_MESSAGE_PATH = APPS_ROOT_DIR + "/multi";
        WEB_DIR_PATH = APPS_ROOT_DIR + "/web";
    }

    /** Moves the root to the app's own external files folder (its files folder without one). */
    public static void initDirs(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        cacheRoot = context.getCacheDir();
        setRoot(base);
        ensureDirExists(APPS_ROOT_DIR);
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasSdCard() {
        return hasSdcard();
    }

    public static boolean isSdCardAvailable() {
        return hasSdcard();
    }

    public static boolean isExternalStorageAvailable() {
        return hasSdcard();
    }

    /** Creates the folder when missing; true when it exists afterwards. */
    public static boolean ensureDirExists(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    private static File dir(String path) {
        return ensureDirExists(path) ? new File(path) : null;
    }

    public static File getStorageDir() {
        return dir(APPS_ROOT_DIR);
    }

    public static File getDirectory() {
        return dir(APPS_ROOT_DIR);
    }

    public static File getVoiceDir() {
        return dir(IMESSAGE_VOICE);
    }

    public static File getImageDir() {
        return dir(IMESSAGE_IMAGE);
    }

    public static File getThumbnailDir() {
        return dir(IMESSAGE_IMAGE + "/thumbnail");
    }

    public static File getFileDir() {
        return dir(IMESSAGE_FILE);
    }

    public static File getFileDirectory() {
        return dir(IMESSAGE_FILE);
    }

    public static File getFileDownloadDir() {
        return dir(IMESSAGE_FILE + "/download");
    }

    /** Files that are stored encrypted are kept apart from the plain ones. */
    public static File getEncryptedFileDir() {
        return dir(IMESSAGE_FILE + "/encrypted");
    }

    public static File getEncryptFileDir() {
        return getEncryptedFileDir();
    }

    public static File getEncryptDir() {
        return dir(APPS_ROOT_DIR + "/encrypt");
    }

    public static File getVideoDir() {
        return dir(IMESSAGE_VIDEO);
    }

    public static File getAvatarDir() {
        return dir(IMESSAGE_AVATAR);
    }

    public static File getMomentDir() {
        return dir(APPS_ROOT_DIR + "/moment");
    }

    public static File getShareDir() {
        return dir(APPS_ROOT_DIR + "/share");
    }

    public static File getTempDirectory() {
        return dir(APPS_ROOT_DIR + "/temp");
    }

    /** The app's cache folder once initDirs has run, else a cache folder under the root. */
    public static File getCacheDir() {
        return cacheRoot != null ? cacheRoot : dir(APPS_ROOT_DIR + "/cache");
    }

    /** Deletes a file; false for an empty path or a file that could not be deleted. */
    public static boolean deleteFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /** The whole file as UTF-8 text; null when the path is empty or the file can't be read. */
    public static String readText(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readString(String path) {
        return readText(path);
    }

    /** A stable file name for some bytes (such as an address): their MD5 in lower-case hex. */
    public static String toFileName(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(java.util.Arrays.hashCode(bytes));
        }
    }

    /** Asks the user for storage access. */
    public static void requestStorage(Activity activity) {
        if (activity == null) {
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    /** Tells the user that no storage folder can be used. */
    public static void notifyStorageUnavailable(Context context) {
        if (context != null) {
            Toast.makeText(context, com.yuntongxun.plugin.common.R.string.core_storage_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
