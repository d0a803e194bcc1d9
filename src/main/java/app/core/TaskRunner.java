/*
 * One Runnable type that carries many small deferred actions. The constructor stores a target
 * object and an integer kind, and run() switches on kind, casts the target to the type that case
 * expects and invokes a single action on it. The kind must match the target's runtime class, or
 * run() throws ClassCastException. Instances never change after construction, so one can be passed
 * anywhere a Runnable is accepted and run repeatedly.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.search.SearchView;
import com.tencent.cloud.tuikit.engine.base.SystemInfoAndroid;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge;
import com.tencent.qcloud.tuikit.tuicallkit.manager.observer.CallEngineObserver;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.aisubtitle.AISubtitle;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.FloatWindowView;
import com.yuntongxun.ecsdk.core.gl.SurfaceTextureHelper;
import com.yuntongxun.ecsdk.core.video.ScreenCapturer;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;
import com.yuntongxun.plugin.conference.view.ui.TelConfCustomFrameLayout;
import com.yuntongxun.plugin.im.R;

import java.util.LinkedHashSet;
import java.util.concurrent.CountDownLatch;

import org.webrtc.VideoFrame;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 25 have their own case, and every other value,
     * negative or larger, takes the default branch.
     */
    public final int kind;
    /**
     * Object the action works on; its runtime type must be the one the chosen case casts to.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((UpdateConfCallback) this.target).this$0.finish();
                return;
            case 1:
                AISubtitle.a((AISubtitle) this.target);
                return;
            case 2:
                int bottomAppBarValue = BottomAppBar.D;
                ((View) this.target).requestLayout();
                return;
            case 3:
                CallBridge.q((TUICommonDefine.Callback) this.target);
                return;
            case 4:
                CallBridge.B((TUICommonDefine.Camera) this.target);
                return;
            case 5:
                CallEngineObserver.a((CallEngineObserver) this.target);
                return;
            case 6:
                // Walks the set in insertion order and calls j(session) on whatever each element's
                // g() returns.
                for (androidx.camera.camera2.internal.m session : (LinkedHashSet<androidx.camera.camera2.internal.m>) this.target) {
                    session.g().j(session);
                }
                return;
            case 7:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                int progressBarValue = ContentLoadingProgressBar.f;
                // 8 is View.GONE, so the bar is hidden and takes no layout space.
                contentLoadingProgressBar.setVisibility(8);
                return;
            case 8:
                FloatWindowView.c((FloatWindowView) this.target);
                return;
            case 9:
                androidx.camera.core.j processor = (androidx.camera.core.j) this.target;
                Object lock = processor.s;
                // u and t are read and written only while holding the target's own lock object s,
                // so this hand-off cannot interleave with other code synchronized on s.
                synchronized (lock) {
                    processor.u = null;
                    androidx.camera.core.m pending = processor.t;
                    if (pending != null) {
                        // t is cleared before e() is called, so a queued value is taken out once
                        // and handed on once.
                        processor.t = null;
                        processor.e(pending);
                    }
                }
                return;
            case 10:
                ((androidx.camera.core.q) this.target).e();
                return;
            case 11:
                ((com.google.common.util.concurrent.ListenableFuture) this.target).cancel(true);
                return;
            case 12:
                ((VideoFrame.I420Buffer) this.target).release();
                return;
            case 13:
                ((MemberInMeetingAdapter) this.target).refreshMemberList();
                return;
            case 14:
                ((FlagHandler) this.target).handle(true);
                return;
            case 15:
                androidx.lifecycle.i processOwner = (androidx.lifecycle.i) this.target;
                androidx.lifecycle.g registry = processOwner.i;
                // ON_PAUSE is sent only when counter e is zero, and f records that it was sent.
                if (processOwner.e == 0) {
                    processOwner.f = true;
                    registry.f(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP follows only when counter d is also zero and a pause was already
                // recorded, and g records the stop. Example: e=0 and d=1 sends only ON_PAUSE; e=0
                // and d=0 sends both.
                if (processOwner.d == 0 && processOwner.f) {
                    registry.f(Lifecycle.Event.ON_STOP);
                    processOwner.g = true;
                    return;
                }
                return;
            case 16:
                ((ScreenCapturer.Listener) this.target).onFirstFrameAvailable();
                return;
            case 17:
                ((SearchView) this.target).e();
                return;
            case 18:
                ((CountDownLatch) this.target).countDown();
                return;
            case 19:
                SurfaceTextureHelper.f((SurfaceTextureHelper) this.target);
                return;
            case 20:
                androidx.camera.camera2.internal.n captureSession = (androidx.camera.camera2.internal.n) this.target;
                captureSession.n(captureSession);
                return;
            case 21:
                SystemInfoAndroid.a((SystemInfoAndroid) this.target);
                return;
            case 22:
                TelConfCustomFrameLayout.initGlView((TelConfCustomFrameLayout) this.target);
                return;
            case 23:
                androidx.fragment.app.DialogFragment dialogFragment = (ToDoListDialogFragment) this.target;
                ToDoListDialogFragment.Companion companion = ToDoListDialogFragment.Companion;
                // Each step checks for a missing dialog or window, so the animation is set only
                // once both exist; otherwise the task does nothing.
                if (dialogFragment.getDialog() != null) {
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog.getWindow() != null) {
                        Dialog currentDialog = dialogFragment.getDialog();
                        Window window = currentDialog.getWindow();
                        window.setWindowAnimations(R.style.Yuntx_Im_Msg_Bus_Dialog_Animation);
                        return;
                    }
                    return;
                }
                return;
            case 24:
                ((androidx.camera.core.r) this.target).w();
                return;
            case 25:
                YHCConfDetailActivity.finishIfReturnedFromShare((YHCConfDetailActivity) this.target);
                return;
            // Any kind not matched above finishes the target as a YHCControlDeviceActivity.
            default:
                ((YHCControlDeviceActivity) this.target).finish();
                return;
        }
    }
}
