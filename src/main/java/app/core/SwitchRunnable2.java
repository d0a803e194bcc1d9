/*
 * Wraps a single deferred call so it can be posted as a Runnable: the constructor captures a
 * branch number and two untyped arguments, and run() casts them to the types that branch expects.
 * Most branches forward both arguments to one method. A few do their work inline, such as
 * releasing a surface and its texture, marking a camera use case inactive, or starting or
 * cancelling preview stream-state tracking. Nothing is checked when the object is built, so a
 * wrong pairing of type and arguments shows up only as a ClassCastException when run() executes.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.Surface;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;
import androidx.concurrent.futures.CallbackToFutureAdapter;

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
import com.yuntongxun.ecsdk.core.gl.EglRenderer;
import com.yuntongxun.ecsdk.core.video.CameraCapturer;
import com.yuntongxun.ecsdk.core.video.CameraParameterUpdater;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.view.ui.AVDSurfaceFrameLayout;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

import app.core.dj1;
import app.core.gt;
import app.core.lu;

import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/**
 * Runs one of several deferred actions, chosen by type, on the two captured arguments.
 */
public final class SwitchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); values 0 through 21 have their own case, and every other value,
     * including negatives, falls to the default branch.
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
            case 2:
                androidx.appcompat.app.c_2.c_3 executor = (androidx.appcompat.app.c_2.c_3) this.arg1;
                Runnable runnable = (Runnable) this.arg2;
                // getClass() only dereferences executor, so a null executor throws before the
                // wrapped task runs and a() is never reached.
                executor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    // Sits in the finally block, so a() is called after the task even when the
                    // task throws; that exception still propagates out of run().
                    executor.a();
                }
            case 3:
                CallBridge.a((List) this.arg1, (TUICommonDefine.Callback) this.arg2);
                return;
            case 4:
                ((CompleterHandler) this.arg1).handle((CallbackToFutureAdapter.Completer) this.arg2);
                return;
            case 5:
                ((lu) this.arg1).b((gt) this.arg2);
                return;
            case 6:
                Surface surface = (Surface) this.arg1;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.arg2;
                // The Surface is released before the SurfaceTexture, and both calls are
                // unconditional, so neither object may be used after this branch runs.
                surface.release();
                surfaceTexture.release();
                return;
            case 7:
                Camera2CameraImpl camera2CameraImpl = (Camera2CameraImpl) this.arg1;
                String str = (String) this.arg2;
                camera2CameraImpl.p("Use case " + str + " INACTIVE", null);
                // Entries are keyed by the same string passed in as arg2, so an unknown name skips
                // the update below but still reaches G().
                LinkedHashMap linkedHashMap = camera2CameraImpl.d.b;
                if (linkedHashMap.containsKey(str)) {
                    androidx.camera.core.impl.r.a useCaseEntry = (androidx.camera.core.impl.r.a) linkedHashMap.get(str);
                    // Clears the entry's c flag; the entry is removed only when its b flag is also
                    // false, so an entry whose b is still set stays in the map with c cleared.
                    useCaseEntry.c = false;
                    if (!useCaseEntry.b) {
                        linkedHashMap.remove(str);
                    }
                }
                // Called whether or not the name was found in the map.
                camera2CameraImpl.G();
                return;
            case 8:
                CameraCapturer.d((CameraCapturer) this.arg1, (CameraParameterUpdater) this.arg2);
                return;
            case 9:
                EglRenderer.e((EglRenderer) this.arg1, (Looper) this.arg2);
                return;
            case 10:
                StateResultHolder.ResultObserver resultObserver = (StateResultHolder.ResultObserver) this.arg1;
                StateResultHolder.StateResult stateResult = (StateResultHolder.StateResult) this.arg2;
                androidx.camera.view.a streamStateObserver = resultObserver.owner;
                // Nothing happens unless the observer's initial flag is set.
                if (resultObserver.initial.get()) {
                    stateResult.getClass();
                    CameraInternal.State state = stateResult.state;
                    streamStateObserver.getClass();
                    CameraInternal.State state2 = CameraInternal.State.CLOSING;
                    PreviewView.StreamState idleState = PreviewView.StreamState.IDLE;
                    // Closing, closed, releasing and released states go to the reset path below;
                    // opening, open and pending-open start tracking; any other state returns with
                    // nothing changed.
                    if (state != state2 && state != CameraInternal.State.CLOSED && state != CameraInternal.State.RELEASING && state != CameraInternal.State.RELEASED) {
                        if (state == CameraInternal.State.OPENING || state == CameraInternal.State.OPEN || state == CameraInternal.State.PENDING_OPEN) {
                            // f marks that a start chain is already pending, so repeated open-type
                            // states do not build a second chain.
                            if (streamStateObserver.f) {
                                return;
                            }
                            CameraInfoSource cameraInfo = streamStateObserver.a;
                            // IDLE is reported first, before any step of the new chain runs.
                            streamStateObserver.a(idleState);
                            ArrayList arrayList = new ArrayList();
                            // The same arrayList instance is handed to both StreamStartResolver
                            // and RedPacketSender, so whatever the first adds is visible to the
                            // second; every later stage runs on the main executor.
                            ChainedFuture from = ChainedFuture.from(CallbackToFutureAdapter.getFuture(new StreamStartResolver(streamStateObserver, cameraInfo, arrayList)));
                            ChainingFuture transform = dj1.f(from, new CallbackDispatcher(streamStateObserver, 12), MainExecutor.executor());
                            ChainedFuture transform2 = dj1.f(transform, new CompletionState(new MultiTargetListener(streamStateObserver, 15), 2), MainExecutor.executor());
                            // The final future is kept in e so the closing path can cancel it.
                            streamStateObserver.e = transform2;
                            RedPacketSender redPacketSender = new RedPacketSender(streamStateObserver, arrayList, cameraInfo);
                            transform2.execute(new dj1.b(transform2, redPacketSender), MainExecutor.executor());
                            // Marks tracking as started; further open-type states return early
                            // until a closing state clears the flag.
                            streamStateObserver.f = true;
                            return;
                        }
                        return;
                    }
                    // IDLE is reported on every closing-type state, even when no chain was
                    // pending.
                    streamStateObserver.a(idleState);
                    if (streamStateObserver.f) {
                        streamStateObserver.f = false;
                        Future future = streamStateObserver.e;
                        if (future != null) {
                            // cancel(false) does not interrupt a stage that is already running; e
                            // is cleared so the next start stores a fresh chain.
                            future.cancel(false);
                            streamStateObserver.e = null;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                PreviewView$a provider = (PreviewView$a) this.arg1;
                provider.this$0.n.a((SurfaceRequest) this.arg2);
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
            case 13:
                ((Callback2) this.arg1).accept(new androidx.camera.core.d(3, (Surface) this.arg2));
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
            default:
                // Reached for any type outside 0 through 21, so an unknown type is routed here
                // rather than ignored.
                VideoFileRenderer.a((VideoFileRenderer) this.arg1, (VideoFrame) this.arg2);
                return;
        }
    }
}
