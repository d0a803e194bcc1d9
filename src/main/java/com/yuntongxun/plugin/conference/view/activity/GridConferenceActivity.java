/*
 * Shows a running multi-party video conference as a grid of member tiles and handles its control
 * bar: camera, microphone, speaker, camera switch, minimize, invite and hang up. At creation the
 * grid is filled from ConferenceService with members whose type is IN or INVITE, and the adapter's
 * list is then the single record of which tiles are shown. Conference callbacks
 * (onConferenceEvent, onMembersChanged, onMemberVideoStateChanged, onMemberSpeakingChanged) add or
 * remove adapter items, or look up a member's TeleSurfaceFrameLayout tile through
 * getViewByPosition and refresh it. Local mic and camera state is always read from the self member
 * in ConferenceService and pushed to the V3Media engine by syncLocalMediaState.
 * GridSpaceItemDecoration centers the last row for certain member counts, so every add or remove
 * also invalidates the item decorations.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.V3Media;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.receiver.HeadsetPlugReceiver;
import com.yuntongxun.plugin.conference.view.ui.AbstractFrame;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.AlertDialogBuilder;
import app.core.AppContextHolder;
import app.core.AudioFocusManager;
import app.core.ConfEventCodes;
import app.core.ConferenceGridAdapter;
import app.core.ConferenceStartRunnable;
import app.core.DelegatingClickListener;
import app.core.GridConferenceClickListener;
import app.core.GridCountDownTimer;
import app.core.GridSpanSizeLookup;
import app.core.MuteToggleListener;
import app.core.NetworkUtils;
import app.core.OkDialogListener;
import app.core.StringUtils2;
import app.core.TimerUpdateCallback;
import app.core.ToastUtil;
import app.core.ToastUtil2;
import app.core.UpdateNotifier;

import org.webrtc.VideoFrame;

/**
 * Activity and click target for the grid conference screen; button clicks reach onClick through
 * DelegatingClickListener wrappers set up in onCreate.
 */
public class GridConferenceActivity extends ConfBaseActivity implements View.OnClickListener {
   /**
    * Holds the displayed members in grid order; an index into its data is also the tile position
    * passed to getViewByPosition.
    */
   private ConferenceGridAdapter recyclerViewGridAdapter;
    private GridLayoutManager gridLayoutManager;
    private boolean isUpInvite;
    /**
     * Read from the launch extras; when false and the screen is not being restored from the small
     * window, onCreate joins the existing meeting by its number.
     */
    private boolean isCreate;
    private boolean isCall;
    private String createId;
    /**
     * Replaced with a new GridCountDownTimer and started on every onResume.
     */
    private CountDownTimer timer;
    /**
     * Created in onCreate only when the meeting-number check passes, so it stays null if the
     * activity finishes early; onStart and onStop null-check it before starting with a 1000 ms
     * interval or stopping it.
     */
    private UpdateNotifier mTimerUpdate;
    /**
     * Backing list handed to the adapter, so adapter add and remove calls change this same list.
     */
    private ArrayList<NetMeetingMember> memberList;
    private ImageView mConfRunningTopBarHandsfree,mConfRunningTopBarCamara,mConfControlMuteTv,mConfControlVideoTv,mConfSmallPopupId,mConfControlInviteId,mConfControlHangUpId;
    private TextView mConfMainNickShow;
    private RecyclerView mRcGridConf;
    /**
     * Kept as a field so the same decoration instance stays attached to the RecyclerView for the
     * activity's lifetime.
     */
    private GridSpaceItemDecoration gridSpaceItemDecoration;
    /**
     * Intent keys: when an extra bundle exists under CONF_BUNDLE_NAME the other keys are read from
     * it, otherwise straight from the intent extras; CONF_INFO is always read from the intent
     * extras.
     */
    public static final String CONF_BUNDLE_NAME = "confrunningactivity_conf_bundle_name";
    public static final String CONF_INFO = "confrunningactivity_conf_groupid";
    public static final String CONF_NAME = "confrunningactivity_conf_name";
    public static final String CONF_SELF_JOIN_STATE = "confrunningactivity_self_join_state";
    public static final String CONF_OTHER_JOIN_STATE = "confrunningactivity_other_join_state";
    public static final String CONF_PASSWORD = "confrunningactivity_conf_password";
    public static final String CONF_IS_VOIP = "confrunningactivity_is_voip";
    public static final String CONF_IS_CREATEOR = "confrunningactivity_is_creator";
    public static final String CONF_IS_MIN_WIN = "confrunningactivity_is_min_win";
    public static final String CONF_JOIN_NAME = "confrunningactivity_join_name";
    public static final String CONF_DURATION = "confrunningactivity_conf_duration";
    public static final String CONF_MAX_MEMBERS = "confrunningactivity_conf_max_members";
    public static final String MEET_NO = "confrunningactivity_conf_meetNo";
    public static final String IS_UP_INVITE = "confrunning_is_up_invite";
    public static final String IS_CONF_CREATE = "confrunning_is_conf_create";
    /**
     * Join state read in onCreate with -1 as the default and passed on to
     * ConferenceService.onUICreate.
     */
    private int selfJoinState;
    private String joinName;
    private boolean isMinWin;
    private boolean mOpenCamera;
    /**
     * Camera index that alternates between 0 and 1 on each switch click and is mirrored into
     * ConferenceService.usedCamaraIndex; 0 is treated as the front camera for the icon.
     */
    private int usedCamera=0;
    /**
     * Registered in onCreate for wired and Bluetooth headset changes and unregistered in
     * onDestroy; both callbacks re-read the speaker state from ConferenceService instead of
     * trusting the passed flag.
     */
    private final HeadsetPlugReceiver mHeadsetPlugReceiver = new HeadsetPlugReceiver(new HeadsetPlugReceiver.HeadsetPlugListener() {
        @Override
        public void onHeadsetUnplugged() {
            // After an unplug the audio route may have changed, so the icon is set from the
            // current service state.
            updateHandsfreeIcon(ConferenceService.isSpeakerOn());
        }

        @Override
        public void onSpeakerphoneChanged(boolean on) {
            if(on)
            {
                updateHandsfreeIcon(ConferenceService.isSpeakerOn());
            }
            else {
                updateHandsfreeIcon(ConferenceService.isSpeakerOn());
            }
        }
    });
    /**
     * Static accessors give code outside this class access to the private adapter, views and tile
     * reset logic of a given activity instance.
     */
    public static ConferenceGridAdapter getGridAdapter(GridConferenceActivity mActivity) {
        return mActivity.recyclerViewGridAdapter;
    }
    /**
     * Restarts rendering of one tile; returns with no effect when the position has no laid-out
     * view, and only re-inits and restarts the renderer when the tile's member currently has video
     * enabled.
     */
    public static void resetVideoFrame(GridConferenceActivity mActivity, int position) {
        TeleSurfaceFrameLayout teleSurfaceFrameLayout = (TeleSurfaceFrameLayout) mActivity.recyclerViewGridAdapter.getViewByPosition(mActivity.mRcGridConf, position, R.id.pc_share_view);
        if (teleSurfaceFrameLayout == null) {
            return;
        }
        if (teleSurfaceFrameLayout.getEmployee() != null && teleSurfaceFrameLayout.getEmployee().isVideoEnabled()) {
            teleSurfaceFrameLayout.init();
            teleSurfaceFrameLayout.requestFrame();
            teleSurfaceFrameLayout.refreshEmployee();
        }
    }
    public static TextView getMainNickView(GridConferenceActivity mActivity) {
        return mActivity.mConfMainNickShow;
    }

    public static RecyclerView getGridRecyclerView(GridConferenceActivity mActivity) {
        return mActivity.mRcGridConf;
    }
    /**
     * Forwards with an empty error string, so a capture start or stop event from this overload
     * never passes the "200" check and takes the stop-preview path.
     */
    @Override
    public void onConferenceEvent(int what, ECAccountInfo... voipAccounts) {

        onConferenceEvent(what, "", voipAccounts);
    }

    @Override
    public void onConferenceEvent(int what, String error, ECAccountInfo... voipAccounts) {
        // Meeting dissolved or self exit is handled before any per-account work: the dissolved
        // case also shows a toast, then isExitIng is set so the small-window click ignores the
        // next tap, the conference is destroyed and the activity closes.
        if (what == ConfEventCodes.VAR_DELETE || what == ConfEventCodes.VAR_EXIT_SELF) {
            if (what == ConfEventCodes.VAR_DELETE) {
                ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_dissolved), 0);
            }
            ConferenceService.getInstance().isExitIng = true;
            ConferenceService.getInstance().destroyConference();
            finish();
            return;
        }
        // 开启/关闭摄像头
        boolean isCapture = (what == ConfEventCodes.VAR_CAPTURE_START);
        if (what == ConfEventCodes.VAR_CAPTURE_START || what == ConfEventCodes.VAR_CAPTURE_STOP) {
            updateCameraIcon(ConferenceService.getSelfMember().isVideoEnabled());
            // Only an error text containing "200" updates the self tile; for example error "" or
            // "500" skips to the else branch, which stops the local preview instead.
            if (!StringUtils2.isEmpty(error)
                    && error.contains("200")) {
                NetMeetingMember member = ConferenceService.getSelfMember();
                if (member != null) {
                    TeleSurfaceFrameLayout teleSurfaceFrameLayout = findFrameByAccountId(member.getAccount());
                    if(teleSurfaceFrameLayout!=null) {
                        NetMeetingMember employee = teleSurfaceFrameLayout.getEmployee();
                        // The tile's member object is updated only when its flag differs, then the
                        // tile is redrawn either way.
                        if (employee != null && employee.isVideoEnabled() != isCapture) {
                            employee.setVideoEnabled(isCapture);
                        }
                        teleSurfaceFrameLayout.refreshEmployee();
                    }
                    mOpenCamera = isCapture;
                }
            } else {
                ECDevice.getECVoIPSetupManager().getV3RtcEngine().stopPreview(false);
                mOpenCamera = isCapture;
            }
        } else if (what == ConfEventCodes.VAR_CONFERENCE_INIT) {
            // On conference init the mic and camera flags of the self member are pushed to the
            // engine and all three icons are refreshed; the self member must already exist here.
            NetMeetingMember member = ConferenceService.getSelfMember();
            syncLocalMediaState(true);
            updateCameraIcon(member.isVideoEnabled());
            updateHandsfreeIcon(ConferenceService.isSpeakerOn());
        } else if (what == ConfEventCodes.VAR_RE_INVITE || what == ConfEventCodes.VAR_UPDATE_USER_INFO) {
            List<NetMeetingMember> members = ConferenceService.getMembers();
            for (int i = 0; i < members.size(); i++) {
                NetMeetingMember member = members.get(i);
                if (member == null) {
                    break;
                }
                if (!recyclerViewGridAdapter.getData().contains(member)) {
                    if (member.type == NetMeetingMember.Type.IN || member.type == NetMeetingMember.Type.INVITE) {
                        recyclerViewGridAdapter.addData(member);
                        // Decoration offsets depend on the total item count, so they must be
                        // recomputed after each insert.
                        mRcGridConf.invalidateItemDecorations();
                    }
                }
            }
        }
        // For each account the matching grid index is found by NetMeetingMember.equals; position
        // stays -1, find false and the tile null when the account is not shown or its view is not
        // laid out.
        if(voipAccounts!=null&&voipAccounts.length!=0)
        {
            for (ECAccountInfo account : voipAccounts) {
                int position = -1;
                TeleSurfaceFrameLayout teleSurfaceFrameLayout = null;
               boolean find=false;
                if (recyclerViewGridAdapter != null && account != null) {
                    for (int i = 0; i < recyclerViewGridAdapter.getData().size(); i++) {
                        NetMeetingMember member = recyclerViewGridAdapter.getData().get(i);
                        if (member == null) {
                            continue;
                        }
                        if (member.equals(account)) {
                            position = i;
                            // May return null when the item is scrolled off screen or not yet
                            // bound, even though find is set to true.
                            teleSurfaceFrameLayout=(TeleSurfaceFrameLayout) recyclerViewGridAdapter.getViewByPosition(mRcGridConf, i, R.id.pc_share_view);
                            find=true;
                            break;
                        }
                    }
                }
                // For a speaking-option event or code 18674, an event about the local user
                // re-syncs mic and video to the engine without touching the camera icon, then the
                // tile is refreshed by account id alone, ignoring the device type.
                if (what == ConfEventCodes.VAR_SPEAK_OPT || what == 18674) {
                    NetMeetingMember member = ConferenceService.getSelfMember();
                    if (member != null && member.equals(account)) {
                        syncLocalMediaState(false);
                    }
                    String accountId = account.getAccountId();
                    ECDeviceType deviceType = account.getDeviceType();
                    TeleSurfaceFrameLayout finamemember = findFrameByAccountId(accountId);
                    if(finamemember!=null)
                    {
                        finamemember.refreshEmployee();
                    }
                } else if (what == ConfEventCodes.VAR_DELETE || what == ConfEventCodes.VAR_EXIT_SELF) {
                    if (what == ConfEventCodes.VAR_DELETE) {
                        ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_dissolved), 0);
                    }
                    ConferenceService.getInstance().isExitIng = true;
                    ConferenceService.getInstance().destroyConference();
                    finish();
                } else if (what == ConfEventCodes.VAR_MEDIA_JOIN) {
                    if (account != null) {
                        NetMeetingMember member = ConferenceService.findMember(account.getAccountId(), account.getDeviceType());
                        if (member != null) {
                            if (!recyclerViewGridAdapter.getData().contains(member)) {
                                if (member.type == NetMeetingMember.Type.IN || member.type == NetMeetingMember.Type.INVITE) {
                                    recyclerViewGridAdapter.addData(member);
                                    mRcGridConf.invalidateItemDecorations();
                                }
                            }
                        }
                    }
                } else if (what == ConfEventCodes.VAR_VIDEO_OPEN_ACTION) {
                    // mScrolling comes from the base class; while it is true, video open and close
                    // events are dropped and the tile is not rerendered.
                    if (!mScrolling) {
                        setVideoOpened(true,account);
                    }
                } else if (what == ConfEventCodes.VAR_VIDEO_ClOSE_ACTION) {
                    if (!mScrolling) {
                        setVideoOpened(false,account);
                    }
                } else if (what == ConfEventCodes.VAR_EXIT || what == ConfEventCodes.VAR_REMOVE_MEMBER || what == ConfEventCodes.VAR_CUT) {
                    if (find&&recyclerViewGridAdapter != null) {
                        recyclerViewGridAdapter.remove(position);
                        mRcGridConf.invalidateItemDecorations();
                    }
                } else if (what == ConfEventCodes.VAR_SPEAK_OPT) {
                    if (teleSurfaceFrameLayout != null) {
                        teleSurfaceFrameLayout.refreshEmployee();
                    }
                } else if (what == ConfEventCodes.VAR_REJECT_INVITE) {
                    // A declined invitation removes the pending INVITE tile in the same way.
                    if(find) {
                        recyclerViewGridAdapter.remove(position);
                        mRcGridConf.invalidateItemDecorations();
                    }
                }
            }
        }
    }
    /**
     * 更新扬声器状态
     *
     * @param on 是否开启
     */
    public final void updateHandsfreeIcon(boolean on) {
        if (mConfRunningTopBarHandsfree == null) {
            return;
        }

        if (on) {
            // 扬声器开关状态
            mConfRunningTopBarHandsfree.setImageResource(R.drawable.hands_free_on);
        } else {
            mConfRunningTopBarHandsfree.setImageResource(R.drawable.hands_free_off);
        }
    }
    /**
     * 更新麦克风静音状态
     *
     * @param enable 麦克风是否开启
     */

    public final void updateMuteIcon(boolean enable) {
        if (mConfControlMuteTv == null) {
            return;
        }

        if (!enable) {
            // 静音开关状态
            mConfControlMuteTv.setImageResource(R.drawable.mute_on_icon);
        } else {
            mConfControlMuteTv.setImageResource(R.drawable.mute_off_icon);
        }
    }
    /**
     * 更新摄像头状态
     */
    public final void updateCameraIcon(boolean enable) {
        if (enable) {
            /**
             * 更新摄像头开关UI
             */
            mConfControlVideoTv.setImageResource(R.drawable.camera_on_icon);
            mConfRunningTopBarCamara.setVisibility(View.VISIBLE);
        } else {
            mConfControlVideoTv.setImageResource(R.drawable.camera_off_icon);
            mConfRunningTopBarCamara.setVisibility(View.GONE);
        }
    }
    /**
     * The self member from ConferenceService is the source of truth: its mic and video flags go to
     * the V3Media engine on every call, and passing false leaves the camera icon untouched for
     * callers that only changed mic state.
     */
    public final void syncLocalMediaState(boolean updateCameraStateIn){
        NetMeetingMember member = ConferenceService.getSelfMember();
        updateMuteIcon(member.isMicEnabled());
        if (updateCameraStateIn) {
            updateCameraIcon(member.isVideoEnabled());
        }
        V3Media av = ECDevice.getECVoIPSetupManager().getV3RtcEngine();
        av.setAudioMicEnabled(member.isMicEnabled());
        av.setLocalVideoEnabled(member.isVideoEnabled());
    }

    // 非省流模式下，刷新其他成员的视频画面
    public final void setVideoOpened(boolean open, ECAccountInfo account) {
        if (ConferenceService.getInstance().provincialMode != 1) {
            NetMeetingMember member = ConferenceService.getSelfMember();
            if (member != null && !member.equals(account)) {
                String accountId = account.getAccountId();
                ECDeviceType deviceType = account.getDeviceType();
                TeleSurfaceFrameLayout teleSurfaceFrameLayout = findFrameByAccountId(accountId);
                if (teleSurfaceFrameLayout != null) {
                    teleSurfaceFrameLayout.refreshEmployee();
                    if (open) {
                        teleSurfaceFrameLayout.requestFrame();
                        return;
                    }
                    if (teleSurfaceFrameLayout.getEmployee() != null) {
                        teleSurfaceFrameLayout.getEmployee().setVideoEnabled(false);
                    }
                    teleSurfaceFrameLayout.refreshEmployee();
                    teleSurfaceFrameLayout.cancelFrame();
                }
            }
        }
    }


    @Override
    public final void onJoinMeeting(int code, boolean success) {
        if (success) {
            String postingMessage = getString(R.string.yh_conf_query_members_ing);
            if(!isFinishing()){
                showPostingDialog(postingMessage, false);
            }
            ConferenceService.queryMembers(null, null);
            syncLocalMediaState(true);
        }
    }

    @Override
    public final void onShowPostingDialog(int i) {
        showPostingDialog(i, true);
    }

    @Override
    public final void onUpdataMeetingMembers(List members, boolean isDelete) {
        ConferenceService.onUpdateMeetingMembers(members, isDelete, false);
        for (ECConferenceMemberInfo member:
                (List<ECConferenceMemberInfo>) members) {
            ECAccountInfo account = member.getMember();
            if (account == null) {
                continue;
            }
            NetMeetingMember memberTemp = ConferenceService.findMember(account.getAccountId(),
                    account.getDeviceType());
            if(memberTemp==null){
                continue;
            }
            if (!recyclerViewGridAdapter.getData().contains(memberTemp)) {
                if (memberTemp.type == NetMeetingMember.Type.IN || memberTemp.type == NetMeetingMember.Type.INVITE) {
                    recyclerViewGridAdapter.addData(memberTemp);
                    mRcGridConf.invalidateItemDecorations();
                }
            }
        }
    }

    @Override
    public final void onDismissPostingDialog() {
        dismissDialog();
    }

    public final void onMemberSpeakingChanged(NetMeetingMember info, boolean close) {
        if (info == null||recyclerViewGridAdapter==null||mRcGridConf==null) {
            return;
        }
        for (int i = 0; i < recyclerViewGridAdapter.getData().size(); i++) {
            if (!info.equals(recyclerViewGridAdapter.getData().get(i))){
                continue;
            }
            AbstractFrame view = (TeleSurfaceFrameLayout) recyclerViewGridAdapter.getViewByPosition(recyclerViewGridAdapter.getRecyclerView(), i, R.id.pc_share_view);
            if (view != null) {
                view.logVideoFrameChange(info.getAccount(), close);
            }
            return;
        }
    }

    //按账号查找成员画面
    public final TeleSurfaceFrameLayout findFrameByAccountId(String accountId) {
        List<NetMeetingMember> members = recyclerViewGridAdapter.getData();
        for (int i = 0; i < members.size(); i++) {
            if (accountId.equals(members.get(i).getAccount())) {
                TeleSurfaceFrameLayout finamemember = (TeleSurfaceFrameLayout) recyclerViewGridAdapter.getViewByPosition(mRcGridConf,i, R.id.pc_share_view);
                return finamemember;
            }
        }
        return null;
    }
    /**
     * Posted by finishConference so the activity closes 2000 ms after the end request.
     */
    final Runnable OnCallFinish = new Runnable() {
        @Override
        public void run() {
           finish();
        }
    };
    /**
     * 解散/结束群聊视频会议
     */
    public final void finishConference(boolean destroy) {
        String text = getString(!destroy ? R.string.net_be_dismiss : R.string.net_be_disable);
        if (!isFinishing()) {
            showPostingDialog(text, true);
        }

        ConferenceService.getInstance().endConference(destroy, null);
        ConferenceService.getInstance().isExitIng = true;
        if (isFinishing()) {
            return;
        }
        ECHandlerHelper.postDelayedRunnOnUI(OnCallFinish, 2000);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 26 && data != null) {
            //获取返回的会议成员信息，请求添加成员
            String[] accounts = data.getStringArrayExtra("Select_Contact");
            String meetingName = data.getStringExtra("panel_event_name");
            ArrayList<String> accountNames = data.getStringArrayListExtra("Select_Contact_Name");
            ArrayList<YHCConfMember> list = new ArrayList<YHCConfMember>();
            for (int i = 0; i < accounts.length; i++) {
                String account = accounts[i];
                if(!AppMgr.getUserId().equals(account))
                {
                    YHCConfMember member=new YHCConfMember();
                    member.setAccount(account);
                    member.setName(accountNames.get(i));
                    list.add(member);
                }
            }
            ArrayList<NetMeetingMember> members = new ArrayList<NetMeetingMember>();
            for (YHCConfMember member : list) {
                NetMeetingMember m = new NetMeetingMember();
                // A member with no account is invited by phone number and marked as non-VoIP; the
                // phone-call flag needs both the member's flag and a non-empty number.
                m.setAccount(StringUtils2.isEmpty(member.getAccount()) ? member.getPhoneNum() : member.getAccount());
                m.setAppMember(!(StringUtils2.isEmpty(member.getAccount())));
                m.setPhoneCall((member.isOutCall() && !StringUtils2.isEmpty(member.getPhoneNum())));
                m.setPhoneNumber(member.getPhoneNum());
                m.setName(member.getName());
                m.setNickName(member.getName());
                members.add(m);
            }
            ConferenceService.inviteMembers(members);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; any id not listed here is ignored.
        int viewId = v.getId();
        if (viewId == R.id.conf_control_video_tv) {
            NetMeetingMember member = ConferenceService.getSelfMember();
            // In provincial mode a prompt is shown, but the camera toggle below still runs at once
            // without waiting for the user's answer.
            if (ConferenceService.getInstance().provincialMode == 1) {
                AlertDialogBuilder builder = new AlertDialogBuilder(this).create();
                builder.setTitle(getString(R.string.conf_prompt));
                builder.setMessage(getString(R.string.yhc_conf_when_the_video_is_turned_on_the_stream_saving_mode_is_turned_off));
                builder.setNegativeButton(getString(R.string.app_cancel), new GridConferenceClickListener(this));
                builder.setPositiveButton(getString(com.yuntongxun.plugin.common.R.string.app_ok), new OkDialogListener(this));
                builder.show();
            }
            mOpenCamera=!member.isVideoEnabled();
            ConferenceService.publishVideo(!member.isVideoEnabled(),true);
        } else if (viewId == R.id.conf_running_top_bar_Handsfree) {
            // Toggles the speaker and then re-reads the service state for the icon instead of
            // assuming the toggle succeeded.
            ConferenceService.setSpeakerOn(!ConferenceService.isSpeakerOn());
            updateHandsfreeIcon(ConferenceService.isSpeakerOn());
        } else if (viewId == R.id.conf_running_top_bar_camara) {
            // Alternates the index: (0 + 1) % 2 = 1, then (1 + 1) % 2 = 0.
            usedCamera = (usedCamera + 1) % 2;
            ConferenceService.getInstance().usedCamaraIndex = usedCamera;
            NetMeetingMember member = ConferenceService.getSelfMember();
            if (member != null) {
                TeleSurfaceFrameLayout teleSurfaceFrameLayout = findFrameByAccountId(member.getAccount());
                if (teleSurfaceFrameLayout != null) {
                    // isFrontCamera is read before switchCamera runs, so the mirror flag is taken
                    // from the camera that was active before the switch.
                    teleSurfaceFrameLayout.setMirror(!ECDevice.getECVoIPSetupManager().getV3RtcEngine().isFrontCamera());
                    teleSurfaceFrameLayout.refreshEmployee();
                }
            }
            ECDevice.getECVoIPSetupManager().getV3RtcEngine().switchCamera();
            boolean front = usedCamera == 0;
            if (mConfRunningTopBarCamara != null) {
                if (front) {
                    mConfRunningTopBarCamara.setImageResource(R.drawable.switch_camera_icon);
                } else {
                    mConfRunningTopBarCamara.setImageResource(R.drawable.switch_camera_icon);
                }
            }

        } else if (viewId == R.id.conf_control_hang_up_id) {
            // With only one tile, the local user alone, the conference is ended with destroy
            // false; with more tiles destroy is true. The grid-meeting flag is cleared in both
            // cases.
            if(!GridConferenceActivity.this.isFinishing()){
                if(recyclerViewGridAdapter.getData().size()==1) {
                    finishConference(false);
                }else {
                    finishConference(true);
                }
            }
            ConferenceService.getInstance().isGridConfMeeting = false;
        }else if (viewId == R.id.conf_control_mute_tv) {
            NetMeetingMember member = ConferenceService.getSelfMember();
            // mute holds the current mic state, so the request asks for the opposite; the icon is
            // updated right away rather than after MuteToggleListener is called.
            boolean mute = member.isMicEnabled();
            boolean caputre=(!mute);
            ConferenceService.setSelfMute(mute, new MuteToggleListener(this, mute));
            updateMuteIcon(caputre);

        }
         else if (viewId == R.id.conf_small_popup_id) {
            // A pending exit flag is consumed and nothing else happens; otherwise, when
            // updateMeetingState returns true, the small window needs overlay permission,
            // requested with code 111, and once granted the self member is shown in the small
            // window and the activity closes.
            if (ConferenceService.getInstance().isExitIng) {
                ConferenceService.getInstance().isExitIng = false;
            } else {
                if (ConferenceService.updateMeetingState()) {
                    if (!Settings.canDrawOverlays(this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 111);
                    } else {
                        ConferenceService.postSmallWindowMemberEvent(ConferenceService.findMember(AppMgr.getUserId(), null));
                        ConferenceService.postSmallWindowEvent();
                        finish();
                    }
                }
            }
            // Set after every small-window click, including the branch that only clears isExitIng.
            ConferenceService.getInstance().isGridConfMeeting = true;
        }
        else if (viewId == R.id.conf_control_invite_id) {
            // 选择联系人通知回调处理
            int size = recyclerViewGridAdapter.getData().size();
            Intent data = new Intent();
            // Opens the contact picker by class name with the meeting number, no count limit (-1)
            // and the accounts already in the grid preselected; the result returns to
            // onActivityResult under request code 26.
            data.setClassName(AppContextHolder.getContext(), "com.yuntongxun.rongxin.lite.ui.contact.MultiTalkSelectContactUI");
            data.putExtra("meetNo", ConferenceService.getInstance().mMeetingNo);
            data.putExtra("panel_event_name", "群内通话");
            data.putExtra("multi_count_limit", -1);
            ArrayList<String> mIntegrator = new ArrayList<String>();
            for (NetMeetingMember tmp : recyclerViewGridAdapter.getData()) {
                mIntegrator.add(tmp.getAccount());
            }
            data.putStringArrayListExtra("extra_has_selected", mIntegrator);
            startActivityForResult(data, 26);
        }
    }

    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // Paired with onDestroy, which clears the flag again.
      ConferenceService.getInstance().isGridConference=true;
        setContentView(R.layout.activity_conf_grid);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 保持常亮状态
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mConfRunningTopBarHandsfree=findViewById(R.id.conf_running_top_bar_Handsfree);
        mConfRunningTopBarCamara=findViewById(R.id.conf_running_top_bar_camara);
        mConfMainNickShow=findViewById(R.id.conf_main_nick_show);
        mConfSmallPopupId=findViewById(R.id.conf_small_popup_id);
        mConfControlMuteTv=findViewById(R.id.conf_control_mute_tv);
        mConfControlVideoTv=findViewById(R.id.conf_control_video_tv);
        mConfControlInviteId=findViewById(R.id.conf_control_invite_id);
        mConfControlHangUpId=findViewById(R.id.conf_control_hang_up_id);


        mRcGridConf = findViewById(R.id.rc_grid_conf);
        // Six spans per row; each item's span is set by the GridSpanSizeLookup installed below,
        // and the decoration's width fractions assume this layout.
        gridLayoutManager = new GridLayoutManager(this, 6);  //6列
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRcGridConf.setLayoutManager(gridLayoutManager);
        // memberList is always null on a fresh instance, so a new list is made and then filled.
        if (memberList == null) {
            memberList = new ArrayList<>();
        }
        if (memberList != null) {
            //清空已有数据
            if (memberList.size() != 0) {
                memberList.clear();
            }
            // Only IN and INVITE members get a tile; members of any other type are left out until
            // an event adds them.
            List<NetMeetingMember> total = ConferenceService.getMembers();
            if (total != null) {
                for (int i = 0; i < total.size(); i++) {
                    NetMeetingMember member = total.get(i);
                    if (member.type == NetMeetingMember.Type.INVITE || member.type == NetMeetingMember.Type.IN) {
                        memberList.add(member);
                    }
                }
            }
        }
        gridSpaceItemDecoration = new GridSpaceItemDecoration();
        mRcGridConf.addItemDecoration(gridSpaceItemDecoration);
        // The adapter receives memberList itself, so later addData and remove calls change this
        // list.
        recyclerViewGridAdapter = new ConferenceGridAdapter(R.layout.item_grid_layout, memberList);
        mRcGridConf.setAdapter(recyclerViewGridAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        // Each option falls back to a default when missing: -1 for the join states and duration,
        // true for isUpInvite and false for the other flags.
        Bundle bundle = getIntent().getBundleExtra(CONF_BUNDLE_NAME);
        String meetingName;
        int otherJoinState;
        int duration;
        String confPassword = null;
        if (bundle != null) {
            meetingName = bundle.getString(CONF_NAME);
            otherJoinState = bundle.getInt(CONF_OTHER_JOIN_STATE, -1);
            selfJoinState = bundle.getInt(CONF_SELF_JOIN_STATE, -1);
            joinName = bundle.getString(CONF_JOIN_NAME);
            createId = bundle.getString(CONF_IS_CREATEOR);
            isCall = bundle.getBoolean(CONF_IS_VOIP, false);
            isMinWin = bundle.getBoolean(CONF_IS_MIN_WIN, false);
            duration=bundle.getInt(CONF_DURATION,-1);
            isUpInvite = bundle.getBoolean(IS_UP_INVITE, true);
            isCreate = bundle.getBoolean(IS_CONF_CREATE, false);
            confPassword = bundle.getString(CONF_PASSWORD);
        } else {
            meetingName = getIntent().getStringExtra(CONF_NAME);
            otherJoinState = getIntent().getIntExtra(CONF_OTHER_JOIN_STATE, -1);
            selfJoinState = getIntent().getIntExtra(CONF_SELF_JOIN_STATE, -1);
            joinName = getIntent().getStringExtra(CONF_JOIN_NAME);
            createId = getIntent().getStringExtra(CONF_IS_CREATEOR);
            isCall = getIntent().getBooleanExtra(CONF_IS_VOIP, false);
            isMinWin = getIntent().getBooleanExtra(CONF_IS_MIN_WIN, false);
            duration=getIntent().getIntExtra(CONF_DURATION, -1);
            isUpInvite = getIntent().getBooleanExtra(IS_UP_INVITE, true);
            isCreate = getIntent().getBooleanExtra(IS_CONF_CREATE, false);
            confPassword = getIntent().getStringExtra(CONF_PASSWORD);
        }
        YHCConfInfo yhcConfInfo = getIntent().getParcelableExtra(CONF_INFO);
        // Restoring from the small window without a meeting number shows an error and destroys the
        // conference; the rest of onCreate still runs after finish, so the receiver is still
        // registered and onDestroy can unregister it.
        if (isMinWin&& StringUtils2.isEmpty( ConferenceService.getInstance().mMeetingNo)) {
            ToastUtil.showError(getString(R.string.yhc_str_meeting_wrong), 0);
            ConferenceService.getInstance().destroyConference();
            finish();
        }else{
            ConferenceService.getInstance().onUICreate(this,meetingName, otherJoinState,  selfJoinState, 17, isMinWin, duration, 9, confPassword, yhcConfInfo,1);
            // A fresh join happens only when this screen neither created the meeting nor is being
            // restored from the small window.
            if (!isCreate&&!isMinWin) {
                ConferenceService.getInstance().joinConferenceSimple(ConferenceService.getInstance().mMeetingNo, joinName, 0, null);
            }
            if (isMinWin) {
                // When restoring, ConferenceStartRunnable is posted 200 ms later rather than run
                // during onCreate.
                ECHandlerHelper.postDelayedRunnOnUI(new ConferenceStartRunnable(this), 200);
            }
            TimerUpdateCallback timerCallback=new TimerUpdateCallback(this);
            mTimerUpdate = new UpdateNotifier(timerCallback, true);
        }
        mConfControlVideoTv.setOnClickListener(new DelegatingClickListener(this,9));
        mConfControlMuteTv.setOnClickListener(new DelegatingClickListener(this,9));
        mConfRunningTopBarHandsfree.setOnClickListener(new DelegatingClickListener(this,9));
        mConfSmallPopupId.setOnClickListener(new DelegatingClickListener(this,9));
        mConfRunningTopBarCamara.setOnClickListener(new DelegatingClickListener(this,9));
        mConfControlHangUpId.setOnClickListener(new DelegatingClickListener(this,9));
        mConfControlInviteId.setOnClickListener(new DelegatingClickListener(this,9));
        ConferenceService.getInstance().setListener(null);
        AudioFocusManager.getInstance().requestAudioFocus();
        // Listens for Bluetooth headset connection, Bluetooth link connect and disconnect, and
        // wired headset plug events, all routed to mHeadsetPlugReceiver.
        IntentFilter HeadsetPlugFilter = new IntentFilter();
        HeadsetPlugFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        HeadsetPlugFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        HeadsetPlugFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        HeadsetPlugFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        AppContextHolder.registerReceiver(mHeadsetPlugReceiver, HeadsetPlugFilter);

    }
    @Override
    public final void onDestroy() {
        // Clears the grid flag and unregisters the receiver registered in onCreate before the base
        // class tears down.
        ConferenceService.getInstance().isGridConference=false;
        AppContextHolder.unregisterReceiver(mHeadsetPlugReceiver);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        // Every pause minimizes the conference, including the pause that comes before the activity
        // finishes.
        ConferenceService.postSmallWindowEvent();
        super.onPause();
    }

    @Override
    public void onRemoteVideoFrameEvent(String accountId, ECDeviceType deviceType, VideoFrame videoFrame) {
        // Only delegates to the base class; the grid tiles render on their own.
        super.onRemoteVideoFrameEvent(accountId, deviceType, videoFrame);
    }

    @Override
    public final void onResume() {
        NetMeetingMember member = ConferenceService.getSelfMember();
        updateCameraIcon(member.isVideoEnabled());
        updateHandsfreeIcon(ConferenceService.isSpeakerOn());
        updateMuteIcon(member.isMicEnabled());
        if (timer != null) {
            timer.cancel();
        }
        timer = new GridCountDownTimer(this);
        timer.start();
        ConferenceService.publishVideo(member.isVideoEnabled(),true);
        initDisconnectMark();
        super.onResume();
    }

    @Override
    public final void onStart() {
        // Starts the update notifier at a 1000 ms interval; it is null and skipped when onCreate
        // finished early.
        if(mTimerUpdate!=null) {
            mTimerUpdate.start(1000);
        }
        super.onStart();
    }
    @Override
    public final void onStop() {
        if(mTimerUpdate!=null) {
            mTimerUpdate.stop();
        }
        super.onStop();
    }
    @Override
    public final void obtainVideoFrameChange(NetMeetingMember member, boolean open) {

        if (member == null||recyclerViewGridAdapter==null||mRcGridConf==null) {
            return;
        }
        for (int i = 0; i < recyclerViewGridAdapter.getData().size(); i++) {
            if (!recyclerViewGridAdapter.getData().get(i).equals(member)){
                continue;
            }
            TeleSurfaceFrameLayout view = (TeleSurfaceFrameLayout) recyclerViewGridAdapter.getViewByPosition(recyclerViewGridAdapter.getRecyclerView(), i, R.id.pc_share_view);
            if (view != null) {
                view.init();
                NetMeetingMember employee = view.getEmployee();
                if (employee != null) {
                    employee.setVideoEnabled(open);
                }
                view.refreshEmployee();
            }
            return;
        }

    }

    @Override
    public final void onCreateConference(boolean state) {
        if (state) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                return;
            }
            String text = getString(R.string.yhc_conf_meeting_start);
        } else {
            if (!isFinishing()) {
                GridConferenceActivity.this.finish();
            }
        }

    }
    /**
     * Adds side offsets only to trailing items for totals of 3, 5, 7 and 8, using fractions of the
     * RecyclerView width; every other item keeps the default zero offsets. Example with width
     * 1080: for 3 items, item 2 gets 270 on the left and on the right, leaving 540 in the middle.
     */
    public final class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Assumes the adapter is attached, which onCreate does right after adding this
            // decoration.
            int totalCount = parent.getAdapter().getItemCount();
            int childPosition = parent.getChildLayoutPosition(view);
            if (totalCount == 3 && childPosition == 2) {//当item的总数为3个时，并且当前项为第三项时，设置居中
                outRect.left = parent.getWidth() / 4;
                outRect.right = parent.getWidth() / 4;
            } else if (totalCount == 5 && childPosition == 3) {//当item总数为5个时，并且当前项为第四项时，向右移动半个Item的左边界
                // With width 1080 and 5 items, item 3 is pushed right by 180 and item 4 below is
                // pushed left by 180.
                outRect.left = parent.getWidth() / 6;
            } else if (totalCount == 5 && childPosition == 4) {//当item总数为5个时，并且当前项为第五个时，向左移动半个Item的左边界
                outRect.right = parent.getWidth() / 6;
            }else if (totalCount == 7 && childPosition == 6) {//当item总数为7个时，并且当前项为第七项时，设置居中
                // With width 1080 and 7 items, item 6 gets 360 on each side, leaving 360 in the
                // center.
                outRect.left = parent.getWidth() / 3;
                outRect.right = parent.getWidth() / 3;
            }else if (totalCount == 8 && childPosition == 6) {//当item总数为8个时，并且当前项为第七项时，向右移动半个Item的左边界
                // The 8-item case applies the same 180-pixel shifts at width 1080 to items 6 and
                // 7.
                outRect.left = parent.getWidth() / 6;
            } else if (totalCount == 8 && childPosition == 7) {//当item总数为8个时，并且当前项为第八项时，向左移动半个Item的左边界
                outRect.right = parent.getWidth() / 6;
            }else {//以上除外的条件都设置默认
                super.getItemOffsets(outRect, view, parent, state);
            }
        }
    }
}
