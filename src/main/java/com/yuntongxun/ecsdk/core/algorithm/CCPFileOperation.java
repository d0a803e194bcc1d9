/*
 * Resolves and creates the directories and files the SDK writes to on the device. Every path
 * starts from getExternalStorePath. That method requires YuntxPushCore's context to be the
 * Application, and it falls back to the cache directory when the app's external files directory is
 * missing. getECSDKPathName and getSDKLogFolder add a root folder named by
 * YuntxPushCore.getFilePath, or Yuntongxun when none is set, and create ECSDK and log folders
 * under it. getLocalAccountFile and getLogPathName build on those folders and create empty files
 * when they are absent.
 */
package com.yuntongxun.ecsdk.core.algorithm;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.storage.ConstantsStorage;

import java.io.File;
import java.io.IOException;

public class CCPFileOperation {

    /**
     * 清空文件夹
     *
     * @param folder
     */
    public static void clearFolder(File folder) {
        // Recurses into directories and deletes only files. The directories themselves, including
        // folder, are left in place, so the tree remains but holds no files.
        if (folder.exists()) {
            if (folder.isFile()) {
                folder.delete();
                return;
            } else if (folder.isDirectory()) {
                File[] files = folder.listFiles();
                for (File son : files) {
                    clearFolder(son);
                }
            }
        }
    }

    /**
     * ECSDK根目录
     */
    public static String getECSDKPathName() {
        // An unset path from YuntxPushCore falls back to /Yuntongxun; otherwise a slash is
        // prefixed, so "myapp" leads to <store>/myapp/ECSDK.
        String path = YuntxPushCore.getFilePath();
        path = ECSDKUtils.nullAsNil(path);
        if (ECSDKUtils.isNullOrNil(path)) {
            path = "/Yuntongxun";
        } else {
            path = "/" + path;
        }
        File file = new File(getExternalStorePath() + path);
        File accountFile = new File(file, "ECSDK");
        if (!accountFile.exists()) {
            // mkdirs also creates the missing root folder, and its result is ignored; the absolute
            // path is returned either way.
            accountFile.mkdirs();
        }

        return accountFile.getAbsolutePath();
    }

    /**
     * 获取外部存储卡路径
     *
     * @return String
     */
    public static String getExternalStorePath() {
        ECLogger.d("CCPFileOperation", "[getExternalStorePath]: yuntx_plugin_common getExternalStorePath");
        Context context = YuntxPushCore.getContext();
        // Throws IllegalStateException unless the context is an Application, before any path is
        // computed.
        if (!(context instanceof Application)) {
            throw new IllegalStateException("[getExternalStorePath]:Yuntx Context must is application context.");
        }

        File filesDir = context.getExternalFilesDir(null);
        // getExternalFilesDir(null) can return null when shared storage is unavailable; the
        // internal cache directory is used then.
        if (filesDir == null || !filesDir.exists()) {
            return context.getCacheDir().getAbsolutePath();
        }
        return filesDir.getAbsolutePath();
    }

    /**
     * Same rules as getExternalStorePath, but returns the File itself.
     */
    public static File getExternalStorePathFile() {
        ECLogger.d("CCPFileOperation", "[getExternalStorePathFile]: yuntx_plugin_common getExternalStorePathFile");

        Context context = YuntxPushCore.getContext();
        if (!(context instanceof Application)) {
            throw new IllegalStateException("[getExternalStorePathFile]:Yuntx Context must is application context.");
        }

        File filesDir = context.getExternalFilesDir(null);
        if (filesDir == null || !filesDir.exists()) {
            return context.getCacheDir();
        }
        return filesDir;
    }

    public static File getLocalAccountFile() {
        File accountFile = new File(getECSDKPathName(),
                "local.txt");
        // Returns an existing local.txt as is. Otherwise it tries to create the file empty and
        // returns the File even if creation failed.
        if (accountFile.exists() && accountFile.isFile()) {
            return accountFile;
        }
        try {
            accountFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return accountFile;
    }

    public static String getLogPathName() {
        String userID = "ECSDK_log";
        // The log file is always ECSDK_log.log in the SDK log folder; creation errors are only
        // printed.
        File accountFile = new File(getSDKLogFolder(), userID + ".log");
        if (accountFile.exists() && accountFile.isFile()) {
            return accountFile.getAbsolutePath();
        }
        try {
            accountFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return accountFile.getAbsolutePath();
    }

    public static File getSDKLogFolder() {
        String path = YuntxPushCore.getFilePath();
        path = ECSDKUtils.nullAsNil(path);
        if (ECSDKUtils.isNullOrNil(path)) {
            path = "/Yuntongxun";
        } else {
            path = "/" + path;
        }
        File file = new File(getExternalStorePath() + path);
        // The root is created with mkdir and checked twice: a second mkdir attempt is made, then
        // IllegalStateException is thrown if the folder still does not exist, since the folders
        // below depend on it.
        if (!file.exists()) {
            file.mkdir();
        }
        if (!file.exists()) {
            if (!file.mkdir()) {
                ECLogger.e("CCPFileOperation", "Failed to create directory: " + file.getAbsolutePath());
                throw new IllegalStateException("getSDKLogFolder Failed to create directory ytxFile");
            }
        }
        // ECSDK is created beside log as a side effect. The method returns the log folder,
        // <store>/<root>/log.
        File accountFile = new File(file, "ECSDK");
        if (!accountFile.exists()) {
            accountFile.mkdir();
        }

        File saveLogFile = new File(file, "log");
        if (!saveLogFile.exists()) {
            saveLogFile.mkdir();
        }
        return saveLogFile;
    }

    public static boolean isExistExternalStore() {
        // True only when the external storage state is MEDIA_MOUNTED, meaning mounted with read
        // and write access.
        boolean yes = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        return yes;
    }

    public static File getTraceFolder() {
        // Uses the fixed ConstantsStorage.ECSDK_LOG_DIR_ROOT path rather than the store-relative
        // folders above; only its last level is created.
        File accountFile = new File(ConstantsStorage.ECSDK_LOG_DIR_ROOT);
        if (!accountFile.exists()) {
            accountFile.mkdir();
        }
        return accountFile;
    }
}
