/*
 * Builds the screen where a user names a meeting, picks a start time, duration, participant count,
 * mute, video and password options, then either starts the meeting now or reserves it for later.
 * onCreate binds the views and default values, and onResume asks the server for the participant
 * limit of the chosen time window. onClick checks the SDK connection and permissions before acting
 * on any tap, then picks reserve or start by comparing the chosen time with the clock. The public
 * static helpers take the activity as an argument and read or write its private fields: theme,
 * duration, participant count, time and button state. Each change of time or duration calls
 * requestConferenceLimit again, and its answer narrows the allowed participant count through
 * updateParticipantLimit.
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

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.bean.ConfType;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

import java.util.Calendar;
import java.util.Date;

import app.core.AppContextHolder;
import app.core.ConferenceConstants;
import app.core.ConferenceFlags;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.ConfCreateCallback3;
import app.core.ConfCreateCallbacks;
import app.core.ConfThemeInputFilter;
import app.core.DateUtil;
import app.core.DispatchClickListener2;
import app.core.EditorActionListener;
import app.core.ActivityEditorActionListener;
import app.core.ApiRequestHelper;
import app.core.InputFilterType;
import app.core.LicenseInfo;
import app.core.LicenseResponse;
import app.core.MultiTargetListener;
import app.core.NetworkUtils;
import app.core.PermissionUtils;
import app.core.SharedHelpers;
import app.core.StatusBarUtils;
import app.core.StringUtil;
import app.core.SwitchCheckListener2;
import app.core.ThemeTextWatcher;
import app.core.ThemeTouchListener;
import app.core.ToastUtil;
import app.core.ViewCallbackDispatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 创建会议并入会的页面，可设置会议选项
 */
public class YHCConfCreateActivity extends ECSuperActivity implements View.OnClickListener {

    /**
     * Log tag used when the limit query fails.
     */
    private static final String TAG = "YHCConfStartAndReserveActivity";
    private TextView timeTv;
    /**
     * Start time in epoch milliseconds; onCreate overwrites the -1 with the current time, so a
     * meeting counts as reserved only after a later time is chosen.
     */
    private long appointmentTime = -1L;
    private EditText theme_tv;
    private RelativeLayout time_view;
    private ConfSettingItem enter_voice;
    private ConfSettingItem enter_video;
    private LinearLayout confirm;
    private LinearLayout create_meeting;
    private TextView duration_tv;
    /**
     * Default duration is 2 hours 0 minutes; both fields feed the end time of the limit query and
     * the duration sent on create.
     */
    private int selectedHour = 2;           // 默认回显时长
    private int selectedMinute = 0;
    /**
     * Starting minute handed to the duration dialog; nothing in this class changes it from 0.
     */
    private int initMinute = 0;
    /**
     * Set in onClick before building the conference info, and read by buildConfInfo and
     * requestConferenceLimit to decide whether appointmentTime is used.
     */
    private ConfType confType = ConfType.Start;
    /**
     * Participant value that means no usable limit; updateParticipantLimit maps any limit below 1
     * to it.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Upper bound for the participant picker, read from ConferenceService when the activity is
     * constructed and later replaced by server limits.
     */
    private int endNum = ConferenceService.getMaxMemberCount();
    /**
     * Participant count currently chosen, 10 by default, never above endNum after
     * updateParticipantLimit runs.
     */
    private int selectNum = 10;
    private TextView participants_num;
    private ImageView edit_input;
    private String nowTheme;
    private ConfSettingItem useCompanyRoom;
    private ConfSettingItem outCall;
    private View durationRoot;
    private View dividerLine;
    private LinearLayout matchRooming;
    private ConfSettingItem meetingPassword;
    private LinearLayout meetingPasswordLayout;
    private ConfEditText meetingPasswordEdit;

    private TextView confItemSet;
    private RelativeLayout confItemSetView;
    private LinearLayout confItemSetStateView;
    private ImageView firstIcon;
    private TextView secondIcon;

    public static EditText getThemeEdit(YHCConfCreateActivity activity) {
        return activity.theme_tv;
    }

    /**
     * Opens the number picker with the current upper bound endNum and the current choice selectNum
     * as its starting value.
     */
    public static void showParticipantsDialog(YHCConfCreateActivity activity) {
        new NumberSelectorDialog(activity, new ConfCreateCallbacks(activity), activity.endNum, activity.selectNum).showNumbers();
    }
    public static void hideEditInput(YHCConfCreateActivity activity) {
        if (activity.edit_input.getVisibility() == View.VISIBLE) {
            activity.edit_input.setVisibility(View.GONE);
        }
    }

    /**
     * Minutes that are multiples of 15, or any value with hours above 0, are stored and shown as
     * hours plus minutes. For example, 1 and 30 show "1" hour "30" minute and query the limit
     * again. With 0 hours and 10 minutes only the minute is shown, selectedHour becomes 0 and no
     * limit query is made.
     */
    public static void updateDuration(YHCConfCreateActivity activity, int selectedHour, int selectedMinute) {
        if (selectedHour > 0 || selectedMinute % 15 == 0) {
            activity.selectedHour = selectedHour;
            // At 5 hours the minutes are dropped, so 5 hours 30 is stored and shown as 5 hours.
            if (selectedHour == 5) { // 5小时时分钟置为0
                selectedMinute = 0;
            }

            activity.selectedMinute = selectedMinute;
            StringBuilder duration = new StringBuilder();
            if (activity.selectedHour > 0) {
                duration.append(activity.selectedHour).append(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_hour));
            }
            if (activity.selectedMinute > 0) {
                duration.append(activity.selectedMinute).append(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
            }
            // With 0 hours and 0 minutes neither part above is appended, so the text and the
            // stored minute fall back to 15 minutes.
            if (selectedHour == 0 && selectedMinute == 0) {
                selectedMinute = 15;
                activity.selectedMinute = selectedMinute;
                duration.append(selectedMinute).append(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));

            }
            activity.duration_tv.setText(duration.toString());
            // A new duration changes the end time of the query window, so the participant limit is
            // fetched again.
            activity.requestConferenceLimit();
        } else {
            activity.duration_tv.setText(selectedMinute + activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
            activity.selectedHour = 0;
            activity.selectedMinute = selectedMinute;
        }
    }

    public static void onThemeEditorDone(YHCConfCreateActivity activity, int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.hideSoftKeyboard();
            activity.theme_tv.clearFocus();
        }
    }

    /**
     * Both create buttons were disabled in onClick before the request, and are enabled again here
     * on every result. Code 200 closes the screen. Any other code with a suggested maximum of zero
     * or more lowers the participant limit to that value.
     */
    public static void handleCreateResult(YHCConfCreateActivity activity, int result, ECConferenceInfo info) {
        activity.confirm.setEnabled(true);
        activity.create_meeting.setEnabled(true);
        if (result == 200) {
            activity.finish();
        }else {
            if (info != null && info.getSuggestMaxMember() >= 0) {
                activity.updateParticipantLimit(info.getSuggestMaxMember());
            }
        }
    }

    /**
     * Empty input leaves the current count unchanged; non-empty input is parsed with
     * Integer.valueOf, so the text must be a whole number.
     */
    public static void applyParticipantsInput(YHCConfCreateActivity activity, String num) {
        if (!TextUtils.isEmpty(num)) {
            activity.selectNum = Integer.valueOf(num);
            activity.participants_num.setText(num);
        }
    }

    public static void setMeetingPasswordVisible(YHCConfCreateActivity activity, boolean visible) {
        activity.meetingPasswordLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void onEditorActionDone(YHCConfCreateActivity activity, int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.hideSoftKeyboard();
            activity.theme_tv.clearFocus();
        }
    }

    /**
     * The chosen time has minute precision, so choosing the current minute parses to a moment
     * already past. At 10:30:40, choosing 10:30 gives 10:30:00, which is before the clock, so the
     * time is reset to 10:31:40. A future time is stored, shown and followed by a fresh limit
     * query.
     */
    public static void applyAppointmentTime(YHCConfCreateActivity activity, String value) {
        Date date = DateUtil.parseDate(value, "yyyy-MM-dd HH:mm");
        if (date.getTime() < System.currentTimeMillis()) {
            activity.setDefaultAppointmentTime();
        } else {
            activity.appointmentTime = date.getTime();
            activity.timeTv.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", date));
            activity.requestConferenceLimit();
        }
    }

    public static LinearLayout getConfirm(YHCConfCreateActivity activity) { return activity.confirm; }
    public static LinearLayout getCreateMeeting(YHCConfCreateActivity activity) { return activity.create_meeting; }
    /**
     * 预约时间早于当前时间时，提示并重置为一分钟后
     */
    public final void setDefaultAppointmentTime() {
        ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.yhc_str_selected_time_not_earlier_current_time), 0);
        // One minute ahead keeps appointmentTime after the clock, so onClick still takes the
        // reserve path if the user confirms within that minute.
        Date tDate = new Date(System.currentTimeMillis() + 60 * 1000);
        appointmentTime = tDate.getTime();
        timeTv.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", tDate));
        requestConferenceLimit();
    }

    /**
     * 生成会议信息
     */
    public final YHCConfInfo buildConfInfo(int duration) {
        YHCConfInfo confInfo = new YHCConfInfo();
        // Only a reserved meeting carries the start time; a meeting started now leaves it unset.
        if (confType.equals(ConfType.Reserve)) {
            confInfo.setReserStartTime(appointmentTime);
        }
        confInfo.setConfName(theme_tv.getText().toString().trim());
        // The voice switch is the mute-on-entry item, so its checked state is inverted to give the
        // open-voice flag.
        confInfo.setOpenVoice(!enter_voice.isSwitchChecked());
        confInfo.setOpenVideo(enter_video.isSwitchChecked());
        // A duration of -1 means the duration row was hidden, and the field is left unset.
        if (duration != -1) {
            confInfo.setDuration(duration);
        }
        String number = StringUtil.PHONE_PREFIX;
        // A count of 0, the value used when no limit is known, leaves the maximum member field
        // unset.
        if (selectNum > 0) {
            confInfo.setMaxMember(selectNum);
        }
        return confInfo;
    }

    /**
     * 查询会议定制规则
     */
    public final void requestConferenceLimit() {
        // Without a listener or a config URL the method returns before showing the loading dialog,
        // so no request is sent and the limits stay as they are.
        if (ConferenceManager.getInstance().onNetWorkRequestInfoListener == null ||
                TextUtils.isEmpty(ConferenceManager.getInstance().onNetWorkRequestInfoListener.onGetConferenceConfigUrl()))
                return;
        showPostingDialog(com.yuntongxun.plugin.common.R.string.loading_press, false);
        // The query window starts at the chosen time for a reserved meeting and at the current
        // time otherwise. With the default 2 hours 0 minutes, endTime is startTime plus
        // (2*60+0)*60*1000 = 7,200,000 ms.
        long startTime = confType.equals(ConfType.Reserve) ? appointmentTime : System.currentTimeMillis();
        long endTime = startTime + (selectedHour * 60 + selectedMinute) * 60 * 1000;
        ApiRequestHelper.requestVerify(CommonUtils.formatZoneTime(startTime),
                CommonUtils.formatZoneTime(endTime), null, new Callback<LicenseResponse>() {
            @Override
            public void onResponse(Call<LicenseResponse> call, Response<LicenseResponse> response) {
                dismissDialog();
                // A missing body or any code other than "000000" leaves the limit unchanged; the
                // dialog has already been dismissed above.
                if (response == null || response.body() == null ||
                        !"000000".equals(response.body().getCode())) {
                    return;
                }
                LicenseInfo info = response.body().getData();
                if (info == null)
                    return;
                // Free seats are the maximum minus those in use, for example 50 - 30 = 20. If
                // either value is negative, the ConferenceService maximum is used.
                int maxNum = info.getTotal() >= 0 && info.getUsed() >= 0 ? info.getTotal() - info.getUsed() : ConferenceService.getMaxMemberCount();
                updateParticipantLimit(maxNum);
            }

            @Override
            public void onFailure(Call<LicenseResponse> call, Throwable t) {
                dismissDialog();
                // A network failure only dismisses the dialog and logs the error; the current
                // limits stay in place.
                SharedHelpers.logExceptionMessage(TAG, new StringBuilder("getLicenseInfo error "), t);
            }
        });
    }


    /**
     * Replaces the picker's upper bound and clamps the chosen count to it. With selectNum 10 and
     * endNum 100, a limit of 20 sets endNum to 20 and keeps 10, and a limit of 5 sets both to 5. A
     * limit of 0 or less sets both to 0, and the 10-or-less fallback below then also gives 0.
     */
    public final void updateParticipantLimit(int maxNum) {
        if (maxNum < 1) {
            maxNum = DEFAULT_VALUE;
        }
        if (maxNum < selectNum || (maxNum != endNum)) {
        	if(maxNum < selectNum){
                selectNum = maxNum;
            }
        	endNum = maxNum;
        	// A count of 0 means no choice survives, so it is reset to the smaller of 10 and the
        	// new limit.
        	if(selectNum == DEFAULT_VALUE){
        	    selectNum = maxNum > 10 ? 10 : maxNum;
            }

            if(participants_num != null) {
				// The displayed number is also capped by the ConferenceService maximum, so a local
				// count above that global value is shown as the global value.
				participants_num.setText(ConferenceService.getMaxMemberCount() > selectNum ?
						String.valueOf(selectNum) : String.valueOf(ConferenceService.getMaxMemberCount()));
			}
		}
    }

    @Override
    public final boolean isEnableSwipe() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_yhc_create;
    }

    @Override
    public void onClick(View view) {

        // Any tap while the SDK is not connected only shows a connecting dialog and starts an
        // automatic login; the user must tap again once connected.
        if (!SDKCoreHelper.isConnected()) {
            showPostingDialog(com.yuntongxun.plugin.common.R.string.yhc_str_connect, false);
            SDKCoreHelper.initAuto(AppContextHolder.getContext());
            return;
        }

        // Request code 25 matches the check in onRequestPermissionsResult; without the join
        // permissions no button acts.
        if (!PermissionUtils.hasPermissions(this, PermissionActivity.needPermissionsJoin)) {
            PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleCameraExternal), 25, PermissionActivity.needPermissionsJoin);
            return;
        }

        int id = view.getId();
        // Both the reserve button and the start-now button lead here; the chosen time, not which
        // button was tapped, decides between reserving and starting.
        if(id == R.id.conf_reser || id == R.id.create_meeting_now){    // 确定
            if(NetworkUtils.isNetworkAvailable(this)) {
                nowTheme = theme_tv.getText().toString();
                if (StringUtil.isEmpty(nowTheme)) {
                    ToastUtil.showError(getString(R.string.yhc_str_edit_conf_theme), 0);
                    return;
                }
                // A password is optional, but one that is entered must have at least 6 characters.
                if (!StringUtil.isEmpty(meetingPasswordEdit.getText().toString()) && meetingPasswordEdit.getText().toString().length() < 6) {
                    ToastUtil.showError(getString(R.string.yhc_str_meeting_password_tips), 0);
                    return;
                }
                // Both buttons stay disabled while the request is pending so a second tap cannot
                // send a duplicate request; handleCreateResult enables them again.
                confirm.setEnabled(false);
                create_meeting.setEnabled(false);
                // 根据时间判断是否是预约或者全时会议
                if(appointmentTime > System.currentTimeMillis()){
                    confType = ConfType.Reserve;
                    // When the duration row is hidden the duration stays -1 and buildConfInfo
                    // leaves it out. When the row is shown, 1 hour 30 gives 90 minutes and a total
                    // of 0 becomes 30.
                    int createDuration = -1;
                    if (durationRoot.getVisibility() != View.VISIBLE) {
                        createDuration = -1;
                    }else {
                        if (selectedHour * 60 + selectedMinute == 0) {
                            createDuration = 30;
                        }else {
                            createDuration = selectedHour * 60 + selectedMinute;
                        }
                    }
                    // confType is set to Reserve before buildConfInfo runs, because buildConfInfo
                    // reads it to include the start time.
                    ConferenceManager.getInstance().reserveConference(buildConfInfo(createDuration),
                            meetingPasswordEdit.getText().toString(), new ConfCreateCallback3(this));
                }else{
                    confType = ConfType.Start;
                    int createDuration = -1;
                    // Same rule as the reserve path: hidden row gives -1, total 0 minutes becomes
                    // 30.
                    if (durationRoot.getVisibility() == View.VISIBLE) {
                        createDuration = selectedHour * 60 + selectedMinute;
                        if (createDuration == 0) {
                            createDuration = 30;
                        }
                    }
                    ConferenceManager.getInstance().createConfWithListener(this, buildConfInfo(createDuration), meetingPasswordEdit.getText().toString(), 1, new ViewCallbackDispatcher(this, 16));
                }

            }
        }else if(id == R.id.time_view){     // 时间选择
            // The time picker offers minutes from the current time up to 100 days ahead, both
            // formatted as "yyyy-MM-dd HH:mm".
            MultiTargetListener listener = new MultiTargetListener(this, 18);
            String now = DateUtil.formatDate("yyyy-MM-dd HH:mm", new Date());
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, 100);

            String end = DateUtil.formatDate("yyyy-MM-dd HH:mm", calendar.getTime());
            TimeSelector timeSelector = new TimeSelector(this, listener, now, end);
            timeSelector.setMode(TimeSelector.MODE.YMDHM);
            timeSelector.show();
        } else if (id == R.id.duration_tv) {
            String title = getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_time);
            // The dialog opens on the current hour and on initMinute, not on the stored minute.
            DurationSelectorDialog dialog = new DurationSelectorDialog(this, title, selectedHour, initMinute, new ConfCreateCallbacks(this));
            dialog.showDialog();
        } else if (id == R.id.cancel_conf) {
        } else if (id == R.id.conf_item_set) {
            // Swaps the collapsed settings entry for the expanded options panel; nothing restores
            // the collapsed entry on this screen.
            confItemSetView.setVisibility(View.GONE);
            confItemSetStateView.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        setActionBarTitle(R.string.yhc_str_create_meeting_open);

        // Permissions are requested up front, but onClick checks them again because the user may
        // refuse here.
        if (!PermissionUtils.hasPermissions(this, PermissionActivity.needPermissionsJoin)) {
            PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleCameraExternal), 25, PermissionActivity.needPermissionsJoin);
        }

        theme_tv = (EditText) findViewById(R.id.theme_tv);
        matchRooming = (LinearLayout) findViewById(R.id.matching_room);
        dividerLine = findViewById(R.id.bottom_line);
        StringUtil.bindEditLine(theme_tv, findViewById(R.id.conf_name_line));
        // The theme starts as the meeting-name string filled in with the user's name, and the
        // cursor is placed at its end so typing appends.
        theme_tv.setText(getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()));
        theme_tv.setSelection(theme_tv.length());
        edit_input = (ImageView) findViewById(R.id.edit_input);
        durationRoot = findViewById(R.id.conf_duration_root);
        theme_tv.addTextChangedListener(new ThemeTextWatcher(this));
        int filterType = InputFilterType.TYPE_ALL;
        // Only the theme filter is installed, and it replaces any filters already set on the
        // field.
        theme_tv.setFilters(new InputFilter[]{new ConfThemeInputFilter()});

        theme_tv.setOnEditorActionListener(new EditorActionListener(this, 0));
        theme_tv.setOnTouchListener(new ThemeTouchListener(this, 1));
        theme_tv.setOnEditorActionListener(new ActivityEditorActionListener(this, 0));

        time_view = (RelativeLayout) findViewById(R.id.time_view);
        time_view.setOnClickListener(this);
        duration_tv = (TextView) findViewById(R.id.duration_tv);
        duration_tv.setOnClickListener(this);
        timeTv = (TextView) findViewById(R.id.time_tv);
        // Starting at the current time makes the check on the next line false, so the label shows
        // "now" until a later time is chosen.
        appointmentTime = System.currentTimeMillis();
        timeTv.setText(appointmentTime > System.currentTimeMillis() ? DateUtil.formatDate("yyyy-MM-dd HH:mm", new Date(appointmentTime)): getString(com.yuntongxun.plugin.common.R.string.str_now));
        findViewById(R.id.divider_conf_time);
        time_view = (RelativeLayout) findViewById(R.id.time_view);
        time_view.setOnClickListener(this);
        confirm = (LinearLayout) findViewById(R.id.conf_reser);
        confirm.setOnClickListener(this);
        useCompanyRoom = (ConfSettingItem) findViewById(R.id.use_company_confroom);

        outCall = (ConfSettingItem) findViewById(R.id.conf_item_out_call);
        outCall.setVisibility(View.GONE);
        // When the constant is off, the duration row is shown only if the company-room item or the
        // time row is visible.
        if (ConferenceConstants.SHOW_DURATION_ROOT) {
            durationRoot.setVisibility(View.VISIBLE);
        }else {
            if (useCompanyRoom.getVisibility() == View.VISIBLE || time_view.getVisibility() == View.VISIBLE) {
                durationRoot.setVisibility(View.VISIBLE);
            }else {
                durationRoot.setVisibility(View.GONE);
            }
        }
        enter_voice = (ConfSettingItem) findViewById(R.id.enter_conf_mute);
        enter_video = (ConfSettingItem) findViewById(R.id.enter_conf_video);
        create_meeting = (LinearLayout) findViewById(R.id.create_meeting_now);
        create_meeting.setOnClickListener(this);
        // Both switches start from the stored defaults from ConferenceUtils, and buildConfInfo
        // reads them back when the meeting is created.
        enter_voice.setCheck(ConferenceUtils.isOtherVoiceOn());
        enter_video.setCheck(ConferenceUtils.isOtherVideoOpen());
        LinearLayout participant = (LinearLayout) findViewById(R.id.yhc_conf_participants);

        participants_num = (TextView) findViewById(R.id.participants_num);

        // Shows the default count of 10, or the global maximum if that is not larger.
        if (participants_num != null) {
            participants_num.setText(ConferenceService.getMaxMemberCount() > selectNum ?
                    String.valueOf(selectNum) : String.valueOf(ConferenceService.getMaxMemberCount()));
        }
        if(ConferenceFlags.SHOW_PARTICIPANTS) {
            participant.setVisibility(View.VISIBLE);
            participant.setOnClickListener(new DispatchClickListener2(this, 13));
        }
        meetingPassword = (ConfSettingItem) findViewById(R.id.conf_item_meeting_password);
        meetingPasswordLayout = (LinearLayout) findViewById(R.id.conf_item_meeting_password_layout);
        meetingPasswordEdit = (ConfEditText) findViewById(R.id.conf_item_meeting_password_edit);
        // The password switch always starts off, so the password field starts hidden.
        meetingPassword.setCheck(false);
        meetingPasswordLayout.setVisibility(meetingPassword.isSwitchChecked() ? View.VISIBLE : View.GONE);
        meetingPassword.setDoggleChangeListener(new SwitchCheckListener2(this, 1));


        confItemSetView = (RelativeLayout) findViewById(R.id.conf_item_set_view);
        confItemSet = (TextView) findViewById(R.id.conf_item_set);
        confItemSetStateView = (LinearLayout) findViewById(R.id.conf_item_set_state_view);
        // The settings panel starts collapsed; tapping conf_item_set opens it in onClick.
        confItemSetView.setVisibility(View.VISIBLE);
        confItemSetStateView.setVisibility(View.GONE);
        confItemSet.setOnClickListener(this);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs device setup in the app after the request coded 25, whatever the user granted.
        if (requestCode == 25) {
            ECVoIPSetupManager setup = ECDevice.getECVoIPSetupManager();
            if (setup != null) {
                setup.initDeviceInApp();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The limit is queried each time the screen returns to the front, so seat counts used
        // elsewhere in the meantime are taken into account.
        requestConferenceLimit();
    }
}
