/*
 * Stand-in for VideoView of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuicallkit.state.ViewState;

public class VideoView extends FrameLayout {

    public VideoView(Context context) {
        super(context);
    }

    public volatile String userId;
    public volatile String nickname;
    public volatile String avatar;
    public volatile int volume;
    public volatile boolean videoAvailable;
    public volatile boolean audioAvailable;

    public static void a(VideoView v, Boolean available) {
        v.videoAvailable = Boolean.TRUE.equals(available);
    }

    public static void b(VideoView v, ViewState.ViewRouter router) {
        v.setVisibility(router == ViewState.ViewRouter.FullView ? View.VISIBLE : View.GONE);
    }

    public static void c(VideoView v, String userId) {
        v.userId = userId;
    }

    public static void d(View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void e(VideoView v, Boolean available) {
        v.audioAvailable = Boolean.TRUE.equals(available);
    }

    public static void f(VideoView v, Boolean speaking) {
        v.setActivated(Boolean.TRUE.equals(speaking));
    }

    public static void i(VideoView v, Integer volume) {
        v.volume = volume == null ? 0 : volume;
    }

    public static void j(VideoView v, String nickname) {
        v.nickname = nickname;
    }

    public static void l(VideoView v, String avatar) {
        v.avatar = avatar;
    }
}
