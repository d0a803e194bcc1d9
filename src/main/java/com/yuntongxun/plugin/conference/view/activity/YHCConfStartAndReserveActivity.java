/*
 * Builds the screen that either starts a conference right away or reserves one for a later time,
 * switching between the two modes through confType. onCreate wires the views, picks a default
 * appointment slot and a participant count from the config, and enters reserve mode when the
 * intent carries a "conference_order" extra. onClick checks the connection, permissions, call
 * state, theme and password, then hands a YHCConfInfo from buildConfInfo to ConferenceManager. The
 * result comes back through handleCreateResult, which re-enables the buttons. The static helpers
 * are the entry points for the listener objects created here, and most state changes end in
 * fetchConferenceConfig, which re-requests the license check for the current start time and
 * duration.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.GetConfig;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.bean.ConfType;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.CONF_TYPE;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import app.core.ActivityEditorActionListener;
import app.core.ApiRequestHelper;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.AppLog;
import app.core.ChipCheckListener;
import app.core.ClickRouter;
import app.core.CompanyRoomToggleListener;
import app.core.ConferenceConstants;
import app.core.ConferenceFlags;
import app.core.ConferenceManager;
import app.core.ConfStartClickListener;
import app.core.ConfThemeInputFilter;
import app.core.DateUtil;
import app.core.EditorActionListener;
import app.core.InputFilterType;
import app.core.LicenseInfoCallback;
import app.core.MultiTargetListener;
import app.core.NetworkUtils;
import app.core.PermissionUtils;
import app.core.StatusBarUtils;
import app.core.StringUtil;
import app.core.ThemeTextWatcher;
import app.core.ThemeTouchListener;
import app.core.ToastUtil;
import app.core.ToastUtil2;
import app.core.ToggleChangeListener;
import app.core.VoipHolder;
import app.core.YHCConfStartListener;
import app.core.ViewCallbackDispatcher;

/**
 * 会议开启和预定
 */
public class YHCConfStartAndReserveActivity extends AbsRongXinActivity implements View.OnClickListener {

    private static final String TAG = "YHCConfStartAndReserveActivity";

    /**
     * Optional meeting password; onClick accepts it empty or with at least 6 characters, and
     * passes it separately from the YHCConfInfo.
     */
    private ConfEditText meetingPasswordEdit;
    private LinearLayout meetingPasswordLayout;
    private ConfSettingItem useCompanyRoom;
    private ConfSettingItem outCall;
    private ConfSettingItem enter_video;
    private ConfSettingItem enter_voice;
    private ConfSettingItem enter_conf_safe;
    private ConfSettingItem enter_mettinglive;
    private ConfSettingItem meetingPassword;
    private TextView timeTv;
    private EditText theme_tv;
    /**
     * Theme trimmed and stripped of all spaces, used only for the emptiness check; buildConfInfo
     * sends theme_tv's text with only the ends trimmed.
     */
    private String nowTheme;
    private RelativeLayout time_view;
    private View dividerLine;
    private View durationRoot;

    private LinearLayout confirm;
    private TextView duration_tv;
    /**
     * Chosen duration, defaulting to 2 hours 0 minutes; onClick turns it into minutes and
     * fetchConferenceConfig turns it into an end time.
     */
    private int selectedHour = 2;
    private int selectedMinute = 0;
    /**
     * Starting minute offered to DurationSelectorDialog; toggleEnterpriseRoomViews sets it, and it
     * is kept apart from selectedMinute, which updateDurationText sets.
     */
    private int initMinute = 0;
    /**
     * Reserved start in epoch milliseconds; -1 only until onCreate calls
     * setDefaultAppointmentTime, and afterwards it holds whole-minute values except after
     * resetAppointmentTime.
     */
    private long appointmentTime = -1;
    private TextView firstIcon;
    private TextView secondIcon;
    /**
     * Current mode, mirrored into ConferenceService each time it changes; refreshConfTypeUi flips
     * it and an order extra forces Reserve.
     */
    private ConfType confType = ConfType.Start;
    private LinearLayout create_meeting;
    private TextView participants_num;
    private ImageView edit_input;
    public static final int DEFAULT_ZERO = 0;

    /**
     * Upper bound for the participant selector, later replaced by the config maximum or by a
     * server suggestion in applySuggestMaxMember.
     */
    private int endNum = ConferenceService.getMaxMemberCount();
    /**
     * Chosen participant count: the settings count when positive, otherwise 10; onCreate
     * overwrites it with endNum whenever a config is present.
     */
    private int selectNum = ConferenceManager.getInstance().setting != null && ConferenceManager.getInstance().setting.getCount() > 0 ? ConferenceManager.getInstance().setting.getCount() : 10;
    private LinearLayout matchRooming;

    /**
     * Order handed in through the intent; its name prefills the theme in reserve mode.
     */
    NetConference netConference = null;
    /**
     * Members from the order intent; buildConfInfo attaches them only when the order extra is
     * present.
     */
    ArrayList<YHCConfMember> memberList = new ArrayList<>();

    @Override
    public final boolean isEnableSwipe() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Without an SDK connection the click is consumed: reconnection starts only when the
        // network is up, and the user must tap again once it finishes.
        if (!SDKCoreHelper.isConnected()) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                showPostingDialog(com.yuntongxun.plugin.common.R.string.yhc_str_connect, false);
                SDKCoreHelper.initAuto(AppContextHolder.getContext());
            }
            return;
        }
        String[] needPermissionsJoin = PermissionActivity.needPermissionsJoin;
        if (!PermissionUtils.hasPermissions(this, needPermissionsJoin)) {
            // Request code 25 is the one onRequestPermissionsResult reacts to; the click is
            // dropped until permissions are granted.
            PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleCameraExternal), 25, needPermissionsJoin);
            return;
        }
        // Refuses to create anything while a VoIP call is held or AppConfig.isVoip is set, so a
        // conference never overlaps a call.
        if ((VoipHolder.getVoip() != null && VoipHolder.getVoip().isHoldingCallState()) || AppConfig.isVoip) {
            ToastUtil.showStringRes(R.string.yhc_str_on_call);
            return;
        }
        if (v.getId() == R.id.conf_reser || v.getId() == R.id.create_meeting_now) {
            // 操作会议前需要检查网络连接状态，提升用户体验
            if (!NetworkUtils.isNetworkAvailable(YHCConfStartAndReserveActivity.this)) {
                return;
            }

            // Stripping every space makes a theme made only of spaces count as empty and get
            // rejected.
            nowTheme = theme_tv.getText().toString().trim();
            nowTheme = nowTheme.replaceAll(" ", "");
            if (TextUtils.isEmpty(nowTheme)) {
                ToastUtil.showError(getString(R.string.yhc_str_edit_conf_theme), Toast.LENGTH_SHORT);
                return;
            }

            // 会议密码为空忽略，否则必须要大于等于6位
            if (!TextUtils.isEmpty(meetingPasswordEdit.getText().toString()) && meetingPasswordEdit.getText().toString().length() < 6) {
                ToastUtil.showError(getString(R.string.yhc_str_meeting_password_tips), Toast.LENGTH_SHORT);
                return;
            }

            // Both buttons are disabled to block double submission; only handleCreateResult turns
            // them back on.
            confirm.setEnabled(false);
            create_meeting.setEnabled(false);
            if (confType.equals(ConfType.Start)) {//立即开始
                AppLog.log("创建回一句1  ");
                // Duration stays -1 when the duration row is hidden, so buildConfInfo leaves it
                // unset; with the row shown, 2 h 0 min gives 120 and 0 h 0 min becomes 30.
                int duration = -1;
                boolean hasDuraationRoot = durationRoot.getVisibility() == View.VISIBLE;
                if (hasDuraationRoot) {
                    duration = selectedHour * 60 + selectedMinute;
                    if (duration == 0) {
                        duration = 30;
                    }
                }
                // Immediate start goes through createConfWithListener; the reserve branch below
                // computes duration identically but calls reserveConference with a
                // CreateConfCallback.
                ConferenceManager.getInstance().createConfWithListener(this, buildConfInfo(duration), meetingPasswordEdit.getText().toString(), 1, new ViewCallbackDispatcher(this, 18));

            } else {
                AppLog.log("创建shahah ");
                int duration = -1;
                boolean hasDuraationRoot = durationRoot.getVisibility() == View.VISIBLE;
                if (hasDuraationRoot) {
                    duration = selectedHour * 60 + selectedMinute;
                    if (duration == 0) {
                        duration = 30;
                    }
                }
                ConferenceManager.getInstance().reserveConference(buildConfInfo(duration), meetingPasswordEdit.getText().toString(), new CreateConfCallback(this));
            }
        } else if (v.getId() == R.id.time_view) {
            //预约会议
            MultiTargetListener listener = new MultiTargetListener(this, 19);
            // The time picker is limited to the window from now to 365 days ahead, both ends
            // formatted as "yyyy-MM-dd HH:mm".
            String beginTime = DateUtil.formatDate("yyyy-MM-dd HH:mm", new Date());
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, 365);
            String endTime = DateUtil.formatDate("yyyy-MM-dd HH:mm", calendar.getTime());
            //用于获取选择的时间
            TimeSelector mTimerPicker = new TimeSelector(this, listener, beginTime, endTime);
            //设置模式
            mTimerPicker.setMode(TimeSelector.MODE.YMDHM);
            mTimerPicker.show();
        } else if (v.getId() == R.id.duration_tv) {
            //会议时长
            String title = getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_time);
            YHCConfStartListener listener = new YHCConfStartListener(this);
            // The duration dialog opens at selectedHour and initMinute.
            DurationSelectorDialog durationSelectorDialog = new DurationSelectorDialog(this, title, selectedHour, initMinute, listener);
            durationSelectorDialog.showDialog();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhcstart_and_reserve);
        StatusBarUtils.setStatusBarColor(this);
        StatusBarUtils.setStatusBarPadding(this);

        // Permissions are also asked for once on creation; the outcome is handled in
        // onRequestPermissionsResult under the same request code 25.
        String[] needPermissionsJoin = PermissionActivity.needPermissionsJoin;
        if (!PermissionUtils.hasPermissions(this, needPermissionsJoin)) {
            PermissionUtils.requestPermissions(this, AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.rationaleJoin), 25, needPermissionsJoin);
        }

        findViewById(R.id.yhc_back).setOnClickListener(new ConfStartClickListener(this, 1));
        firstIcon = findViewById(R.id.yhc_first_icon);
        secondIcon = findViewById(R.id.yhc_second_icon);
        theme_tv = findViewById(R.id.theme_tv);
        matchRooming = findViewById(R.id.matching_room);
        dividerLine = findViewById(R.id.bottom_line);
        StringUtil.linkViews(theme_tv, findViewById(R.id.conf_name_line));
        // The theme is prefilled from the user name, and the cursor is placed at its end so typing
        // appends.
        theme_tv.setText(getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()));
        theme_tv.setSelection(theme_tv.length());
        edit_input = findViewById(R.id.edit_input);

        durationRoot = findViewById(R.id.conf_duration_root);
        theme_tv.addTextChangedListener(new ThemeTextWatcher(this));
        int filterType = InputFilterType.TYPE_ALL;
        // Replaces any filters from the layout, so ConfThemeInputFilter is the only one applied to
        // the theme.
        theme_tv.setFilters(new InputFilter[]{new ConfThemeInputFilter()});
        theme_tv.setOnEditorActionListener(new ActivityEditorActionListener(this, 1));
        theme_tv.setOnTouchListener(new ThemeTouchListener(this,2));
        theme_tv.setOnEditorActionListener(new EditorActionListener(this, 1));

        time_view = findViewById(R.id.time_view);
        time_view.setOnClickListener(this);
        duration_tv = findViewById(R.id.duration_tv);
        duration_tv.setOnClickListener(this);

        timeTv = findViewById(R.id.time_tv);

        Calendar tempCal = Calendar.getInstance();
        tempCal.setTimeInMillis(System.currentTimeMillis());

        // Picks a default slot at least 15 minutes away on the next half hour: at :10 time is 20
        // (slot :30), at :20 time is 40 (slot :00 of the next hour), and at :50 time is 40 (slot
        // :30 of the next hour).
        int time = 30;
        final int minutes = tempCal.get(Calendar.MINUTE);
        int min_time = 15;
        if (minutes + min_time <= 30) {
            time = 30 - minutes;
        } else if (minutes + min_time <= 60) {
            time = 60 - minutes;
        } else if (minutes <= 90) {
            time = 90 - minutes;
        }
        setDefaultAppointmentTime(time);

        View dividerConfTime = findViewById(R.id.divider_conf_time);
        RelativeLayout timeLayout = findViewById(R.id.time_view);
        timeLayout.setOnClickListener(this);
        confirm = findViewById(R.id.conf_reser);
        confirm.setOnClickListener(this);
        useCompanyRoom = findViewById(R.id.use_company_confroom);
        outCall = findViewById(R.id.conf_item_out_call);

        // The company-room item appears only with an enterprise ID and the flag set. Its toggle
        // listener receives the divider and the time row, the same views that
        // toggleEnterpriseRoomViews takes.
        if (!TextUtils.isEmpty(AppMgr.getEnterpriseId()) && ConferenceConstants.SHOW_ENTERPRISE_CONF_ROOM) {
            useCompanyRoom.setVisibility(View.VISIBLE);
            if (ConferenceConstants.DEFAULT_USE_ENTERPRISE_CONF_ROOM) {
                useCompanyRoom.setCheck(true);
            }
            useCompanyRoom.setDoggleChangeListener(new CompanyRoomToggleListener(this, dividerConfTime, timeLayout));
        }
        // Out-call is offered only when out calls are allowed and the company-room item itself is
        // shown.
        if (ConferenceConstants.ALLOW_OUT_CALL && ConferenceConstants.SHOW_ENTERPRISE_CONF_ROOM && !TextUtils.isEmpty(AppMgr.getEnterpriseId())) {
            outCall.setVisibility(View.VISIBLE);
        }

        // The duration row shows when the flag forces it, or when the company room or time row is
        // visible; at this point time_view still has its layout visibility.
        if (ConferenceConstants.SHOW_DURATION_ROOT) {
            durationRoot.setVisibility(View.VISIBLE);
        } else if (useCompanyRoom.getVisibility() == View.VISIBLE || time_view.getVisibility() == View.VISIBLE) {
            durationRoot.setVisibility(View.VISIBLE);
        } else {
            durationRoot.setVisibility(View.GONE);
        }

        enter_voice = findViewById(R.id.enter_conf_mute);
        enter_video = findViewById(R.id.enter_conf_video);
        enter_conf_safe = findViewById(R.id.enter_conf_safe);
        enter_mettinglive = findViewById(R.id.enter_conf_mettinglive);
        create_meeting = findViewById(R.id.create_meeting_now);
        create_meeting.setOnClickListener(this);
        enter_voice.setCheck(false);
        enter_video.setCheck(true);

        enter_mettinglive.setDoggleChangeListener(new ChipCheckListener(this, 1));
        enter_conf_safe.setDoggleChangeListener(new ToggleChangeListener(this, 1));

        //参与人数
        LinearLayout participants_lay = findViewById(R.id.yhc_conf_participants);
        participants_num = findViewById(R.id.participants_num);
        // The server config can override both the participant switch ("1" shows it) and the
        // maximum. Integer.parseInt throws NumberFormatException on a non-numeric maximum.
        // selectNum takes endNum even when no maximum is given.
        GetConfig getConfig = AppMgr.getConfig();
        if (getConfig != null && getConfig.getConfsetting() != null) {
            String confsettingswitchmaxmember = getConfig.getConfsetting().getConfsettingswitchmaxmember();
            if (confsettingswitchmaxmember != null) {
                ConferenceFlags.SHOW_PARTICIPANTS = confsettingswitchmaxmember.equals("1");
            }
            String confsettingmaxmember = getConfig.getConfsetting().getConfsettingmaxmember();
            if (confsettingmaxmember != null) {
                endNum = Integer.parseInt(confsettingmaxmember);
            }
            selectNum = endNum;
        }
        // The label shows the smaller of selectNum and the service maximum, for example "100" when
        // selectNum is 300 and the maximum is 100; selectNum itself is left as is.
        if (participants_num != null) {
            if (ConferenceService.getMaxMemberCount() > selectNum) {
                participants_num.setText(String.valueOf(selectNum));
            } else {
                participants_num.setText(String.valueOf(ConferenceService.getMaxMemberCount()));
            }
        }

        if (ConferenceFlags.SHOW_PARTICIPANTS) {
            participants_lay.setVisibility(View.VISIBLE);
            participants_lay.setOnClickListener(new ConfStartClickListener(this, 0));
        } else {
            participants_lay.setVisibility(View.GONE);
        }

        meetingPassword = findViewById(R.id.conf_item_meeting_password);
        meetingPasswordLayout = findViewById(R.id.conf_item_meeting_password_layout);
        meetingPasswordEdit = findViewById(R.id.conf_item_meeting_password_edit);
        // The password switch starts off, so the edit layout stays hidden until the toggle
        // listener calls setMeetingPasswordVisible.
        if (ConferenceConstants.USE_CONF_PASSWORD) {
            meetingPassword.setCheck(false);
            meetingPasswordLayout.setVisibility(meetingPassword.isSwitchChecked() ? View.VISIBLE : View.GONE);
            meetingPassword.setDoggleChangeListener(new ToggleChangeListener(this, 0));
        } else {
            meetingPassword.setVisibility(View.GONE);
        }

        // This build flavor hides both the live and the safe items.
        if (AppConfig.FLAVOR.contains("RongXinTaiWan")) {
            enter_mettinglive.setVisibility(View.GONE);
            enter_conf_safe.setVisibility(View.GONE);
        }

        secondIcon.setOnClickListener(new ClickRouter(this, 17));
        // 预约会议检测
        if (getIntent().hasExtra("conference_order")) {
            netConference = getIntent().getParcelableExtra("conference_order");
            firstIcon.setText(getString(R.string.reser_meeting));
            secondIcon.setText(getString(R.string.meeting_now));

            confirm.setVisibility(View.VISIBLE);
            create_meeting.setVisibility(View.GONE);
            confType = ConfType.Reserve;
            ConferenceService.getInstance().setConfType(confType);
            dividerLine.setVisibility(View.VISIBLE);
            time_view.setVisibility(View.VISIBLE);
            enter_mettinglive.setVisibility(View.GONE);
            enter_conf_safe.setVisibility(View.GONE);
            fetchConferenceConfig();
            theme_tv.setText(netConference.getConfName());

            // 会议成员辅助信息
            memberList.addAll(getIntent().getParcelableArrayListExtra("CONFERENCE_MEMBERS"));
        }
    }

    /**
     * Shifts the current time by the given minutes and zeroes seconds and milliseconds; for
     * example, 10:10:37 plus 20 becomes 10:30:00, which is stored and shown.
     */
    private void setDefaultAppointmentTime(int after) {
        GregorianCalendar tempCal = new GregorianCalendar();
        tempCal.add(Calendar.DAY_OF_MONTH, 0);
        tempCal.add(Calendar.HOUR_OF_DAY, 0);
        tempCal.add(Calendar.MINUTE, after);
        tempCal.set(Calendar.SECOND, 0);
        tempCal.set(Calendar.MILLISECOND, 0);
        Date date = tempCal.getTime();
        appointmentTime = date.getTime();
        timeTv.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", date));
    }

    //刷新视图
    public static void refreshConfTypeUi(YHCConfStartAndReserveActivity activity2) {
        boolean hasUseCompanyRoom = activity2.useCompanyRoom.isSwitchChecked() || ConferenceConstants.SHOW_DURATION_ROOT;
        activity2.durationRoot.setVisibility(hasUseCompanyRoom ? View.VISIBLE : View.GONE);

        if (activity2.confType.equals(ConfType.Start)) {//切换为预约会议
            activity2.firstIcon.setText(activity2.getString(R.string.reser_meeting));
            activity2.secondIcon.setText(activity2.getString(R.string.meeting_now));

            activity2.confirm.setVisibility(View.VISIBLE);
            activity2.create_meeting.setVisibility(View.GONE);
            activity2.confType = ConfType.Reserve;
            ConferenceService.getInstance().setConfType(activity2.confType);
            activity2.dividerLine.setVisibility(View.VISIBLE);
            activity2.time_view.setVisibility(View.VISIBLE);
            activity2.enter_mettinglive.setVisibility(View.GONE);
            activity2.enter_conf_safe.setVisibility(View.GONE);
        } else {
            activity2.firstIcon.setText(activity2.getString(R.string.meeting_now));
            activity2.secondIcon.setText(activity2.getString(R.string.reser_meeting));
            activity2.confirm.setVisibility(View.GONE);
            activity2.dividerLine.setVisibility(View.GONE);
            activity2.create_meeting.setVisibility(View.VISIBLE);
            activity2.confType = ConfType.Start;
            ConferenceService.getInstance().setConfType(activity2.confType);
            activity2.time_view.setVisibility(View.GONE);
            activity2.enter_mettinglive.setVisibility(View.GONE);
            activity2.enter_conf_safe.setVisibility(View.GONE);
        }
        activity2.fetchConferenceConfig();
        activity2.theme_tv.setText(activity2.getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()));
    }

    // 选择的时间早于当前时间时，改为一分钟后
    public final void resetAppointmentTime() {
        ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.yhc_str_selected_time_not_earlier_current_time), Toast.LENGTH_SHORT);
        Date date = new Date(System.currentTimeMillis() + 60000L);
        appointmentTime = date.getTime();
        timeTv.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", date));
        fetchConferenceConfig();
    }

    /**
     * The appointment time is set only in reserve mode. Voice and video are inverted, so a checked
     * switch means they start off. Safe takes priority over live when both are checked. The
     * duration is omitted for -1, and the max member count is omitted when it is not positive.
     */
    public final YHCConfInfo buildConfInfo(int duration) {
        YHCConfInfo confInfo = new YHCConfInfo();
        if (confType.equals(ConfType.Reserve)) {
            confInfo.setReserStartTime(appointmentTime);
        }
        confInfo.setConfName(theme_tv.getText().toString().trim());
        confInfo.setOpenVoice(!enter_voice.isSwitchChecked());//是否打开麦克风
        confInfo.setOpenVideo(!enter_video.isSwitchChecked());
        if (enter_conf_safe.isSwitchChecked()) {//会议的类型
            confInfo.setConfType(CONF_TYPE.CONF_SAFE);
        } else if (enter_mettinglive.isSwitchChecked()) {
            confInfo.setConfType(CONF_TYPE.CONF_LIVE);
        }
        if (duration != -1) {
            confInfo.setDuration(duration);
        }

        String roomId = null;
        if (!TextUtils.isEmpty(roomId)) {
            confInfo.setConfRoomId(roomId);
        }
        if (selectNum > 0) {
            confInfo.setMaxMember(selectNum);
        }
        if (getIntent().hasExtra("conference_order")) {
            confInfo.setMemberList(memberList);
        }
        return confInfo;
    }

    /**
     * Empty input is ignored; otherwise Integer.valueOf throws NumberFormatException on
     * non-numeric text, and the label shows the raw string.
     */
    public static void applySelectNum(YHCConfStartAndReserveActivity activity2, String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        activity2.selectNum = Integer.valueOf(s);
        activity2.participants_num.setText(s);
    }

    // 预约会议时间点击
    public static void applyAppointmentTime(YHCConfStartAndReserveActivity activity2, String time) {
        Date date = DateUtil.parseDateTime(time, "yyyy-MM-dd HH:mm");
        if (date.getTime() < System.currentTimeMillis()) {
            activity2.resetAppointmentTime();
        } else {
            activity2.appointmentTime = date.getTime();
            activity2.timeTv.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", date));

            // 刷新会议配置
            activity2.fetchConferenceConfig();
        }
    }

    /**
     * The selector offers counts up to endNum, starting at the current selectNum.
     */
    public static void showParticipantSelector(YHCConfStartAndReserveActivity activity2) {
        YHCConfStartListener listener = new YHCConfStartListener(activity2);
        NumberSelectorDialog numberSelectorDialog = new NumberSelectorDialog(activity2,
                listener, activity2.endNum, activity2.selectNum);
        numberSelectorDialog.showNumbers();
    }

    /**
     * Shows the duration and out-call rows with the switch. The divider stays visible while the
     * time row is shown. The duration defaults from the service timeout: 45 gives 0 h with
     * initMinute 45, shown as "45" minutes, while 0 or 90 falls back to 2 h 0 min.
     */
    public static void toggleEnterpriseRoomViews(YHCConfStartAndReserveActivity activity2, View dividerConfTime,
                                                 RelativeLayout timeLayout, boolean isChecked) {
        activity2.durationRoot.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        activity2.outCall.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        dividerConfTime.setVisibility(isChecked || timeLayout
                .getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        int defaultTimeout = ConferenceService.getDefaultTimeout();
        if (defaultTimeout != 0 && defaultTimeout <= 60) {
            activity2.selectedHour = 0;
            activity2.initMinute = defaultTimeout;
        } else {
            activity2.selectedHour = 2;
            activity2.initMinute = 0;
        }
        activity2.updateDurationText(activity2.selectedHour, activity2.initMinute);
    }

    public static void setMeetingPasswordVisible(YHCConfStartAndReserveActivity activity2, boolean isChecked) {
        activity2.meetingPasswordLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Always re-enables both buttons first. Code 200 marks the conference built in
     * ConferenceService and closes the screen; any other code applies a non-negative server
     * suggestion for the member limit.
     */
    public static void handleCreateResult(YHCConfStartAndReserveActivity activity2, int errorCode, ECConferenceInfo response) {
        activity2.confirm.setEnabled(true);
        activity2.create_meeting.setEnabled(true);
        if (errorCode == 200) {
            ConferenceService.getInstance().setConfBuilder(true);
            activity2.finish();
        } else if (response != null && response.getSuggestMaxMember() >= 0) {
            activity2.applySuggestMaxMember(response.getSuggestMaxMember());
        }

    }

    /**
     * Applies the server's member limit, treating negatives as 0. For example, with selectNum 10
     * and endNum 50, a suggestion of 20 only lowers endNum to 20, while 8 sets both to 8. It
     * returns early when the suggestion equals endNum and is at least selectNum. When selectNum
     * ends up 0, it becomes 10 if the limit exceeds 10, otherwise endNum.
     */
    public final void applySuggestMaxMember(int response) {
        int maxMemberCount = response;
        if (maxMemberCount < 1) {
            maxMemberCount = 0;
        }
        if (maxMemberCount >= selectNum && maxMemberCount == endNum) {
            return;
        }
        if (maxMemberCount < selectNum) {
            this.selectNum = maxMemberCount;
        }

        endNum = maxMemberCount;

        if (selectNum == 0) {
            selectNum = (maxMemberCount > 10 ? 10 : endNum);
        }
        if (participants_num != null) {
            if (ConferenceService.getMaxMemberCount() > selectNum) {
                participants_num.setText(String.valueOf(selectNum));
            } else {
                participants_num.setText(String.valueOf(ConferenceService.getMaxMemberCount()));
            }
        }
    }

    /**
     * Keeps safe and live exclusive: turning on safe while live is checked unchecks live with a
     * toast. disableSafeIfLive mirrors this.
     */
    public static void disableLiveIfSafe(YHCConfStartAndReserveActivity activity2) {
        if (activity2.enter_conf_safe.isSwitchChecked()) {
            ToastUtil2.showToastRes(R.string.yhc_close_secret_conf_config, 0);
            activity2.enter_mettinglive.setCheck(false);
        }
    }

    /**
     * Runs only when the request listener supplies a non-empty config URL. The start is the
     * appointment in reserve mode and now otherwise, and the end adds the duration in
     * milliseconds: 2 h 0 min adds 7,200,000. A loading dialog is shown and the answer goes to
     * LicenseInfoCallback.
     */
    public final void fetchConferenceConfig() {
        // 取会议配置信息
        if (ConferenceManager.getInstance().onNetWorkRequestInfoListener != null && !TextUtils.isEmpty(ConferenceManager.getInstance().onNetWorkRequestInfoListener.onGetConferenceConfigUrl())) {
            showPostingDialog(com.yuntongxun.plugin.common.R.string.loading_press, false);
            long startTime = -1;
            if (confType.equals(ConfType.Reserve)) {
                startTime = appointmentTime;
            } else {
                startTime = System.currentTimeMillis();
            }
            String start = CommonUtils.formatZoneTime(startTime);
            String endTime = CommonUtils.formatZoneTime(startTime + (selectedHour * 60 + selectedMinute) * 60 * 1000);
            String userName = null;

            ApiRequestHelper.requestVerify(start, endTime, userName, new LicenseInfoCallback(YHCConfStartAndReserveActivity.this));
        }
    }

    /**
     * A sub-hour value off the 15-minute grid, such as (0, 10), only sets selectedHour to 0,
     * selectedMinute and the label, without fetching. Other values update both fields: 5 hours
     * forces the minutes to 0, and (1, 30) shows "1" hour "30" minutes. (0, 0) shows "15"
     * minutes while the stored fields stay 0.
     */
    public final void updateDurationText(int selectedHour2, int selectedMinute2) {
        if (selectedHour2 <= 0 && selectedMinute2 % 15 != 0) {
            duration_tv.setText(selectedMinute2 + getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
            selectedHour = 0;
            selectedMinute = selectedMinute2;
        } else {
            selectedHour = selectedHour2;
            selectedMinute = selectedHour2 == 5 ? 0 : selectedMinute2;
            StringBuilder build = new StringBuilder();
            if (selectedHour > 0) {
                build.append(selectedHour);
                build.append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_hour));
            }
            if (selectedMinute > 0) {
                build.append(selectedMinute);
                build.append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
            }
            if (selectedHour2 == 0 && selectedMinute2 == 0) {
                build.append(15);
                build.append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
            }
            duration_tv.setText(build.toString());
            fetchConferenceConfig();
        }
    }

    public static void disableSafeIfLive(YHCConfStartAndReserveActivity activity2) {
        if (activity2.enter_mettinglive.isSwitchChecked()) {
            ToastUtil2.showToastRes(R.string.yhc_close_live_conf_config, 0);
            activity2.enter_conf_safe.setCheck(false);
        }
    }

    /**
     * Hides the edit icon only while it is visible, so repeated calls do nothing.
     */
    public static void hideEditInput(YHCConfStartAndReserveActivity activity2) {
        if (activity2.edit_input.getVisibility() == View.VISIBLE) {
            activity2.edit_input.setVisibility(View.GONE);
        }
    }

    /**
     * Accessors that give the external listener classes the views they need.
     */
    public static LinearLayout getConfirm(YHCConfStartAndReserveActivity activity) {
        return activity.confirm;
    }


    public static LinearLayout getCreateMeeting(YHCConfStartAndReserveActivity activity) {
        return activity.create_meeting;
    }


    public static ConfSettingItem getEnterMeetingLive(YHCConfStartAndReserveActivity activity) {
        return activity.enter_mettinglive;
    }

    public static EditText getThemeTv(YHCConfStartAndReserveActivity activity) {
        return activity.theme_tv;
    }

    /**
     * Action id 6 is EditorInfo.IME_ACTION_DONE; on it the keyboard is hidden and the theme field
     * loses focus. hideKeyboardOnEditorDone below does the same.
     */
    public static void hideKeyboardOnDone(YHCConfStartAndReserveActivity activity2, int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity2.hideSoftKeyboard();
            activity2.theme_tv.clearFocus();
        }
    }

    public static void hideKeyboardOnEditorDone(YHCConfStartAndReserveActivity activity2, int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity2.hideSoftKeyboard();
            activity2.theme_tv.clearFocus();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 25 the VoIP device is initialized whatever the grant results were, as
        // long as the setup manager exists.
        if (requestCode == 25) {
            ECVoIPSetupManager instance = ECDevice.getECVoIPSetupManager();
            if (instance != null) {
                instance.initDeviceInApp();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refetches on every resume, including the first one after onCreate, so the license check
        // follows the current mode and times whenever the screen returns.
        fetchConferenceConfig();
    }
}
