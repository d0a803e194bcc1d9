/*
 * Stand-in for AudioCallerWaitingAndAcceptedView of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.function;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public class AudioCallerWaitingAndAcceptedView extends FrameLayout {

    public AudioCallerWaitingAndAcceptedView(Context context) {
        super(context);
    }

    public volatile int elapsedSeconds;
    public volatile TUICommonDefine.AudioPlaybackDevice playbackDevice;

    public static void b(AudioCallerWaitingAndAcceptedView v, Integer seconds) {
        v.elapsedSeconds = seconds == null ? 0 : seconds;
    }

    public static void c(AudioCallerWaitingAndAcceptedView v, TUICommonDefine.AudioPlaybackDevice device) {
        v.playbackDevice = device;
    }

    public static void f(AudioCallerWaitingAndAcceptedView v, Boolean on) {
        v.setActivated(Boolean.TRUE.equals(on));
    }

    public static void d(AudioCallerWaitingAndAcceptedView v, View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void e(AudioCallerWaitingAndAcceptedView v, View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void g(AudioCallerWaitingAndAcceptedView v, View clicked) {
        v.setVisibility(View.GONE);
    }
}
