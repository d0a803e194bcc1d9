/*
 * Manages a server configuration file named sdk_server_config in an ECSDK_Msg folder under
 * external storage, together with flags kept in the system_config_prefs preferences. initServer
 * takes JSON text and initServerFromLocal reads a file; both pass the bytes to update(). update()
 * stores an MD5 digest of the bytes, deletes any existing file, writes the new one and sets
 * server_init_flag to whether the write succeeded. inUserMode reports that flag, and resetServer
 * deletes the file and clears the flag. The connect-public flag is stored separately and is never
 * changed by these steps.
 */
package com.yuntongxun.ecsdk.core.setup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.booter.CoreServiceHelper;
import com.yuntongxun.ecsdk.core.algorithm.CCPFileOperation;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.MD5;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

public class SDKServerInitHelper {

    private static final String TAG = ECLogger.getLogger(SDKServerInitHelper.class);

    public static final String SDK_SERVER_NAME = "sdk_server_config";

    /**
     * 初始化默认配置
     */
    public static boolean initDefaultServer(Context context) {
        // Always returns false and writes no file or flag.
        return false;
    }

    /**
     * 记录是否连接公共服务器
     */
    public static void markConnectPublic(Context context, boolean enabled) {
        SharedPreferences preferences = context.getSharedPreferences("system_config_prefs"
                , CoreServiceHelper.getSpMode());
       SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("server_connect_public_flag", enabled);
        editor.commit();
    }

    /**
     * 是否连接公共服务器
     */
    public static boolean inConnectPublic(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("system_config_prefs"
                , CoreServiceHelper.getSpMode());
        return preferences.getBoolean("server_connect_public_flag" , false);
    }

    /**
     * 当前是否在私有环境 true私网环境
     */
    public static boolean inUserMode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("system_config_prefs"
                , CoreServiceHelper.getSpMode());
        boolean serverInitFlag = preferences.getBoolean("server_init_flag", false);
        ECLogger.d(TAG, "check inUserMode is " + serverInitFlag);
        return serverInitFlag;
    }

    /**
     * 初始化配置，已存在的配置文件会被替换
     */
    public static boolean initServer(Context context, String json) {
        ECLogger.d(TAG, "initServer = " + json);
        if (context == null || ECSDKUtils.isNullOrNil(json)) {
            return false;
        }
        // String.getBytes uses the platform default charset to turn the JSON into the stored
        // bytes.
        return update(context, json.getBytes());
    }

    /**
     * 复制文件到指定的目录
     *
     * @param folderPath 目标文件夹地址
     * @param filePath   目标文件地址
     * @param data       文件内容
     * @return 0 成功，-2 内容为空，-1 写入失败
     */
    public static int copyFile(String folderPath, String filePath, byte[] data) {
        // Returns 0 on success, -2 for null data and -1 when any step throws.
        if (data == null) {
            return -2;
        }
        BufferedOutputStream bos = null;
        try {
            File folder = new File(folderPath);
            if (!folder.exists()) {
                // The result of mkdirs is not checked; if the folder is still missing,
                // createNewFile or the stream throws and the method returns -1.
                folder.mkdirs();
            }

            File file = new File(folder, filePath);
            if (!file.exists()) {
                file.createNewFile();
            }

            // The stream is opened in append mode, so existing content would be kept ahead of the
            // new bytes; update() deletes the file first so that it holds only the new data.
            bos = new BufferedOutputStream(new FileOutputStream(file, true));
            bos.write(data);
            bos.flush();
            bos.close();
            return 0;
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "getException on");
            return -1;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 初始化配置，已存在的配置文件会先被删除
     * <p/>
     * 初始化测试环境，传递本地文件路径
     *
     * @param testPath 测试环境SDK配置文件绝对路径
     */
    public static boolean initServerFromLocal(Context context, String testPath) {
        if (context == null) {
            return false;
        }

        // An existing file must be deletable before the new one is read; if the delete fails,
        // nothing else is done.
        if (isServerConfigExist(context) && !delServerConfig(context)) {
            return false;
        }

        if (ECSDKUtils.isNullOrNil(getSDKServerFolder(context))) {
            return false;
        }

        // A missing or empty path gives length 0, and then readFileToByte returns null; update()
        // treats null data as nothing to change and returns true without writing a file.
        byte[] readBuffer = readFileToByte(testPath, 0, decodeFileLength(testPath));
        return update(context, readBuffer);
    }

    private static int decodeFileLength(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return 0;
        }
        // Cast to int, so the length is meaningful only for files under 2 GB.
        return (int) file.length();
    }

    /**
     * 读取指定文件的指定长度内容
     *
     * @param filePath  文件绝对地址
     * @param startPosition 开始读取的位置
     * @param size      读取文件的长度
     */
    private static byte[] readFileToByte(String filePath, int startPosition, int size) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        // -1 asks for the whole file.
        if (size == -1) {
            size = (int) file.length();
        }

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            byte[] byteStr = new byte[size];
            raf.seek(startPosition);
            // readFully throws if the file is shorter than size; the catch below logs this and the
            // method returns null.
            raf.readFully(byteStr);
            raf.close();
            return byteStr;
        } catch (Exception e) {
            e.printStackTrace();
            ECLogger.e(TAG, "readFromFile : errMsg = " + e.getMessage());
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * 服务器初始化标志
     *
     * @param context 上下文
     * @param enable  标志是否初始化
     */
    public static void setServerInitFlag(Context context, boolean enable) {
        SharedPreferences preferences = context.getSharedPreferences("system_config_prefs"
                , CoreServiceHelper.getSpMode());
        SharedPreferences.Editor editor = preferences.edit();
        ECLogger.d(TAG, "setServerInitFlag enable is  " + enable);
        editor.putBoolean("server_init_flag", enable);
        editor.commit();
    }

    /**
     * 获取Message Server摘要签名
     *
     * @param c 上下文
     */
    private static String getMessageServerDigest(Context c) {
        SharedPreferences preferences = c.getSharedPreferences("system_config_prefs"
                , CoreServiceHelper.getSpMode());
        return preferences.getString("server_init_digest","");
    }

    /**
     * 获取SDK 配置文件路径
     */
    private static String getSDKServerFolder(Context mContext) {
        if (mContext == null) {
            return "";
        }
        String packageName = mContext.getPackageName();
        if (packageName == null || packageName.length() <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // The package name only decides whether a folder is returned; it is not part of the path.
        String path = CCPFileOperation.getExternalStorePath();
        File file = new File(path, "ECSDK_Msg");
        if (!file.exists()) {
            boolean success = file.mkdirs();
            if (!success) {
                return "";
            }
        }
        builder.append(file.getAbsolutePath());
        return builder.toString();
    }

    /**
     * 服务器配置文件是否存在
     */
    public static boolean isServerConfigExist(Context c) {
        if (c == null) {
            throw new IllegalArgumentException("Context can't null.");
        }

        String folder = getSDKServerFolder(c);
        File file = new File(folder, SDK_SERVER_NAME);

        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 删除本地已经存在的Server配置文件
     */
    public static boolean delServerConfig(Context c) {
        if (c == null) {
            throw new IllegalArgumentException("Context can't null.");
        }

        String folder = getSDKServerFolder(c);
        File file = new File(folder, SDK_SERVER_NAME);

        // A file that is already absent counts as deleted.
        if (!file.exists()) {
            return true;
        }
        return file.delete();
    }

    /**
     * 主动删除当前配置文件
     */
    public static void resetServer(Context c) {
        // The delete result is ignored; the init flag is cleared either way.
        delServerConfig(c);
        setServerInitFlag(c, false);
    }

    /**
     * Returns true for any non-empty data whose digest is non-empty, and saves that digest as a
     * side effect; the stored digest is not read here.
     */
    private static boolean isUpdate(Context c, byte[] data) {
        if (ECSDKUtils.isNullOrNil(data)) {
            return false;
        }

        String newDigest = MD5.getMessageDigest(data);
        if (ECSDKUtils.isNullOrNil(newDigest)) {
            return false;
        }
        setMessageServerDigest(c, newDigest);
        return true;
    }

    private static void setMessageServerDigest(Context c, String value) {
        SharedPreferences preferences = c.getSharedPreferences("system_config_prefs"
                , CoreServiceHelper.getSpMode());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("server_init_digest", value);
        editor.commit();
    }

    private static boolean update(Context context, byte[] data) {
        boolean isUpdate = isUpdate(context, data);
        // No data or no digest: the file and the init flag stay as they are and success is
        // reported.
        if (!isUpdate) {
            ECLogger.d(TAG, "isUpdate %b ", true);
            return true;
        } else {
            ECLogger.d(TAG, "isUpdate %b , set new", false);
        }

        if (isServerConfigExist(context)) {
            boolean delRet = delServerConfig(context);
            if (!delRet) {
                ECLogger.d(TAG, "ServerConfig error ");
                return false;
            }
        }

        String folderPath = getSDKServerFolder(context);
        if (ECSDKUtils.isNullOrNil(folderPath)) {
            ECLogger.d(TAG, "Server folder not init. ");
            return false;
        } else {
            int ret = copyFile(folderPath, SDK_SERVER_NAME, data);
            boolean result = ret == 0;
            // The flag mirrors the write result, so a failed write leaves inUserMode false.
            setServerInitFlag(context, result);
            ECLogger.d(TAG, "init Server ret %b ", result);
            return result;
        }
    }
}
