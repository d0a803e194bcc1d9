/*
 * Wraps a single deferred call so it can be posted as a Runnable: the constructor captures a
 * branch number and two untyped arguments, and run() casts them to the types that branch expects.
 * Most branches forward both arguments to one method; a few do their work inline, such as
 * releasing a surface and its texture. Nothing is checked when the object is built, so a wrong
 * pairing of type and arguments shows up only as a ClassCastException when run() executes. (Kinds
 * that copied library internals nothing here builds are left out; the README lists them.)
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.text.SpannableStringBuilder;
import android.view.Surface;

import com.tencent.cloud.tuikit.engine.call.TUICallObserver;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.extension.internal.TUIConferenceInvitationManagerImpl;
import com.tencent.cloud.tuikit.engine.extension.internal.TUIConferenceListManagerImpl;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveBattleManagerImpl;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveConnectionManagerImpl;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveListManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineImpl;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.aisubtitle.AISubtitle;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.view.ui.AVDSurfaceFrameLayout;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred actions, chosen by type, on the two captured arguments.
 */
public final class SwitchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); a value without a case does nothing.
     */
    public final int type;
    /**
     * Both arguments are stored as Object and cast only inside run(), so their required types
     * depend on type and a mismatch is only caught when the task runs.
     */
    public final Object arg1;
    public final Object arg2;

    public SwitchRunnable2(int i, Object arg1, Object arg2) {
        this.type = i;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AISubtitle.b(((AISubtitle) this.arg1), (SpannableStringBuilder) this.arg2);
                return;
            case 1:
                AVDSurfaceFrameLayout.updateMemberView(((AVDSurfaceFrameLayout) this.arg1), (NetMeetingMember) this.arg2);
                return;
            case 3:
                CallBridge.a((List) this.arg1, (TUICommonDefine.Callback) this.arg2);
                return;
            case 6:
                Surface surface = (Surface) this.arg1;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.arg2;
                // The Surface is released before the SurfaceTexture, and both calls are
                // unconditional, so neither object may be used after this branch runs.
                surface.release();
                surfaceTexture.release();
                return;
            case 12:
                NamedThreadFactory threadFactory = (NamedThreadFactory) this.arg1;
                Runnable task = (Runnable) this.arg2;
                Intrinsics.checkNotNullParameter(threadFactory, "this$0");
                Intrinsics.checkNotNullParameter(task, "$runnable");
                try {
                    // A nice value of 10 lowers this thread's priority before the task runs; any
                    // Throwable from the call is ignored, so the task still runs at its existing
                    // priority.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable ignored) {
                }
                task.run();
                return;
            case 14:
                TUICallEngineImpl.v((TUICallEngineImpl) this.arg1, (TUICallObserver) this.arg2);
                return;
            case 15:
                TUIConferenceInvitationManagerImpl.e((TUIConferenceInvitationManagerImpl) this.arg1, (TUIConferenceInvitationManager.Observer) this.arg2);
                return;
            case 16:
                TUIConferenceListManagerImpl.b((TUIConferenceListManagerImpl) this.arg1, (TUIConferenceListManager.Observer) this.arg2);
                return;
            case 17:
                TUILiveBattleManagerImpl.b((TUILiveBattleManagerImpl) this.arg1, (TUILiveBattleManager.Observer) this.arg2);
                return;
            case 18:
                TUILiveConnectionManagerImpl.h((TUILiveConnectionManagerImpl) this.arg1, (TUIRoomDefine.ActionCallback) this.arg2);
                return;
            case 19:
                TUILiveListManagerImpl.p((TUILiveListManagerImpl) this.arg1, (TUILiveListManager.Observer) this.arg2);
                return;
            case 20:
                TUIRoomEngineImpl.x((TUIRoomEngineImpl) this.arg1, (TUIRoomDefine.AudioQuality) this.arg2);
                return;
            case 21:
                TeleSurfaceFrameLayout.updateMemberInfo((TeleSurfaceFrameLayout) this.arg1, (NetMeetingMember) this.arg2);
                return;
        }
    }
}
