/*
 * Small helpers of the SDK: building ECError from engine codes, null-safe strings, numbers and
 * booleans, parsing with defaults, joining and splitting, time, random numbers, stack traces,
 * storage checks, file names and the name of an account's log file.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECError;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class ECSDKUtils {

    private static final Random RANDOM = new Random();

    public static ECError buildError(int code) {
        return new ECError(code);
    }

    public static ECError buildError(int code, String msg) {
        return new ECError(code, msg);
    }

    public static boolean isNullOrNil(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrNil(byte[] b) {
        return b == null || b.length == 0;
    }

    public static boolean isNullOrNil(String[] a) {
        return a == null || a.length == 0;
    }

    public static String nullAsNil(String s) {
        return s == null ? "" : s;
    }

    public static String nullAs(String s, String def) {
        return s == null ? def : s;
    }

    public static boolean nullAsFalse(Boolean b) {
        return b != null && b;
    }

    /** The value when it is set (positive), else the default. */
    public static int nullAsGet(int value, int def) {
        return value > 0 ? value : def;
    }

    /** True for the engine's success code 200. */
    public static boolean isTrue(int code) {
        return code == 200;
    }

    public static long nowMilliSecond() {
        return System.currentTimeMillis();
    }

    public static int getInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long getLong(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A one-based enum value for the engine: value when it lies in 1..count, else 1. */
    /** The system's id of this device (Settings.Secure.ANDROID_ID), or null without a context. */
    public static String getAndroidDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    public static int getEnumValue(int count, int value) {
        return value >= 1 && value <= count ? value : 1;
    }

    /** A random number in [min, max] (the bounds may come in either order). */
    public static int getIntRandom(int max, int min) {
        int lo = Math.min(max, min);
        int hi = Math.max(max, min);
        return lo + RANDOM.nextInt(hi - lo + 1);
    }

    public static String[] split(String s, String separator) {
        if (s == null) {
            return null;
        }
        return s.split(java.util.regex.Pattern.quote(separator));
    }

    public static String arrayToString(String[] array, String separator) {
        return array == null ? "" : TextUtils.join(separator, array);
    }

    public static String arrayToString(int[] array, String separator) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    public static String intListToString(List<Integer> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    /** The part of s after the last separator (all of s when there is none). */
    public static String getLastwords(String s, String separator) {
        if (s == null) {
            return null;
        }
        int i = s.lastIndexOf(separator);
        return i < 0 ? s : s.substring(i + separator.length());
    }

    /**
     * Whether a render key names the far end of a call (its caller or call id), rather than the
     * own preview ("com.yuntongxun..." keys) or a shared screen ("remoterShare").
     */
    public static boolean isIncomingCall(String renderKey) {
        return !isNullOrNil(renderKey) && !renderKey.startsWith("com.yuntongxun.") && !"remoterShare".equals(renderKey);
    }

    /** An account the engine knows as it is: one that already carries the app prefix and '$'. */
    public static boolean isVoIPAccount(String account) {
        return account != null && account.indexOf('$') > 0;
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" date, or of a plain number; 0 when neither. */
    public static long getTimeMills(String date) {
        if (isNullOrNil(date)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return getLong(date, 0);
        }
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static String getExtensionName(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 && dot < fileName.length() - 1 ? fileName.substring(dot + 1) : "";
    }

    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int i = path.lastIndexOf('/');
        return i < 0 ? path : path.substring(i + 1);
    }

    /** The size of the picture at path, read without decoding it. */
    public static BitmapFactory.Options getImageOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    public static String convertStreamToString(FileInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Name of the log file of an account: the account and the day. */
    public static String getLogFile(String account) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new java.util.Date());
        return nullAs(account, "NONE_USER") + "_" + day + ".log";
    }

    public static String toStackTrace() {
        return getStack();
    }

    public static String getStack() {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (int i = 1; i < trace.length; i++) {
            sb.append(" at ").append(trace[i]).append('\n');
        }
        return sb.toString();
    }

    public static boolean isExistExternalStore() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Whether the external storage has at least the given number of megabytes free. */
    public static boolean isAvaiableSpace(int megabytes) {
        if (!isExistExternalStore()) {
            return false;
        }
        try {
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return fs.getAvailableBytes() >= (long) megabytes * 1024 * 1024;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The first IPv4 address of this device that is not the loopback one. */
    public static String getHostIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interface: no address
        }
        return null;
    }

    /** Vibrates briefly when the shake setting is on. */
    public static void shake(Context context, boolean enabled) {
        if (!enabled || context == null) {
            return;
        }
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(new long[]{0, 180, 80, 120}, -1);
        }
    }

    /** Model and OS version of this device, reported as its sub-device at login. */
    public static String buildSubDevice() {
        return android.os.Build.MODEL + ";" + android.os.Build.VERSION.RELEASE;
    }
}
