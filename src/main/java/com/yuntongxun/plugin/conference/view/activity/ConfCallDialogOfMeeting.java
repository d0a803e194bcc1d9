/*
 * Shows a conference invitation that arrives while another call, small window or grid meeting is
 * already active. Acceptance is passed on to that screen through EventBus, not handled here.
 * startDialog saves the launch intent and a flag naming the current screen in static fields.
 * onClick and the EventBus handler read these later, and the event handler either launches the
 * saved intent or hands it to ConfCallDialog. The static notificationDialog lets cancelDialog
 * close the live instance from anywhere. The activity is registered with EventBus only between
 * onStart and onStop.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import org.greenrobot.eventbus.EventBus;
import app.core.RejectMeetingCallback;
import org.greenrobot.eventbus.Subscribe;
import app.core.AppContextHolder;
import app.core.DelegatingClickListener;
import app.core.ToastUtil;
import app.core.GridConferenceEvent;
import app.core.ConfEventCodes;
import app.core.LogUtil;

import org.greenrobot.eventbus.ThreadMode;

public class ConfCallDialogOfMeeting extends Activity implements View.OnClickListener {

    public static final String TAG = "RongXin.ConfCallDialogOfMeeting";
    private TextView mYhRejectVideoInvite;//拒绝邀请
    private TextView mYhAcceptVideoInvite;//接受邀请
    private RelativeLayout mVideoCalleeCoverLayout;
    private TextView mConfInviteTitleTv;
    /**
     * Set by startDialog and shared by every instance. A later startDialog call replaces the
     * intent and flag used by a dialog that is already showing.
     */
    private static Intent mIntent;
    private static String mFlag;
    /**
     * Assigned in onCreate and cleared in onDestroy. cancelDialog checks isFinishing before
     * finishing it.
     */
    public static ConfCallDialogOfMeeting notificationDialog;


    @Override
    public void onBackPressed() {
        Log.e("TAG", "onBackPressed: ");
    }

    /**
     * On accept, the event posted depends on mFlag, which asks the active screen to end its call
     * or close its window. Any other flag value does nothing. Reject uses the service's current
     * meeting number, not an extra from the intent.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.yh_accept_video_invite) {
            if ("VoipVideoActivity".equals(mFlag)) {//相当于挂断当前页面上的通话
                EventBus.getDefault().post("cancelPToPVoip");
            } else if ("showTalkOrVideoSmallWindow".equals(mFlag)) {
                EventBus.getDefault().post("closeSmallWindow");
            } else if ("startGridConferenceActivity".equals(mFlag)) {
                EventBus.getDefault().post(new GridConferenceEvent());
            }
        } else if (id == R.id.yh_reject_video_invite) {
            ConferenceService.rejectMeeting(ConferenceService.getInstance().mMeetingNo, new RejectMeetingCallback(this,1));
        }
    }

    /**
     * 关闭会议邀请弹窗
     */
    public static void cancelDialog(ECAccountInfo account, boolean isHandle, int eventType) {
        if (isHandle){
            if (account!=null && AppMgr.getUserId().equals(account.getAccountId())){
                // When updateMeetingState returns false, the service's meeting number is cleared,
                // so a later reject from this dialog sends a null number.
                boolean updateMeetingState = ConferenceService.updateMeetingState();
                if (!updateMeetingState){
                    ConferenceService.getInstance().mMeetingNo = null ;
                }

                try {
                    if (account.getDeviceType()!=null){
                        // Shows "rejected on another device" only for a reject event from a known
                        // device type that differs from this device's. A reject made on this same
                        // device stays silent.
                        if (account.getDeviceType()!=ConferenceService.getSelfMember().getDeviceType() && eventType==ConfEventCodes.VAR_REJECT_INVITE && account.getDeviceType()!= ECDeviceType.UN_KNOW){
                            ToastUtil.showStringRes(R.string.yhc_str_rejected_other);
                        }
                    }
                    if (notificationDialog != null && !notificationDialog.isFinishing()) {
                        notificationDialog.finish();
                    }
                }catch (Exception e){
                    LogUtil.logException(e, new StringBuilder("cancelDialog:"), TAG);
                }
            }
        }else {
            try {
                if (notificationDialog != null && !notificationDialog.isFinishing()) {
                    notificationDialog.finish();
                }
            }catch (Exception e){
                LogUtil.logException(e, new StringBuilder("cancelDialog:"), TAG);
            }
        }
    }

    /**
     * The statics must be set before startActivity, because onClick and onEventMainThread read
     * them instead of this activity's own intent.
     */
    public static void startDialog(Context context, Intent intent, String fragmentFlag) {
        mIntent = intent;
        mFlag = fragmentFlag;
        Intent extras = new Intent(context, ConfCallDialogOfMeeting.class);
        extras.putExtras(intent);
        extras.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        notificationDialog = this;
        setContentView(R.layout.grid_conf_invite_cover_meeting);
        setFinishOnTouchOutside(false);
        mVideoCalleeCoverLayout = findViewById(R.id.video_callee_cover_layout);
        mConfInviteTitleTv = findViewById(R.id.conf_invite_title_tv);
        mYhRejectVideoInvite = findViewById(R.id.yh_reject_video_invite);
        mYhAcceptVideoInvite = findViewById(R.id.yh_accept_video_invite);
        mYhRejectVideoInvite.setOnClickListener(new DelegatingClickListener(this,4));
        mYhAcceptVideoInvite.setOnClickListener(new DelegatingClickListener(this,4));

    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN. Both recognised events finish this
     * dialog after handing off the saved intent. "startGridConferenceActivity" reuses the saved
     * intent's extras to open ConfCallDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String eventType) {
        if ("startConfRunningActivity".equals(eventType)) {
            AppContextHolder.getContext().startActivity(mIntent);
            finish();
        }
        if ("startGridConferenceActivity".equals(eventType)) {
            ConfCallDialog.startConfCallDialog(AppContextHolder.getContext(), mIntent);
            finish();
        }
    }


    @Override
    protected void onStart() {
        // Registered here and unregistered in onStop, so string events posted while the dialog is
        // hidden are not received.
        EventBus.getDefault().register(this);
        super.onStart();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (notificationDialog == this) {
            notificationDialog = null;
        }
        super.onDestroy();
    }
}
