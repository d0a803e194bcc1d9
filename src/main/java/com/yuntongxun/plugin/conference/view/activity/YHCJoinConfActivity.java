/*
 * Joins a conference from a screen where the user types a conference id and a display name and
 * sets a mute switch and a video switch. onCreate fills these from the launching intent and shared
 * preferences. onClick checks the network, permissions, any ongoing call, the name and any meeting
 * already running. It then stores confId and nick in fields and starts a query. handleJoinResult
 * and LoginStateReceiver read those same fields to open the meeting page, so they depend on
 * onClick having run first.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.voip.CallService;

import app.core.AppContextHolder;
import app.core.ConfInviteAction;
import app.core.ConferenceConstants;
import app.core.ConferenceFlags;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.AppConfig;
import app.core.BottomLineFocusListener;
import app.core.InputFilterType;
import app.core.FocusUnderlineListener2;
import app.core.HideHintTouchListener;
import app.core.JoinConfEditorListener;
import app.core.JoinConfTextWatcher;
import app.core.ListenerAdapter;
import app.core.Logger6;
import app.core.ConfThemeInputFilter;
import app.core.NameTextWatcher;
import app.core.PermissionUtils;
import app.core.StatusBarUtils;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.ToastUtil2;
import app.core.VisitorLoginState;
import app.core.VoipHolder;
import app.core.VoipMiniManagerHolder;

/**
 * 加入会议界面类
 *
 */
public class YHCJoinConfActivity extends AbsRongXinActivity implements View.OnClickListener {


    /**
     * Log tag shared by the instance code and by the static helpers below through getTag.
     */
    private static final String TAG = YHCJoinConfActivity.class.getSimpleName();

    /**
     * The name field holds the display name that is checked, saved to preferences and sent into
     * the meeting as nick.
     */
    private EditText enter_id, enter_name;
    private ConfSettingItem enter_mute, enter_video;
    private ImageView back, edit_id, edit_name;
    private Button join_enter;

    private String joinName;
    private String nick;

    /**
     * Filled only from the "ConferenceId" intent extra and used to prefill enter_id.
     */
    private String inviterConfId;
    /**
     * Set in onClick from the id field just before the query, and read later by handleJoinResult
     * and the receiver.
     */
    private String confId;

    /**
     * The receiver is unregistered in onDestroy only when this equals 1; the field is then reset
     * to 0 so a second call does nothing.
     */
    private int registerState;
    /**
     * Read from the IS_VISTOR extra in onCreate; it picks the preference key used to prefill the
     * name and whether the SDK connection is checked.
     */
    private boolean vistor;
    private String visitorId;
    private LoginStateReceiver loginStatereceiver = new LoginStateReceiver();
    public static final String IS_VISTOR = "JoinConfActivity_is_vistor";

    /**
     * The static accessors below give code outside this class, which only holds the activity
     * instance, access to private fields.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Only IME_ACTION_DONE hides the keyboard and drops focus from the name field; any other
     * action id is ignored.
     */
    public static void onImeActionDone(YHCJoinConfActivity yhcJoinConfActivity, int i) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            yhcJoinConfActivity.hideSoftKeyboard();
            yhcJoinConfActivity.enter_name.clearFocus();
        }
    }

    public static String getConfId(YHCJoinConfActivity yhcJoinConfActivity) {
        return yhcJoinConfActivity.confId;
    }

    public static ConfSettingItem getEnterMute(YHCJoinConfActivity yhcJoinConfActivity) {
        return yhcJoinConfActivity.enter_mute;
    }

    public static ConfSettingItem getEnterVideo(YHCJoinConfActivity yhcJoinConfActivity) {
        return yhcJoinConfActivity.enter_video;
    }

    public static String getNick(YHCJoinConfActivity yhcJoinConfActivity) {
        return yhcJoinConfActivity.nick;
    }

    public static ImageView getEditNameView(YHCJoinConfActivity yhcJoinConfActivity) {
        return yhcJoinConfActivity.edit_name;
    }

    public static ImageView getEditIdView(YHCJoinConfActivity yhcJoinConfActivity) {
        return yhcJoinConfActivity.edit_id;
    }

    public static Button getJoinEnter(YHCJoinConfActivity yhcJoinConfActivity) {
        return yhcJoinConfActivity.join_enter;
    }

    /**
     * Handles the SDK connect broadcast: on success it opens the meeting with the switch settings,
     * and on failure it shows the status code.
     */
    public final class LoginStateReceiver extends BroadcastReceiver {
        public LoginStateReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null
                    && intent.getAction().equals("com.yuntongxun.Intent_Action_SDK_CONNECT")) {
                // A broadcast with no "error" extra yields -1, which is neither 100 nor 200, so it
                // is reported as a failure with "[-1]".
                int statusCode = intent.getIntExtra("error", -1);
                // Success needs both the helper's connect state CONNECT_SUCCESS and status 200. A
                // 200 that arrives while the state is not yet connected matches neither branch, so
                // nothing happens and the dialog stays up.
                if ((SDKCoreHelper.getInstance().mConnect == ECDevice.ECConnectState.CONNECT_SUCCESS)
                        && statusCode == 200) {

                    Logger6.logDebugTagged(getTag(), "登入成功[" + statusCode + "]");
                    dismissDialog();
                    // Records the visitor login result (1 here, 0 on failure) before moving on.
                    VisitorLoginState.setVistorLogin(1);
                    ConferenceManager.getInstance();

                    hideSoftKeyboard();
                    String confId = getConfId(YHCJoinConfActivity.this);
                    // The speak flag is the inverse of the mute switch, while video follows its
                    // switch directly. For example, mute off and video on gives
                    // getVideoFlags(true, true). No listener is passed on this path.
                    ConferenceService.goToConfMeetingPage(
                            ConferenceUtils.getVideoFlags(!getEnterMute(YHCJoinConfActivity.this).isSwitchChecked(), getEnterVideo(YHCJoinConfActivity.this).isSwitchChecked()), 0,
                            confId, getNick(YHCJoinConfActivity.this), null,
                            false, false);
                } else if (statusCode != 100 && statusCode != 200) {

                    dismissDialog();
                    Logger6.logDebugTagged(getTag(), "登入失败[" + statusCode + "]");
                    VisitorLoginState.setVistorLogin(0);
                    String content = YHCJoinConfActivity.this.getString(R.string.yhc_str_login_fail) + "[" + statusCode + "]";
                    ToastUtil.showError(content, Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Turns the conference query result into either a toast or the meeting page; confId and nick
     * must already be set by onClick.
     */
    public static void handleJoinResult(YHCJoinConfActivity yhcJoinConfActivity, ECError eCError, ECConferenceInfo eCConferenceInfo) {
        // Code 814006 shows the meeting-ended string and closes the progress dialog.
        if (eCError.errorCode == 814006) {
            yhcJoinConfActivity.dismissDialog();
            String content = yhcJoinConfActivity.getString(R.string.yhc_str_meeting_ended);
            ToastUtil.showInfo(content);
        } else if (eCError.errorCode == 200) {

            // Tests the joinState bits 4 and 64, which the locals name video and speak.
            boolean bHasVideo = ConferenceService.hasFlag(eCConferenceInfo.joinState, 4);
            boolean bHasSpeak = ConferenceService.hasFlag(eCConferenceInfo.joinState, 64);

            // Speak is kept only if its server bit is set and the mute switch is unchecked; video
            // is kept only if its server bit is set and the video switch is checked. With both
            // bits set, mute off and video on, bHasSpeak and bHasVideo both stay true.
            bHasVideo = bHasVideo && yhcJoinConfActivity.enter_video.isSwitchChecked();
            bHasSpeak = bHasSpeak && !yhcJoinConfActivity.enter_mute.isSwitchChecked();
            int videoFlags = ConferenceUtils.getVideoFlags(bHasSpeak, bHasVideo);
            String confId = yhcJoinConfActivity.confId;
            // Unlike the other branches, this one leaves the dialog open and hands a
            // ListenerAdapter built with 15 to the meeting page.
            ConferenceService.goToConfMeetingPage(
                    videoFlags, 0,
                    confId, yhcJoinConfActivity.nick, new ListenerAdapter(yhcJoinConfActivity,
                            15), false, false);
        } else {
            // Any other code shows the SDK's own errorMsg.
            yhcJoinConfActivity.dismissDialog();
            ToastUtil.showInfo(eCError.errorMsg);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_join_conf);
        StatusBarUtils.setupStatusBar(this);

            //判断当前进入的是否为访客模式
            vistor = this.getIntent().getBooleanExtra(IS_VISTOR, false);




        back = this.findViewById(R.id.join_conf_back);
        enter_id = this.findViewById(R.id.ytx_join_conf_mobile);
        enter_name = this.findViewById(R.id.ytx_join_conf_name);

        final View nameParent = findViewById(R.id.yhc_edited_name);
        // Hides the name block when SHOW_JOIN_NAME is off; onClick also skips both name checks in
        // that case.
        if (!ConferenceConstants.SHOW_JOIN_NAME) {
            nameParent.setVisibility(View.GONE);
        }

        enter_mute = this.findViewById(R.id.enter_conf_mute);
        enter_video = this.findViewById(R.id.enter_conf_video);
        FrameLayout btnView = this.findViewById(R.id.btn_view);
        edit_id = this.findViewById(R.id.edit_input_confid);
        edit_name = this.findViewById(R.id.edit_input_name);

        // The id field takes focus and the keyboard is forced visible, so typing can start at
        // once.
        this.enter_id.setFocusable(true);
        this.enter_id.setFocusableInTouchMode(true);
        this.enter_id.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        enter_name.setOnTouchListener(new HideHintTouchListener(this));

        final View name = enter_name;
        final View nameLine = findViewById(R.id.bottom_line_name);
        // Uses the ConfEditText-specific underline listener when possible and a plain one
        // otherwise. If the view or its line is missing, no focus listener is set.
        if (name == null || nameLine == null) {
        } else if (name instanceof ConfEditText) {
            final ConfEditText editText = (ConfEditText) name;
            editText.setOnFocusChangeListener(new FocusUnderlineListener2(editText, nameLine));
        } else {
            name.setOnFocusChangeListener(new BottomLineFocusListener(nameLine));
        }

        final View id = enter_id;
        final View idLine = findViewById(R.id.bottom_line_id);
        if (id == null || idLine == null) {
        } else if (id instanceof ConfEditText) {
            final ConfEditText editText = (ConfEditText) id;
            editText.setOnFocusChangeListener(new FocusUnderlineListener2(editText, idLine));
        } else {
            id.setOnFocusChangeListener(new BottomLineFocusListener(idLine));
        }


        join_enter = findViewById(R.id.ytx_join_conf_enter);
        join_enter.setOnClickListener(this);
        // The join button starts disabled; no code in this class enables it again.
        join_enter.setEnabled(false);
        back.setOnClickListener(this);



        if (this.vistor) {// 判断当前进入的模式，是普通用户还是访客
            // Visitors get the name stored under the fixed "visitorname" key; a missing or empty
            // value leaves the field empty.
            String visitorName = AppMgr.getSharedPreferences().getString("visitorname", "");
            if (!StringUtils2.isEmpty(visitorName)) {
                this.enter_name.setText(visitorName);
            } else {
                this.enter_name.setText("");
            }
        } else {
            // Signed-in users get the name saved per user id, the same key onClick writes to. If
            // none is saved, the account's user name is used, or an empty string.
            this.joinName = AppMgr.getSharedPreferences().getString(AppMgr.getUserId() + "yh_conf_join_name", "");
            if (StringUtils2.isEmpty(this.joinName)) {
                this.joinName = StringUtils2.isEmpty(AppMgr.getUserName()) ? "" : AppMgr.getUserName();
            }
            this.enter_name.setText(this.joinName);
        }

        // A second switch, separate from SHOW_JOIN_NAME, hides the wider name root.
        if (!ConferenceFlags.JOIN_CONF_WITH_CUSTOM_NAME) {
            findViewById(R.id.yhc_join_name_root).setVisibility(View.GONE);
        }

        // The defaults are microphone not muted and video switch on.
        enter_mute.setCheck(false);
        enter_video.setCheck(true);
        int filterType = InputFilterType.TYPE_ALL;
        this.enter_name.setFilters(new InputFilter[]{new ConfThemeInputFilter()});
        this.enter_name.setOnEditorActionListener(new JoinConfEditorListener(this));
        this.enter_name.addTextChangedListener(new NameTextWatcher(this));

        this.enter_id.addTextChangedListener(new JoinConfTextWatcher(this, btnView));
        String[] permsJoin = PermissionActivity.needPermissionsJoin;
        // Permissions are asked for on entry with request code 25, the same code onClick uses and
        // onRequestPermissionsResult checks.
        if (!PermissionUtils.hasPermissions(YHCJoinConfActivity.this, permsJoin)) {
            String reason = getString(com.yuntongxun.plugin.common.R.string.rationaleJoin);
            PermissionUtils.requestPermissions(YHCJoinConfActivity.this, reason, 25, permsJoin);
        }

        this.inviterConfId = this.getIntent().getStringExtra("ConferenceId");
        if (!StringUtils2.isEmpty(this.inviterConfId)) {
            if (this.inviterConfId != null) {
                this.enter_id.setText(this.inviterConfId);
                // Puts the cursor after the prefilled id so the user can keep editing from the
                // end.
                this.enter_id.setSelection(this.inviterConfId.length());
                Logger6.logDebugTagged(TAG, "ConferenceId is " + this.inviterConfId + " receive invite ");
            }

        }
        // In visitor mode, ConferenceManager.getInstance is called only while the SDK is not
        // connected, and its return value is discarded.
        if (vistor) { // 传入访客模式时，检测SDK是否已连接
            if (!SDKCoreHelper.isConnected()) {
                ConferenceManager.getInstance();
            }
        }


    }

    @Override
    public final void onBackPressed() {
        // Both back paths, the system key and the on-screen back button, return result -1 to the
        // caller.
        this.setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.join_conf_back) {//返回键
            hideSoftKeyboard();
            this.setResult(Activity.RESULT_OK);
            finish();
            return;
        }

        if (id == R.id.ytx_join_conf_enter) {//入会

            // The checks run from cheapest to most specific, and each one returns early. Nothing
            // is saved or queried until the network, permission and call checks all pass.
            if (!VoipMiniManagerHolder.isNetworkConnected(this)) {
                String content = getString(com.yuntongxun.plugin.common.R.string.yhc_str_network_not_connected);
                ToastUtil.showError(content, Toast.LENGTH_SHORT);
                return;
            }

            String[] perms = PermissionActivity.needPermissionsJoin;
            if (!PermissionUtils.hasPermissions(YHCJoinConfActivity.this, perms)) {
                String reason = getString(com.yuntongxun.plugin.common.R.string.rationaleJoin);
                PermissionUtils.requestPermissions(YHCJoinConfActivity.this, reason, 25, perms);
                return;
            }

            // Joining is refused while CallService reports a held call or AppConfig.isVoip is set.
            if ((VoipHolder.getVoip() != null && VoipHolder.getVoip().isHoldingCallState())
                    || AppConfig.isVoip) {
                ToastUtil.showStringRes(R.string.yhc_str_on_call);
                return;
            }


            this.confId = this.enter_id.getText().toString();
            this.nick = this.enter_name.getText().toString();

            if (StringUtils2.isEmpty(this.nick) && ConferenceConstants.SHOW_JOIN_NAME) {
                String content = getString(R.string.yhc_str_name_empty);
                ToastUtil.showError(content, Toast.LENGTH_SHORT);
                return;
            }
            // Names longer than 12 characters are refused, so 12 passes and 13 fails. Like the
            // empty check, this applies only when SHOW_JOIN_NAME is on.
            if (this.enter_name.length() > 12 && ConferenceConstants.SHOW_JOIN_NAME) {
                String content = getString(com.yuntongxun.plugin.common.R.string.yhc_str_name_length_range);
                ToastUtil.showError(content, Toast.LENGTH_SHORT);
                return;
            }
            // The name is saved only when it differs from the one loaded in onCreate. In visitor
            // mode joinName is never assigned and stays null, so equals is false and the name is
            // always written under the user-id key.
            if (!nick.equals(joinName)) {
                AppMgr.getSharedPreferencesEditor().putString(AppMgr.getUserId() + "yh_conf_join_name", nick).commit();
            }


            // A different meeting number is blocked only while the current meeting also has data.
            // A stale number without data lets the join go ahead.
            if (!StringUtils2.isEmpty(ConferenceService.getInstance().mMeetingNo) && !ConferenceService.getInstance().mMeetingNo.equals(confId) && ConferenceService.hasConfData()) {
                String content = getString(R.string.yhc_conf_running_tips);
                ToastUtil.showError(content, Toast.LENGTH_SHORT);
                return;
            }


            // If the id matches the current meeting, that meeting's page is reopened with the
            // min-window extra instead of being joined again, unless a VoIP call is marked active.
            if (!StringUtils2.isEmpty(ConferenceService.getInstance().mMeetingNo)
                    && ConferenceService.getInstance().mMeetingNo.equals(confId)) {

                if (AppConfig.isVoip) {
                    ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_is_voip, Toast.LENGTH_SHORT);
                    return;
                }

                Intent meetingPageIntent = new Intent(this, ConferenceService.getConfActivityClass());
                meetingPageIntent.putExtra("confrunningactivity_is_min_win", true);
                meetingPageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(meetingPageIntent);

                return;
            }


            this.hideSoftKeyboard();
            // The posting dialog stays up until a later result path closes it, either in
            // handleJoinResult or in the receiver.
            this.showPostingDialog(this.getString(R.string.yh_join_ing));
            ConferenceService.getConferenceInfo(confId, new ConfInviteAction(this, 2));
        }


    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (registerState == 1) {
            registerState = 0;
            AppContextHolder.unregisterLocalReceiver(loginStatereceiver);
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 25, initDeviceInApp runs whatever the grant results are, as long as a
        // setup manager exists.
        if (requestCode == 25) {
            ECVoIPSetupManager setupManager = ECDevice.getECVoIPSetupManager();
            if (setupManager != null) {
                setupManager.initDeviceInApp();
            }
        }
    }
}
