/*
 * Keeps a record of the app's crashes: once init runs, an uncaught exception on any thread is
 * written (time, app version, thread, stack) to files/crash/crash-<time>.log in the app's private
 * storage before the handler that was there before (the platform's, or the crash reporter's)
 * takes over. At most the ten newest records are kept.
 */
package com.yuntongxun.rongxin.lite.crashutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "RongXin.CrashHandler";
    private static final int KEEP = 10;
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mPrevious;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mPrevious = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /** The folder of the crash records. */
    public File getCrashDir() {
        return new File(mContext.getFilesDir(), "crash");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            save(thread, ex);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "crash record not written", e);
        }
        if (mPrevious != null) {
            mPrevious.uncaughtException(thread, ex);
        }
    }

    private void save(Thread thread, Throwable ex) throws IOException {
        File dir = getCrashDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.ROOT).format(now);
        File file = new File(dir, "crash-" + stamp + ".log");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(now));
            out.println("version: " + versionOf(mContext));
            out.println("thread: " + thread.getName());
            ex.printStackTrace(out);
        }
        File[] all = dir.listFiles((d, name) -> name.startsWith("crash-") && name.endsWith(".log"));
        if (all != null && all.length > KEEP) {
            Arrays.sort(all, (a, b) -> a.getName().compareTo(b.getName()));
            for (int i = 0; i < all.length - KEEP; i++) {
                all[i].delete();
            }
        }
    }

    private static String versionOf(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "?";
        }
    }
}
