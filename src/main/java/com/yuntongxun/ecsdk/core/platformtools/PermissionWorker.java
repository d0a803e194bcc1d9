/*
 * Checks, before the SDK starts, that the app's manifest asks for what the SDK needs: the network
 * permissions, the audio (and, unless the SDK is voice-only, camera) permissions of calls, and
 * the ECClientService declaration. A missing item throws with a message that names it.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yuntongxun.ecsdk.ECClientService;

import java.util.Arrays;
import java.util.List;

public class PermissionWorker {

    private static final String[] NORMAL_PERMISSIONS = {
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE",
    };

    private static final String[] AUDIO_PERMISSIONS = {
            "android.permission.RECORD_AUDIO",
            "android.permission.MODIFY_AUDIO_SETTINGS",
    };

    private static final String CAMERA_PERMISSION = "android.permission.CAMERA";

    public static void checkNormalPermission(Context context) {
        List<String> requested = requestedPermissions(context);
        for (String permission : NORMAL_PERMISSIONS) {
            require(requested, permission);
        }
    }

    /** The permissions of calls; withVideo adds the camera. */
    public static void checkMediaPermission(Context context, boolean withVideo) {
        List<String> requested = requestedPermissions(context);
        for (String permission : AUDIO_PERMISSIONS) {
            require(requested, permission);
        }
        if (withVideo) {
            require(requested, CAMERA_PERMISSION);
        }
    }

    /** ECClientService must be declared in the manifest. */
    public static void checkServiceAttribute(Context context) {
        try {
            context.getPackageManager().getServiceInfo(new ComponentName(context, ECClientService.class), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("ECClientService is not declared in AndroidManifest.xml");
        }
    }

    private static List<String> requestedPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions == null ? Arrays.<String>asList()
                    : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("package " + context.getPackageName() + " not found");
        }
    }

    private static void require(List<String> requested, String permission) {
        if (!requested.contains(permission)) {
            throw new SecurityException("Permission " + permission + " is not declared in AndroidManifest.xml");
        }
    }
}
