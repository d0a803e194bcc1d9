/*
 * Resolves a stable device id for the SDK and records whether device info has been reported. get()
 * looks for an id first in per-user SharedPreferences, then in entry 14 of the account config
 * storage, then asks the system, and finally falls back to a random UUID kept in config.ini under
 * the com.yuntongxun.sdk folder. Whatever id it picks is written back to both caches. That folder
 * sits in the external store path when it exists, otherwise in the app files directory, and also
 * holds the device.ini marker used by the report flow. The id and file paths need YuntxPushCore to
 * hold a context.
 */
package com.yuntongxun.ecsdk.core.setup;

import android.content.Context;
import android.util.Log;

import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.core.algorithm.CCPFileOperation;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CCPAccountStorage;
import com.yuntongxun.ecsdk.core.model.CCPSDKCore;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.SharedPreferencesUtils;
import com.yuntongxun.ecsdk.core.storage.ConfigStorage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 根据机器码生成设备id
 */
public class AndroidDeviceIdFactory {
    private static final String TAG = ECLogger.getLogger(AndroidDeviceIdFactory.class);
    private static final String EXTERNAL_STORAGE_ANDROID_DATA_DIRECTORY = "";
    private static final String ANDROID_ID_CONFIG = "config.ini";
    private static final String ANDROID_ID_INFO = "device.ini";

    /**
     * Device codes that target() passes through unchanged; they match the getDeviceType codes for
     * phone, pad, landline and box.
     */
    private static final int DEVICE_ANDROID = 1;
    private static final int ANDROID_PAD = 11;
    private static final int ANDROID_LANDLINE = 30;
    private static final int ANDROID_BOX = 32;

    /**
     * Cached only when the lookup falls back to the app files directory; the external path is
     * checked again on every call.
     */
    private static File storageDir = null;

    /**
     * Matches the lowercase, dash-grouped form produced by UUID.randomUUID().toString(), which is
     * how identity() tells a generated id from a system one; it also admits letters past f.
     */
    public static final Pattern UUID_MX = Pattern.compile("^[0-9a-z]{8}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{4}-[0-9a-z]{12}$");

    /**
     * True only when config.ini exists and is non-empty, so an empty leftover file still lets
     * saveConfigIni write the id.
     */
    private static boolean exitConfig() {
        File dirFile = new File(getStorageDir(YuntxPushCore.getContext()),
                "/com.yuntongxun.sdk/");
        if (!dirFile.exists()) {
            return false;
        }
        File destFile = new File(dirFile, ANDROID_ID_CONFIG);
        return destFile != null && destFile.exists() && destFile.length() > 0;
    }

    /**
     * 获取设备信息
     *
     * @return 获取设备信息
     */
    public static String get() {
        // The id is written back every time, even when it came from the cache, so both caches hold
        // what was returned.
        String id = identity();
        serializeDeviceId(id);
        return id;
    }

    /**
     * Preferences win over config storage; entry 14 is read only when the per-user preference is
     * empty, and null means the config storage could not be reached.
     */
    private static String getDeviceIdFromCache() {
        String deviceId = getDeviceIdFromSP();
        if (!ECSDKUtils.isNullOrNil(deviceId)) {
            return deviceId;
        }
        CCPAccountStorage accountStorage = CCPSDKCore.getAccountStorage();
        if (accountStorage == null) {
            ECLogger.e(TAG, "get device from storage error : CCPAccountStorage null");
            return null;
        }
        ConfigStorage configStorage = accountStorage.getConfigStorage();
        if (configStorage == null) {
            ECLogger.e(TAG, "get device from storage error : configStorage null");
            return null;
        }
        // 14: device id entry of the config storage
        return (String) configStorage.get(14);
    }

    /**
     * The key includes the current user id, so each user has a separate entry, e.g. user 1001
     * reads 1001_DeviceId; a key that was never set yields the empty default.
     */
    private static String getDeviceIdFromSP() {
        Context context = YuntxPushCore.getContext();
        if (context == null) {
            throw new IllegalArgumentException("YuntxPushCore nil.");
        }
        String key = UserAgent.getUserid() + "_DeviceId";
        Object value = SharedPreferencesUtils.getParam(context, key, "");
        return value != null ? (String) value : null;
    }

    /**
     * 映射各种设备类型
     */
    public static ECDeviceType getDeviceType(int deviceType) {
        // Maps wire codes to ECDeviceType; any code not listed, such as 0 or 12, becomes UN_KNOW.
        switch (deviceType) {
            case 1:
                return ECDeviceType.ANDROID_PHONE;
            case 11:
                return ECDeviceType.ANDROID_PAD;
            case 30:
                return ECDeviceType.ANDROID_LANDLINE;
            case 31:
                return ECDeviceType.ANDROID_TV;
            case 32:
                return ECDeviceType.ANDROID_BOX;
            case 33:
                return ECDeviceType.WebPage;
            case 51:
                return ECDeviceType.WE_CHAT;
            case 20:
                return ECDeviceType.PC;
            case 21:
                return ECDeviceType.WEB;
            case 22:
                return ECDeviceType.MAC;
            case 2:
                return ECDeviceType.IPHONE;
            case 10:
                return ECDeviceType.IPAD;
            default:
                return ECDeviceType.UN_KNOW;
        }
    }


    /**
     * 存储路径
     */
    private static File getStorageDir(Context context) {
        // The external store wins whenever it exists, even over a cached value; the files dir is
        // stored only the first time the external one is absent.
        if (storageDir == null) {
            File externalPath = CCPFileOperation.getExternalStorePathFile();
            if (externalPath.exists()) {
                return externalPath;
            }
            storageDir = context.getFilesDir();
        }
        Log.e(TAG, "getStorageDir storageDir path" + storageDir.getAbsolutePath());
        return storageDir;
    }

    /**
     * 生成一个id
     *
     * @return 设备id
     */
    private static String getUUID() {
        // Only thrown exceptions fall back to a fresh UUID here; a null from getUUIDFromAndroid is
        // returned as is.
        String id = null;
        try {
            id = getUUIDFromAndroid();
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get an Exception ");
            id = randomUUID();
        }
        return id;
    }

    /**
     * Returns null when the folder neither exists nor can be made; otherwise reuses a non-empty id
     * from config.ini or writes a new one.
     */
    private static String getUUIDFromAndroid() {
        File dirFile = new File(getStorageDir(YuntxPushCore.getContext()),
                "/com.yuntongxun.sdk/");

        if (!dirFile.exists() && !dirFile.mkdirs()) {
            return null;
        }

        try {
            File destFile = new File(dirFile, ANDROID_ID_CONFIG);

            if (destFile.exists()) {
                String fromFileID = ECSDKUtils.convertStreamToString(new FileInputStream(destFile));
                if (!ECSDKUtils.isNullOrNil(fromFileID)) {
                    ECLogger.d(TAG, "found old id from config.ini ");
                    return fromFileID;
                }
            }

            // Reached only when the file is absent or blank, so this removes an empty file before
            // the new id is written.
            if (destFile.exists()) {
                boolean ret = destFile.delete();
                ECLogger.i(TAG, "del config ret %b", ret);
            }

            String uuid = randomUUID();
            // Append mode lands on an empty or new file here, so the file ends up holding just
            // this id; an I/O failure still returns a UUID, but one not saved to disk.
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(new File(dirFile, ANDROID_ID_CONFIG), true));
            os.write(uuid.getBytes());
            os.flush();
            os.close();
            return uuid;
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get an Exception ");
            return randomUUID();
        }
    }

    /**
     * Order is cached id, then system id, then file-backed UUID; a cached value that looks
     * generated is rechecked, so a cached random UUID gives way to a system id that has since
     * become available.
     */
    private static String identity() {

        String deviceId = getDeviceIdFromCache();

        if (ECSDKUtils.isNullOrNil(deviceId)) {
            ECLogger.v(TAG, "get device id from cache error , device null");
            deviceId = ECSDKUtils.getAndroidDeviceId(YuntxPushCore.getContext());
            if (ECSDKUtils.isNullOrNil(deviceId)) {
                ECLogger.v(TAG, "get device id from system error , device deviceId");
                deviceId = getUUID();
            }
        } else {
            ECLogger.d(TAG, "get device id from storage %s ", deviceId);
            if (UUID_MX.matcher(deviceId).matches()) {
                String newDeviceId = ECSDKUtils.getAndroidDeviceId(YuntxPushCore.getContext());
                if (ECSDKUtils.isNullOrNil(newDeviceId)) {
                    // When the system still has nothing, config.ini is seeded with the cached UUID
                    // if absent, so a later cache loss reads back the same id.
                    if (!exitConfig()) saveConfigIni(deviceId);
                } else {
                    deviceId = newDeviceId;
                    ECLogger.d(TAG, "retry get device id from system success id %s", deviceId);
                }
            }
        }
        return deviceId;
    }

    /**
     * True once device.ini exists; creates the folder as a side effect and returns false when it
     * can't.
     */
    public static boolean isDeviceUpload() {
        File dirFile = new File(getStorageDir(YuntxPushCore.getContext()),
                "/com.yuntongxun.sdk/");

        if (!dirFile.exists() && !dirFile.mkdirs()) {
            return false;
        }

        try {
            File destFile = new File(dirFile, ANDROID_ID_INFO);
            return destFile.exists();
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get an Exception ");
            return false;
        }
    }

    /**
     * Creates the empty device.ini marker; returns false if it already existed, the folder can't
     * be made, or creation throws.
     */
    public static boolean markDeviceUpload() {
        File dirFile = new File(getStorageDir(YuntxPushCore.getContext()),
                "/com.yuntongxun.sdk/");

        if (!dirFile.exists() && !dirFile.mkdirs()) {
            return false;
        }

        try {
            File destFile = new File(dirFile, ANDROID_ID_INFO);
            return destFile.createNewFile();
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get an Exception ");
            return false;
        }
    }

    private static String randomUUID() {
        String uuid = UUID.randomUUID().toString();
        ECLogger.d(TAG, "uuid for device id %s", uuid);
        return uuid;
    }

    /**
     * Skips null or empty ids and swallows I/O errors, so callers get no signal when the write
     * fails.
     */
    private static void saveConfigIni(String deviceId) {
        if (ECSDKUtils.isNullOrNil(deviceId)) {
            return;
        }

        try {
            File dirFile = new File(getStorageDir(YuntxPushCore.getContext()),
                    "/com.yuntongxun.sdk/");

            if (!dirFile.exists() && !dirFile.mkdirs()) {
                return;
            }
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(new File(dirFile, ANDROID_ID_CONFIG), true));
            os.write(deviceId.getBytes());
            os.flush();
            os.close();
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get an Exception ");
        }
    }

    /**
     * Null or empty ids are dropped; the preference is written before the account storage check,
     * so it is kept even when no account storage exists.
     */
    private static void serializeDeviceId(String id) {

        if (ECSDKUtils.isNullOrNil(id)) {
            ECLogger.e(TAG, "serialize device to storage error : deviceId null");
            return;
        }

        setDeviceIdToSP(id);

        CCPAccountStorage accountStorage = CCPSDKCore.getAccountStorage();
        if (accountStorage == null) {
            ECLogger.e(TAG, "serialize device to storage error : CCPAccountStorage null");
            return;
        }

        ConfigStorage configStorage = accountStorage.getConfigStorage();
        if (configStorage == null) {
            ECLogger.e(TAG, "serialize device to storage error : configStorage null");
            return;
        }
        configStorage.set(14, id);
        ECLogger.d(TAG, "serialize device to storage id %s ", id);
    }

    /**
     * Throws rather than skipping when there is no context; the key is built the same way as in
     * getDeviceIdFromSP.
     */
    private static void setDeviceIdToSP(String deviceId) {
        Context context = YuntxPushCore.getContext();
        if (context == null) {
            throw new IllegalArgumentException("YuntxPushCore nil.");
        }
        String key = UserAgent.getUserid() + "_DeviceId";
        SharedPreferencesUtils.setParam(context, key, deviceId);
    }


    /**
     * 当前设备类型: 1 Android手机, 11 Android平板, 30 Android固话座机, 32 Android机顶盒, 其他按1处理
     */
    public static int target() {
        // Defaults to the phone code, and without a context the current type is never read; e.g. a
        // current type of 31 is returned as 1, though getDeviceType knows 31.
        int type = 1;
        if (YuntxPushCore.getContext() == null) {
            return type;
        }
        int deviceType = YuntxPushCore.getCurrentDeviceType();
        if (deviceType == DEVICE_ANDROID) {
            type = DEVICE_ANDROID;
        } else if (deviceType == ANDROID_PAD) {
            type = ANDROID_PAD;
        } else if (deviceType == ANDROID_LANDLINE) {
            type = ANDROID_LANDLINE;
        } else if (deviceType == ANDROID_BOX) {
            type = ANDROID_BOX;
        }

        return type;
    }
}
