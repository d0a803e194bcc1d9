/*
 * Stand-in for VideoCallerAndCalleeAcceptedView of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.function;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public class VideoCallerAndCalleeAcceptedView extends FrameLayout {

    public VideoCallerAndCalleeAcceptedView(Context context) {
        super(context);
    }

    public volatile int elapsedSeconds;
    public volatile TUICommonDefine.AudioPlaybackDevice playbackDevice;
    public volatile String userId;

    public static void b(VideoCallerAndCalleeAcceptedView v, Integer seconds) {
        v.elapsedSeconds = seconds == null ? 0 : seconds;
    }

    public static void c(VideoCallerAndCalleeAcceptedView v, TUICommonDefine.AudioPlaybackDevice device) {
        v.playbackDevice = device;
    }

    public static void g(VideoCallerAndCalleeAcceptedView v, Context context, Boolean open) {
        v.setActivated(Boolean.TRUE.equals(open));
    }

    public static void m(VideoCallerAndCalleeAcceptedView v, String userId) {
        v.userId = userId;
    }

    public static void e(VideoCallerAndCalleeAcceptedView v, View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void f(VideoCallerAndCalleeAcceptedView v, View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void h(VideoCallerAndCalleeAcceptedView v, View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void i(VideoCallerAndCalleeAcceptedView v, View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void k(VideoCallerAndCalleeAcceptedView v, View clicked) {
        v.setVisibility(View.GONE);
    }
}
