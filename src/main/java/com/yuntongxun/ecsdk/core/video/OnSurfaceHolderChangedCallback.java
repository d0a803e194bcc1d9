/*
 * Hears what happens to the surface a renderer or capturer draws into: the holder that changed
 * (null once it is gone), or the renderer whose surface was created or destroyed. Each listener
 * takes the events it needs.
 */
package com.yuntongxun.ecsdk.core.video;

import android.view.SurfaceHolder;

public interface OnSurfaceHolderChangedCallback {

    default void onSurfaceHolderChanged(SurfaceHolder holder) {
    }

    default void onSurfaceCreate(IRender render) {
    }

    default void onSurfaceDestroy(IRender render) {
    }
}
