/*
 * Base of the app's activities (AbsRongXinActivity extends it; an RxLifecycle activity, so screens
 * bind their Rx chains with bindToLifecycle/bindUntilEvent) and the home of the permission
 * sets that screens ask for before a feature: joining a meeting (camera, microphone, storage),
 * voice, camera, location, phone state, storage and the set asked for at the first start.
 * getStoragePermissions gives the storage permissions of the device's Android version.
 */
package com.yuntongxun.plugin.common.ui;

import android.Manifest;
import android.os.Build;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public class PermissionActivity extends RxAppCompatActivity {

    public static final String[] needPermissionsReadExternalStorage = getStoragePermissions();

    public static final String[] needPermissionsCamera = {Manifest.permission.CAMERA};

    public static final String[] needPermissionsVoice = {Manifest.permission.RECORD_AUDIO};

    public static final String[] needPermissionsLocations = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] needPermissionsReadPhoneState = {Manifest.permission.READ_PHONE_STATE};

    public static final String[] needPermissionsVoiceExternal = join(needPermissionsVoice, getStoragePermissions());

    public static final String[] needPermissionsCameraExternal = join(needPermissionsCamera, getStoragePermissions());

    /** Joining a meeting: camera and microphone. */
    public static final String[] needPermissionsJoin = join(needPermissionsCamera, needPermissionsVoice);

    /** Live streaming: camera, microphone and storage. */
    public static final String[] needPermissionsLiving = join(needPermissionsJoin, getStoragePermissions());

    /** Asked for once the main screen opens: phone state and storage. */
    public static final String[] needPermissionsInit = join(needPermissionsReadPhoneState, getStoragePermissions());

    /** Every feature's permissions. */
    public static final String[] needPermissions = join(needPermissionsJoin, join(needPermissionsLocations, needPermissionsInit));

    /** Reading pictures, videos and files: media permissions from Android 13, storage before. */
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO"};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static String[] join(String[] a, String[] b) {
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
