/*
 * Video view of the live plugin's on-demand player: the same ijk player view as the live2
 * playback screens (com.yuntongxun.plugin.live2.widget.LiveVideoView).
 */
package com.yuntongxun.plugin.live.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LiveVideoView extends com.yuntongxun.plugin.live2.widget.LiveVideoView {
    public LiveVideoView(Context context) {
        super(context);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
