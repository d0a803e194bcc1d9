/*
 * Wraps one target object with an integer kind so that a single Runnable type can carry many
 * different deferred actions. run switches on kind, casts target to the type that kind expects and
 * performs one action on it. Most kinds forward to a single call. Kind 6 loads font metadata and
 * reports the outcome, kind 11 runs an eviction loop over idle tasks, and kinds 12 and 14 branch
 * to hide the keyboard or continue sheet settling. Callers must pair each kind with a target of
 * the matching type, or the cast in run throws ClassCastException.
 */
package app.core;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.ProcessingCaptureSession;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.android.material.search.SearchView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveBattleManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge;
import com.yuntongxun.ecsdk.core.gl.SurfaceTextureHelper;
import com.yuntongxun.ecsdk.core.video.Camera2Capturer;
import com.yuntongxun.ecsdk.core.video.CameraCapturer;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCJoinConfActivity;
import com.yuntongxun.plugin.conference.view.ui.TelConfCustomFrameLayout;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

import java.nio.MappedByteBuffer;

import org.webrtc.TextureBufferImpl;

public final class ResetTask implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 25 falls to the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what run expects for kind, because each branch casts it without
     * checking.
     */
    public final Object target;

    public ResetTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Scans the task set under its lock and evicts at most one idle entry per pass, closing that
     * entry's resource, then sleeps until the next entry could expire. It returns only when the
     * set holds no tasks at all, idle or in use, after clearing cleanupRunning.
     */
    private final void drainQueue() {
        TasksDataSet tasksDataSet = (TasksDataSet) this.target;
        while (true) {
            long now = System.nanoTime();
            long waitNanos;
            boolean evict = false;
            QueuedTask oldestTask = null;
            synchronized (tasksDataSet) {
                // Starting at Long.MIN_VALUE means the first idle task always becomes the
                // candidate; ties keep the earlier task because the comparison is strict.
                long oldestIdleAge = Long.MIN_VALUE;
                int idle = 0;
                int inUse = 0;
                for (QueuedTask queuedTask : tasksDataSet.tasks) {
                    // Tasks that report any use at time now are counted but are never chosen for
                    // eviction.
                    if (tasksDataSet.inUseCount(queuedTask, now) > 0) {
                        inUse++;
                        continue;
                    }
                    idle++;
                    long idleAge = now - queuedTask.idleAtNanos;
                    if (idleAge > oldestIdleAge) {
                        oldestTask = queuedTask;
                        oldestIdleAge = idleAge;
                    }
                }
                waitNanos = tasksDataSet.keepAliveNanos;
                // Evict the longest idle task once it outlived the keep-alive or the idle limit is exceeded;
                // otherwise wait until the next one would expire, or stop when nothing is left.
                if (oldestIdleAge < waitNanos && idle <= tasksDataSet.maxIdle) {
                    // If only in-use tasks remain, waitNanos keeps the full keep-alive and the
                    // loop scans again after that period.
                    if (idle > 0) {
                        // Sleep only until the oldest idle entry reaches the keep-alive: with a
                        // 300 s keep-alive and an oldest idle age of 120 s, the wait is 180 s.
                        waitNanos -= oldestIdleAge;
                    } else if (inUse <= 0) {
                        tasksDataSet.cleanupRunning = false;
                        waitNanos = -1;
                    }
                } else {
                    // Removal happens under the lock, but the resource is closed only after the
                    // lock is released, so a slow close does not hold the set's monitor.
                    tasksDataSet.tasks.remove(oldestTask);
                    evict = true;
                }
            }
            if (evict) {
                IoUtils.closeQuietly(oldestTask.resource);
                // Rescan at once, since more idle tasks may still exceed the limits.
                continue;
            }
            if (waitNanos == -1) {
                return;
            }
            if (waitNanos > 0) {
                // Object.wait takes milliseconds plus a leftover nanosecond count below one
                // million: 3,000,500,000 ns becomes 3000 ms and 500,000 ns.
                long millis = waitNanos / 1000000;
                int nanos = (int) (waitNanos - (1000000 * millis));
                synchronized (tasksDataSet) {
                    try {
                        // Waiting releases the set's monitor, so a notify on the set wakes the
                        // loop early; an interrupt is ignored and the loop resumes.
                        tasksDataSet.wait(millis, nanos);
                    } catch (InterruptedException unused) {
                    }
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LiveChatUI.handleNetworkChange(((NetworkStateCallback) this.target).liveChatUI, false);
                return;
            case 1:
                CallBridge.z((String) this.target);
                return;
            case 2:
                ((Camera2Capturer.Listener) this.target).onFirstFrameAvailable();
                return;
            case 3:
                ((CameraCapturer.PictureListener) this.target).onShutter();
                return;
            case 4:
                ((ClearIconAnimator) this.target).animateIcon(true);
                return;
            case 5:
                ConferenceService.onWeakNetworkTimeout((ConferenceService) this.target);
                return;
            case 6:
                // Returns early if field h is already null. Otherwise it fetches a font result,
                // builds a typeface and metadata repository from it and passes the repository to
                // h.b, or passes any failure to h.a. Both paths then call loader.b().
                androidx.emoji2.text.g.b loader = (androidx.emoji2.text.g.b) this.target;
                Object lock = loader.d;
                // Field h is read while holding the monitor of d, as are the later reads before h
                // is called.
                synchronized (lock) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = loader.c();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any result code other than 0 becomes a RuntimeException, which the outer
                    // catch passes to h.a instead of building a typeface.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.h metadataRepo;
                    try {
                        int traceState = TraceHelper.state;
                        // Two trace sections nest here, and every path ends exactly the sections
                        // it opened. An error inside repository creation ends both, first through
                        // the inner catch and then through the outer one. An error before that
                        // point ends only the outer section. On success the inner section ends
                        // first, then the outer one.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a_5;
                        FontResult[] fonts = {fontResult};
                        Typeface typeface = TypefaceBuilder.impl.createFromFontInfo(context, fonts, 0);
                        MappedByteBuffer buffer = FontFileReader.map(loader.a_5, fontResult.uri);
                        // Both the mapped file buffer and the typeface are required; if either is
                        // null, the work aborts into the failure path.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new androidx.emoji2.text.h(typeface, AppUtils2.readMetadata(buffer));
                        } catch (Throwable th) {
                            int innerTraceState = TraceHelper.state;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th2) {
                        int outerTraceState = TraceHelper.state;
                        Trace.endSection();
                        throw th2;
                    }
                    Trace.endSection();
                    // h is read again under the lock, so the repository is delivered only if h is
                    // still non-null at this point.
                    synchronized (loader.d) {
                        androidx.emoji2.text.d.i callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    loader.b();
                } catch (Throwable th3) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.d.i callback = loader.h;
                        if (callback != null) {
                            callback.a(th3);
                        }
                    }
                    loader.b();
                }
                return;
            case 7:
                MemberInMeetingActivity.hideMeetingHint((MemberInMeetingActivity) this.target);
                return;
            case 8:
                ((MemberInMeetingAdapter) this.target).setMemberList(ConferenceService.getVisibleMembers());
                return;
            case 9:
                ((HandlerThread) this.target).quitSafely();
                return;
            case 10:
                ProcessingCaptureSession.q.remove((DeferrableSurface) this.target);
                return;
            case 11:
                drainQueue();
                return;
            case 12:
                SearchView searchView = (SearchView) this.target;
                View editText = searchView.p;
                editText.clearFocus();
                View focusTarget = searchView.z;
                if (focusTarget != null) {
                    focusTarget.requestFocus();
                }
                // When F is set, the IME is hidden through the insets controller and the method
                // returns. If F is clear or no controller is available, it falls back to
                // InputMethodManager with the field's window token.
                if (searchView.F) {
                    InsetsController insetsController = ViewHelper.getInsetsController(editText);
                    if (insetsController != null) {
                        insetsController.impl.hideIme();
                        return;
                    }
                }
                InputMethodManager systemService = ContextColors.getSystemService(editText.getContext(), InputMethodManager.class);
                if (systemService != null) {
                    systemService.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    return;
                }
                return;
            case 13:
                com.google.android.material.search.e transition = (com.google.android.material.search.e) this.target;
                // The listener is added before start, so it receives the set's events from the
                // first one.
                AnimatorSet animatorSet = transition.d(true);
                animatorSet.addListener(new com.google.android.material.search.a(transition));
                animatorSet.start();
                return;
            case 14:
                SideSheetBehavior.c_2 settleRunnable = (SideSheetBehavior.c_2) this.target;
                settleRunnable.b = false;
                SideSheetBehavior behavior = settleRunnable.this$0;
                SheetDragHelper sheetDragHelper = behavior.o_3;
                // If there is no drag helper or it has finished settling, the behavior's field n
                // decides: only value 2 leads to t with the stored value a, and anything else ends
                // the runnable. While the helper is still settling, a is called with that same
                // stored value.
                if (sheetDragHelper == null || !sheetDragHelper.continueSettling()) {
                    if (behavior.n == 2) {
                        behavior.t(settleRunnable.a);
                        return;
                    }
                    return;
                }
                settleRunnable.a(settleRunnable.a);
                return;
            case 15:
                View inputView = (View) this.target;
                ((InputMethodManager) inputView.getContext().getSystemService("input_method")).showSoftInput(inputView, 0);
                return;
            case 16:
                SurfaceTextureHelper.a((SurfaceTextureHelper) this.target);
                return;
            case 17:
                androidx.camera.camera2.internal.p.v((androidx.camera.camera2.internal.p) this.target);
                return;
            case 18:
                TUILiveBattleManagerImpl.f((TUILiveBattleManagerImpl) this.target);
                return;
            case 19:
                TUIRoomEngineImpl.r((TUIRoomDefine.ActionCallback) this.target);
                return;
            case 20:
                TUIRoomEngineImpl.f((TUIRoomEngineImpl) this.target);
                return;
            case 21:
                String tag = TelConfCustomFrameLayout.TAG;
                ((TelConfCustomFrameLayout) this.target).refreshMuteState();
                return;
            case 22:
                TextInputLayout.a((TextInputLayout) this.target);
                return;
            case 23:
                ((TextureBufferImpl) this.target).release();
                return;
            case 24:
                ((Toolbar) this.target).invalidateMenu();
                return;
            case 25:
                ((Surface) this.target).release();
                return;
            // Every kind not listed above, including negative values and values above 25, lands
            // here and finishes the activity target.
            default:
                ((YHCJoinConfActivity) this.target).finish();
                return;
        }
    }
}
