/*
 * Wraps one target object with an integer kind so that a single Runnable type can carry many
 * different deferred actions. run switches on kind, casts target to the type that kind expects and
 * performs one action on it; every kind forwards to a single call. Callers must pair each kind
 * with a target of the matching type, or the cast in run throws ClassCastException. (Kinds that
 * copied library internals that nothing here builds are left out; the README lists them.)
 */
package app.core;

import android.os.HandlerThread;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.search.SearchView;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveBattleManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge;
import com.yuntongxun.ecsdk.core.video.Camera2Capturer;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCJoinConfActivity;
import com.yuntongxun.plugin.conference.view.ui.TelConfCustomFrameLayout;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

import org.webrtc.TextureBufferImpl;

public final class ResetTask implements Runnable {
    /**
     * Selects the branch in run; any value without a case falls to the default branch.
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
            case 5:
                ConferenceService.onWeakNetworkTimeout((ConferenceService) this.target);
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
            case 12:
                // Clears the search field's focus and hides the keyboard (SearchView posts the
                // work to the field itself).
                ((SearchView) this.target).clearFocusAndHideKeyboard();
                return;
            case 15:
                View inputView = (View) this.target;
                ((InputMethodManager) inputView.getContext().getSystemService("input_method")).showSoftInput(inputView, 0);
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
