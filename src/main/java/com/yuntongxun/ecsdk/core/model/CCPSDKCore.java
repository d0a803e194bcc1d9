/*
 * Lazily created, process-wide holder of the account storage, the config-file storage and the
 * Android Context. The constructor picks the media root, using the external-storage path when it
 * can be used and SDK_DATA_PATH otherwise, and passes it to CCPAccountStorage. getAccountStorage
 * reloads the saved uin from the config file whenever the storage has no account, so callers get a
 * ready storage after a restart. release only resets the account and keeps the singleton.
 */
package com.yuntongxun.ecsdk.core.model;

import android.content.Context;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.storage.ConfigFileStorage;
import com.yuntongxun.ecsdk.core.storage.ConstantsStorage;

import java.io.File;

public class CCPSDKCore {

    public static final String TAG = ECLogger.getLogger(CCPSDKCore.class);

    private static CCPSDKCore sInstance = null;

    private final CCPAccountStorage mAccountStorage;

    private final String mECSDKMsgSDCardPath;

    private ConfigFileStorage mConfigFileStorage;

    private Context mContext;

    private CCPSDKCore() {
        ECLogger.d("CCPSDKCore", "sdk_plugin_common CCPSDKCore");
        mECSDKMsgSDCardPath = getECSDK_MsgPathForSDCard();
        mAccountStorage = new CCPAccountStorage(mECSDKMsgSDCardPath);
        mConfigFileStorage = ConfigFileStorage.getConfigFileStorage();
    }

    public static final CCPAccountStorage getAccountStorage() {
        CCPAccountStorage as = getInstance().mAccountStorage;
        // When isDatabaseRead() is false, an account is already loaded and the storage is returned
        // as it is.
        if (as != null && !as.isDatabaseRead()) {
            return as;
        }

        // Reads the saved uin. A missing or zero value leaves the storage unloaded, and it is
        // still returned, so its guarded getters will throw AccountNotReadyException.
        Integer uin = (Integer) getInstance().mConfigFileStorage.get(16);
        if (uin != null && uin.intValue() != 0) {
            ECLogger.w(TAG, "auto set up account storage");
            as.setUserUin(uin.intValue());
        }
        return as;
    }

    public static final Context getContext() {
        return getInstance().mContext;
    }

    /**
     * Defaults to SDK_DATA_PATH, always creating it. The path switches to getPath() only when the
     * external root exists and that directory exists or can be created. The camera, video, config
     * and log directories are created only in that external case.
     */
    public static String getECSDK_MsgPathForSDCard() {
        String path1 = ConstantsStorage.SDK_DATA_PATH;
        String path = path1;
        ECLogger.d("CCPSDKCore", "sdk_plugin_common getECSDK_MsgPathForSDCard SDK_DATA_PATH" + path1);
        File file = new File(path1);
        if (!file.exists()) {
            file.mkdirs();
        }

        File sdCardPath = new File(ConstantsStorage.EXTERNAL_STORAGE_ROOT);
        boolean existSDCard = sdCardPath.exists();
        if (existSDCard) {
            File newPath = new File(getPath());
            // If mkdirs fails, path stays at SDK_DATA_PATH.
            if (newPath.exists() || newPath.mkdirs()) {
                path = getPath();
            }
            File cameraPath = new File(ConstantsStorage.ECSDK_CAMERA_DIR_ROOT);
            if (!cameraPath.exists()) {
                cameraPath.mkdirs();
            }

            File videoPath = new File(ConstantsStorage.ECSDK_VIDEO_DIR_ROOT);
            if (!videoPath.exists()) {
                videoPath.mkdirs();
            }
            File configPath = new File(ConstantsStorage.ECSDK_CONFIG_DIR_ROOT);
            if (!configPath.exists()) {
                configPath.mkdirs();
            }
            File logPath = new File(ConstantsStorage.ECSDK_LOG_DIR_ROOT);
            if (!logPath.exists()) {
                logPath.mkdirs();
            }
        }
        File filepath = new File(path);
        if (!filepath.exists()) {
            filepath.mkdirs();
        }
        return path;
    }

    private static final CCPSDKCore getInstance() {
        // The instance is created on first use by any static accessor.
        if (sInstance == null) {
            sInstance = new CCPSDKCore();
        }
        return sInstance;
    }

    public static String getPackageName() {
        return YuntxPushCore.getPackageName();
    }

    public static final String getPath() {
        String customerId = YuntxPushCore.getFilePath();
        // For example, an empty file path from YuntxPushCore gives EXTERNAL_STORAGE_ROOT +
        // "/sdkvendor/ECSDK_Msg/".
        if (ECSDKUtils.isNullOrNil(customerId)) {
            customerId = "sdkvendor";
        }
        return ConstantsStorage.EXTERNAL_STORAGE_ROOT + '/' + customerId
                + "/ECSDK_Msg/";
    }

    public static final void release() {
        // Reads the field directly, so calling release before any other use does not create the
        // singleton.
        CCPSDKCore instance = sInstance;
        if (instance != null) {
            CCPAccountStorage accountStorage = instance.mAccountStorage;
            if (accountStorage != null) {
                accountStorage.reset();
            }
        }

    }

    public static void setContext(Context context) {
        ECLogger.d("CCPSDKCore", "sdk_plugin_common setContext");
        getInstance().mContext = context;
    }

}
