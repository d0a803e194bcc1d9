/*
 * Shows an incoming conference invitation and lets the user accept or reject it. onCreate
 * registers the ringtone broadcast receiver, reads the launch bundle, fills the views from the
 * invite notification held by ConferenceService and starts a countdown stored in downTimer. Every
 * exit path unregisters that receiver: a button click, the cancel-invite event, a successful
 * activity result and onDestroy. Accepting either hands a password-protected meeting to a launcher
 * whose result comes back to onActivityResult, or starts the meeting directly and closes this
 * screen at once. Kick-off and SDK-connection broadcasts reach onHandleReceiver.
 */
package com.yuntongxun.plugin.conference.threeTee.view.refactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.conf.MyBroadcastReceiver;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

import app.core.AppContextHolder;
import app.core.ConferenceInviteBinding;
import app.core.ConferenceRejectListener;
import app.core.ConferenceUtils;
import app.core.CallbackDispatcher;
import app.core.ConfEventCodes;
import app.core.ConferenceJoinHelper;
import app.core.Preconditions;
import app.core.RingtonePlayer;
import app.core.StatusBarCompat;
import app.core.StringUtils2;
import app.core.ToastUtil;

/**
 * The activity is its own click listener, so onClick tells the reject and answer buttons apart by
 * view id.
 */
public final class YtxMeetingInviteActivity extends ConfBaseActivity implements View.OnClickListener {

    /**
     * Created once in the static initializer and holds no state.
     */
    public static final Companion Companion;
    /**
     * Keys for values that callers place in the nested Bundle stored under CONF_BUNDLE_NAME, which
     * onCreate reads back.
     */
    public static final String CONF_AUTORECORD = "invite_conf_auto_record";
    public static final String CONF_BUNDLE_NAME = "invite_conf_bundle_name";
    public static final String CONF_DURATION = "invite_conf_duration";
    public static final String CONF_IS_CREATEOR = "invite_is_creator";
    public static final String CONF_IS_MIN_WIN = "invite_is_min_win";
    public static final String CONF_JOIN_NAME = "invite_join_name";
    public static final String CONF_JOIN_SOURCE = "invite_conf_join_source";
    public static final String CONF_MAX_MEMBERS = "invite_conf_max_members";
    public static final String CONF_MEETING_GROUP_ID = "invite_conf_group_id";
    public static final String CONF_NAME = "invite_conf_name";
    public static final String CONF_OTHER_JOIN_STATE = "invite_other_join_state";
    public static final String CONF_PASSWORD = "invite_conf_password";
    public static final String CONF_SELF_JOIN_STATE = "invite_self_join_state";
    public static final String CONF_TYPE = "invite_conf_type";
    public static final String IS_CONF_CREATE = "invite_is_conf_create";
    public static final String IS_UP_INVITE = "invite_is_up_invite";

    static {
        Companion = new Companion(0);
    }

    private int autoRecord;
    private ConferenceInviteBinding binding;
    private TextView confAccept;
    private TextView confDetail;
    private String confGroupId;
    private ImageView confHeader;
    private TextView confHost;
    private String confId;
    private String confName;
    private TextView confReject;
    private int confType;
    private CountDownTimer downTimer;
    private int duration;
    private boolean isCreate;
    private boolean isMinWin;
    private boolean isUpInvite;
    private String joinName;
    private int joinSource;
    private int maxMembers;
    private String confPassword;
    private int selfJoinState;
    /**
     * Request code of the password join (ConferenceJoinHelper.joinWithPassword); onActivityResult
     * acts only on results that carry this same code.
     */
    private final int intentRequestCode;
    private int usedCamera;

    /**
     * Starting values before onCreate runs. maxMembers and the two strings are overwritten once
     * the intent is read.
     */
    public YtxMeetingInviteActivity() {
        maxMembers = -1;
        confPassword = "";
        confId = "";
        intentRequestCode = 17;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only a successful result from the password join started in
        // onClick tears this screen down; any other result leaves the invitation showing.
        if (requestCode == intentRequestCode && resultCode == Activity.RESULT_OK) {
            // Marks the service as exiting before the ringtone receiver is dropped, the countdown
            // is cancelled and the activity finishes.
            ConferenceService.getInstance().isExitIng = true;
            RingtonePlayer.getInstance().unregisterReceiver(MyBroadcastReceiver.getInstance());
            final CountDownTimer downTimer = this.downTimer;
            if (downTimer != null) {
                downTimer.cancel();
            }
            finish();
        }
    }

    @Override
    public void onClick(final View view) {
        // Runs for every click, before the id check, so the ringtone receiver is released even
        // when the click matches neither button.
        RingtonePlayer.getInstance().unregisterReceiver(MyBroadcastReceiver.getInstance());
        // A null view gives a null id, so neither branch below runs.
        final Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.ytx_reject_video_invite) {
            // Rejects using the service's current mMeetingNo rather than the confId read from the
            // notification. The listener receives this activity, so it can act on the screen once
            // the reject completes.
            ConferenceService.rejectMeeting(ConferenceService.getInstance().mMeetingNo, new ConferenceRejectListener(this, 1));
            return;
        }
        if (id != null && id == R.id.ytx_conference_voice_answer) {
            // The password decides the route. With "1234" the join goes through joinMeeting with
            // intentRequestCode and this screen stays open until onActivityResult. With "" the
            // bundle is built and startMeeting runs, and this screen finishes right away.
            if (!StringUtils2.isEmpty(confPassword)) {
                ConferenceJoinHelper.joinWithPassword(this, intentRequestCode, confId, selfJoinState, joinName, joinSource, maxMembers, confPassword, confType, confGroupId, false);
                return;
            }
            // The literal -1 and 1 arguments are fixed for this accept path. All other values come
            // from what onCreate read from the bundle.
            ConferenceJoinHelper.joinConference(ConferenceJoinHelper.buildJoinParams(false, confName, -1, selfJoinState, confType, joinName, isUpInvite, duration, maxMembers, confPassword, 1, joinSource), confGroupId, isUpInvite, false);
            finish();
        }
    }

    @Override
    public void onConferenceEvent(final int n, final String s, final ECAccountInfo... array) {
        // Throws if infos is null, even for event codes that are then ignored.
        Preconditions.checkNotNullParameter(array, "infos");
        // Only the cancel-invite code is handled. The screen shows a toast, stops the ringtone
        // receiver, destroys the conference in the service and closes.
        if (n == ConfEventCodes.VAR_CANCEL_INVITE) {
            ToastUtil.showStringRes(R.string.yhc_str_other_answered);
            RingtonePlayer.getInstance().unregisterReceiver(MyBroadcastReceiver.getInstance());
            ConferenceService.getInstance().destroyConference();
            finish();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates without a parent and without attaching. The binding's root view then becomes
        // the content view.
        this.binding = ConferenceInviteBinding.bind(getLayoutInflater().inflate(R.layout.include_ytx_conf_call, null, false));
        final ConferenceInviteBinding binding = this.binding;
        setContentView(binding.getRootView());
        StatusBarCompat.setLightStatusBar(this, this.getResources().getColor(com.yuntongxun.plugin.common.R.color.c_121518));
        RingtonePlayer.getInstance().registerReceiver(MyBroadcastReceiver.getInstance());
        // Sent after the receiver registration above, so a receiver listening for this action is
        // already in place when it arrives.
        AppContextHolder.sendLocalActionByName("android.media.RINGER_MODE_CHANGED");
        final Intent intent = this.getIntent();
        // Every field below falls back to its own default when there is no intent or no bundle.
        // For example, confType becomes 18, isUpInvite becomes true, and selfJoinState, maxMembers
        // and duration become -1.
        final Bundle bundleExtra = intent != null ? intent.getBundleExtra(CONF_BUNDLE_NAME) : null;
        this.confName = bundleExtra != null ? bundleExtra.getString(CONF_NAME) : null;
        // When the bundle exists but a key is missing, Bundle.getInt returns 0 rather than the -1
        // used here. So a bundle without CONF_MAX_MEMBERS leaves maxMembers at 0.
        this.selfJoinState = bundleExtra != null ? bundleExtra.getInt(CONF_SELF_JOIN_STATE) : -1;
        this.maxMembers = bundleExtra != null ? bundleExtra.getInt(CONF_MAX_MEMBERS) : -1;
        this.joinName = bundleExtra != null ? bundleExtra.getString(CONF_JOIN_NAME) : null;
        this.confType = bundleExtra != null ? bundleExtra.getInt(CONF_TYPE) : 18;
        this.isMinWin = bundleExtra != null ? bundleExtra.getBoolean(CONF_IS_MIN_WIN) : false;
        this.duration = bundleExtra != null ? bundleExtra.getInt(CONF_DURATION) : -1;
        this.isUpInvite = bundleExtra != null ? bundleExtra.getBoolean(IS_UP_INVITE) : true;
        this.isCreate = bundleExtra != null ? bundleExtra.getBoolean(IS_CONF_CREATE) : false;
        this.autoRecord = bundleExtra != null ? bundleExtra.getInt(CONF_AUTORECORD) : 0;
        this.joinSource = bundleExtra != null ? bundleExtra.getInt(CONF_JOIN_SOURCE) : 0;
        final String password = bundleExtra != null ? bundleExtra.getString(CONF_PASSWORD) : null;
        // A missing password or group id is stored as "". The StringUtils2.isEmpty check in
        // onClick and the launcher calls therefore receive a string, never null.
        this.confPassword = password == null ? "" : password;
        final String groupId = bundleExtra != null ? bundleExtra.getString(CONF_MEETING_GROUP_ID) : null;
        this.confGroupId = groupId == null ? "" : groupId;
        final ConferenceInviteBinding binding2 = this.binding;
        // Each access re-reads the binding field and throws the uninitialized-property error if it
        // is null. The same guard repeats before every later use.
        if (binding2 == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final TextView tvYtxConfHost = binding2.tvYtxConfHost;
        Preconditions.checkNotNullExpressionValue(tvYtxConfHost, "tvYtxConfHost");
        this.confHost = tvYtxConfHost;
        final ConferenceInviteBinding binding3 = this.binding;
        if (binding3 == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final ImageView ytxConfCallerAvatar = binding3.ytxConfCallerAvatar;
        Preconditions.checkNotNullExpressionValue(ytxConfCallerAvatar, "ytxConfCallerAvatar");
        this.confHeader = ytxConfCallerAvatar;
        final ConferenceInviteBinding binding4 = this.binding;
        if (binding4 == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final TextView tvConfDetail = binding4.tvConfDetail;
        Preconditions.checkNotNullExpressionValue(tvConfDetail, "tvConfDetail");
        this.confDetail = tvConfDetail;
        final ConferenceInviteBinding binding5 = this.binding;
        if (binding5 == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final TextView ytxRejectVideoInvite = binding5.ytxRejectVideoInvite;
        Preconditions.checkNotNullExpressionValue(ytxRejectVideoInvite, "ytxRejectVideoInvite");
        this.confReject = ytxRejectVideoInvite;
        final ConferenceInviteBinding binding6 = this.binding;
        if (binding6 == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final TextView ytxConferenceVoiceAnswer = binding6.ytxConferenceVoiceAnswer;
        Preconditions.checkNotNullExpressionValue(ytxConferenceVoiceAnswer, "ytxConferenceVoiceAnswer");
        this.confAccept = ytxConferenceVoiceAnswer;
        final ConferenceInviteBinding binding7 = this.binding;
        if (binding7 == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both buttons route to onClick on this activity.
        binding7.ytxRejectVideoInvite.setOnClickListener((View.OnClickListener) this);
        final ConferenceInviteBinding binding8 = this.binding;
        if (binding8 == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.ytxConferenceVoiceAnswer.setOnClickListener((View.OnClickListener) this);
        // The invite notification is fetched once and used for the detail line, the conference id
        // and, in the non-16 branch, the title. Each value falls back to null when there is no
        // notification.
        final ECConferenceInviteNotification inviteNotification = ConferenceService.getInstance().getInviteNotification();
        String s = null;
        String moderator;
        if (inviteNotification != null) {
            moderator = inviteNotification.getModerator();
        }
        else {
            moderator = null;
        }
        Integer n = null;
        if (inviteNotification != null) {
            n = inviteNotification.getMemberCount();
        }
        if (inviteNotification != null) {
            s = inviteNotification.getConferenceId();
        }
        // Without a notification this replaces the constructor's "" with null. That value is the
        // confId handed to joinMeeting.
        this.confId = s;
        final ConferenceInviteBinding binding9 = this.binding;
        if (binding9 == null) {
            Preconditions.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Combines the moderator and the member count into one detail line. Both come from the
        // same notification.
        binding9.tvConfDetail.setText((CharSequence) ("主持人：" + moderator + " | " + n + "人在会议中"));
        // confType 16 takes the host's identity from ConferenceService.getConfHostInfo. Every
        // other type uses the service's caller name and caller id.
        if (this.confType == 16) {
            final ConferenceInviteBinding binding10 = this.binding;
            if (binding10 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Bit 4 of selfJoinState selects the video string over the voice string, here and
            // again in the label set below.
            binding10.tvYtxConfHost.setText((CharSequence) (moderator + getString((ConferenceService.hasFlag(this.selfJoinState, 4) ? R.string.yhc_str_video : R.string.yhc_str_voice)) + getString(com.yuntongxun.plugin.common.R.string.yhc_str_phone)));
            final ConferenceInviteBinding binding11 = this.binding;
            if (binding11 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView ytxConfCallerAvatar2 = binding11.ytxConfCallerAvatar;
            final AVATAR_TYPE type = AVATAR_TYPE.CONF_RUNNING_MEMBER;
            ConferenceService.getInstance();
            final ECAccountInfo confHostInfo = ConferenceService.getConfHostInfo();
            final String hostUserName = confHostInfo != null ? confHostInfo.getUserName() : null;
            ConferenceService.getInstance();
            final ECAccountInfo confHostInfo2 = ConferenceService.getConfHostInfo();
            final String hostAccountId = confHostInfo2 != null ? confHostInfo2.getAccountId() : null;
            // The image is built from the host's user name and account id. It is then passed, with
            // the same identity, to bindAvatar for the same image view.
            ytxConfCallerAvatar2.setImageDrawable(ConferenceUtils.buildAvatar(type, hostUserName, hostAccountId));
            final ConferenceInviteBinding binding12 = this.binding;
            if (binding12 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView ytxConfCallerAvatar3 = binding12.ytxConfCallerAvatar;
            ConferenceService.getInstance();
            final ECAccountInfo confHostInfo3 = ConferenceService.getConfHostInfo();
            // Unlike the null-tolerant reads above, these checks throw if getConfHostInfo returns
            // null.
            Preconditions.checkNotNull(confHostInfo3);
            final String userName = confHostInfo3.getUserName();
            ConferenceService.getInstance();
            final ECAccountInfo confHostInfo4 = ConferenceService.getConfHostInfo();
            Preconditions.checkNotNull(confHostInfo4);
            ConferenceUtils.bindAvatar((Context) this, ytxConfCallerAvatar3, type, userName, confHostInfo4.getAccountId(), MEMBER_TYPE.MEMBER_APP_NUM);
            final ConferenceInviteBinding binding13 = this.binding;
            if (binding13 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int n2;
            if (ConferenceService.hasFlag(this.selfJoinState, 4)) {
                n2 = com.yuntongxun.plugin.common.R.string.app_panel_video;
            }
            else {
                n2 = com.yuntongxun.plugin.common.R.string.app_panel_call;
            }
            // Replaces the host text set earlier in this branch with the video or call panel
            // label, again chosen by bit 4 of selfJoinState.
            binding13.tvYtxConfHost.setText((CharSequence) this.getString(n2));
        }
        else {
            final ConferenceInviteBinding binding14 = this.binding;
            if (binding14 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // In this branch the title is the conference name from the notification, not the
            // confName read from the bundle.
            binding14.tvYtxConfHost.setText((CharSequence) (inviteNotification != null ? inviteNotification.getConfName() : null));
            final ConferenceInviteBinding binding15 = this.binding;
            if (binding15 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView ytxConfCallerAvatar4 = binding15.ytxConfCallerAvatar;
            final AVATAR_TYPE type2 = AVATAR_TYPE.CONF_RUNNING_MEMBER;
            final String mCallerName = ConferenceService.getInstance().mCallerName;
            ConferenceService.getInstance();
            // Builds the avatar from the caller's name and id, then binds it to the same image
            // view below.
            ytxConfCallerAvatar4.setImageDrawable(ConferenceUtils.buildAvatar(type2, mCallerName, ConferenceService.getCallerId()));
            final ConferenceInviteBinding binding16 = this.binding;
            if (binding16 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ImageView ytxConfCallerAvatar5 = binding16.ytxConfCallerAvatar;
            final String mCallerName2 = ConferenceService.getInstance().mCallerName;
            ConferenceService.getInstance();
            ConferenceUtils.bindAvatar((Context) this, ytxConfCallerAvatar5, type2, mCallerName2, ConferenceService.getCallerId(), MEMBER_TYPE.MEMBER_APP_NUM);
        }
        // The timer is kept in a field so that onActivityResult and onDestroy can cancel it. Its
        // completion is handled by the CallbackDispatcher given this activity.
        this.downTimer = ConferenceUtils.startCountDown(60L, new CallbackDispatcher(this, 25));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after the finish calls elsewhere. The receiver
        // unregistration and timer cancel may therefore repeat work already done on those paths.
        ConferenceService.getInstance().isExitIng = true;
        RingtonePlayer.getInstance().unregisterReceiver(MyBroadcastReceiver.getInstance());
        final CountDownTimer downTimer = this.downTimer;
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    @Override
    public final void onHandleReceiver(final Context context, final Intent intent) {
        super.onHandleReceiver(context, intent);
        // Intents with no action or an empty action are ignored.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            final String action = intent.getAction();
            if (action != null) {
                // switch on the action's hash, then confirm with equals
                final int hashCode = action.hashCode();
                if (hashCode != 384150985) {
                    if (hashCode == 1490009442 && action.equals("com.yuntongxun.action.intent.conf_kick_off_conf")) {
                        // A kick-off broadcast closes the invitation unless it is already
                        // finishing, which avoids a second finish call.
                        if (!this.isFinishing()) {
                            this.finish();
                        }
                    }
                }
                else if (action.equals("com.yuntongxun.Intent_Action_SDK_CONNECT") && SDKCoreHelper.getInstance().mConnect == ECDevice.ECConnectState.CONNECT_FAILED) {
                    // A connect broadcast only produces an error toast when the SDK reports
                    // CONNECT_FAILED. Other connection states leave the screen unchanged.
                    ToastUtil.showError("您的网络已断开", 0);
                }
            }
        }
    }

    /**
     * An empty holder with no members besides its constructors.
     */
    public static final class Companion
    {
        /**
         * The int argument is ignored and simply delegates to the private no-argument constructor.
         */
        public Companion(int i) {
            this();
        }

        private Companion() {}
    }
}
