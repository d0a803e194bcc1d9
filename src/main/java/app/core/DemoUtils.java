/*
 * Assorted helpers of the chat screens: digests and names for stored files (md5, file name and
 * extension), input checks, screen and device facts, and picture work on files (bounds, EXIF
 * rotation, scaled and rotated thumbnails written as JPEG).
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.ExifInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

public final class DemoUtils {
    public static final String TAG = "ECDemo.DemoUtils";
    /** Characters refused in names: punctuation that breaks display or storage. */
    private static final Pattern SPECIAL_CHARS = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");
    /** Letters, digits, CJK ideographs, spaces, '_' and '-' are the legal input characters. */
    private static final Pattern LEGAL_INPUT = Pattern.compile("^[\\p{L}\\p{N}\\u4e00-\\u9fa5 _\\-]*$");

    private DemoUtils() {
    }

    /** MD5 of the UTF-8 text as 32 lower-case hex digits; "" for null. */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    public static String digest(String text) {
        return md5(text);
    }

    public static String hashName(String text) {
        return md5(text);
    }

    /** The last path segment: "/a/b/c.jpg" gives "c.jpg"; "" for null. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /** The extension without the dot: "c.JPG" gives "JPG"; "" when the name has none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1) : "";
    }

    /**
     * Seconds of a recorded voice file, estimated from its size in 650-byte blocks (rounded up) and
     * kept within 1..60, the recorder's limits; 0 when there is no file.
     */
    public static int getFileBlockCount(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }
        int blocks = (int) ((file.length() + 649) / 650);
        return Math.max(1, Math.min(60, blocks));
    }

    /** The number in the text, or defaultValue for null or text that is not an int. */
    public static int parseIntOrDefault(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** True when the text has a character other than letters, digits, spaces, '_' and '-'. */
    public static boolean isIllegalInput(String text) {
        return text != null && !LEGAL_INPUT.matcher(text).matches();
    }

    /** True when the text holds punctuation from the refused set, such as '#' or '【'. */
    public static boolean containsSpecialChars(String text) {
        return text != null && SPECIAL_CHARS.matcher(text).find();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The system navigation bar height, 0 when the system declares none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** A drawable of the app's resources with its bounds set to its own size. */
    public static Drawable getDrawableWithBounds(int resId, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /** The connected network's name without its quotes; "" when not on Wi-Fi. */
    public static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID();
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static String getDeviceUuid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Apps can no longer read the IMEI; the caller then uses "". */
    public static String getDeviceImei(Context context) {
        return "";
    }

    /** True when a process of this app is in the foreground. */
    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName != null && process.processName.startsWith(packageName)) {
                return true;
            }
        }
        return false;
    }

    /** Folder under the shared pictures folder that saved pictures go to, for MediaStore. */
    public static String getRelativeMediaPath(String extension) {
        return Environment.DIRECTORY_PICTURES + "/" + AppStorage.IMAGE_DIR;
    }

    /** The EXIF rotation of a picture in degrees (0, 90, 180 or 270). */
    public static int getExifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** A rotated copy; the bitmap itself for 0 degrees or null. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Reads only the picture's size into the options (outWidth, outHeight, outMimeType). */
    public static BitmapFactory.Options decodeBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /** As decodeBounds, with width and height swapped for pictures turned by 90 or 270 degrees. */
    public static BitmapFactory.Options decodeBoundsWithOrientation(String path) {
        BitmapFactory.Options options = decodeBounds(path);
        int rotation = getExifRotation(path);
        if (rotation == 90 || rotation == 270) {
            int width = options.outWidth;
            options.outWidth = options.outHeight;
            options.outHeight = width;
        }
        return options;
    }

    /** The power-of-two sample size that brings the picture within maxWidth x maxHeight. */
    static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        while (width / (sample * 2) >= maxWidth || height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap decodeScaled(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = decodeBounds(path);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxWidth, maxHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    private static boolean writeJpeg(Bitmap bitmap, int quality, String outDir, String name) {
        File dir = new File(outDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** A picture brought upright and within 1280 x 1280 pixels; null when it can't be read. */
    public static Bitmap getSuitableBitmap(String path) {
        Bitmap bitmap = decodeScaled(path, 1280, 1280);
        return bitmap == null ? null : rotateBitmap(bitmap, getExifRotation(path));
    }

    /**
     * Writes a JPEG copy of the picture at srcPath, upright and within maxWidth x maxHeight, as
     * outDir/name. False when the picture can't be read or the file can't be written.
     */
    public static boolean compressImage(int maxWidth, int maxHeight, int quality, String srcPath, String outDir, String name) {
        Bitmap bitmap = getSuitableBitmapWithin(srcPath, maxWidth, maxHeight);
        return bitmap != null && writeJpeg(bitmap, quality, outDir, name);
    }

    public static boolean saveScaledThumbnail(int maxWidth, int maxHeight, int quality, String srcPath, String outDir, String name) {
        return compressImage(maxWidth, maxHeight, quality, srcPath, outDir, name);
    }

    /** Writes the picture turned by rotation degrees as outDir/name, at full quality. */
    public static boolean rotateAndSaveThumbnail(int rotation, String srcPath, String outDir, String name) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return false;
        }
        return writeJpeg(rotateBitmap(bitmap, rotation), 100, outDir, name);
    }

    private static Bitmap getSuitableBitmapWithin(String path, int maxWidth, int maxHeight) {
        int rotation = getExifRotation(path);
        boolean turned = rotation == 90 || rotation == 270;
        Bitmap bitmap = decodeScaled(path, turned ? maxHeight : maxWidth, turned ? maxWidth : maxHeight);
        return bitmap == null ? null : rotateBitmap(bitmap, rotation);
    }

    /**
     * A person-level permission key as the server grants them after log-in: the user's level, the
     * action ("chat", "viewData") and the contact's level, e.g. "2chat3" (EmployeeManager keeps
     * the granted keys).
     */
    public static String replaceSubstring(String userLevel, String contactLevel, String action) {
        return userLevel + action + contactLevel;
    }

    public static String buildKey(String userLevel, String contactLevel, String action) {
        return replaceSubstring(userLevel, contactLevel, action);
    }

    public static String hash(String text) {
        return md5(text);
    }

    /** The app's own icon, used as the small icon of its notifications. */
    public static int getSmallIconRes() {
        return AppContextHolder.getContext().getApplicationInfo().icon;
    }

    /** The name shown for the kind of device another log-in of the account is on. */
    public static String getDeviceTypeName(com.yuntongxun.ecsdk.ECDeviceType type) {
        if (type == null) {
            return "未知设备";
        }
        switch (type) {
            case ANDROID_PHONE:
                return "Android手机";
            case IPHONE:
                return "iPhone";
            case WEB:
            case WebPage:
                return "网页";
            case PC:
                return "PC";
            case MAC:
                return "Mac";
            case IPAD:
                return "iPad";
            case ANDROID_PAD:
                return "Android平板";
            case ANDROID_TV:
                return "Android电视";
            case ANDROID_BOX:
                return "Android盒子";
            case ANDROID_LANDLINE:
                return "座机";
            case WE_CHAT:
                return "微信";
            default:
                return "未知设备";
        }
    }

    /** As above for a device kind given by its name; an unknown name is shown as it is. */
    public static String getDeviceTypeName(String typeName) {
        if (typeName == null) {
            return getDeviceTypeName((com.yuntongxun.ecsdk.ECDeviceType) null);
        }
        for (com.yuntongxun.ecsdk.ECDeviceType type : com.yuntongxun.ecsdk.ECDeviceType.values()) {
            if (type.name().equalsIgnoreCase(typeName)) {
                return getDeviceTypeName(type);
            }
        }
        return typeName;
    }

    /** The name shown for the network another device of the account is on. */
    public static String getNetworkTypeName(com.yuntongxun.ecsdk.ECNetworkType type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case ECNetworkType_NONE:
                return "无网络";
            case ECNetworkType_WIFI:
                return "WiFi";
            case ECNetworkType_GPRS:
                return "2G";
            case ECNetworkType_3G:
                return "3G";
            case ECNetworkType_4G:
                return "4G";
            case ECNetworkType_LAN:
                return "有线网络";
            default:
                return "其他网络";
        }
    }

    /** True for the video extensions the save-to-gallery paths know (mp4, 3gp, avi, mkv, wmv, mov). */
    private static boolean isVideoName(String fileName) {
        String ext = getFileExtension(fileName == null ? "" : fileName).toLowerCase();
        return ext.equals("mp4") || ext.equals("3gp") || ext.equals("avi") || ext.equals("mkv")
                || ext.equals("wmv") || ext.equals("mov");
    }

    /** The user-facing kind of a file to save, "video" or "picture", by its name's extension. */
    public static String getSaveFileTypeName(Context context, String fileName) {
        return context.getString(isVideoName(fileName) ? com.yuntongxun.plugin.common.R.string.ytx_save_file_type_video
                : com.yuntongxun.plugin.common.R.string.ytx_save_file_type_picture);
    }

    /**
     * Copies a local file into the public Pictures (or, for a video, Movies) folder under
     * AppStorage.IMAGE_DIR with the given name, through MediaStore from Android 10 on, so it shows
     * in the gallery. Runs on the calling thread; TRUE when the copy was written.
     */
    public static Boolean saveToGallery(Context context, String srcPath, String fileName) {
        boolean video = isVideoName(fileName);
        String folder = video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        java.io.InputStream in = null;
        OutputStream out = null;
        android.net.Uri uri = null;
        try {
            in = new java.io.FileInputStream(srcPath);
            File target = null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, folder + "/" + AppStorage.IMAGE_DIR);
                uri = context.getContentResolver().insert(video ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("MediaStore insert failed");
                }
                out = context.getContentResolver().openOutputStream(uri);
                if (out == null) {
                    throw new IOException("cannot open " + uri);
                }
            } else {
                File dir = new File(Environment.getExternalStoragePublicDirectory(folder), AppStorage.IMAGE_DIR);
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                target = new File(dir, fileName);
                out = new FileOutputStream(target);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            if (target != null) {
                android.media.MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            }
            return Boolean.TRUE;
        } catch (IOException | RuntimeException e) {
            Logger6.logException("DemoUtils", e, "saveToGallery");
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            return Boolean.FALSE;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Saves a picture or video into the phone's public Pictures or Movies folder, so it shows in
     * the gallery: a remote address is downloaded first, a local path is copied. Runs off the main
     * thread; the user is told where the file went, or that saving failed.
     */
    public static void downloadAndSaveMedia(final Context context, final String pathOrUrl) {
        if (context == null || pathOrUrl == null || pathOrUrl.isEmpty()) {
            return;
        }
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = pathOrUrl.substring(pathOrUrl.lastIndexOf('/') + 1);
                int query = name.indexOf('?');
                if (query >= 0) {
                    name = name.substring(0, query);
                }
                String ext = getFileExtension(name).toLowerCase();
                final boolean video = ext.equals("mp4") || ext.equals("3gp") || ext.equals("avi")
                        || ext.equals("mkv") || ext.equals("wmv") || ext.equals("mov");
                if (ext.isEmpty()) {
                    name = name + ".jpg";
                }
                File dir = Environment.getExternalStoragePublicDirectory(
                        video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
                final File target = new File(dir, name);
                boolean saved = false;
                java.io.InputStream in = null;
                OutputStream out = null;
                try {
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
                        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                                new okhttp3.Request.Builder().url(pathOrUrl).build()).execute();
                        if (response.isSuccessful() && response.body() != null) {
                            in = response.body().byteStream();
                        } else {
                            response.close();
                        }
                    } else if (new File(pathOrUrl).isFile()) {
                        in = new java.io.FileInputStream(pathOrUrl);
                    }
                    if (in != null) {
                        out = new FileOutputStream(target);
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        saved = true;
                    }
                } catch (IOException | RuntimeException e) {
                    Logger6.logException("DemoUtils", e, "downloadAndSaveMedia");
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
                if (saved) {
                    DownloadedFileHelper.process(target.getAbsolutePath());
                }
                final boolean ok = saved;
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        String type = app.getString(video ? com.yuntongxun.plugin.common.R.string.ytx_save_file_type_video
                                : com.yuntongxun.plugin.common.R.string.ytx_save_file_type_picture);
                        ToastUtil2.showToastMessage(ok
                                ? app.getString(com.yuntongxun.plugin.common.R.string.ytx_save_file_success, type, target.getParent())
                                : app.getString(com.yuntongxun.plugin.common.R.string.ytx_save_file_failed, type), 0);
                    }
                });
            }
        }).start();
    }

    /**
     * Plays the short tone that confirms a sent voice message, on the notification stream, and
     * releases the player when it finishes. Throws when the tone can't be opened.
     */
    public static void playVoiceSentSound(Context context) throws IOException {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            throw e;
        }
    }
}
