/*
 * Stand-in for the whiteboard SDK's renderer (com.yuntongxun.wbsssdk.view), of which the app uses
 * only the snapshot callback: OnSnapshotListener receives the board's picture as a Bitmap, or
 * null when none could be taken. The real renderer draws the native engine's board in GL; its
 * drawing entry points are not part of the JRoom / JDocument bindings in this tree.
 */
package com.yuntongxun.wbsssdk.view;

import android.graphics.Bitmap;

public class WbssRenderer {

    public interface OnSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }
}
