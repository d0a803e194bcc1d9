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

import com.google.android.material.search.SearchView;
import com.tencent.cloud.tuikit.engine.base.SystemInfoAndroid;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge;
import com.tencent.qcloud.tuikit.tuicallkit.manager.observer.CallEngineObserver;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.aisubtitle.AISubtitle;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.FloatWindowView;
import com.yuntongxun.ecsdk.core.video.ScreenCapturer;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;
import com.yuntongxun.plugin.conference.view.ui.TelConfCustomFrameLayout;
import com.yuntongxun.plugin.im.R;

import java.util.concurrent.CountDownLatch;

import org.webrtc.VideoFrame;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(): a value without a case, negative or larger, takes the default
     * branch. (Kinds that copied library internals nothing here builds are left out; the README
     * lists them.)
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
            case 7:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                // 8 is View.GONE, so the bar is hidden and takes no layout space.
                contentLoadingProgressBar.setVisibility(View.GONE);
                return;
            case 8:
                FloatWindowView.c((FloatWindowView) this.target);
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
            case 16:
                ((ScreenCapturer.Listener) this.target).onFirstFrameAvailable();
                return;
            case 17:
                SearchView searchView = (SearchView) this.target;
                // Focuses the search field and shows the keyboard when the view is set to show it
                // by itself.
                if (searchView.isAutoShowKeyboard()) {
                    searchView.requestFocusAndShowKeyboard();
                }
                return;
            case 18:
                ((CountDownLatch) this.target).countDown();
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
