/*
 * One class serves several unrelated callback interfaces. Each caller stores what it needs in
 * target and arg, and the invoked method casts them to the types it expects. It builds a member's
 * action menu, opens the hardware room screen from a room query, routes avatar clicks, supplies
 * CallbackToFutureAdapter attach logic and forwards a room engine API response. Only release and i
 * read type; the other methods assume the matching target and arg were passed.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.ConfRoomBean;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCEnterCodeActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCHardWareActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;
import com.yuntongxun.plugin.emoji.CCPTextView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared callback whose behaviour is selected by {@code type}; {@code target} and {@code arg}
 * hold the objects the selected callback works on.
 */
public final class TaskCallbacks implements Releasable, ActionMenu.ActionMenuListener, CallbackToFutureAdapter.Resolver, TUIPipelineBridgeDefine.APICallRespondCallback, ResultListener3 {
    /**
     * Selects the branch in release (0 or anything else) and in i (5 or anything else); other
     * methods ignore it.
     */
    public final int type;
    public final Object target;
    public final Object arg;

    public TaskCallbacks(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void OnCreateActionMenu(ActionMenu menu) {
        // Target must be the member list activity and arg the member, otherwise these casts throw
        // ClassCastException.
        ConfNewMembersActivity activity = (ConfNewMembersActivity)this.target;
        NetMeetingMember member = (NetMeetingMember)this.arg;

        String PAGE_TYPE = ConfNewMembersActivity.PAGE_TYPE;
        // When there is no display name, the account is shown as the title instead.
        if(member.getDisplayName() != null) {
            menu.setHeaderTitle(member.getDisplayName());
        } else {
            menu.setHeaderTitle(member.getAccount());
        }

        boolean isSelf = member.equals(ConferenceService.getSelfMember());
        // Only joined members get entries: 1 or 2 for the camera, 4 set host, 5 kick out, 6
        // rename. For example, an in-conference viewer opening another joined member with video
        // open who is not a voice member gets 1, 4, 5 and 6.
        if(member.isJoined()) {
            if(ConferenceService.isInConference() || isSelf) {
                if(!member.isAudioOnly()) {
                    if(member.isVideoOpen()) {
                        menu.add(1, activity.getString(R.string.yhc_close_camera_str));
                    } else {
                        menu.add(2, activity.getString(R.string.yhc_open_camera_str));
                    }
                }

                // Host and kick entries need both an in-conference state and a member other than
                // self.
                if(ConferenceService.isInConference() && !isSelf) {
                    menu.add(4, activity.getString(R.string.yhc_str_set_as_host));
                    menu.add(5, activity.getString(R.string.yhc_str_kick_out_meeting));
                }

                if(!ConferenceService.isVoiceMember(member)) {
                    menu.add(6, activity.getString(R.string.yhc_str_rename));
                }

            }
        }
    }

    @Override
    final public void onResult(List list, boolean success) {
        final ConfRoomBean roomBean = (ConfRoomBean) this.target;
        YHCEnterCodeActivity activity = (YHCEnterCodeActivity) this.arg;
        // Acts only on a successful, non-empty result and uses only the first room. Otherwise
        // nothing happens and the code entry screen stays open.
        if(success && list != null && !list.isEmpty()) {
            ConferenceInfo3 roomInfo = (ConferenceInfo3)list.get(0);
            roomBean.setResultCode(200);
            String meetingName = activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName());
            roomBean.setConfName(meetingName);
            // The room's device account, which the hardware screen calls.
            roomBean.setHardwareUserId(roomInfo.getHardwareUserId());
            String confRoomName = roomInfo.getConfRoomName();
            roomBean.setConfRoomName(confRoomName);
            String deviceUserId = roomInfo.getDeviceUserId();
            roomBean.setDeviceUserId(deviceUserId);
            String confRoomId = roomInfo.getConfRoomId();
            roomBean.setConfRoomId(confRoomId);
            // The code the user typed is stored with the room so the next screen receives it
            // inside the bean.
            roomBean.setInputCode(YHCEnterCodeActivity.getInputCode(activity));
            Intent intent = new Intent(activity, YHCHardWareActivity.class);
            // The receiving screen must read the bean under this exact key. Finishing afterwards
            // removes the code entry screen from the back stack.
            intent.putExtra("YHCHardWareActivity.ConfRoomBean", roomBean);
            activity.startActivity(intent);
            activity.finish();
        }

    }

    @Override
    public void release() {
        // Type 0 takes the context from a CCPTextView target; any other type expects target to be
        // a Context itself. Arg is the string passed on in both cases.
        switch (type) {
            case 0: {
                CCPTextView textView = ((CCPTextView)target);
                ImBindHelper.onAvatarClicked(textView.getContext(), (String)arg);
                break;
            }
            default:  {
                ImBindHelper.onAvatarClicked((Context) target, (String) arg);
                break;
            }
        }
    }

    @Override
    public String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Stores the completer in the AtomicReference for later completion and returns the name
        // plus "-cancellation", e.g. "load" becomes "load-cancellation".
        switch (type) {
            default: {
                AtomicReference reference = (AtomicReference)target;
                String name = (String)arg;
                reference.set(completer);
                return name + "-cancellation";
            }
        }
    }

    @Override
    final public void onCallback(TUICommonDefine.Error error, String data, String message) {
        // Forwards the error, data and message together with arg, as the response callback, to the
        // engine's static X.
        TUIRoomEngineImpl.X((TUIRoomEngineImpl)this.target, (TUIRoomDefine.ExperimentalAPIResponseCallback)this.arg, error, data, message);
    }
}
