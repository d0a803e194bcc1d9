/*
 * Books a new conference or edits an existing one. onCreate reads an optional NetConference and a
 * page type from the Intent, builds the form, and proposes a start time rounded up to the next
 * half hour. The chosen start (appointmentTime) and duration (selectedHour/selectedMinute) are
 * shared by the room-availability query in onResume, the pickers, and the confirm handler. On
 * confirm, a new booking goes either through enterprise room matching or straight to
 * ConferenceManager.reserveConference, while an edit goes to ConferenceService.updateConference.
 * Static helpers expose private state and react to results for code outside the class, and the
 * create_conf_result broadcast closes the page.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import app.core.Logger6;
import app.core.ActivityCheckedListener;
import app.core.AlertDialogBuilder;
import app.core.ApiRequestHelper;
import app.core.CallbackDispatcher;
import app.core.DismissClickListener4;
import app.core.ConfEditorActionListener;
import app.core.ConfSettingListener;
import app.core.ConfThemeInputFilter;
import app.core.ConferenceManager;
import app.core.ConferenceNameLimitWatcher;
import app.core.ConferenceResultListener;
import app.core.ConferenceUtils;
import app.core.ConferenceEnterpriseClickListener;
import app.core.CreateConfCallback;
import app.core.ReserUpdateCallback;
import app.core.DateUtil;
import app.core.ConferenceConstants;
import app.core.BottomLineFocusListener;
import app.core.LogUtil;
import app.core.NetworkUtils;
import app.core.SpeakModeCheckListener;
import app.core.ReserveConfSwitchListener;
import app.core.ReserveTimeSelectListener;
import app.core.RoomMatchResultCallback;
import app.core.RoomSearchCallback;
import app.core.RoomVerifyCallback;
import app.core.StatusBarUtils;
import app.core.StringUtil;
import app.core.ToastUtil;
import app.core.UnderlineFocusListener;
import app.core.YHCReserConfTouchListener;

/**
 * 预约会议页面
 */
public class YHCReserConfActivity extends AbsRongXinActivity implements View.OnClickListener {


    private final static String TAG = "YHCReserConfActivity";
    /**
     * Intent extra key for the Parcelable NetConference; when it is present the page edits that
     * conference instead of booking a new one.
     */
    public static final String CONFERENCE_INSTANCE = "createAppointmentActivity_conference_instance";

    private EditText theme_tv;
    public static final String CONFERENCE_TITLE = "createAppointmentActivity_title";
    public static final String CONFERENCE_IMAGE = "createAppointmentActivity_title";
    private NetConference netConference;
    /**
     * Page mode: 1 means edit mode, which loads the conference details, shows the update title and
     * the cancel button, and hides the company-room switch.
     */
    private int pageType;
    private TextView timeTv;
    private TextView duration_tv;
    /**
     * Start time in epoch milliseconds. -1 before onCreate sets it; the update path also sets -1
     * to mean an unchanged start. queryAvailableRooms treats any value <= 0 as "now".
     */
    private long appointmentTime = -1;
    private Button confirm;
    private ConfSettingItem enter_voice;
    private ConfSettingItem enter_video;
    private ConfSettingItem useCompanyRoom;
    private ConfSettingItem mFreeSpeak;
    private ConfSettingItem mOutCall;
    private ConfSettingItem mPutHandSpeak;
    private ConfSettingItem meetingPassword;
    private LinearLayout meetingPasswordLayout;
    private ConfEditText meetingPasswordEdit;
    private ImageView edit_input;
    private LinearLayout matchRooming;
    private TextView conf_reser_title;
    private int conf_type;
    private int conf_outCall;
    /**
     * Conference name captured when confirm is clicked, readable through getNowTheme.
     */
    private String nowTheme;
    private TextView privateTips;
    /**
     * 默认会议时长为2小时
     */
    private int selectedHour = 2;
    /**
     * The minute part of the chosen duration; together with selectedHour it feeds
     * getDurationMinutes and the length of the room query window.
     */
    private int selectedMinute = 0;
    /**
     * Only ever 0; it is the default minute that the duration dialog opens with.
     */
    private int initMinute = 0;
    private long startTime;
    private long endTime;
    private TextView participants_num;
    /**
     * Last upper bound on participants passed to updateParticipantsNum, used to detect a changed
     * limit.
     */
    private int endNum = 100;
    /**
     * Participant count sent as maxMember in buildConfInfo; loaded from the server in edit mode
     * and clamped by updateParticipantsNum.
     */
    private int selectNum = 10;

    private View confDurationRoot;
    /**
     * Duration label text captured in fillFromConference; getDurationMinutes compares the current
     * label against it to decide whether the duration changed. It stays null for a new booking.
     */
    private String beforeDuration;

    /**
     * Start time string of the loaded conference, used on update to detect that the start was not
     * changed.
     */
    private String beforeStartTime;

    @Override
    public final String[] getReceiverAction() {
        return new String[]{"com.yuntongxun.action.intent.create_conf_result"};
    }

    /**
     * Hides the private tips view and restores the two-hour default, both in the fields and on the
     * label.
     */
    public final void resetDuration() {
        privateTips.setVisibility(View.GONE);
        //初始值
        selectedHour = 2;
        initMinute = 0;
        setDuration(selectedHour, initMinute);

    }

    @Override
    public final void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        // Any other broadcast is ignored; only the create-conference result closes this page.
        if (intent == null || !"com.yuntongxun.action.intent.create_conf_result".equals(intent.getAction())) {
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_create_appoint_activity);

        // A null conference means a new booking; conf_type and conf_outCall then keep their
        // default of 0.
        netConference = getIntent().getParcelableExtra(CONFERENCE_INSTANCE);
        pageType = getIntent().getIntExtra(CONFERENCE_TITLE, 0);
        if (netConference != null) {
            conf_type = netConference.getConfRoomType();
            conf_outCall = netConference.getAllowCallOut();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.conf_meeting_reser_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(com.yuntongxun.plugin.yhc.common.R.drawable.yh_common_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getSupportActionBar().setTitle("");
        TextView cancelReser = (TextView) toolbar.findViewById(R.id.cancel_conf);
        cancelReser.setOnClickListener(this);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setLightStatusBar(this);

        if ("detail".equals(getIntent().getStringExtra("createAppointmentActivity_title"))) {
            pageType = 1;
        }
        theme_tv = (EditText) findViewById(R.id.theme_tv);
        View bottomLine = findViewById(R.id.bottom_line);
        if (theme_tv != null && bottomLine != null) {
            if (theme_tv instanceof ConfEditText) {
                ((ConfEditText) theme_tv).setOnFocusChangeListener(new UnderlineFocusListener((ConfEditText) theme_tv, bottomLine));
            } else {
                theme_tv.setOnFocusChangeListener(new BottomLineFocusListener(bottomLine));
            }
        }
        privateTips = findViewById(R.id.yhc_private_tips);
        conf_reser_title = (TextView) findViewById(R.id.conf_reser_title);
        theme_tv.setText(getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()));
        theme_tv.setSelection(theme_tv.length());
        edit_input = (ImageView) findViewById(R.id.edit_input);
        //会议名称输入
        theme_tv.addTextChangedListener(new ConferenceNameLimitWatcher(YHCReserConfActivity.this));
        theme_tv.setFilters(new InputFilter[]{new ConfThemeInputFilter()});
        theme_tv.setOnEditorActionListener(new ConfEditorActionListener(this));
        theme_tv.setOnTouchListener(new YHCReserConfTouchListener(this));
        theme_tv.setOnEditorActionListener(new ConfEditorActionListener(this));

        // 会议时长
        confDurationRoot = findViewById(R.id.yhc_conf_duration_root);
        duration_tv = (TextView) findViewById(R.id.duration_tv);
        duration_tv.setOnClickListener(this);

        // 会议预约开始时间
        timeTv = (TextView) findViewById(R.id.time_tv);
        // Rounds up to a half-hour boundary at least 15 minutes ahead. At 10:10, 10+15<=30 gives
        // 20, so the start is 10:30. At 10:20 the offset is 40, giving 11:00. At 10:50, 65>60, so
        // the third branch gives 90-50=40 and the start is 11:30. The third branch always holds
        // for minutes 46–59.
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(System.currentTimeMillis());
        int minute = cl.get(Calendar.MINUTE);
        int difference = 30;
        if (minute + 15 <= 30) {
            difference = 30 - minute;
        } else if (minute + 15 <= 60) {
            difference = 60 - minute;
        } else if (minute <= 90) {
            difference = 90 - minute;
        }
        GregorianCalendar date = new GregorianCalendar();
        date.add(Calendar.DATE, 0);
        date.add(Calendar.HOUR_OF_DAY, 0);
        date.add(Calendar.MINUTE, difference);
        // Seconds and milliseconds are zeroed after adding the offset so the stored time matches
        // the minute-precision label exactly.
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        appointmentTime = date.getTime().getTime();
        timeTv.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", new Date(appointmentTime)));

        RelativeLayout timeView = (RelativeLayout) findViewById(R.id.time_view);
        timeView.setOnClickListener(this);

        //预约会议
        confirm = (Button) findViewById(R.id.conf_reser);
        confirm.setOnClickListener(this);

        enter_voice = (ConfSettingItem) findViewById(R.id.enter_conf_mute);
        enter_video = (ConfSettingItem) findViewById(R.id.enter_conf_video);
        useCompanyRoom = (ConfSettingItem) findViewById(R.id.use_company_confroom);
        mOutCall = (ConfSettingItem) findViewById(R.id.conf_item_out_call);
        mFreeSpeak = (ConfSettingItem) findViewById(R.id.conf_item_free_speaking);
        mPutHandSpeak = (ConfSettingItem) findViewById(R.id.conf_item_put_up_hand_speaking);
        useCompanyRoom.setDoggleChangeListener(new ReserveConfSwitchListener(this));


        if (ConferenceConstants.USE_FREE_DISCUSS) {
            mFreeSpeak.setOnCheckBoxChangeListener(new ConfSettingListener(this));
        } else {
            mFreeSpeak.setVisibility(View.GONE);
        }
        if (ConferenceConstants.USE_RAISE_HANDS_SPEAK) {
            mPutHandSpeak.setOnCheckBoxChangeListener(new SpeakModeCheckListener(mFreeSpeak));
        } else {
            mPutHandSpeak.setVisibility(View.GONE);
        }

        // Defaults come from stored preferences; in edit mode fillFromConference later overwrites
        // them from the conference's join state.
        enter_voice.setCheck(ConferenceUtils.isOtherVoiceOn());
        enter_video.setCheck(ConferenceUtils.isOtherVideoOpen());

        matchRooming = (LinearLayout) findViewById(R.id.matching_room);

        // conf_type 2 hides both the company-room and out-call items. Because this runs before the
        // out-call check below, setItemCheckIfVisible then leaves the hidden out-call item
        // unchecked.
        if (conf_type == 2) {
            useCompanyRoom.setVisibility(View.GONE);
            mOutCall.setVisibility(View.GONE);
        } else {
            if (pageType != 1 && !StringUtil.isEmpty(AppMgr.getCompanyId())) {
                useCompanyRoom.setVisibility(View.VISIBLE);
                if(ConferenceConstants.DEFAULT_USE_ENTERPRISE_CONF_ROOM){
                    useCompanyRoom.setCheck(true);//默认打开
                }
            }
        }

        if (conf_outCall == 1) {
            setItemCheckIfVisible(mOutCall, true);
        }
        if (!ConferenceConstants.ALLOW_OUT_CALL) {
            mOutCall.setVisibility(View.GONE);
        }
        if (!ConferenceConstants.SHOW_ENTERPRISE_CONF_ROOM) {
            useCompanyRoom.setVisibility(View.GONE);
        }


        // The two-hour default is applied only when conf_type is not 2. In edit mode the label is
        // then replaced by the conference's own duration in fillFromConference.
        if (conf_type != 2) {
            resetDuration();
        }

        LinearLayout participants = (LinearLayout) findViewById(R.id.yhc_conf_participants);
        participants_num = (TextView) findViewById(R.id.participants_num);
        // The label shows the smaller of selectNum and the service maximum, for example 10 when
        // the maximum is 100. The whole participants row is hidden right after, though.
        if (participants_num != null) {
            if (ConferenceService.getMaxMemberCount() > selectNum) {
                participants_num.setText(String.valueOf(selectNum));
            } else {
                participants_num.setText(String.valueOf(ConferenceService.getMaxMemberCount()));
            }
        }
        participants.setVisibility(View.GONE);


        meetingPassword = (ConfSettingItem) findViewById(R.id.conf_item_meeting_password);
        meetingPasswordLayout = (LinearLayout) findViewById(R.id.conf_item_meeting_password_layout);
        meetingPasswordEdit = (ConfEditText) findViewById(R.id.conf_item_meeting_password_edit);
        // The password switch always starts off with its input hidden; in edit mode
        // onConferenceInfoLoaded turns it on when the server returns a password.
        if (ConferenceConstants.USE_CONF_PASSWORD) {
            meetingPassword.setCheck(false);
            meetingPasswordLayout.setVisibility(meetingPassword.isSwitchChecked() ? View.VISIBLE : View.GONE);
            meetingPassword.setDoggleChangeListener(new ActivityCheckedListener(this, 1));
        } else {
            meetingPassword.setVisibility(View.GONE);
        }

        if (pageType == 1) {
            // Starts an asynchronous detail query; its result arrives in onConferenceInfoLoaded,
            // which calls fillFromConference again with the server data.
            ConferenceService.getConferenceInfo(netConference.getConferenceId(), new ConferenceResultListener(this, 1));
            conf_reser_title.setText(getString(R.string.yhc_str_update_meeting));
            edit_input.setVisibility(View.GONE);
            cancelReser.setVisibility(View.VISIBLE);
        } else {
            conf_reser_title.setText(getString(R.string.yhc_str_reserve_meeting));
        }

        fillFromConference(netConference);


    }

    /**
     * Copies a conference into the form; null (a new booking) leaves the defaults. beforeDuration
     * is read before the label is overwritten with the conference's duration, and the start time
     * must parse as "yyyy-MM-dd HH:mm" because the parsed Date is dereferenced directly.
     */
    public final void fillFromConference(NetConference conf) {
        if (conf == null) {
            return;
        }
        theme_tv.setText(conf.getConfName());
        timeTv.setText(conf.getReserveStartTime());
        beforeStartTime = conf.getReserveStartTime();
        appointmentTime = DateUtil.parseDate(conf.getReserveStartTime(), "yyyy-MM-dd HH:mm").getTime();
        beforeDuration = duration_tv.getText().toString();
        if (pageType == 1) {
            int duration = (int) conf.getDuration();
            selectedHour = duration / 60;
            selectedMinute = duration % 60;
            String durationStr = "";
            // Formats minutes as hours plus minutes. For example, 90 gives "1" hour text + "30"
            // minute text, 120 gives only the hour part, and 45 gives "45" minute text.
            if (duration < 60) {
                durationStr = duration + getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute);
            } else {
                StringBuilder builder = new StringBuilder();
                int hour = duration / 60;
                int minute = duration % 60;
                if (hour > 0) {
                    builder.append(hour).append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_hour));
                }
                if (minute > 0) {
                    builder.append(minute).append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
                }
                durationStr = builder.toString();
            }
            duration_tv.setText(durationStr);

        }
        // Each switch is checked when the matching bit is absent from the join state: bit 4
        // controls video and bit 64 controls voice.
        enter_video.setCheck(!ConferenceService.hasFlag(conf.getJoinState(), 4));
        enter_voice.setCheck(!ConferenceService.hasFlag(conf.getJoinState(), 64));
    }

    /**
     * Stores the chosen duration and renders it. If the hour is 0 and the minute is not a multiple
     * of 15 (for example 0h10m), only the label is built from the minutes and selectedHour becomes
     * 0. An hour of 5 forces the minutes to 0. For 0h0m the label reads 15 minutes while
     * both fields stay 0, which getDurationMinutes turns into 30.
     */
    public final void setDuration(int hour, int minute) {
        if (hour <= 0 && minute % 15 != 0) {
            duration_tv.setText(minute + getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
            selectedHour = 0;
            selectedMinute = minute;
            return;
        }

        selectedHour = hour;
        selectedMinute = hour == 5 ? 0 : minute;
        StringBuilder builder = new StringBuilder();

        if (selectedHour > 0) {
            builder.append(selectedHour).append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_hour));
        }
        if (selectedMinute > 0) {
            builder.append(selectedMinute).append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
        }
        if (hour == 0 && minute == 0) {
            //默认15分钟
            builder.append(15).append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
        }
        duration_tv.setText(builder.toString());
    }

    @Override
    public final boolean isEnableSwipe() {
        return true;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger6.logDebugTagged(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // Finishes only on RESULT_OK (-1) with data for request code 21; every other result leaves
        // the page open.
        if (data == null || resultCode != Activity.RESULT_OK || requestCode != 21) {
            return;
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        int question = v.getId();
        if (question == R.id.conf_reser) {
            // Without a network connection the click is ignored silently.
            if (!NetworkUtils.isConnected(this)) {
                return;
            }
            nowTheme = theme_tv.getText().toString();

            if (StringUtil.isEmpty(nowTheme)) {
                ToastUtil.showMessage(getString(R.string.yhc_str_conference_name_not_empty), Toast.LENGTH_SHORT);
                return;
            }

            // An empty password is allowed; a non-empty one needs at least 6 characters.
            if (!StringUtil.isEmpty(meetingPasswordEdit.getText().toString()) && meetingPasswordEdit.getText().toString().length() < 6) {
                ToastUtil.showMessage(getString(R.string.yhc_str_meeting_password_tips), Toast.LENGTH_SHORT);
                return;
            }

            // Disabled before the asynchronous request so repeated taps cannot submit twice; this
            // class never re-enables it itself, though getConfirmButton exposes it.
            confirm.setEnabled(false);
            // 预约接口调用
            if (netConference == null) {
                // 预约会议
                if (useCompanyRoom.isSwitchChecked()) {
                    // Dims the window and shows the matching overlay while a room is searched. For
                    // a new booking beforeDuration is null, so getDurationMinutes never returns -1
                    // here and the end time is a real value.
                    setMatchingOverlay(true);
                    Integer autoCall = null;
                    if (mOutCall.isCheckBoxChecked()) {
                        // autoCall stays null unless out-call is checked, so the request either
                        // carries 1 or leaves the field unset.
                        autoCall = 1;
                    }
                    String startStr = CommonUtils.formatZoneTime(appointmentTime);
                    String endStr = CommonUtils.formatZoneTime(appointmentTime + getDurationMinutes() * 60 * 1000);
                    RoomSearchCallback callback = new RoomSearchCallback(this);
                    ApiRequestHelper.requestOrderAction(2, autoCall, startStr, endStr, new RoomMatchResultCallback(callback));
                } else {
                    YHCConfInfo info = buildConfInfo(getDurationMinutes(), null);
                    ConferenceManager.getInstance().reserveConference(info, "", new CreateConfCallback(this));
                }
            } else {
                String source = "yyyy-MM-dd HH:mm";
                final String startTime = DateUtil.formatDate(source, new Date(this.appointmentTime));
                // An unchanged start string makes appointmentTime -1, so the update sends
                // "unchanged". The field keeps -1 afterwards, and a later room query falls back to
                // the current time.
                if (startTime.equals(beforeStartTime)) {
                    appointmentTime = -1;
                }
                // The voice and video flags are passed as inverted switch states, and the duration
                // is -1 when its label was not changed.
                ConferenceService.updateConference(this, netConference.getConferenceId(), null, nowTheme, ConferenceUtils.getVideoFlags(!enter_voice.isSwitchChecked(), !enter_video.isSwitchChecked()), appointmentTime, getDurationMinutes(), -1, meetingPasswordEdit.getText().toString(), "", new ReserUpdateCallback(this));

            }


        } else if (question == R.id.time_view) {
            final ReserveTimeSelectListener listener = new ReserveTimeSelectListener(this);
            // The picker lets the user choose from now to 365 days ahead, minute precision; the
            // result goes to ReserveTimeSelectListener.
            String beginTime = DateUtil.formatDate("yyyy-MM-dd HH:mm", new Date());
            Date currentDate = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(currentDate);
            cal.add(Calendar.DATE, 365);
            String endTime = DateUtil.formatDate("yyyy-MM-dd HH:mm", cal.getTime());
            final TimeSelector timeSelector = new TimeSelector(this, listener, beginTime, endTime);
            timeSelector.setMode(TimeSelector.MODE.YMDHM);
            timeSelector.show();

        } else if (question == R.id.duration_tv) {
            String meeting_time = getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_time);
            // The dialog opens on the current hour and always on initMinute (0); the choice is
            // delivered through CallbackDispatcher with code 22.
            int defaultHour = selectedHour;
            int defaultMinute = initMinute;

            CallbackDispatcher callback = new CallbackDispatcher(this, 22);
            new DurationSelectorDialog(this, meeting_time, defaultHour, defaultMinute, callback).showDialog();

        } else if (question == R.id.cancel_conf) {
            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(YHCReserConfActivity.this);
            builder.setMessageRes(R.string.phone_conf_cancel_tip);
            builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new ReserConfCancelListener(this));
            builder.setNegativeButtonRes(R.string.app_cancel, new DismissClickListener4());
            builder.create().show();
        }
    }

    /**
     * 获取会议时长
     */
    public final int getDurationMinutes() {
        // Returns -1 when the label equals the captured beforeDuration, meaning the duration is
        // unchanged. Otherwise it returns hours*60+minutes, for example 1h30m gives 90, and 0
        // becomes 30.
        boolean durationChanged = !duration_tv.getText().toString().equals(beforeDuration);
        if (!durationChanged) {//会议时长未修改，传-1
            return -1;
        }
        int selectedTime = selectedHour * 60 + selectedMinute;
        if (selectedTime == 0) {//未选择时长时传30分钟
            return 30;
        }
        return selectedTime;
    }


    /**
     * true shows the matching overlay and sets window alpha to 0.6; false hides it and restores
     * 1.0. It does nothing if the overlay view is missing from the layout.
     */
    public final void setMatchingOverlay(boolean isCreate) {
        if (matchRooming == null) {
            return;
        }
        matchRooming.setVisibility(isCreate ? View.VISIBLE : View.GONE);
        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = isCreate ? 0.6f : 1.0f;
        window.setAttributes(params);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: the page finishes and the keyboard is hidden without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            hideSoftKeyboard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so availability is
        // rechecked for the current start time.
        queryAvailableRooms();
    }

    //预约会议参数
    public final YHCConfInfo buildConfInfo(int duration, String publicConfRoomId) {
        YHCConfInfo confInfo = new YHCConfInfo();
        //预约会议开始时间
        confInfo.setReserStartTime(appointmentTime);
        //预约会议主题
        confInfo.setConfName(theme_tv.getText().toString().trim());
        //入会是否静音
        confInfo.setOpenVoice(enter_voice.isSwitchChecked());
        //入会是否开启摄像头
        confInfo.setOpenVideo(enter_video.isSwitchChecked());
        confInfo.setPutHandsSpeaking(mPutHandSpeak.isCheckBoxChecked());
        //会议预订时长
        if (duration != -1) {
            confInfo.setDuration(duration);
        }

        //公共号码会议室ID
        if (!StringUtil.isEmpty(publicConfRoomId)) {
            confInfo.setConfRoomId(publicConfRoomId);
        }

        int maxNum = selectNum;
        if (maxNum > 0) {
            confInfo.setMaxMember(maxNum);
        }
        return confInfo;
    }

    public final void queryAvailableRooms() {
        // Skips the check when no request listener is registered or it returns an empty
        // configuration URL.
        if (ConferenceManager.getInstance().onNetWorkRequestInfoListener == null
                || TextUtils.isEmpty(ConferenceManager.getInstance().onNetWorkRequestInfoListener.onGetConferenceConfigUrl())) {
            return;
        }

        showPostingDialog(com.yuntongxun.plugin.common.R.string.loading_press, false);
        // The window starts at appointmentTime, or now when it is <= 0, and lasts the selected
        // duration. For 2h0m that is 120*60*1000 = 7,200,000 ms. The result goes to
        // RoomVerifyCallback.
        long timeMillis = appointmentTime <= 0 ? System.currentTimeMillis() : appointmentTime;
        //开始时间
        String startTime = CommonUtils.formatZoneTime(timeMillis);
        //结束时间
        String endTime = CommonUtils.formatZoneTime(timeMillis + (selectedHour * 60 + selectedMinute) * 60 * 1000);
        ApiRequestHelper.requestVerify(startTime, endTime, netConference.getConferenceId()
                , new RoomVerifyCallback(this));
    }

    /**
     * Static accessors like this one expose private fields and views to code outside the class.
     */
    public static String getNowTheme(YHCReserConfActivity activity) {
        return activity.nowTheme;
    }

    public static EditText getThemeEditText(YHCReserConfActivity activity) {
        return activity.theme_tv;
    }

    public static TextView getTimeTextView(YHCReserConfActivity activity) {
        return activity.timeTv;
    }

    public static ConfSettingItem getUseCompanyRoomItem(YHCReserConfActivity activity) {
        return activity.useCompanyRoom;
    }

    public static void setAppointmentTime(YHCReserConfActivity activity, long appointmentTime) {
        activity.appointmentTime = appointmentTime;
    }

    // 所选时间早于当前时间时，改为当前时间后一分钟
    public static void resetToEarliestTime(YHCReserConfActivity activity) {
        ToastUtil.showMessage(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_selected_time_not_earlier_current_time), Toast.LENGTH_SHORT);
        Date date = new Date(System.currentTimeMillis() + 60000L);
        activity.appointmentTime = date.getTime();
        activity.timeTv.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", date));
        activity.queryAvailableRooms();
    }

    // 根据可选人数上限更新参会人数
    public static void updateParticipantsNum(YHCReserConfActivity activity, int num) {
        // Negative limits are clamped to 0. Nothing changes when the limit is at least selectNum
        // and equals endNum.
        if (num < 1) {
            num = 0;
        }
        int currentNum = activity.selectNum;
        // Trace with selectNum 10 and endNum 100: a limit of 5 lowers selectNum to 5 and sets
        // endNum to 5; a limit of 50 only sets endNum to 50. A selectNum of 0 is replaced by
        // min(limit, 10), and the label shows the smaller of selectNum and the service maximum.
        if (num < currentNum || num != activity.endNum) {
            if (num < currentNum) {
                activity.selectNum = num;
            }
            activity.endNum = num;
            if (activity.selectNum == 0) {
                activity.selectNum = num > 10 ? 10 : num;
            }
            TextView participantsNum = activity.participants_num;
            if (participantsNum != null) {
                int maxCount = ConferenceService.getMaxMemberCount();
                participantsNum.setText(String.valueOf(maxCount <= activity.selectNum ? ConferenceService.getMaxMemberCount()
                        : activity.selectNum));
            }
        }
    }

    /**
     * Offered when no room matched: the positive button opens manual selection, and the negative
     * one goes to CancelMatchListener.
     */
    public static void showMatchingFailureDialog(YHCReserConfActivity activity) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity).init();
        dialog.setTitle(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_matching_failure));
        dialog.setMessage(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_no_select_conference_room_modify_conference_time));
        // Manual selection opens the enterprise room picker for this screen (enter type 2,
        // request code 21).
        dialog.setPositiveButton(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_manual_selection), new ConferenceEnterpriseClickListener(activity));
        // Cancel only closes the notice.
        dialog.setNegativeButton(activity.getString(R.string.app_cancel), null);
        dialog.show();
    }

    /**
     * Hidden or absent items are left untouched, so a checkbox is never set on an item the user
     * cannot see.
     */
    public static void setItemCheckIfVisible(ConfSettingItem item, boolean checked) {
        if (item != null && item.getVisibility() == View.VISIBLE) {
            item.setCheckBoxCheck(checked);
        }
    }

    public static void setPasswordLayoutVisible(YHCReserConfActivity activity, boolean visible) {
        activity.meetingPasswordLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 会议详情查询结果
    public static void onConferenceInfoLoaded(YHCReserConfActivity activity, ECError error, ECConferenceInfo info) {
        // The loading dialog is dismissed whatever the outcome, but the form is filled only when
        // errorCode is 200.
        activity.dismissDialog();
        if (error.errorCode == 200) {
            activity.selectNum = info.getMaxMember();
            if (activity.netConference == null) {
                // Created when the page had no conference, so fillFromConference and later updates
                // have one to read.
                activity.netConference = new NetConference();
            }
            activity.netConference.setAllowCallOut(info.getAllowCallOut());
            activity.netConference.setTelNums(info.getTelNums());
            activity.netConference.setConfRoomType(info.getConfRoomType());
            activity.netConference.setConferenceId(info.getConferenceId());
            activity.netConference.setConfName(info.getConfName());
            activity.netConference.setJoinState(info.getJoinState());
            activity.netConference.setStartTime(ConferenceUtils.stripTimeSuffix(info.getStartTime()));
            activity.fillFromConference(activity.netConference);
            String password = info.getPassword();
            // The password switch and its input follow whether the server returned a non-empty
            // password.
            activity.meetingPassword.setCheck(!StringUtil.isEmpty(password));
            activity.meetingPasswordLayout.setVisibility(activity.meetingPassword.isSwitchChecked() ? View.VISIBLE : View.GONE);
            activity.meetingPasswordEdit.setText(StringUtil.isEmpty(password) ? "" : password);
        }
    }

    public static long getAppointmentTime(YHCReserConfActivity activity) {
        return activity.appointmentTime;
    }

    public static Button getConfirmButton(YHCReserConfActivity activity) {
        return activity.confirm;
    }

    public static ImageView getEditInputView(YHCReserConfActivity activity) {
        return activity.edit_input;
    }

    public static ConfSettingItem getEnterVideoItem(YHCReserConfActivity activity) {
        return activity.enter_video;
    }

    public static ConfSettingItem getEnterVoiceItem(YHCReserConfActivity activity) {
        return activity.enter_voice;
    }

    public static ConfSettingItem getFreeSpeakItem(YHCReserConfActivity activity) {
        return activity.mFreeSpeak;
    }

    public static ConfSettingItem getOutCallItem(YHCReserConfActivity activity) {
        return activity.mOutCall;
    }

    public static ConfSettingItem getPutHandSpeakItem(YHCReserConfActivity activity) {
        return activity.mPutHandSpeak;
    }

    public static NetConference getNetConference(YHCReserConfActivity activity) {
        return activity.netConference;
    }

    /** The theme field, for the listener that closes its keyboard. */
    public static EditText getThemeField(YHCReserConfActivity activity) {
        return activity.theme_tv;
    }
}
