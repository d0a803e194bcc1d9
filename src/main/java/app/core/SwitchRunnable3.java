/*
 * One Runnable shape shared by many deferred actions. The constructor stores a target object and a
 * kind number, and run switches on the kind to cast the target and make the matching call. Each
 * kind must be paired with a target of the type its case casts to, or run throws
 * ClassCastException. Any kind without a case falls through to the default branch. (Kinds that
 * copied library internals nothing here builds are left out; the README lists them.)
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstaller;

import com.google.android.material.search.SearchView;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveLayoutManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineJni;
import com.tencent.qcloud.tuikit.tuicallkit.manager.feature.CallingBellFeature;
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow.PipWindowView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.hint.CallHintView;
import com.yuntongxun.plugin.conference.view.activity.MeetingControlActivity;
import com.yuntongxun.plugin.conference.view.ui.YHCParticipantView;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;
import com.yuntongxun.rongxin.lite.ui.startup.StartupPageActivity;

public final class SwitchRunnable3 implements Runnable {
    /**
     * Picks the branch taken in run and is fixed at construction.
     */
    public final int kind;
    /**
     * Held as Object; the real type the caller must supply is set by kind.
     */
    public final Object target;

    public SwitchRunnable3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Passes the network callback's owner together with true.
                LiveChatUI.handleNetworkChange(((NetworkStateCallback) this.target).liveChatUI, true);
                return;
            case 1:
                ((ConfCreateCallback3) this.target).createActivity.finish();
                return;
            case 2:
                ((CreateConfCallback) this.target).confActivity.finish();
                return;
            case 3:
                // The cases that call single-letter methods only forward the target; what happens
                // then depends on those classes.
                CallBridge.o((FloatWindowCallback) this.target);
                return;
            case 4:
                CallHintView.e((CallHintView) this.target);
                return;
            case 5:
                CallMainActivity.o2((CallMainActivity) this.target);
                return;
            case 6:
                CallingBellFeature.b((CallingBellFeature) this.target);
                return;
            case 10:
                ((MeetingControlActivity) this.target).finish();
                return;
            case 11:
                PipWindowView.b((PipWindowView) this.target);
                return;
            case 13:
                // Writes the app's baseline profile, as the profile installer's startup
                // initializer does from its background thread.
                ProfileInstaller.writeProfile((Context) this.target);
                return;
            case 15:
                // Focuses the search field and shows the keyboard (posted to the field).
                ((SearchView) this.target).requestFocusAndShowKeyboard();
                return;
            case 16:
                StartupPageActivity.jumpToNext((StartupPageActivity) this.target);
                return;
            case 18:
                TUILiveLayoutManagerImpl.a((TUILiveLayoutManagerImpl) this.target);
                return;
            case 19:
                ((TUIRoomEngineJni) this.target).startPushLocalVideo();
                return;
            case 20:
                TUIRoomEngineImpl.o((TUIRoomEngineImpl) this.target);
                return;
            case 21:
                View view = (View) this.target;
                // Shows the soft keyboard for the target view, using the input method manager from
                // the view's own context with flag value 1.
                PermissionUtils.getSystemService(
                                view.getContext(), InputMethodManager.class)
                        .showSoftInput(view, 1);
                return;
            // Reached by kind 22 and by any other unmatched kind, and always casts the target to
            // YHCParticipantView.
            default:
                YHCParticipantView.revealRenderer((YHCParticipantView) this.target);
                return;
        }
    }
}
