/*
 * Computes the SDK's directory paths once, when the class loads. The paths join the external
 * storage root with either the folder name from YuntxPushCore (default "yuntongxun") or the fixed
 * "ECSDK_Msg" folder. Loading the class throws a RuntimeException if YuntxPushCore has no context
 * yet, so the class must first be touched after that context is set.
 */
package com.yuntongxun.ecsdk.core.storage;

import android.util.Log;

import com.yuntongxun.ecsdk.core.algorithm.CCPFileOperation;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

/**
 * The Constants for all database storage.
 * 
 * 
 */
public class ConstantsStorage {

    private static final String TAG = "ConstantsStorage";
    
	public final static String EXTERNAL_STORAGE_ROOT = CCPFileOperation
			.getExternalStorePath();

	/**
	 * Computed once at class load; assigning it later does not change ECSDK_DIR_ROOT or the paths
	 * derived from it.
	 */
	public static String FILE_DIR = getPath();

	public static String getPath() {
		String filePath = YuntxPushCore.getFilePath();
		if (ECSDKUtils.isNullOrNil(filePath)) {
			filePath = "yuntongxun";
		}
		Log.d(TAG, "filePath" + filePath);
		return filePath;
	}

	/**
	 * For example, a root of "/sdcard" with the default folder gives
	 * "/sdcard/yuntongxun/ECSDK_Msg/".
	 */
	public final static String ECSDK_DIR_ROOT = EXTERNAL_STORAGE_ROOT + "/"
			+ FILE_DIR + "/ECSDK_Msg/";
	/**
	 * Camera dir.
	 */
	public final static String ECSDK_CAMERA_DIR_ROOT = ECSDK_DIR_ROOT + "Camera/";
	/**
	 * Video dir.
	 */
	public final static String ECSDK_VIDEO_DIR_ROOT = ECSDK_DIR_ROOT + "Video/";
	
	
	public final static String ECSDK_CONFIG_DIR_ROOT = ECSDK_DIR_ROOT + "config/";
	
	/**
	 * Log dir.
	 */
	public final static String ECSDK_LOG_DIR_ROOT = ECSDK_DIR_ROOT + "log/";
	
	
	
	public static final String APP_FOLDER; 
	public static final String SDK_DATA_PATH;
	public static final String SDK_DATA_PATH_PARENT;
	
	public static final String SDK_FOLDER = "ECSDK_Msg";
	public final static String SERVER_XML_FILENAME = "sdk_server_config";

	static {
        // Static initializers run in textual order, so the fields above are computed before this
        // check; it only guards APP_FOLDER and the two SDK_DATA paths.
        if( YuntxPushCore.getContext() == null) {
            throw  new RuntimeException("ECApplicationContext not initialized.");
        }
		APP_FOLDER = CCPFileOperation.getExternalStorePath() + "/";
		SDK_DATA_PATH = APP_FOLDER + SDK_FOLDER + "/";
		// Same as SDK_DATA_PATH without the trailing slash; ConfigFileStorage uses it as the
		// directory to create.
		SDK_DATA_PATH_PARENT = APP_FOLDER + SDK_FOLDER;
		ECLogger.d(TAG, "yuntx_plugin_common ConstantsStorage init APP_FOLDER=%s, SDK_DATA_PATH=%s, , SDK_DATA_PATH_PARENT=%s", APP_FOLDER, SDK_DATA_PATH, SDK_DATA_PATH_PARENT);
	}
}
