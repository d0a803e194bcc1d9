/*
 * Shows a full-screen invitation to join a conference, with a row of invited members' avatars and
 * accept and reject buttons. onCreate reads the launch extras, starts loading members, registers a
 * local receiver for meeting deletion, and installs a conference event listener. The activity
 * finishes on any of these: accept, reject, a cancel, delete, exit or reject event, a matching
 * delete broadcast, or the 60-unit countdown started in onResume. onDestroy removes the listener
 * and the receiver again. isHandUp is shared by the reject path, the cancel-invite event and the
 * countdown, so the timeout does not tear the conference down a second time.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.RejectMeetingCallback;
import app.core.CallDialogAcceptor;
import app.core.CallDialogErrorHandler;
import app.core.ConfMembersListener2;
import app.core.AppContextHolder;
import app.core.ToastUtil;
import app.core.CallbackDispatcher;
import app.core.StringUtils2;
import app.core.ResourceInfo;
import app.core.ConferenceUtils;
import app.core.AppConfig;
import app.core.DispatchClickListener2;
import app.core.ConferenceManager;
import app.core.GlideImageHelper;
import app.core.ToastUtil2;
import app.core.ConfEventCodes;
import app.core.OnGetMembersInfoListener;
import app.core.RingtonePlayer;
import io.reactivex.Observable;
import app.core.ConferenceEventListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.core.ActionResultCallback;

public class ConfCallDialog extends Activity implements View.OnClickListener, OnGetMembersInfoListener {

    public static final String TAG = "RongXin.LiveWarningDialog";
    private boolean isCreate;
    private int selfJoinState;
    private String joinName;
    private String createId;
    private DeleteConfReceiver internalReceiver;

    /**
     * Does not call super, so the back key never dismisses the invitation; the user must accept,
     * reject or wait for it to time out.
     */
    @Override
    public void onBackPressed() {
        Log.e("TAG", "onBackPressed: ");
    }

    /**
     * Finishes the dialog when the deleted meeting is the one being offered. A broadcast for any
     * other meeting number, or with an empty number, is ignored.
     */
    public final class DeleteConfReceiver extends BroadcastReceiver {
        public DeleteConfReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yuntongxun.action.intent.delete_conf_notify".equals(intent.getAction())) {
                // A broadcast can arrive after finish() was already called from another path, so
                // it returns early rather than showing the toast twice.
                if (ConfCallDialog.this.isFinishing()) {
                    return;
                }

                String conferenceNo = intent.getStringExtra("ConferenceService_delete_conf_no");
                if (StringUtils2.isEmpty(conferenceNo) || !conferenceNo.equals(meetNo)) {
                    return;
                }

                ToastUtil.showSuccess(getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_cancel));
                finish();
            }
        }
    }

    private TextView mYhRejectVideoInvite;//拒绝邀请
    private TextView mYhAcceptVideoInvite;//接受邀请
    private RelativeLayout mVideoCalleeCoverLayout;
    private RecyclerView mRcItemIcon;
    private TextView mConfInviteTitleTv;
    private List<ResourceInfo> confUserInfoList;
    private ConfIconAdapter iconAdapter;
    private LinearLayoutManager linearLayoutManager;
    private String callName;
    private String meetNo;
    private String inviteId;
    private ArrayList<String> memberId;
    public static final int REJECT_CALL  = 512;//拒绝来电
    private boolean isUpInvite = false;
    private boolean isCall;
    private boolean isMinWin;
    private CountDownTimer countDownTimer;
    boolean isHandUp = true;
    /**
     * Read by onGetMembersInfo as the filter for which avatars to show. It is never filled in the
     * code shown here, so it stays empty unless outside code adds members.
     */
    public  List<ECConferenceMemberInfo> callingMember = new ArrayList<>();

    /**
     * Accept opens the meeting page using the user's current microphone and camera settings, and
     * finishes without destroying the conference. Reject clears isHandUp first, so the countdown
     * cannot destroy the conference again while the reject request is in flight.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.yh_accept_video_invite) {
            String roomId = meetNo;
            ConferenceService.goToConfMeetingPage(ConferenceUtils.getVideoFlags(!ConferenceUtils.isSelfVoiceOn(), ConferenceUtils.isSelfVideoOpen()), 0, roomId, "", null, true, false);
            AppConfig.isJiugonggeMeeting  = true;
            finish();
        } else if (id == R.id.yh_reject_video_invite) {
           isHandUp = false ;
           ConferenceService.rejectMeeting(meetNo,new RejectMeetingCallback(this,0));
        }
    }

    /**
     * 拒绝邀请
     * @param ecError
     */
    public static void onRejectCallResult(ConfCallDialog activity, ECError ecError) {
        if (ecError.errorCode == 200){
            ToastUtil.showSuccess(activity.getString(R.string.yhc_str_rejected));
        }else {
            activity.mYhRejectVideoInvite.setEnabled(false);
            activity.mYhAcceptVideoInvite.setEnabled(false);
        }
        ConferenceService.getInstance().destroyConference();
        activity.finish();
    }

    public static String getCallName(ConfCallDialog activity) {
        return activity.callName;
    }
    public static String getInviteId(ConfCallDialog activity){ return activity.inviteId ;}

    public static boolean isUpInvite(ConfCallDialog activity) {
        return activity.isUpInvite;
    }

    public static TextView getConfInviteTitleTv(ConfCallDialog activity) {
        return activity.mConfInviteTitleTv;
    }

    public static String getMeetNo(ConfCallDialog activity) {
        return activity.meetNo;
    }

    public static ArrayList getMemberId(ConfCallDialog activity) {
        return activity.memberId;
    }

    public static void setCallName(ConfCallDialog activity , String callName) {
         activity.callName = callName ;
    }

    /**
     * 显示入会信息
     * @param context
     * @param extras
     */
    public static void startConfCallDialog(Context context, Intent extras) {
        Intent intent = new Intent(context, ConfCallDialog.class);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Keeps only the entries in list whose account id matches a member in callingMember, in
     * callingMember's order. A member matched by two entries is added twice. If callingMember is
     * empty, the adapter gets an empty list.
     */
    @Override
    public void onGetMembersInfo(ArrayList list) {
        ArrayList<ResourceInfo> arrayList = new ArrayList<>();
        for (ECConferenceMemberInfo member : callingMember) {
            for (Object o : list) {
                // Every element of list is cast to ResourceInfo; an element of any other type
                // throws ClassCastException.
                ResourceInfo userInfo = (ResourceInfo) o;
                if (userInfo.getAccount().equals(member.getMember().getAccountId())) {
                    arrayList.add(userInfo);
                }
            }
        }
        iconAdapter.setNewData(arrayList);
    }

    /**
     * Binds each ResourceInfo to one item_icon_img_layout cell. GlideImageHelper loads the photo
     * from the avatar URL, name, MD5 and account id.
     */
    public final class ConfIconAdapter extends BaseQuickAdapter<ResourceInfo, BaseViewHolder> {

        public ConfIconAdapter(List<ResourceInfo> data) {
            super(R.layout.item_icon_img_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResourceInfo item) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_icon);
            GlideImageHelper.displayPhoto(ConfCallDialog.this, item.getUrl(), item.getUserName(), item.getMd5(), item.getAccount(), imageView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.grid_conf_invite_cover);
        // Touches outside the dialog window are ignored, just like the back key.
        setFinishOnTouchOutside(false);
        mVideoCalleeCoverLayout = findViewById(R.id.video_callee_cover_layout);
        mConfInviteTitleTv = findViewById(R.id.conf_invite_title_tv);
        mYhRejectVideoInvite = findViewById(R.id.yh_reject_video_invite);
        mYhAcceptVideoInvite = findViewById(R.id.yh_accept_video_invite);

        mRcItemIcon = findViewById(R.id.rc_item_icon);
        confUserInfoList = new ArrayList<>();
        // Horizontal, not reversed: avatars run left to right in the order the adapter receives
        // them.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRcItemIcon.setLayoutManager(linearLayoutManager);
        iconAdapter = new ConfIconAdapter(confUserInfoList);
        mRcItemIcon.setAdapter(iconAdapter);
        ConferenceManager.getInstance().onGetMembersInfoListener = new CallbackDispatcher(this,5);

        Intent extras = getIntent();
        extras.getStringExtra("confrunningactivity_conf_name");
        extras.getIntExtra("confrunningactivity_other_join_state", -1);
        selfJoinState = extras.getIntExtra("confrunningactivity_self_join_state", -1);
        joinName = extras.getStringExtra("confrunningactivity_join_name");
        createId = extras.getStringExtra("confrunningactivity_is_creator");
        isCall = extras.getBooleanExtra("confrunningactivity_is_voip", false);
        isMinWin = extras.getBooleanExtra("confrunningactivity_is_min_win", false);
        extras.getIntExtra("confrunningactivity_conf_duration", -1);
        // isUpInvite defaults to true, so an intent without this extra is treated as an incoming
        // invitation that rings and times out.
        isUpInvite = extras.getBooleanExtra("confrunning_is_up_invite",true);
        isCreate = extras.getBooleanExtra("confrunning_is_conf_create",false);
        extras.getIntExtra("confrunningactivity_conf_max_members", -1);
        extras.getStringExtra("confrunningactivity_conf_password");
        meetNo = extras.getStringExtra("confrunningactivity_conf_meetNo");
        // The caller name and id come from ConferenceService's current state, not from the intent.
        callName = ConferenceService.getInstance().mCallerName;
        ConferenceService.getInstance();
        this.inviteId = ConferenceService.getCallerId();
        memberId = new ArrayList<>();

        // When isUpInvite is false, the prompt asks about joining a group call and the accept
        // button reads as a confirmation. When it is true, the service's current meeting number
        // replaces the one from the intent.
        if (!isUpInvite){
            mConfInviteTitleTv.setText(getString(R.string.whether_to_join_a_group_call));
            mYhAcceptVideoInvite.setText(getString(R.string.app_sure)) ;
        }else {
            meetNo = ConferenceService.getInstance().mMeetingNo ;
        }

        if (!ConfCallDialog.this.isFinishing()) {
            // After a 1500 ms delay, meetNo is passed to CallDialogAcceptor, and errors go to
            // CallDialogErrorHandler. This is only set up if the activity is not already
            // finishing.
            Observable.just(meetNo).delay(1500, TimeUnit.MILLISECONDS).subscribe(new CallDialogAcceptor(this), new CallDialogErrorHandler(this));
        }
        ConferenceService.getMemberList(meetNo, new ConfMembersListener2(this));
        mYhRejectVideoInvite.setOnClickListener(new DispatchClickListener2(this,3));
        mYhAcceptVideoInvite.setOnClickListener(new DispatchClickListener2(this,3));
        String[] str = {"com.yuntongxun.action.intent.delete_conf_notify"};
        IntentFilter intentFilter = new IntentFilter();
        for (String action : str) {
            intentFilter.addAction(action);
        }
        // Creates the receiver only once, so onDestroy unregisters the same instance that was
        // registered here.
        if (internalReceiver == null) {
            internalReceiver = new DeleteConfReceiver();
        }

        AppContextHolder.registerLocalReceiver(internalReceiver, intentFilter);
        // Replaces any listener already on the service, and onDestroy clears it to null. Only one
        // such dialog gets conference events at a time.
        ConferenceService.getInstance().setListener(new ConferenceEventListener() {
            @Override
            public void onConferenceEvent(int type, ArrayList mAll) {
                // Another party answered, so the ringtone stops at once. isHandUp is cleared so a
                // countdown firing later does nothing.
                if (type == ConfEventCodes.VAR_CANCEL_INVITE) {
                    ToastUtil.showStringRes(R.string.yhc_str_other_answered);
                    RingtonePlayer.getInstance().stop();
                    isHandUp = false ;
                    ConferenceService.getInstance().destroyConference();
                    finish();
                } else if (type == ConfEventCodes.VAR_DELETE || type == ConfEventCodes.VAR_EXIT_SELF) {
                    if (type == ConfEventCodes.VAR_DELETE) {
                        ToastUtil2.showToastMessage(AppContextHolder.getApplication().getString(R.string.yhc_str_meeting_dissolved), Toast.LENGTH_SHORT);
                    }
                    // isExitIng is set before destroyConference, which happens on both delete and
                    // self-exit. Only a delete shows the dissolved message.
                    ConferenceService.getInstance().isExitIng = true;
                    ConferenceService.getInstance().destroyConference();
                    finish();
                }
                else if(type ==ConfEventCodes.VAR_REJECT_INVITE){
                    // Closes only if the current user's account is among those who rejected. If
                    // the user appears more than once, destroyConference and finish run once for
                    // each match.
                    for (Object account : mAll) {
                        ECAccountInfo ecAccountInfo = (ECAccountInfo) account;
                        if (ecAccountInfo.getAccountId().equals(AppMgr.getUserId())){
                            ConferenceService.getInstance().destroyConference();
                            finish();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        ConferenceService.getInstance().setListener(null);
        ConferenceManager.getInstance().onGetMembersInfoListener = null;
        AppContextHolder.unregisterLocalReceiver(internalReceiver);
        super.onDestroy();
    }

    /**
     * Only changes what getIntent() returns. The fields parsed in onCreate keep their first
     * values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        // Every resume while isUpInvite is true starts the ringtone and a new 60-unit countdown.
        // Any earlier timer is cancelled first, so only one runs at a time.
        if (isUpInvite) {
            RingtonePlayer.getInstance().playRingtone();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            countDownTimer = ConferenceUtils.startCountDown(60, new ActionResultCallback() {
                    @Override
                    public void onActionResult(int duration) {
                        // The countdown ends the invitation only while isHandUp is still true. A
                        // reject or another party answering clears it first, so the conference is
                        // destroyed only once.
                        if (isHandUp){
                            isHandUp = false ;
                            ConferenceService.getInstance().destroyConference();
                            finish();
                        }
                    }
                });

        }

        super.onResume();
    }

    @Override
    protected void onStop() {
        // The ringtone and countdown stop whenever the dialog leaves the screen, and onResume
        // restarts both. A timeout is therefore counted only while the dialog is visible.
        super.onStop();
        RingtonePlayer.getInstance().stop();
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }
}
