/*
 * Sets the same system UI visibility flags on the activity's decor view on every global layout
 * pass, so the flags are applied again each time the view tree lays out.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class FullscreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RemoteAndroidActivity activity;
    public FullscreenLayoutListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // 沉浸式全屏：隐藏状态栏和导航栏（IMMERSIVE_STICKY 等标志组合）
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
