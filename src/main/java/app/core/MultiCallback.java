/*
 * Implements three unrelated callback interfaces in one class, keeping two untyped slots and a type
 * selector. Each method casts target and argument to the types it needs, so an instance must be
 * built with objects that match the method that will actually be called; otherwise the cast throws
 * ClassCastException. Only onCallback reads type, and the other methods ignore it. (CameraX's
 * TextureViewImplementation provideSurface completer, a library copy nothing here builds, is left
 * out.)
 */
package app.core;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveListManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.MeetingControlActivity;

public final class MultiCallback implements Releasable, ActionResultCallback, TUIPipelineBridgeDefine.APICallRespondCallback {
    public final int type;
    public final Object target;
    public final Object argument;

    public MultiCallback(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public void release() {
        // Here target must be a Context and argument a String.
        ImBindHelper.onAvatarClicked((Context) this.target, (String) this.argument);
    }

    @Override
    public void onActionResult(int i) {
        MeetingControlActivity meetingControlActivity = (MeetingControlActivity) this.target;
        String str = (String) this.argument;
        int i2 = MeetingControlActivity.DEFAULT_CODE;
        meetingControlActivity.getClass();
        Logger6.logDebugTagged("MeetingControlActivity", "goToConfMeetingPage: " + i);
        // For example, code 200 joins the conference whose id is the argument. Code 171139
        // reinitializes the SDK and turns off screen sharing, then also reaches the failure toast
        // below.
        if (i == 200) {
            ConferenceService.getInstance().joinConferenceSimple(str, "", 4, new CallbackDispatcher(meetingControlActivity, 10));
        } else {
            if (i == 171139) {
                SDKCoreHelper.initAuto(meetingControlActivity);
                ConferenceService.getInstance().openScreenShare = false;
            }
        }
        // Every code except 200, 814006 and 816004 turns off screen sharing and shows the
        // join-failed toast. The codes 814006 and 816004 therefore do nothing at all.
        if (i != 200 && i != 814006 && i != 816004) {
            ConferenceService.getInstance().openScreenShare = false;
            ToastUtil.showError(meetingControlActivity.getString(R.string.yhc_str_join_fail_try_again_later), 0);
        }
    }

    @Override
    public void onCallback(TUICommonDefine.Error error, String errorMessage, String jsonObject) {
        // Type 2 forwards to the live-list play handler, type 3 to the user-search handler, and
        // any other type to the custom-message handler. The error, message and JSON are passed on
        // unchanged.
        switch (this.type) {
            case 2:
                TUILiveListManagerImpl.m((TUILiveListManagerImpl) this.target, (TUIRoomDefine.PlayCallback) this.argument, error, errorMessage, jsonObject);
                break;
            case 3:
                TUIRoomEngineImpl.k((TUIRoomEngineImpl) this.target, (TUIRoomDefine.UserSearchCallback) this.argument, error, errorMessage, jsonObject);
                break;
            default:
                TUIRoomEngineImpl.e((TUIRoomEngineImpl) this.target, (TUIRoomDefine.SendCustomMessageCallback) this.argument, error, errorMessage, jsonObject);
                break;
        }
    }
}
