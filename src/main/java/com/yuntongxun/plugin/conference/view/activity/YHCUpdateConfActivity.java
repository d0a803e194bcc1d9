/*
 * Edits a scheduled conference, or reserves a new one when no conference arrives in the intent,
 * and shows it read-only-ish as a detail page when pageType is 1. onCreate binds the views,
 * applies feature flags, picks a rounded default start time, and fills the fields from the passed
 * conference. On detail pages it also queries the server copy. onResume then checks the chosen
 * time range through requestRoomMatch. The static helpers let listener and callback classes
 * elsewhere read and write this activity's private views and fields, such as appointmentTime,
 * selectNum and endNum. Confirm validates the input, then orders an enterprise room, reserves, or
 * updates, sending -1 for start time and duration that did not change.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import app.core.ActivityCheckedListener;
import app.core.AlertDialogBuilder;
import app.core.ApiRequestHelper;
import app.core.ClickDispatcher;
import app.core.ConfInfoCallback;
import app.core.ConfThemeInputFilter;
import app.core.ConferenceConstants;
import app.core.ConferenceEditorListener;
import app.core.ConferenceFlags;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.DateUtil;
import app.core.EnterpriseRoomToggleListener;
import app.core.SpeakModeCheckListener;
import app.core.LogUtil;
import app.core.ManualSelectListener;
import app.core.NetworkUtils;
import app.core.OrderActionCallback;
import app.core.ResultCallback7;
import app.core.StatusBarUtils;
import app.core.StringUtil;
import app.core.TextLimitWatcher;
import app.core.ThemeTouchListener;
import app.core.TimeSelectCallback;
import app.core.ToastUtil;
import app.core.UpdateConfCallback;
import app.core.UpdateConfCallbacks;
import app.core.UpdateConfResultListener;
import app.core.VerifyCallback;

/**
 * 创建/更新预约会议
 */
public class YHCUpdateConfActivity extends ECSuperActivity implements View.OnClickListener {
    public static final String CONFERENCE_IMAGE = "createAppointmentActivity_title";
    /**
     * The same intent key is read both as an int and as a string in onCreate; either form can mark
     * the detail page.
     */
    public static final String CONFERENCE_TITLE = "createAppointmentActivity_title";
    /**
     * Intent key for the parcelable NetConference. When it is absent, netConference stays null and
     * confirm takes the reserve-new-conference path instead of updating.
     */
    public static final String CONFERENCE_INSTANCE = "createAppointmentActivity_conference_instance";
    private static final String TAG = "YHCUpdateConfActivity";
    private EditText theme_tv;
    private NetConference netConference;
    private TextView timeTv;
    private TextView privateTips;
    // 时长
    private View confDurationRoot;
    private TextView duration_tv;
    private ConfSettingItem enter_voice;
    private ConfSettingItem enter_video;
    private ConfSettingItem useCompanyRoom;
    private ConfSettingItem mOutCall;
    private ConfSettingItem mFreeSpeak;
    private ConfSettingItem mPutHandSpeak;
    private LinearLayout matchRooming;
    private int pageType;
    private Button confirm;
    /**
     * Start time in epoch milliseconds, with -1 meaning unset or unchanged. requestRoomMatch falls
     * back to the current time for any value of 0 or less.
     */
    private long appointmentTime = -1;
    private TextView confItemSet;
    private LinearLayout confItemSetStateView;
    private RelativeLayout confItemSetView;
    /**
     * Copied from the conference's room type. Value 2 hides the enterprise-room and out-call items
     * and skips refreshPrivateTips.
     */
    private int conf_type;
    /**
     * When 1, the out-call checkbox is pre-checked, but only if that item is still visible at that
     * point.
     */
    private int conf_outCall;
    private long startTime;
    private long endTime;
    private TextView participants_num;
    /**
     * Duration currently chosen, in hours plus minutes. Both getDurationMinutes and
     * requestRoomMatch combine them as 60 * hour + minute.
     */
    private int selectedHour = 2;
    private int selectedMinute = 0;
    /**
     * Starting minute handed to the duration dialog. It is set by refreshPrivateTips, not by
     * updateDurationText.
     */
    private int initMinute = 0;
    /**
     * Upper bound for the participant selector; selectNum is the current choice. A selectNum of 0
     * or less is left out of buildConfInfo.
     */
    private int endNum = 100;
    private int selectNum = 10;
    private ConfEditText meetingPasswordEdit;
    private LinearLayout meetingPasswordLayout;
    private ConfSettingItem meetingPassword;
    private ImageView edit_input;
    private ImageView conf_reser_title;
    /**
     * Snapshots taken in fillConference. Confirm compares against them to tell whether start time
     * and duration were edited.
     */
    private String beforeStartTime;
    private String beforeDuration;
    /**
     * Set when confirm is pressed and read back by callbacks through getNowTheme.
     */
    private String nowTheme;

    /**
     * These static accessors give listener classes outside this class access to private state,
     * without adding instance getters.
     */
    public static ConfSettingItem getPutHandSpeakItem(YHCUpdateConfActivity activity) {
        return activity.mPutHandSpeak;
    }

    public static String getNowTheme(YHCUpdateConfActivity activity) {
        return activity.nowTheme;
    }

    /**
     * The edited conference's id as a number, or -1 when there is none or it is not numeric
     * (UpdateConfResultListener).
     */
    public static long getConfId(YHCUpdateConfActivity activity) {
        String id = activity.netConference == null ? null : activity.netConference.getConferenceId();
        if (TextUtils.isEmpty(id)) {
            return -1L;
        }
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /**
     * Shows the member count again against the service-wide limit, after the server rejected the
     * update for exceeding it (UpdateConfResultListener).
     */
    public final void refreshMemberLimit() {
        if (participants_num != null) {
            participants_num.setText(String.valueOf(Math.min(ConferenceService.getMaxMemberCount(), selectNum)));
        }
    }

    public static TextView getPrivateTipsView(YHCUpdateConfActivity activity) {
        return activity.privateTips;
    }

    public static EditText getThemeEditText(YHCUpdateConfActivity activity) {
        return activity.theme_tv;
    }

    public static TextView getTimeTextView(YHCUpdateConfActivity activity) {
        return activity.timeTv;
    }

    public static ConfSettingItem getUseCompanyRoomItem(YHCUpdateConfActivity activity) {
        return activity.useCompanyRoom;
    }

    public static void setAppointmentTime(YHCUpdateConfActivity activity, long appointmentTime) {
        activity.appointmentTime = appointmentTime;
    }

    /**
     * 选择的时间早于当前时间时，改为一分钟后并重新匹配会议室
     */
    public static void resetToEarliestTime(YHCUpdateConfActivity activity) {
        ToastUtil.showError(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_selected_time_not_earlier_current_time), Toast.LENGTH_SHORT);
        // Example: pressed at 10:00:30, the start becomes 10:01:30. The label shows 10:01, but
        // appointmentTime keeps the seconds.
        Date date = new Date(System.currentTimeMillis() + 60000L);
        activity.appointmentTime = date.getTime();
        activity.timeTv.setText(DateUtil.format("yyyy-MM-dd HH:mm", date));
        activity.requestRoomMatch();
    }

    public static void updateMaxParticipants(YHCUpdateConfActivity activity, int maxNum) {
        // Negative limits are clamped to 0.
        if (maxNum < 1) {
            maxNum = 0;
        }
        int currentSelect = activity.selectNum;
        // Runs only when the new limit is below the current choice or differs from the stored
        // limit. Example: selectNum 10 and maxNum 6 give selectNum 6 and endNum 6.
        if (maxNum < currentSelect || maxNum != activity.endNum) {
            if (maxNum < currentSelect) {
                activity.selectNum = maxNum;
            }
            activity.endNum = maxNum;
            // A choice of 0 falls back to at most 10. For example, maxNum 50 gives 10, maxNum 4
            // gives 4, and maxNum 0 stays 0.
            if (activity.selectNum == 0) {
                activity.selectNum = maxNum > 10 ? 10 : maxNum;
            }
            TextView participantsNum = activity.participants_num;
            if (participantsNum != null) {
                int limit = ConferenceService.getMaxMemberCount();
                int selected = activity.selectNum;
                // The label never exceeds the service-wide member limit. When that limit is less
                // than or equal to the choice, the limit is shown instead.
                participantsNum.setText(String.valueOf(limit <= selected ? ConferenceService.getMaxMemberCount() : selected));
            }
        }
    }

    public static void showMatchingFailureDialog(YHCUpdateConfActivity activity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity).build();
        builder.setTitle(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_matching_failure));
        builder.setMessage(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_no_select_conference_room_modify_conference_time));
        // Manual selection and cancel are both handled by separate listener classes that receive
        // this activity.
        builder.setPositiveButton(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_manual_selection), new ManualSelectListener(activity));
        // Cancel only closes the notice.
        builder.setNegativeButton(activity.getString(R.string.app_cancel), null);
        builder.show();
    }

    public static void setCheckIfVisible(ConfSettingItem item, boolean checked) {
        // Hidden items are left untouched, so a feature-disabled or type-hidden switch keeps its
        // current state.
        if (item != null && item.getVisibility() == View.VISIBLE) {
            item.setCheckBoxCheck(checked);
        }
    }

    public static void applySelectedParticipants(YHCUpdateConfActivity activity, String num) {
        if (!TextUtils.isEmpty(num)) {
            // Integer.valueOf throws NumberFormatException for non-numeric text. Empty or null
            // text is ignored and leaves the previous choice.
            activity.selectNum = Integer.valueOf(num);
            activity.participants_num.setText(num);
        }
    }

    public static void setPasswordLayoutVisible(YHCUpdateConfActivity activity, boolean visible) {
        activity.meetingPasswordLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void onConferenceDetailLoaded(YHCUpdateConfActivity activity, ECError error, ECConferenceInfo info) {
        // The progress dialog is dismissed on every result. Fields are filled only when errorCode
        // is 200, so other codes leave the screen as set up in onCreate. error must be non-null.
        activity.dismissDialog();
        if (error.errorCode == 200) {
            // On this path selectNum takes the server's maximum member count directly, without the
            // clamping done in updateMaxParticipants.
            activity.selectNum = info.getMaxMember();
            if (activity.netConference == null) {
                // Only the fields copied below are carried over, and fillConference then rewrites
                // the theme, time, duration and video flags from them.
                activity.netConference = new NetConference();
            }
            activity.netConference.setAllowCallOut(info.getAllowCallOut());
            activity.netConference.setTelNums(info.getTelNums());
            activity.netConference.setConfRoomType(info.getConfRoomType());
            activity.netConference.setConferenceId(info.getConferenceId());
            activity.netConference.setConfName(info.getConfName());
            activity.netConference.setJoinState(info.getJoinState());
            activity.netConference.setStartTime(ConferenceUtils.stripTimeSuffix(info.getStartTime()));
            activity.fillConference(activity.netConference);
            String password = info.getPassword();
            // The password switch mirrors whether the server returned a non-empty password, and
            // the input layout follows the switch.
            activity.meetingPassword.setCheck(!TextUtils.isEmpty(password));
            activity.meetingPasswordLayout.setVisibility(activity.meetingPassword.isSwitchChecked() ? View.VISIBLE : View.GONE);
            activity.meetingPasswordEdit.setText(TextUtils.isEmpty(password) ? "" : password);
        }
    }

    public static void showParticipantsSelector(YHCUpdateConfActivity activity) {
        // The picker is bounded by endNum and starts at selectNum. The picked value comes back
        // through UpdateConfCallbacks.
        new NumberSelectorDialog(activity, new UpdateConfCallbacks(activity), activity.endNum, activity.selectNum)
                .showNumbers();
    }

    public static long getAppointmentTime(YHCUpdateConfActivity activity) {
        return activity.appointmentTime;
    }

    public static Button getConfirmButton(YHCUpdateConfActivity activity) {
        return activity.confirm;
    }

    public static ImageView getEditInputView(YHCUpdateConfActivity activity) {
        return activity.edit_input;
    }

    public static ConfSettingItem getEnterVideoItem(YHCUpdateConfActivity activity) {
        return activity.enter_video;
    }

    public static ConfSettingItem getEnterVoiceItem(YHCUpdateConfActivity activity) {
        return activity.enter_voice;
    }

    public static ConfSettingItem getFreeSpeakItem(YHCUpdateConfActivity activity) {
        return activity.mFreeSpeak;
    }

    public static ConfSettingItem getOutCallItem(YHCUpdateConfActivity activity) {
        return activity.mOutCall;
    }

    @Override
    public final boolean isEnableSwipe() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.plugin_update_appoint_activity;
    }

    @Override
    public final String[] getReceiverAction() {
        return new String[]{"com.yuntongxun.action.intent.create_conf_result"};
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if ("com.yuntongxun.action.intent.create_conf_result".equals(action)) {
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logVerboseTagged(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // Only a successful result with data counts, and only request code 21 closes the screen.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 21:
                finish();
                break;
            default:
                break;
        }
    }

    public final void setMatchingRoomVisible(boolean visible) {
        // Does nothing until matchRooming has been bound in onCreate.
        if (matchRooming == null) {
            return;
        }

        matchRooming.setVisibility(visible ? View.VISIBLE : View.GONE);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The whole window is dimmed to 60% opacity while the matching overlay is shown, and
        // restored to full opacity when it hides.
        lp.alpha = visible ? 0.6f : 1.0f;
        this.getWindow().setAttributes(lp);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyStatusBar(this);
        setActionBarTitle(R.string.yhc_str_update_meeting);
        netConference = getIntent().getParcelableExtra(YHCUpdateConfActivity.CONFERENCE_INSTANCE);
        pageType = getIntent().getIntExtra(CONFERENCE_TITLE, 0);
        if (null != netConference) {
            conf_type = netConference.getConfRoomType();
            conf_outCall = netConference.getAllowCallOut();
        }
        // A string value of "detail" under the title key forces the detail page, even though the
        // int read above found no int.
        if ("detail".equals(getIntent().getStringExtra(CONFERENCE_TITLE))) {
            pageType = 1;
        }

        theme_tv = (EditText) findViewById(R.id.theme_tv);
        StringUtil.bindViews(theme_tv, findViewById(R.id.bottom_line));

        privateTips = (TextView) findViewById(R.id.yhc_private_tips);
        conf_reser_title = (ImageView) findViewById(R.id.conf_reser_title);

        theme_tv.setText(getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()));
        // Moves the cursor to the end of the default name.
        theme_tv.setSelection(theme_tv.length());//光标置于文末
        edit_input = (ImageView) findViewById(R.id.edit_input);
        theme_tv.addTextChangedListener(new TextLimitWatcher(this));
        theme_tv.setFilters(new InputFilter[]{new ConfThemeInputFilter()});
        theme_tv.setOnEditorActionListener(new ConferenceEditorListener(this));
        theme_tv.setOnTouchListener(new ThemeTouchListener(this));
        theme_tv.setOnEditorActionListener(new ConferenceEditorListener(this));

        confDurationRoot = findViewById(R.id.yhc_conf_duration_root);//会议时长root

        duration_tv = (TextView) findViewById(R.id.duration_tv);//会议时长
        duration_tv.setOnClickListener(this);

        /*预约时间*/
        timeTv = (TextView) findViewById(R.id.time_tv);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Rounds the default start forward to the next half hour that is at least 15 minutes away.
        // Examples: at 10:10, min1 is 20, giving 10:30. At 10:20, min1 is 40, giving 11:00. At
        // 10:50, min1 is 40, giving 11:30. The lead time is therefore between 15 and 44 minutes.
        int min = cal.get(Calendar.MINUTE);
        int min1 = 0;//分钟
        if (min + 15 <= 30) {
            min1 = 30 - min;
        } else if (min + 15 <= 60) {
            min1 = 60 - min;
        } else if (min <= 90) {
            min1 = 90 - min;
        }
        GregorianCalendar calendar1 = new GregorianCalendar();
        calendar1.add(Calendar.DATE, 0);
        calendar1.add(Calendar.HOUR_OF_DAY, 0);
        calendar1.add(Calendar.MINUTE, min1);
        // Seconds and milliseconds are cleared so the stored time matches the minute-precision
        // label and picker.
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        appointmentTime = calendar1.getTime().getTime();
        timeTv.setText(DateUtil.format("yyyy-MM-dd HH:mm", new Date(appointmentTime)));
        ((RelativeLayout) findViewById(R.id.time_view)).setOnClickListener(this);
        confirm = (Button) findViewById(R.id.conf_reser);
        confirm.setOnClickListener(this);
        // 进入会议静音
        enter_voice = (ConfSettingItem) findViewById(R.id.enter_conf_mute);
        // 进入会议开启视频
        enter_video = (ConfSettingItem) findViewById(R.id.enter_conf_video);
        useCompanyRoom = (ConfSettingItem) findViewById(R.id.use_company_confroom);
        // 是否开启呼出
        mOutCall = (ConfSettingItem) findViewById(R.id.conf_item_out_call);
        // 自由讨论
        mFreeSpeak = (ConfSettingItem) findViewById(R.id.conf_item_free_speaking);
        // 举手发言
        mPutHandSpeak = (ConfSettingItem) findViewById(R.id.conf_item_put_up_hand_speaking);
        // 是否使用企业会议室
        useCompanyRoom.setDoggleChangeListener(new EnterpriseRoomToggleListener(this));
        // 自由讨论
        if (!ConferenceConstants.USE_FREE_DISCUSS) {
            mFreeSpeak.setVisibility(View.GONE);
        } else {
            mFreeSpeak.setOnCheckBoxChangeListener(new SpeakModeCheckListener(mPutHandSpeak));
        }
        // 举手发言
        if (!ConferenceConstants.USE_RAISE_HANDS_SPEAK) {
            mPutHandSpeak.setVisibility(View.GONE);
        } else {
            mPutHandSpeak.setOnCheckBoxChangeListener(new SpeakModeCheckListener(mFreeSpeak));
        }
        enter_voice.setCheck(ConferenceUtils.isOtherVoiceOn());
        enter_video.setCheck(ConferenceUtils.isOtherVideoOpen());

        matchRooming = (LinearLayout) findViewById(R.id.matching_room);
        // Type 2 hides the enterprise-room and out-call items. Otherwise the enterprise-room item
        // is shown only on non-detail pages when a company id exists, and may default to checked.
        if (conf_type == 2) {
            useCompanyRoom.setVisibility(View.GONE);
            mOutCall.setVisibility(View.GONE);

        } else {
            if (pageType != 1 && !TextUtils.isEmpty(AppMgr.getCompanyId())) {
                useCompanyRoom.setVisibility(View.VISIBLE);
                if (ConferenceConstants.DEFAULT_USE_ENTERPRISE_CONF_ROOM) {
                    useCompanyRoom.setCheck(true);
                }
            }
        }

        // Runs before the global out-call flag is applied, so the pre-check can land on an item
        // that is hidden right after.
        if (conf_outCall == 1) {
            //是否支持呼出
            setCheckIfVisible(mOutCall, true);
        }

        // The global feature flags are applied last, so they override the type-based visibility
        // above.
        if (!ConferenceConstants.ALLOW_OUT_CALL) {
            mOutCall.setVisibility(View.GONE);
        }

        if (!ConferenceConstants.SHOW_ENTERPRISE_CONF_ROOM) {
            useCompanyRoom.setVisibility(View.GONE);
        }

        if (conf_type != 2) {
            // Besides the tip text, this also sets the default duration and duration label.
            refreshPrivateTips();
        }

        LinearLayout participantsSelectView = (LinearLayout) findViewById(R.id.yhc_conf_participants);

        participants_num = (TextView) findViewById(R.id.participants_num);
        if (participants_num != null) {
            // Shows the smaller of selectNum and the service-wide member limit; with the default
            // of 10, it shows 10 unless the limit is lower.
            participants_num.setText(ConferenceService.getMaxMemberCount() > selectNum ? String.valueOf(selectNum) : String.valueOf(ConferenceService.getMaxMemberCount()));
        }
        if (ConferenceFlags.SHOW_PARTICIPANTS) {
            participantsSelectView.setVisibility(View.VISIBLE);
        } else {
            participantsSelectView.setVisibility(View.GONE);
        }
        participantsSelectView.setOnClickListener(new ClickDispatcher(this, 26));
        /*入会密码*/
        meetingPassword = (ConfSettingItem) findViewById(R.id.conf_item_meeting_password);
        meetingPasswordLayout = (LinearLayout) findViewById(R.id.conf_item_meeting_password_layout);
        meetingPasswordEdit = (ConfEditText) findViewById(R.id.conf_item_meeting_password_edit);
        // The password switch starts off, and the input layout follows it.
        // onConferenceDetailLoaded can turn it on later.
        meetingPassword.setCheck(false);
        meetingPasswordLayout.setVisibility(meetingPassword.isSwitchChecked() ? View.VISIBLE : View.GONE);
        meetingPassword.setDoggleChangeListener(new ActivityCheckedListener(this, 2));

        /*设置*/
        confItemSetView = (RelativeLayout) findViewById(R.id.conf_item_set_view);
        confItemSet = (TextView) findViewById(R.id.conf_item_set);
        confItemSetStateView = (LinearLayout) findViewById(R.id.conf_item_set_state_view);
        // The settings section starts collapsed. Tapping conf_item_set in onClick swaps it for the
        // expanded state view.
        confItemSetView.setVisibility(View.VISIBLE);
        confItemSetStateView.setVisibility(View.GONE);
        confItemSet.setOnClickListener(this);
        if (pageType == 1) {
            // The detail page requires a non-null netConference here, since its id is used for the
            // detail query. The passed conference is still shown right away by fillConference
            // below.
            ConferenceService.getConferenceInfo(netConference.getConferenceId(), new ConfInfoCallback(this, 3));
            conf_reser_title.setImageResource(R.drawable.conf_detail);
            edit_input.setVisibility(View.GONE);
        } else {
            conf_reser_title.setImageResource(R.drawable.conf_state_4);
        }
        fillConference(netConference);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checks the chosen time range every time the screen comes to the front.
        requestRoomMatch();
    }

    public final void requestRoomMatch() {
        // Skips verification entirely when no request listener or config URL is set up.
        if (ConferenceManager.getInstance().onNetWorkRequestInfoListener == null || TextUtils.isEmpty(ConferenceManager.getInstance().onNetWorkRequestInfoListener.onGetConferenceConfigUrl())) {
            return;
        }
        // A non-cancelable loading dialog stays up until VerifyCallback handles the result.
        showPostingDialog(com.yuntongxun.plugin.common.R.string.loading_press, false);

        long startTime = appointmentTime;
        if (appointmentTime <= 0) {
            startTime = System.currentTimeMillis();
        }
        // Example: 2 hours 0 minutes adds 120 * 60 * 1000 = 7,200,000 ms to the start.
        final long endTime = startTime + (selectedHour * 60 + selectedMinute) * 60 * 1000;

        ApiRequestHelper.requestVerify(CommonUtils.formatZoneTime(startTime), CommonUtils.formatZoneTime(endTime),
                netConference.getConferenceId(), new VerifyCallback(this));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.conf_reser) {
            // Validation order is network, then a non-empty name, then the password. A password
            // may be empty or at least 6 characters long.
            if (!NetworkUtils.checkNetwork(this)) {
                return;
            }

            nowTheme = theme_tv.getText().toString();
            if (TextUtils.isEmpty(nowTheme)) {
                ToastUtil.showError(getString(R.string.yhc_str_conference_name_not_empty), Toast.LENGTH_SHORT);
                return;

            }

            if (!TextUtils.isEmpty(meetingPasswordEdit.getText().toString()) && meetingPasswordEdit.getText().toString().length() < 6) {
                ToastUtil.showError(getString(R.string.yhc_str_meeting_password_tips), Toast.LENGTH_SHORT);
                return;
            }
            // The button is disabled before any request, so repeated taps cannot send duplicate
            // submissions.
            confirm.setEnabled(false);

            if (netConference == null) {

                // When the enterprise-room switch is on, a room order is sent instead of a plain
                // reservation. callOut is 1 when out-call is checked, and null otherwise.
                if (useCompanyRoom.isSwitchChecked()) {
                    setMatchingRoomVisible(true);
                    Integer callOut = null;
                    if (mOutCall.isCheckBoxChecked()) {
                        callOut = 1;
                    }
                    ApiRequestHelper.requestOrderAction(2, callOut,
                            CommonUtils.formatZoneTime(appointmentTime),
                            CommonUtils.formatZoneTime(appointmentTime + (getDurationMinutes() * 60 * 1000)),
                            new ResultCallback7(new OrderActionCallback(this)));
                    return;

                }
                // Plain reservation with no room id. buildConfInfo leaves duration out when
                // getDurationMinutes reports -1.
                ConferenceManager.getInstance().reserveConference(buildConfInfo(getDurationMinutes(), null),
                        "", new UpdateConfCallback(this));
                return;
            }

            // 更新会议
            if (DateUtil.format("yyyy-MM-dd HH:mm", new Date(appointmentTime)).equals(beforeStartTime)) {
                appointmentTime = -1;
            }

            ConferenceService.updateConference(this, netConference.getConferenceId(), null, nowTheme,
                    ConferenceUtils.getVideoFlags(enter_voice.isSwitchChecked(), enter_video.isSwitchChecked()),
                    appointmentTime,
                    getDurationMinutes(), -1, meetingPasswordEdit.getText().toString(), "", new UpdateConfResultListener(this));


        } else if (viewId == R.id.time_view) {
            TimeSelectCallback callback = new TimeSelectCallback(this);

            // The picker allows times from now up to 100 days ahead, at minute precision. The
            // result returns through TimeSelectCallback.
            String rangStart = DateUtil.format("yyyy-MM-dd HH:mm", new Date());
            Date currentDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            calendar.add(Calendar.DATE, 100);
            Date startDate = calendar.getTime();
            String rangEnd = DateUtil.format("yyyy-MM-dd HH:mm", startDate);
            TimeSelector selector = new TimeSelector(this, callback, rangStart, rangEnd);
            selector.setMode(TimeSelector.MODE.YMDHM);

            selector.show();
        } else if (viewId == R.id.duration_tv) {
            String msg = getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_time);
            int day = selectedHour;
            // The dialog opens at selectedHour and initMinute, not selectedMinute.
            int min = initMinute;
            DurationSelectorDialog dialog = new DurationSelectorDialog(this, msg, day, min, new UpdateConfCallbacks(this));
            dialog.showDialog();
        } else if (viewId == R.id.conf_item_set) {
            // One-way expand: nothing in this class collapses the settings again.
            confItemSetView.setVisibility(View.GONE);
            confItemSetStateView.setVisibility(View.VISIBLE);
        }
    }

    public final void fillConference(NetConference conference) {
        // A null conference leaves the defaults set in onCreate untouched.
        if (conference == null) {
            return;
        }
        // 主题
        theme_tv.setText(conference.getConfName());
        // 预约时间

        timeTv.setText(conference.getReserveStartTime());
        beforeStartTime = conference.getReserveStartTime();
        // appointmentTime is re-derived from the reserve-time string, so it has minute precision,
        // matching beforeStartTime.
        appointmentTime = DateUtil.parse(conference.getReserveStartTime(), "yyyy-MM-dd HH:mm").getTime();

        // Captured from the current label before the detail-page branch below replaces it.
        beforeDuration = duration_tv.getText().toString();
        if (pageType == 1) {
            int time = (int) conference.getDuration();

            String confTime = "";
            // Formats a duration given in minutes. For example, 45 gives 45 minutes, 90 gives 1
            // hour 30 minutes, and 120 gives 2 hours with no minute part.
            if (time < 60) {
                confTime = time + getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute);
            } else {
                StringBuilder buffer = new StringBuilder();
                int h = time / 60;
                int m = time % 60;
                if (h > 0) {
                    buffer.append(h);
                    buffer.append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_hour));
                }
                if (m > 0) {
                    buffer.append(m);
                    buffer.append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
                }
                confTime = buffer.toString();
            }
            duration_tv.setText(confTime);
        }

        int videoMode = conference.getJoinState();
        // The join-state bitmask drives both switches: flag 4 sets video and flag 64 sets the
        // voice item.
        enter_video.setCheck(ConferenceService.hasFlag(videoMode, 4));
        enter_voice.setCheck(ConferenceService.hasFlag(videoMode, 64));

    }

    /**
     * 时长未改动时返回 -1
     */
    public final int getDurationMinutes() {
        // A label still equal to the snapshot means -1, which both reservation and update treat as
        // not provided.
        if (duration_tv.getText().toString().equals(beforeDuration)) {
            return -1;
        }
        int hour = selectedHour;
        int minute = selectedMinute;
        // Example: 1 hour 30 minutes gives 90. A total of 0 is sent as 30 minutes.
        int time = 60 * hour + minute;
        if (time == 0) {
            time = 30;
        }
        return time;
    }

    public final YHCConfInfo buildConfInfo(int duration, String confRoomId) {
        // Collects the form into a reservation request, reading the current switch states.
        YHCConfInfo confInfo = new YHCConfInfo();

        confInfo.setReserStartTime(appointmentTime);
        // The name is trimmed here, although confirm checked the untrimmed text for emptiness.
        confInfo.setConfName(theme_tv.getText().toString().trim());
        confInfo.setOpenVoice(enter_voice.isSwitchChecked());
        confInfo.setOpenVideo(enter_video.isSwitchChecked());
        confInfo.setPutHandsSpeaking(mPutHandSpeak.isCheckBoxChecked());
        // Optional values are set only when present: duration unless -1, room id unless empty, and
        // max members only when positive.
        if (duration != -1) {
            confInfo.setDuration(duration);

        }
        if (!StringUtil.isEmpty(confRoomId)) {
            confInfo.setConfRoomId(confRoomId);
        }
        if (selectNum > 0) {
            confInfo.setMaxMember(selectNum);
        }

        return confInfo;
    }

    public final void refreshPrivateTips() {
        // The tip shows only when the feature flag is on, the enterprise room is not selected, and
        // a non-zero private-room duration exists.
        privateTips.setVisibility(ConferenceConstants.SHOW_PRIVATE_ROOMS_TIPS
                && !useCompanyRoom.isSwitchChecked()
                && ConferenceService.getDefaultTimeout() != 0 ? View.VISIBLE : View.GONE);
        if (privateTips.getVisibility() == View.VISIBLE) {
            int duration = ConferenceService.getDefaultTimeout();
            // A private limit of up to 60 minutes becomes the starting duration. For example, 40
            // gives 0 hours and 40 minutes. Larger limits fall back to the usual 2 hours.
            if (duration != 0 && duration <= 60) {
                selectedHour = 0;
                initMinute = duration;
            } else {
                selectedHour = 2;
                initMinute = 0;

            }
            privateTips.setText(getString(R.string.yhc_private_meeting_room_tips, ConferenceService.getDefaultTimeout()));
        } else {
            selectedHour = 2;
            initMinute = 0;
        }
        // Example: with a 40-minute limit, this produces a minutes-only label, because 40 is not a
        // multiple of 15.
        updateDurationText(selectedHour, initMinute);
    }

    public final void updateDurationText(int hour, int minute) {
        // Hour 0 with a minute value that is not a multiple of 15 takes a minutes-only path. That
        // path sets selectedHour to 0 and selectedMinute to the minutes.
        if (hour <= 0 && minute % 15 != 0) {
            duration_tv.setText(minute + getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
            selectedHour = 0;
            selectedMinute = minute;
        } else {
            selectedHour = hour;
            // Five hours drops any minutes, so 5 hours 30 minutes is labelled and stored as 5
            // hours.
            if (hour == 5) {
                minute = 0;
            }
            selectedMinute = minute;
            StringBuilder builder = new StringBuilder();
            if (selectedHour > 0) {
                builder.append(selectedHour);
                builder.append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_hour));
            }
            if (selectedMinute > 0) {
                builder.append(selectedMinute);
                builder.append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
            }

            // A zero duration is labelled and stored as 15 minutes.
            if (hour == 0 && minute == 0) {
                int m = 15;
                selectedMinute = m;
                builder.append(m);
                builder.append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
            }
            duration_tv.setText(builder.toString());
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always closes the screen and hides the keyboard, and the event is consumed so
            // the superclass handler does not run.
            finish();
            hideSoftKeyboard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The theme field, for the listener that closes its keyboard. */
    public static EditText getInputView(YHCUpdateConfActivity activity) {
        return activity.theme_tv;
    }
}
