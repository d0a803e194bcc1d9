/*
 * Lets a user type a conference number, preview the camera and choose microphone and speaker state
 * before joining. A TextWatcher reformats typing live into groups of three digits, and the join
 * button is enabled only at the full formatted length. Pressing join runs a chain of checks:
 * length, network, permissions, and any ongoing call or conference. It then strips the spaces and
 * asks ConferenceService to check the conference. handleJoinError receives a result and, on code
 * 200, joins with flags built from muteIsOpen and cameraIsOpen. LoginStateReceiver handles the SDK
 * connect broadcast and joins directly once login succeeds.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.widget.cameraview.JTCameraView;
import com.yuntongxun.plugin.voip.CallService;

import java.lang.reflect.Field;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.ConferenceManager;
import app.core.ConferenceResultListener;
import app.core.ConferenceUtils;
import app.core.ContextColors;
import app.core.DensityUtils2;
import app.core.EventRegistry;
import app.core.Logger6;
import app.core.PermissionUtils;
import app.core.ResourceStrings;
import app.core.StatusBarUtils;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.ToastUtil2;
import app.core.ViewCallbackDispatcher;
import app.core.VisitorLoginState;
import app.core.VoipHolder;
import app.core.VoipMiniManagerHolder;

/**
 * 加入会议：输入会议号，可预览摄像头并设置麦克风、扬声器
 */
@Route(path = "/plugin_conference/ytxConferenceJoinActivity")
public class YtxJoinConferenceActivity extends AbsRongXinActivity implements View.OnClickListener {
    private static final String TAG = YtxJoinConferenceActivity.class.getSimpleName();
    private ImageView back;

    private Button joinEnter;
    /**
     * 输入会议号
     */
    private EditText etConferenceNo;


    private RelativeLayout rlBottom;
    /**
     * Conference number without spaces, set when the join button passes its checks.
     * handleJoinError and the receiver read it back through the activity.
     */
    private String confId;

    private final LoginStateReceiver loginStateReceiver = new LoginStateReceiver();
    /**
     * 1 means loginStateReceiver is registered; onDestroy unregisters only in that state and
     * resets the value to 0, so it is never unregistered twice.
     */
    private int registerState;

    private LinearLayout llSurfaceviewBg;
    /**
     * Preview state flipped by the video button and also read when building the join flags.
     */
    private boolean cameraIsOpen;
    private LinearLayout llMute, llCamera, llVoice;
    private ImageView imgCamera, imgMicro, imgVoice;
    /**
     * True means the microphone is on: the open-microphone icon and toast are shown when it
     * becomes true.
     */
    private boolean muteIsOpen;
    private JTCameraView cameraView;
    /**
     * 昵称
     */
    private String nick;
    ConstraintLayout parentLayout;

    /**
     * Set from the IS_VISTOR boolean extra. It decides where the display name is read from and
     * whether ConferenceManager is touched at startup.
     */
    private boolean vistor;
    private String visitorId;
    public final static String IS_VISTOR = "YtxJoinConferenceActivity";
    private String joinName;
    /**
     * 外部邀请的会议号
     */
    private String inviterConfId;
    /**
     * Number of digits in a conference number. The formatted form adds a space after each of the
     * first two groups of three, so a complete entry is conferenceIdMaxLength + 2 = 11 characters.
     */
    private static int conferenceIdMaxLength = 9;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Back button: result -1 is Activity.RESULT_OK, the same result onBackPressed sets.
        if (vId == R.id.join_conf_back) {
            setResult(Activity.RESULT_OK);
            YtxJoinConferenceActivity.this.finish();
            return;
        }
        if (vId == R.id.ytx_join_conf_enter) {
            hideSoftKeyboard();
            String conPhone = this.etConferenceNo.getText().toString();
            // 判空
            if (StringUtils2.isEmpty(conPhone) || etConferenceNo.getText().toString().length() != conferenceIdMaxLength + 2) {
                ToastUtil.showError(getString(R.string.conf_please_enter_meeting_number), 0);
                return;
            }
            if (!VoipMiniManagerHolder.isNetworkConnected(this)) {
                ToastUtil.showError(this.getString(com.yuntongxun.plugin.common.R.string.yhc_str_network_not_connected), 0);
                return;
            }
            String[] needPermissionsJoin = PermissionActivity.needPermissionsJoin;
            // Request code 25 is the one onRequestPermissionsResult reacts to. The press ends here
            // and must be repeated after the permissions are granted.
            if (!PermissionUtils.hasPermissions(this, needPermissionsJoin)) {
                PermissionUtils.requestPermissions(this, this.getString(com.yuntongxun.plugin.common.R.string.rationaleJoin), 25, needPermissionsJoin);
                return;
            }
            // The spaces added by formatConferenceId are removed, so "123 456 789" becomes
            // "123456789" before it is stored and sent.
            confId = etConferenceNo.getText().toString().replace(" ", "");
            // A VoIP call counts as active either through CallService reporting a call or through
            // the AppConfig.isVoip flag alone.
            if (VoipHolder.getCallService() != null && VoipHolder.getCallService().isCalling() || AppConfig.isVoip) {
                ToastUtil.showStringRes(R.string.yhc_str_on_call);
                return;
            } else if (!StringUtils2.isEmpty(ConferenceService.getInstance().mMeetingNo) && !ConferenceService.getInstance().mMeetingNo.equals(confId) && ConferenceService.isInConference()) {
                //还有会议未结束
                ToastUtil.showError(ResourceStrings.getFormattedString(R.string.yhc_conf_running_tips), 0);
                return;
            } else if (!StringUtils2.isEmpty(ConferenceService.getInstance().mMeetingNo) && ConferenceService.getInstance().mMeetingNo.equals(confId)) {
                // Reached when ConferenceService already holds this number. The running conference
                // screen is brought back instead of a new one, unless a VoIP call or a screen
                // share is in progress.
                if (AppConfig.isVoip) {
                    ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_is_voip, Toast.LENGTH_SHORT);
                } else if (ConferenceService.getInstance().openScreenShare) {
                    ToastUtil2.showToastRes(R.string.conf_share_screen_now, Toast.LENGTH_SHORT);
                } else {
                    EventRegistry registry = EventRegistry.getInstance();
                    Activity activity = registry.getTopActivity();
                    if (activity != null) {
                        //恢复会议页面
                        Intent intent = new Intent(activity, ConferenceService.getConfActivityClass());
                        Bundle bundle = new Bundle();
                        // These keys go into one nested bundle stored under
                        // confrunningactivity_conf_bundle_name, so the conference activity has to
                        // read them from that bundle.
                        bundle.putBoolean("confrunningactivity_is_min_win", true);
                        bundle.putInt("confrunningactivity_conf_join_source", 0);
                        intent.putExtra("confrunningactivity_conf_bundle_name", bundle);
                        activity.startActivity(intent);
                        // Finishes whichever activity was on top, which may be this one, once the
                        // conference screen has been started from it.
                        activity.finish();
                    }
                }
                return;
            }

            String joinNameKey = AppMgr.getUserId() + "yh_conf_join_name";
            // Writes joinName under the same per-user key that onCreate reads into joinName
            // on a later visit.
            AppMgr.getSharedPreferencesEditor().putString(joinNameKey, joinName).commit();
            // The check result is not returned here; it is delivered to the listener built from
            // this activity and the int 2.
            ConferenceService.getConferenceInfo(confId, new ConferenceResultListener(this, 2));
            return;
        }


        if (vId == R.id.enter_conf_micro) {
            // Each toggle first asks for any missing permissions, but the state flips whether or
            // not they are granted.
            this.requestJoinPermissions();
            muteIsOpen = !muteIsOpen;
            if (muteIsOpen) {
                imgMicro.setImageDrawable(ContextColors.getDrawable(this, com.yuntongxun.plugin.yhc.common.R.drawable.ic_micro_open));
                ToastUtil.showInfo("已打开麦克风");
            } else {
                imgMicro.setImageDrawable(ContextColors.getDrawable(this, com.yuntongxun.plugin.yhc.common.R.drawable.ic_micro_close));
                ToastUtil.showInfo("已关闭麦克风");
            }
        }
        if (vId == R.id.enter_conf_voice) {
            this.requestJoinPermissions();
            // Speaker state lives in ConferenceService, not in this activity. It is read back
            // after setting to pick the icon, and onCreate shows the same shared state.
            ConferenceService.setSpeakerOn(!ConferenceService.isSpeakerOn());
            if (ConferenceService.isSpeakerOn()) {
                imgVoice.setImageResource(com.yuntongxun.plugin.yhc.common.R.drawable.ic_voice_open);
                ToastUtil.showInfo("已打开扬声器");
            } else {
                imgVoice.setImageResource(com.yuntongxun.plugin.yhc.common.R.drawable.ic_voice_close);
                ToastUtil.showInfo("已关闭扬声器");
            }
        }
        if (vId == R.id.enter_conf_video) {
            this.requestJoinPermissions();
            cameraIsOpen = !cameraIsOpen;
            if (cameraIsOpen) {
                ToastUtil.showInfo("已打开摄像头");
                imgCamera.setImageDrawable(ContextColors.getDrawable(this, com.yuntongxun.plugin.yhc.common.R.drawable.ic_camera_open));
            } else {
                imgCamera.setImageDrawable(ContextColors.getDrawable(this, com.yuntongxun.plugin.yhc.common.R.drawable.ic_camera_close));
                ToastUtil.showInfo("已关闭摄像头");
            }
            // The preview view is created lazily, sized to the full screen height and appended to
            // llSurfaceviewBg.
            if (null == cameraView) {
                cameraView = new JTCameraView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils2.getScreenHeight(this));
                cameraView.setLayoutParams(layoutParams);
                llSurfaceviewBg.addView(cameraView);
            }
            if (cameraIsOpen && null != cameraView) {
                cameraView.setVisibility(View.VISIBLE);
                cameraView.startPreview();
            } else {
                // Turning the camera off removes the view from the container and drops the
                // reference, so the next toggle creates and adds a fresh JTCameraView.
                if (null != cameraView) {
                    cameraView.stopPreview();
                    cameraView.setVisibility(View.GONE);
                    llSurfaceviewBg.removeView(cameraView);
                    cameraView = null;
                }
            }

        }

    }



    /**
     * 得到权限结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 25 is the request code used by requestJoinPermissions and the join button. After that
        // result the VoIP device setup is initialised in-app, when a manager is available.
        if (requestCode == 25) {
            ECVoIPSetupManager manager = ECDevice.getECVoIPSetupManager();
            if (manager != null) {
                manager.initDeviceInApp();
            }
        }
    }

    /*
     * 根据输入框变化格式化会议号，并设置加入按钮是否可用。
     * */
    private TextWatcher myTextWatcher = new TextWatcher() {

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public final void afterTextChanged(Editable s) {
            String str = s.toString();
            // Empty text disables the join button and skips formatting and cursor handling.
            if (TextUtils.isEmpty(str)) {
                joinEnter.setEnabled(false);
                return;
            }

            String conPhone = formatConferenceId(str);
            // lastString keeps the last formatted value, so onTextChanged can tell whether the
            // text grew or shrank.
            lastString = conPhone;
            // setText re-enters this watcher. On that pass the text already equals its formatted
            // form, so no further setText happens and the recursion stops after one level.
            if (!str.equals(conPhone)) {
                etConferenceNo.setText(conPhone);
                // deleteSelect comes from onTextChanged, and clamping keeps the cursor in range.
                // Typing a fourth digit after "123" gives a formatted length of 5 and deleteSelect
                // 5, so the cursor ends after "123 4".
                etConferenceNo.setSelection(Math.min(deleteSelect, conPhone.length()));
            }
            if (joinEnter != null) {
                // The button state follows the length of the formatted text; a complete number is
                // 11 characters including both spaces.
                if (conPhone.length() == conferenceIdMaxLength + 2) {
                    joinEnter.setEnabled(true);
                    //view点击
                    joinEnter.setBackground(ContextColors.getDrawable(YtxJoinConferenceActivity.this, R.drawable.join_conference_button_normal));
                } else {
                    joinEnter.setEnabled(false);
                    //view禁用
                    joinEnter.setBackground(ContextColors.getDrawable(YtxJoinConferenceActivity.this, R.drawable.join_conference_button_disable));
                }
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // An insertion at position 0 returns early, so deleteSelect keeps the value from the
            // previous edit.
            if (start == 0 && count > 0) {
                return;
            }

            String content = etConferenceNo.getText().toString();
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(lastString)) {
                return;
            }


            String conPhone = formatConferenceId(content);

            // A formatted result no longer than lastString counts as a deletion, and the cursor
            // goes to where the edit started. Deleting the final "7" from "123 456 7" gives start
            // 8; the text reformats to "123 456" (7 ≤ 9), and afterTextChanged clamps the cursor
            // to 7.
            if (conPhone.length() <= lastString.length()) {

                deleteSelect = start;
            } else {
                deleteSelect = conPhone.length();
            }
        }
    };
    private String lastString;
    /**
     * Cursor position computed in onTextChanged and applied in afterTextChanged.
     */
    int deleteSelect;


    /**
     * Removes spaces, keeps at most conferenceIdMaxLength characters and puts a space after every
     * third character except the last. For example, "12345" becomes "123 45", and "1234567890" is
     * cut to "123456789", then "123 456 789". Empty or all-space input returns an empty string.
     */
    public static String formatConferenceId(String conPhone) {
        if (TextUtils.isEmpty(conPhone)) {
            return "";
        }

        conPhone = conPhone.replaceAll(" ", "");
        if (TextUtils.isEmpty(conPhone)) {
            return "";
        }

        if (conPhone.length() > conferenceIdMaxLength) {
            conPhone = conPhone.substring(0, conferenceIdMaxLength);
        }


        StringBuilder builder = new StringBuilder();
        for (int i = 1; i <= conPhone.length(); i++) {
            // The i != length test prevents a trailing space when the length is a multiple of
            // three, so "123" stays "123".
            if (i % 3 == 0 && i != conPhone.length()) {
                builder.append(conPhone.charAt(i - 1));
                builder.append(" ");
            } else {
                builder.append(conPhone.charAt(i - 1));
            }

        }
        conPhone = builder.toString();

        return conPhone;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_conference);
        StatusBarUtils.setStatusBarColor(this, ContextColors.getColor(this, R.color.black));
        vistor = getIntent().getBooleanExtra(IS_VISTOR, false);

        parentLayout = findViewById(R.id.roo_parent);


        back = (ImageView) findViewById(R.id.join_conf_back);
        //会议号码输入框
        etConferenceNo = (EditText) findViewById(R.id.ytx_join_conf_mobile);


        // Uses reflection on TextView's private cursor fields to tint the input cursor opaque
        // white with SRC_IN. Where those fields are absent or differ, the Throwable is swallowed
        // and the default cursor stays.
        try {


            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            int mCursorDrawableResInt = mCursorDrawableRes.getInt(etConferenceNo);

            Field mEditor = TextView.class.getDeclaredField("mEditor");
            mEditor.setAccessible(true);
            Object mEditorObject = mEditor.get(etConferenceNo);

            Field mCursorDrawable = mEditorObject.getClass().getDeclaredField("mCursorDrawable");
            mCursorDrawable.setAccessible(true);
            Drawable[] drawables = new Drawable[2];
            drawables[0] = etConferenceNo.getContext().getResources().getDrawable(mCursorDrawableResInt);
            drawables[1] = etConferenceNo.getContext().getResources().getDrawable(mCursorDrawableResInt);
            drawables[0].setColorFilter(0xffffffff, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(0xffffffff, PorterDuff.Mode.SRC_IN);
            mCursorDrawable.set(mEditorObject, drawables);


        } catch (Throwable ignored) {
        }

        llMute = findViewById(R.id.enter_conf_micro);
        llCamera = findViewById(R.id.enter_conf_video);
        llVoice = findViewById(R.id.enter_conf_voice);
        llSurfaceviewBg = findViewById(R.id.ll_surfaceView);
        imgCamera = findViewById(R.id.img_video);
        imgMicro = findViewById(R.id.img_micro);
        imgVoice = findViewById(R.id.img_voice);


        etConferenceNo.setFocusable(true);
        etConferenceNo.setFocusableInTouchMode(true);
        etConferenceNo.requestFocus();


        //View.setOnClickListener(各按钮实现setOnClickListener)
        rlBottom = findViewById(R.id.rl_bottom);
        joinEnter = findViewById(R.id.ytx_join_conf_enter);
        joinEnter.setOnClickListener(this);
        // Starts disabled; only the text watcher turns it on, once the text reaches the full
        // length.
        joinEnter.setEnabled(false);
        back.setOnClickListener(this);


        if (vistor) {
            String name = AppMgr.getSharedPreferences().getString("visitorname", "");
            nick = name;
        } else {
            // The join name falls back from the saved per-user value to the account user name,
            // then to an empty string.
            String joinNameKey = AppMgr.getUserId() + "yh_conf_join_name";
            joinName = AppMgr.getSharedPreferences().getString(joinNameKey, "");
            if (StringUtils2.isEmpty(joinName)) {
                if (!StringUtils2.isEmpty(AppMgr.getUserName())) {
                    joinName = AppMgr.getUserName();
                } else {
                    joinName = "";
                }
            }
            nick = joinName;
        }
        // 输入框监听
        this.etConferenceNo.addTextChangedListener(myTextWatcher);
        etConferenceNo.setSelection(etConferenceNo.getText().length());

        // The icon reflects the speaker state shared through ConferenceService, which may have
        // been set elsewhere.
        if (ConferenceService.isSpeakerOn()) {
            imgVoice.setImageResource(com.yuntongxun.plugin.yhc.common.R.drawable.ic_voice_open);
        } else {
            imgVoice.setImageResource(com.yuntongxun.plugin.yhc.common.R.drawable.ic_voice_close);
        }
        llMute.setOnClickListener(this);
        llCamera.setOnClickListener(this);
        llVoice.setOnClickListener(this);

        //在”加入会议“界面显示相应的权限申请界面
        this.requestJoinPermissions();
        // An invite can prefill the number. setText runs through the watcher, which reformats it
        // and updates the join button.
        inviterConfId = getIntent().getStringExtra("ConferenceId");
        if (!StringUtils2.isEmpty(inviterConfId)) {
            if (inviterConfId != null) {
                etConferenceNo.setText(inviterConfId);
                etConferenceNo.setSelection(inviterConfId.length());
                Logger6.logDebugTagged(TAG, "ConferenceId is " + inviterConfId + " receive invite ");
            }
        }

        // For a visitor whose SDK is not connected, ConferenceManager.getInstance() is called
        // here, before any join attempt.
        if (vistor) {
            if (!SDKCoreHelper.isConnected()) {
                ConferenceManager.getInstance();
            }
        }
    }

    public final class LoginStateReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Only the SDK-connect broadcast is handled; an absent error extra reads as -1.
            if (intent != null && intent.getAction() != null && intent.getAction().equals("com.yuntongxun.Intent_Action_SDK_CONNECT")) {
                int error = intent.getIntExtra("error", -1);
                // Success needs both the CONNECT_SUCCESS state and error 200. It then records
                // visitor login as 1 and joins at once with the activity's current confId, nick
                // and preview choices.
                if (SDKCoreHelper.getInstance().mConnect == ECDevice.ECConnectState.CONNECT_SUCCESS && error == 200) {
                    Logger6.logDebugTagged(getTag(), "登入成功[" + error + "]");
                    dismissDialog();
                    VisitorLoginState.setVistorLogin(1);
                    ConferenceManager.getInstance();
                    hideSoftKeyboard();
                    String confId = getConfId(YtxJoinConferenceActivity.this);
                    ConferenceService.goToConfMeetingPage(ConferenceUtils.getVideoFlags(isMuteOpen(YtxJoinConferenceActivity.this), isCameraOpen(YtxJoinConferenceActivity.this)),
                            0, confId, getNick(YtxJoinConferenceActivity.this), null, false, false);
                } else if (error != 100 && error != 200) {
                    // Codes 100 and 200 without a successful connect state get no reaction. Any
                    // other code dismisses the dialog, records visitor login 0 and shows the code
                    // in an error toast.
                    dismissDialog();
                    Logger6.logDebugTagged(getTag(), "登入失败[" + error + "]");
                    VisitorLoginState.setVistorLogin(0);
                    ToastUtil.showError(getString(R.string.yhc_str_login_fail) + "[" + error + "]", 0);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (registerState == 1) {
            registerState = 0;
            AppContextHolder.unregisterLocalReceiver(loginStateReceiver);
        }
        // Stops a running preview, so the camera is not held after the screen goes away.
        if (null != cameraView) {
            cameraView.stopPreview();
            cameraView = null;
        }
    }

    @Override
    public final void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * 会议回调方法
     *
     * @param result 会议抛出异常
     */
    public static void handleJoinError(final YtxJoinConferenceActivity activity, ECError result) {
        // Handles a conference result: 814006 shows the meeting-ended message, 200 goes on to
        // join, and any other code shows the error text carried by the result.
        int errorCode = result.errorCode;
        if (errorCode == 814006) {//该会议已结束
            ToastUtil.showInfo(activity.getString(R.string.yhc_str_meeting_ended));
            return;
        } else if (errorCode == 200) {
            String confId = activity.confId;
            // The join flags come from the microphone and camera choices made on this screen
            // before joining.
            int videoFlags = ConferenceUtils.getVideoFlags(activity.muteIsOpen, activity.cameraIsOpen);
            // The join outcome goes to a ViewCallbackDispatcher built from this activity and the
            // int 22.
            ConferenceService.goToConfMeetingPage(videoFlags, 0, confId, activity.nick, new ViewCallbackDispatcher(activity, 22), false, false);
            return;
        } else {
            ToastUtil.showInfo(result.errorMsg);
        }
    }

    /**
     * 申请权限
     */
    public final void requestJoinPermissions() {
        // Returns early when all join permissions are held, so calling this on every toggle
        // prompts only while something is missing.
        String[] needPermissionsJoin = PermissionActivity.needPermissionsJoin;
        if (PermissionUtils.hasPermissions(this, needPermissionsJoin))
            return;
        PermissionUtils.requestPermissions(this, this.getString(com.yuntongxun.plugin.common.R.string.rationaleJoin), 25, needPermissionsJoin);
    }

    public static String getTag() {
        return TAG;
    }

    public static int getConferenceIdMaxLength() {
        return conferenceIdMaxLength;
    }

    /**
     * These static accessors let code that holds the activity, such as LoginStateReceiver, read
     * its private state.
     */
    public static String getConfId(YtxJoinConferenceActivity ytxJoinConferenceActivity) {
        return ytxJoinConferenceActivity.confId;
    }

    public static String getNick(YtxJoinConferenceActivity ytxJoinConferenceActivity) {
        return ytxJoinConferenceActivity.nick;
    }

    public static boolean isCameraOpen(YtxJoinConferenceActivity ytxJoinConferenceActivity) {
        return ytxJoinConferenceActivity.cameraIsOpen;
    }

    /** 麦克风是否开启 */
    public static boolean isMuteOpen(YtxJoinConferenceActivity ytxJoinConferenceActivity) {
        return ytxJoinConferenceActivity.muteIsOpen;
    }
}
