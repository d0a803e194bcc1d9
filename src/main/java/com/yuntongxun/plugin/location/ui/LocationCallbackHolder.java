/*
 * Holds one static, process-wide snapshot callback that receives a bitmap, its file path and its
 * URL.
 */
package com.yuntongxun.plugin.location.ui;

import android.graphics.Bitmap;

public class LocationCallbackHolder {

    public interface SnapshotCallback {

        void onSnapshot(Bitmap bitmap, String snapFilePath, String snapUrl);
    }

    public static LocationCallbackHolder.SnapshotCallback mOnLocationCallback;
}
