/*
 * Checks that the app's manifest declares the permissions the SDK relies on, and throws a
 * RuntimeException that lists every missing name. It reads the requested permissions from
 * PackageManager, so it tests what the manifest asks for, not what the user has granted at run
 * time. Separate sets cover network and storage, audio, and camera.
 */
package com.yuntongxun.wbsssdk.core.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yuntongxun.wbsssdk.utils.ECWbssLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 *
 获取权限帮助类
 */
public class PermissionHelper {

	private final static String TAG= ECWbssLogger.getLogger(PermissionHelper.class);

    private static final String[] requiredPermissions = new String[]{"android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] requiredPermissionsMedia = new String[]{Manifest.permission.RECORD_AUDIO,
            "android.permission.MODIFY_AUDIO_SETTINGS"};

    private static final String[] requiredPermissionsVideo = new String[]{Manifest.permission.CAMERA};

    /**
     * A missing audio permission propagates to the caller. The camera check for video calls is
     * caught and only logged, so a missing camera declaration never reaches the caller.
     */
    public static void checkMediaPermission(Context context,boolean videoCall) throws Exception {
        checkPermission(context, requiredPermissionsMedia);
        try {
            if(videoCall) {
                checkPermission(context, requiredPermissionsVideo);
            }
        } catch (Exception e) {
            ECWbssLogger.printErrStackTrace(TAG, e, "get Exception on check PermissionsVideo");
        }
    }
    public static void checkNormalPermission(Context context) throws Exception {

        checkPermission(context, requiredPermissions);
    }

    private static void checkPermission(Context context,String[] perm) throws Exception {

        PackageInfo packageInfo = getPackageInfo(context);
        // A package that requests no permissions has a null array; it is treated as an empty map,
        // so every required permission is reported missing.
        Map<String,Boolean> requestedPermissions = new HashMap<String, Boolean>(packageInfo.requestedPermissions == null ? 0 : packageInfo.requestedPermissions.length);
        if (packageInfo.requestedPermissions != null) {
            for (String permission : packageInfo.requestedPermissions) {
                requestedPermissions.put(permission,true);
            }
        }
        // All missing names are collected before failing, so one exception reports the full list
        // rather than only the first gap.
        LinkedList<String> missedPerm = new LinkedList<String>();
        for(String permission:perm) {
            if (!requestedPermissions.containsKey(permission)) {
                missedPerm.add(permission);
            }
        }
        if (!missedPerm.isEmpty()) {
            StringBuilder errorMsg = new StringBuilder("Your app is missing the following required permissions:");
            for (String permission : missedPerm) {
                errorMsg.append(' ').append(permission);
            }
            throw new RuntimeException(errorMsg.toString());
        }
    }

    /**
     * GET_PERMISSIONS is what fills requestedPermissions. If the package name is not found,
     * getPackageInfo throws NameNotFoundException, which reaches the caller through the declared
     * Exception.
     */
    private static PackageInfo getPackageInfo(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS | PackageManager.GET_SERVICES);
    }
}
