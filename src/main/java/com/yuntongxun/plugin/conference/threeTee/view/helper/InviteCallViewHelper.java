/*
 * Shows a call-style panel inside the conference activity and turns the user's choice into a
 * conference action. showInviteCallView starts a timeout that tears the conference down and closes
 * the activity. It then fills the panel with the caller and the member count, and makes this
 * object the click handler for the panel's buttons. onClick cancels that timeout and disables
 * every button, then rejects the meeting, queries and then joins it for voice, or joins it
 * directly for video, passing results to the listener classes in this package. showInviteCallView
 * must run before any click, because onClick uses the timer and button fields it sets.
 */
package com.yuntongxun.plugin.conference.threeTee.view.helper;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;

import app.core.ActionResultCallback;
import app.core.AppLog;
import app.core.ConferenceUtils;
import app.core.DelimitedStrings;
import app.core.EnterConferenceResultListener;
import app.core.LogUtil;
import app.core.RingtonePlayer;
import app.core.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类似 呼叫的View显示
 */
public final class InviteCallViewHelper implements View.OnClickListener{

    private static final String TAG = "类 InviteCallViewHelper 方法:";

    private TextView mConfHost;
    private TextView mConfDetail;
    private ImageView mConfCallerAvatar;
    private TextView mYtxRejectVideoInvite;
    private TextView mYtxConferenceVoiceAnswer;
    private TextView mYtxConferenceVideoAnswer;

    /**
     * Set by showInviteCallView; every handled click cancels it so the timeout cannot also destroy
     * the conference after a choice is made.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * mActivity, mJoinName and mConfType are package-visible because RejectResultListener and
     * JoinConferenceListener read them directly.
     */
    NewAVDConfActivity    mActivity;
    FrameLayout mConfNewAvdRoot;
    String mJoinName;
    int mConfType;

    ConferenceViewController mConferenceViewController;

    /**
     * Only stores its arguments; no view is built and no timer runs until showInviteCallView is
     * called.
     */
    public InviteCallViewHelper(NewAVDConfActivity activity, String joinName, int confType, ConferenceViewController conferenceViewController, FrameLayout confNewAvdRoot) {
        this.mActivity = activity;
        this.mJoinName = joinName;
        this.mConfType = confType;
        this.mConferenceViewController = conferenceViewController;
        this.mConfNewAvdRoot = confNewAvdRoot;
    }

    /**
     * 呼叫，60秒无人接听自动断开
     */
    public final void showInviteCallView(int confState, int confType) {

        // If no button is pressed before the countdown ends, this callback shows the timeout
        // toast, destroys the conference and finishes the activity.
        mCountDownTimer = ConferenceUtils.startCountDown(60L, new ActionResultCallback() {
            @Override
            public void onActionResult(int taskId) {
                AppLog.log("类 InviteCallViewHelper 方法:inviteCallView -> 呼叫超时，自动断开");
                ToastUtil.showInfo(mActivity.getString(R.string.yhc_str_timeout));
                ConferenceService.getInstance().destroyConference();
                mActivity.finish();
            }
        });

        // A null result skips all panel setup, so the button fields stay unset and no click
        // listeners are registered, while the timer above keeps running.
        View view = mConferenceViewController.handleChildView(mConfNewAvdRoot, R.layout.include_ytx_conf_call, ConferenceViewController.ChildViewState.ADD_CHILD);
        if (view != null) {
            mConfHost = (TextView) view.findViewById(R.id.tv_ytx_conf_host);
            mConfDetail = (TextView) view.findViewById(R.id.tv_conf_detail);
            ImageView reject = (ImageView) view.findViewById(R.id.img_back);
            mConfCallerAvatar = (ImageView) view.findViewById(R.id.ytx_conf_caller_avatar);
            mYtxRejectVideoInvite = (TextView) view.findViewById(R.id.ytx_reject_video_invite);
            mYtxConferenceVoiceAnswer = (TextView) view.findViewById(R.id.ytx_conference_voice_answer);
            mYtxConferenceVideoAnswer = (TextView) view.findViewById(R.id.ytx_conference_video_answer);

            // These three buttons and the back image route to onClick, which tells them apart by view id.
            reject.setOnClickListener(this);
            mYtxRejectVideoInvite.setOnClickListener(this);
            mYtxConferenceVoiceAnswer.setOnClickListener(this);
            mYtxConferenceVideoAnswer.setOnClickListener(this);

            AppLog.log("类 InviteCallViewHelper 方法:inviteCallView -> 成功初始化所有的view");
            String creatorName = ConferenceService.getInstance().creatorName;
            AppLog.log("类 InviteCallViewHelper 方法:setCallerValue -> 邀请人名称：" + creatorName);
            // The choice here uses the confType argument, not the mConfType field that onClick
            // reads. For 16 the host line is the creator name plus a video or call label, and the
            // avatar comes from the host info. Otherwise the host line is a fixed video-conference
            // string and the avatar comes from the caller name and id.
            if (confType == 16) {
                String confDetailValue;
                // When hasFlag reports 4 in confState the video label is appended; otherwise the
                // call label is.
                if (ConferenceService.hasFlag(confState, 4)) {
                    confDetailValue = DelimitedStrings.newBuilderWith(creatorName).append(mActivity.getString(com.yuntongxun.plugin.common.R.string.app_panel_video)).toString();
                } else {
                    confDetailValue = DelimitedStrings.newBuilderWith(creatorName).append(mActivity.getString(com.yuntongxun.plugin.common.R.string.app_panel_call)).toString();
                }
                mConfHost.setText(confDetailValue);
                ArrayList visibleMembers = ConferenceService.getVisibleMembers();
                List members = ConferenceService.getMembers();
                AppLog.log("类 InviteCallViewHelper 方法:在会的人数11:" + visibleMembers.size() + " members:" + members.size());

                // The count is the size of the visible-member list, so three visible members give
                // 主持人：name | 3人在会议中; the full member list is only logged.
                confDetailValue = "主持人：" + creatorName + " | " + visibleMembers.size() + "人在会议中";
                mConfDetail.setText(confDetailValue);

                mConfCallerAvatar.setImageDrawable(ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_RUNNING_MEMBER,ConferenceService.getInstance().getConfHostInfo().getUserName(),ConferenceService.getInstance().getConfHostInfo().getAccountId()));
            } else {

                ArrayList visibleMembers = ConferenceService.getVisibleMembers();
                List members = ConferenceService.getMembers();
                AppLog.log("类 InviteCallViewHelper 方法:在会的人数22:" + visibleMembers.size()+ " members:" + members.size());

                AppLog.log("类 InviteCallViewHelper 方法:setCallerValue ->1111 confDetailValue:" + LogUtil.appendTwoStrings(new StringBuilder("主持人："), creatorName, " | 1人在会议中"));
                String confDetailValue = "主持人：" + creatorName + " | " + visibleMembers.size() + "人在会议中";
                AppLog.log("类 InviteCallViewHelper 方法:setCallerValue -> confDetailValue:" + confDetailValue);
                mConfDetail.setText(confDetailValue);
                mConfHost.setText(mActivity.getString(R.string.yhc_str_video_conference));

                mConfCallerAvatar.setImageDrawable(ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_RUNNING_MEMBER,ConferenceService.getInstance().mCallerName, ConferenceService.getInstance().getCallerId()));
            }
        } else {
            AppLog.log("类 InviteCallViewHelper 方法:inviteCallView -> view is null");
        }
    }

    @Override
    public void onClick(View v) {
        // Each handled branch first cancels the timeout, then disables all three buttons so a
        // second tap cannot start another reject or join.
        int i = v.getId();
        if (i == R.id.img_back || i == R.id.ytx_reject_video_invite) {
            mCountDownTimer.cancel();
            AppLog.log("类 InviteCallViewHelper 方法:点击拒绝接听");
            mYtxRejectVideoInvite.setEnabled(false);
            mYtxConferenceVoiceAnswer.setEnabled(false);
            mYtxConferenceVideoAnswer.setEnabled(false);
            // The panel is not removed here because RejectResultListener always destroys the
            // conference and finishes the activity, whatever the result.
            ConferenceService.rejectMeeting(ConferenceService.getInstance().mMeetingNo, new RejectResultListener(this) );

        } else if (i == R.id.ytx_conference_voice_answer) {
            mCountDownTimer.cancel();
            AppLog.log("类 InviteCallViewHelper 方法:点击语音接听");
            mYtxRejectVideoInvite.setEnabled(false);
            mYtxConferenceVoiceAnswer.setEnabled(false);
            mYtxConferenceVideoAnswer.setEnabled(false);

            // Voice answer queries first, and JoinConferenceListener joins only if the query
            // succeeds. The panel is therefore removed while the join is still pending.
            ConferenceService.getConferenceInfo(ConferenceService.getInstance().mMeetingNo,
                    new JoinConferenceListener(this)
                    );

            mConferenceViewController.handleChildView(mConfNewAvdRoot, R.layout.include_ytx_conf_call, ConferenceViewController.ChildViewState.REMOVE_CHILD);

        } else if (i == R.id.ytx_conference_video_answer) {
            RingtonePlayer.getInstance().stop();
            mCountDownTimer.cancel();
            AppLog.log("类 InviteCallViewHelper 方法:点击视频接听");

            mYtxRejectVideoInvite.setEnabled(false);
            mYtxConferenceVoiceAnswer.setEnabled(false);
            mYtxConferenceVideoAnswer.setEnabled(false);
            int videoType = -1;

            // Types 16 and 17 keep videoType at -1 and every other type passes 64;
            // JoinConferenceListener repeats this mapping for the voice path.
            if (mConfType == 16 || mConfType == 17) {
                videoType = -1;
            } else {
                videoType = 64;
            }

            // Video answer skips the query step and joins at once, reporting through
            // EnterConferenceResultListener.
            ConferenceService.getInstance().joinConferenceSimple(ConferenceService.getInstance().mMeetingNo, mJoinName, videoType,
                    new EnterConferenceResultListener(this));

            mConferenceViewController.handleChildView(mConfNewAvdRoot, R.layout.include_ytx_conf_call, ConferenceViewController.ChildViewState.REMOVE_CHILD);

        }
    }
}
