/*
 * Runs a screen that creates a conference for a hardware device, described by a ConfRoomBean read
 * from the launching intent. onCreate builds a view binding, prefills the theme with the user's
 * name and wires the listeners. Duration, participant count and password choices live in fields,
 * which static methods taking the activity update. onResume and every duration change ask for the
 * allowed time range from now to now plus the chosen duration. createMeeting checks network, SDK
 * connection, permissions and inputs, then creates the conference; onCreateConferenceResult
 * records the outcome and, on code 200, sends the conference id and password to the device.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.bean.ConfRoomBean;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.ActivityCheckedListener;
import app.core.ActivityEditorActionListener;
import app.core.AppContextHolder;
import app.core.CallbackDispatcher;
import app.core.ClickDispatcher;
import app.core.ConferenceFlags;
import app.core.ConferenceManager;
import app.core.ConferenceMeetingBinding;
import app.core.ConfManager;
import app.core.ConfThemeInputFilter;
import app.core.CreateHardwareListener;
import app.core.EditorActionListener;
import app.core.HardWareNameWatcher;
import app.core.HardwareCreateClickListener;
import app.core.InputFilterType;
import app.core.LicenseInfoCallback2;
import app.core.NetworkUtils;
import app.core.PermissionUtils;
import app.core.StatusBarUtils;
import app.core.StringUtil;
import app.core.ThemeTouchListener;
import app.core.ToastUtil;
import app.core.ViewBindingUtils;
import app.core.ViewCallbackDispatcher;
import app.core.ApiRequestHelper;

public final class YHCCreateHardWareActivity extends AbsRongXinActivity {
    private final String TAG = YHCCreateHardWareActivity.class.getSimpleName();
    private ConferenceMeetingBinding binding;
    private String nowTheme;
    public static final int INITIAL_VALUE = 0;
    /**
     * Starts at two hours, matching the duration_two_hour label set in onCreate, so the first
     * time-range request covers two hours.
     */
    private int selectedHour = 2;//选择的时间
    /**
     * Stays 0 until updateDuration sets it; combined with selectedHour as hour*60+minute wherever
     * a duration is needed.
     */
    private int selectedMinute;
    /**
     * Passed to the duration dialog as its starting minute; the shown code only reads it, so it
     * keeps its default 0.
     */
    private int initMinute;
    /**
     * Upper limit of the participant selector; updateSelectNum lowers or replaces it when a new
     * limit arrives.
     */
    private int endNum = ConferenceService.getMaxMemberCount();
    /**
     * Current participant count, defaulting to 10; createMeeting sends it as the member limit only
     * when it is above 0.
     */
    private int selectNum = 10;
    /**
     * Replaced in onCreate by the intent extra; if that extra is absent the field becomes null, so
     * a launch with the extra must come before createMeeting or onCreateConferenceResult run.
     */
    private ConfRoomBean confRoomBean = new ConfRoomBean();

    public final String getTag() {
        return TAG;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates without a parent so each child can be looked up by id before the binding object
        // is built from them.
        View rootView = getLayoutInflater().inflate(R.layout.activity_yhc_create_hard_ware, null, false);
        View bottomLine = requireChildView(rootView, R.id.bottom_line);
        RelativeLayout confDurationRoot = (RelativeLayout) requireChildView(rootView, R.id.conf_duration_root);
        ConfSettingItem confItemMeetingPassword = (ConfSettingItem) requireChildView(rootView, R.id.conf_item_meeting_password);
        ConfEditText confItemMeetingPasswordEdit = (ConfEditText) requireChildView(rootView, R.id.conf_item_meeting_password_edit);
        LinearLayout confItemMeetingPasswordLayout = (LinearLayout) requireChildView(rootView, R.id.conf_item_meeting_password_layout);
        ConfSettingItem confItemOutCall = (ConfSettingItem) requireChildView(rootView, R.id.conf_item_out_call);
        View confNameLine = requireChildView(rootView, R.id.conf_name_line);
        LinearLayout createMeetingNow = (LinearLayout) requireChildView(rootView, R.id.create_meeting_now);
        View dividerConfPassword = requireChildView(rootView, R.id.divider_conf_password);
        View dividerConfTime = requireChildView(rootView, R.id.divider_conf_time);
        TextView durationTitle = (TextView) requireChildView(rootView, R.id.duration_title);
        TextView durationTv = (TextView) requireChildView(rootView, R.id.duration_tv);
        ImageView editInput = (ImageView) requireChildView(rootView, R.id.edit_input);
        ImageView meetingEnter2 = (ImageView) requireChildView(rootView, R.id.meeting_enter2);
        ImageView meetingEnter3 = (ImageView) requireChildView(rootView, R.id.meeting_enter3);
        TextView participantsNum = (TextView) requireChildView(rootView, R.id.participants_num);
        ConfEditText themeTv = (ConfEditText) requireChildView(rootView, R.id.theme_tv);
        TextView timeTv = (TextView) requireChildView(rootView, R.id.time_tv);
        RelativeLayout timeView = (RelativeLayout) requireChildView(rootView, R.id.time_view);
        ConfSettingItem useCompanyConfroom = (ConfSettingItem) requireChildView(rootView, R.id.use_company_confroom);
        ImageView yhcBack = (ImageView) requireChildView(rootView, R.id.yhc_back);
        LinearLayout yhcConfParticipants = (LinearLayout) requireChildView(rootView, R.id.yhc_conf_participants);
        ImageView yhcFirstIcon = (ImageView) requireChildView(rootView, R.id.yhc_first_icon);
        this.binding = new ConferenceMeetingBinding((LinearLayout) rootView, bottomLine, confDurationRoot,
                confItemMeetingPassword, confItemMeetingPasswordEdit, confItemMeetingPasswordLayout, confItemOutCall,
                confNameLine, createMeetingNow, dividerConfPassword, dividerConfTime, durationTitle, durationTv,
                editInput, meetingEnter2, meetingEnter3, participantsNum, themeTv, timeTv, timeView,
                useCompanyConfroom, yhcBack, yhcConfParticipants, yhcFirstIcon);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitStatusBar(this);

        setContentView(rootView);

        // The key string must match the one the launching screen uses when it puts the
        // ConfRoomBean extra.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("YHCHardWareActivity.ConfRoomBean");
        this.confRoomBean = (ConfRoomBean) parcelableExtra;
        ConferenceMeetingBinding binding = this.binding;
        if (binding != null) {
            View view = binding.yhcBack;
            if (view != null) {
                view.setOnClickListener(new HardwareCreateClickListener(this, 0));
            }
        }

        ConferenceMeetingBinding binding2 = this.binding;
        TextView textView;
        if (binding2 != null && (textView = binding2.themeTv) != null) {
            // Prefills the theme with a formatted string built from the current user's name, so a
            // meeting can be created without typing a theme.
            textView.setText(getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()));
        }

        ConferenceMeetingBinding binding3 = this.binding;
        AppCompatEditText editText;
        if (binding3 != null && (editText = binding3.themeTv) != null) {
            // Moves the cursor to the end of the prefilled theme so typing appends to it instead
            // of inserting at the start.
            CharSequence text = editText.getText();
            if (text != null) {
                int length = text.length();
                ConferenceMeetingBinding binding4 = this.binding;
                AppCompatEditText themeEdit;
                if (binding4 != null && (themeEdit = binding4.themeTv) != null) {
                    themeEdit.setSelection(length);
                }
            }
        }
        ConferenceMeetingBinding binding5 = this.binding;
        StringUtil.bindUnderline(binding5 != null ? binding5.themeTv : null, findViewById(R.id.conf_name_line));

        ConferenceMeetingBinding binding6 = this.binding;
        TextView nameView;
        if (binding6 != null && (nameView = binding6.themeTv) != null) {
            nameView.addTextChangedListener(new HardWareNameWatcher(this));
        }

        ConferenceMeetingBinding binding7 = this.binding;
        TextView filteredView = binding7 != null ? binding7.themeTv : null;
        if (filteredView != null) {
            int typeAll = InputFilterType.TYPE_ALL;
            // setFilters replaces any filters already on the view, so ConfThemeInputFilter is the
            // only filter left on the theme field.
            filteredView.setFilters(new InputFilter[]{new ConfThemeInputFilter()});
        }

        ConferenceMeetingBinding binding8 = this.binding;
        if (binding8 != null && (textView = binding8.themeTv) != null) {
            textView.setOnEditorActionListener(new ActivityEditorActionListener(this, 2));
        }

        ConferenceMeetingBinding binding9 = this.binding;
        View touchView;
        if (binding9 != null && (touchView = binding9.themeTv) != null) {
            touchView.setOnTouchListener(new ThemeTouchListener(this, 3));
        }

        ConferenceMeetingBinding binding10 = this.binding;
        if (binding10 != null && (textView = binding10.themeTv) != null) {
            textView.setOnEditorActionListener(new EditorActionListener(this, 2));
        }

        ConferenceMeetingBinding binding11 = this.binding;
        TextView durationView = binding11 != null ? binding11.durationTv : null;
        if (durationView != null) {
            // The label matches the initial selectedHour of 2 and selectedMinute of 0, so the
            // label and the fields agree before the user picks a duration.
            durationView.setText(getString(R.string.duration_two_hour));
        }

        ConferenceMeetingBinding binding12 = this.binding;
        RelativeLayout relativeLayout;
        if (binding12 != null && (relativeLayout = binding12.confDurationRoot) != null) {
            relativeLayout.setOnClickListener(new ClickDispatcher(this, 24));
        }

        // The participants row is shown and made clickable only when the flag is set; otherwise
        // selectNum keeps its default of 10.
        if (ConferenceFlags.SHOW_PARTICIPANTS) {
            ConferenceMeetingBinding binding13 = this.binding;
            LinearLayout linearLayout = binding13 != null ? binding13.yhcConfParticipants : null;
            if (linearLayout != null) {
                // 0 is View.VISIBLE.
                linearLayout.setVisibility(View.VISIBLE);
            }
            ConferenceMeetingBinding binding14 = this.binding;
            LinearLayout participantsLayout;
            if (binding14 != null && (participantsLayout = binding14.yhcConfParticipants) != null) {
                participantsLayout.setOnClickListener(new HardwareCreateClickListener(this, 1));
            }
        }

        ConferenceMeetingBinding binding15 = this.binding;
        ConfSettingItem passwordItem;
        if (binding15 != null && (passwordItem = binding15.confItemMeetingPassword) != null) {
            // The password switch starts off, so the next check hides the password input (8 is
            // View.GONE) until the switch is turned on.
            passwordItem.setCheck(false);
        }

        ConferenceMeetingBinding binding16 = this.binding;
        LinearLayout passwordLayout = binding16 != null ? binding16.confItemMeetingPasswordLayout : null;
        if (passwordLayout != null) {
            ConferenceMeetingBinding binding17 = this.binding;
            ConfSettingItem confSettingItem;
            boolean checked = binding17 != null && (confSettingItem = binding17.confItemMeetingPassword) != null && confSettingItem.isSwitchChecked();
            passwordLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        }

        ConferenceMeetingBinding binding18 = this.binding;
        ConfSettingItem confSettingItem;
        if (binding18 != null && (confSettingItem = binding18.confItemMeetingPassword) != null) {
            // The toggle listener reacts to later switch changes, after the initial visibility
            // above has been set.
            confSettingItem.setDoggleChangeListener(new ActivityCheckedListener(this, 0));
        }

        ConferenceMeetingBinding binding19 = this.binding;
        LinearLayout createLayout;
        // Ends onCreate early when the binding or the create button is missing, so the create
        // click is the last step wired.
        if (binding19 == null || (createLayout = binding19.createMeetingNow) == null) {
            return;
        }
        createLayout.setOnClickListener(new HardwareCreateClickListener(this, 2));
    }

    /**
     * Looks up a child by id and throws NullPointerException naming the resource when it is
     * absent, so a layout without a required view fails at once in onCreate.
     */
    private static View requireChildView(View rootView, int id) {
        View view = ViewBindingUtils.findChildViewById(id, rootView);
        if (view == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Asks again on every resume, so the allowed range is based on the current time and not on
        // when the screen was first created.
        requestMeetingTimeRange();
    }

    /**
     * Returns the meeting length in minutes, or -1 when the binding or duration row is missing or
     * the row is not VISIBLE; createMeeting then keeps the bean's duration. Example: hour 1,
     * minute 30 gives 90; hour 0, minute 0 gives the fallback 30.
     */
    public final int getDurationMinutes() {
        ConferenceMeetingBinding binding = this.binding;
        RelativeLayout relativeLayout;
        if (binding == null || (relativeLayout = binding.confDurationRoot) == null || relativeLayout.getVisibility() != View.VISIBLE) {
            return -1;
        }
        int minutes = (this.selectedHour * 60) + this.selectedMinute;
        if (minutes == 0) {
            return 30;
        }
        return minutes;
    }

    public final void requestMeetingTimeRange() {
        // Does nothing unless a network-info listener is registered and it returns a non-empty
        // configuration URL.
        if (ConferenceManager.getInstance().onNetWorkRequestInfoListener == null ||
                TextUtils.isEmpty(ConferenceManager.getInstance().onNetWorkRequestInfoListener.onGetConferenceConfigUrl())) {
            return;
        }
        showPostingDialog(com.yuntongxun.plugin.common.R.string.loading_press, false);
        long currentTimeMillis = System.currentTimeMillis();
        // The end time is now plus the duration in milliseconds; with the default 2 hours that is
        // 120*60*1000 = 7,200,000 ms. The reply goes to LicenseInfoCallback2 with this activity.
        ApiRequestHelper.requestVerify(CommonUtils.formatZoneTime(currentTimeMillis),
                CommonUtils.formatZoneTime(currentTimeMillis + (((this.selectedHour * 60) + this.selectedMinute) * 60 * 1000)),
                null, new LicenseInfoCallback2(this));
    }

    /**
     * Static accessors and handlers take the activity explicitly so code outside this class can
     * reach the binding and the private fields.
     */
    public static final ConferenceMeetingBinding getBinding(YHCCreateHardWareActivity activity) {
        return activity.binding;
    }

    public static void onThemeEditorActionSubmit(YHCCreateHardWareActivity activity, int actionId) {
        View themeView;
        // 6 is EditorInfo.IME_ACTION_DONE; other actions leave the keyboard and the focus as they
        // are.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.hideSoftKeyboard();
            ConferenceMeetingBinding binding = activity.binding;
            if (binding != null && (themeView = binding.themeTv) != null) {
                themeView.clearFocus();
            }
        }
    }

    /**
     * Shows or hides the password input row; does nothing when the binding or the row is missing.
     */
    public static void setPasswordLayoutVisible(YHCCreateHardWareActivity activity, boolean visible) {
        LinearLayout linearLayout;
        ConferenceMeetingBinding binding = activity.binding;
        if (binding == null || (linearLayout = binding.confItemMeetingPasswordLayout) == null) {
            return;
        }
        linearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the editInput image only when it is currently VISIBLE; it never shows the image again.
     */
    public static void hideEditInput(YHCCreateHardWareActivity activity) {
        ConferenceMeetingBinding binding = activity.binding;
        if (binding != null) {
            View view = binding.editInput;
            if (view != null && view.getVisibility() == View.VISIBLE) {
                ConferenceMeetingBinding binding2 = activity.binding;
                ImageView imageView = binding2 != null ? binding2.editInput : null;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Applies a new participant limit. Values below 1 count as 0. Nothing changes when the limit
     * equals endNum and is not below selectNum. Otherwise selectNum drops to the limit if it was
     * higher, endNum takes the limit, and a selectNum of 0 becomes min(limit, 10). Example:
     * selectNum 10, new limit 6 gives selectNum 6 and endNum 6.
     */
    public static final void updateSelectNum(YHCCreateHardWareActivity activity, int selectedNum) {
        TextView textView;
        int selectNum2 = selectedNum >= 1 ? selectedNum : 0;
        int selectNum1 = activity.selectNum;
        if (selectNum2 < selectNum1 || selectNum2 != activity.endNum) {
            if (selectNum2 < selectNum1) {
                activity.selectNum = selectNum2;
            }
            activity.endNum = selectNum2;
            if (activity.selectNum == 0) {
                // Example: selectNum 0 and limit 50 gives 10; limit 4 gives 4.
                activity.selectNum = selectNum2 > 10 ? 10 : selectNum2;
            }
            ConferenceMeetingBinding binding3 = activity.binding;
            if (binding3 != null && (textView = binding3.participantsNum) != null) {
                // Shows min(selectNum, server maximum) but leaves selectNum unchanged, so the
                // label can be lower than the stored count.
                int maxMemberCount = ConferenceService.getMaxMemberCount();
                int shownNum = activity.selectNum;
                if (maxMemberCount <= shownNum) {
                    shownNum = ConferenceService.getMaxMemberCount();
                }
                textView.setText(String.valueOf(shownNum));
            }
        }
    }

    public static void applyParticipantsInput(YHCCreateHardWareActivity activity, String text) {
        TextView textView;
        // Empty text is ignored; otherwise the text must be a decimal integer, since
        // Integer.valueOf throws NumberFormatException on anything else.
        if (!TextUtils.isEmpty(text)) {
            activity.selectNum = Integer.valueOf(text).intValue();
            ConferenceMeetingBinding binding = activity.binding;
            if (binding != null && (textView = binding.participantsNum) != null) {
                textView.setText(text);
            }
        }
    }

    /**
     * Checks run in this order and each failure returns: network, SDK connection, permissions,
     * non-empty theme, and a password that is empty or at least 6 characters. Only then is the
     * conference requested.
     */
    public static void createMeeting(YHCCreateHardWareActivity activity) {
        AppCompatEditText appCompatEditText;
        AppCompatEditText themeEdit;
        if (!NetworkUtils.checkNetwork(activity)) {
            return;
        }
        // When the SDK is not connected this only starts automatic initialisation and shows a
        // dialog; the user has to tap create again once connected.
        if (!SDKCoreHelper.isConnected()) {
            activity.showPostingDialog(com.yuntongxun.plugin.common.R.string.yhc_str_connect, false);
            SDKCoreHelper.initAuto(AppContextHolder.getContext());
            return;
        }
        String[] needPermissionsJoin = PermissionActivity.needPermissionsJoin;
        if (!PermissionUtils.hasPermissions(activity, Arrays.copyOf(needPermissionsJoin, needPermissionsJoin.length))) {
            String rationaleCameraExternal = activity.getString(com.yuntongxun.plugin.common.R.string.rationaleCameraExternal);
            // Asks for the join permissions with request code 25; creation does not go on by
            // itself after the user grants them.
            PermissionUtils.requestPermissions(activity, rationaleCameraExternal, 25, Arrays.copyOf(needPermissionsJoin, needPermissionsJoin.length));
            return;
        }

        ConferenceMeetingBinding binding3 = activity.binding;
        Editable editable = null;
        activity.nowTheme = String.valueOf((binding3 == null || (themeEdit = binding3.themeTv) == null) ? null : themeEdit.getText());
        if (TextUtils.isEmpty(activity.nowTheme)) {
            ToastUtil.showError(activity.getString(R.string.yhc_str_edit_conf_theme), 0);
            return;
        }
        ConferenceMeetingBinding binding4 = activity.binding;
        if (!TextUtils.isEmpty(String.valueOf((binding4 == null || (appCompatEditText = binding4.confItemMeetingPasswordEdit) == null) ? null : appCompatEditText.getText()))) {
            ConferenceMeetingBinding binding5 = activity.binding;
            // Example: a 4-character password shows the tip and stops; an empty password skips
            // this check.
            if (String.valueOf((binding5 == null || (appCompatEditText = binding5.confItemMeetingPasswordEdit) == null) ? null : appCompatEditText.getText()).length() < 6) {
                ToastUtil.showError(activity.getString(R.string.yhc_str_meeting_password_tips), 0);
                return;
            }
        }
        activity.showPostingDialog();
        ConferenceMeetingBinding binding6 = activity.binding;
        View view = binding6 != null ? binding6.createMeetingNow : null;
        if (view != null) {
            // Disables the create button while the request runs so a second tap cannot start
            // another creation.
            view.setEnabled(false);
        }
        // Starts from the room bean's name, id, duration and member limit; the lines below then
        // override them with what the user chose on this screen.
        YHCConfInfo confInfo = new YHCConfInfo();
        confInfo.setConfName(activity.confRoomBean.getConfName());
        confInfo.setConfRoomId(activity.confRoomBean.getConfRoomId());
        confInfo.disableEnterDirectly();
        confInfo.setDuration(activity.confRoomBean.getDurationTime());
        confInfo.setMaxMember(activity.confRoomBean.getSelectNum());
        ArrayList<YHCConfMember> arrayList = new ArrayList<>();
        // The only listed member is the device user from the room bean.
        YHCConfMember confMember = new YHCConfMember();
        confMember.setAccount(activity.confRoomBean.getDeviceUserId());
        confMember.setIdType(2);
        arrayList.add(confMember);
        confInfo.setMemberList(arrayList);
        ConferenceMeetingBinding binding7 = activity.binding;
        String themeText = String.valueOf((binding7 == null || (themeEdit = binding7.themeTv) == null) ? null : themeEdit.getText());
        // trim leading and trailing whitespace and control characters
        int end = themeText.length() - 1;
        // Moves start forward and end backward past characters at or below a space (code 32), the
        // same rule String.trim uses. Example: "  Demo " gives start 2, end 5 and the substring
        // "Demo".
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean isBlank = Integer.compare(themeText.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isBlank) {
                break;
            } else {
                end--;
            }
        }
        // For a theme of only whitespace, start passes end and substring(start, end + 1) is empty.
        // Example: "  " gives start 2, end 1 and substring(2, 2).
        String substring = themeText.substring(start, end + 1);
        confInfo.setConfName(substring);
        // A -1 result means the duration row is hidden or missing, and the bean's duration is
        // kept.
        if (activity.getDurationMinutes() != -1) {
            confInfo.setDuration(activity.getDurationMinutes());
        }
        int maxMember = activity.selectNum;
        if (maxMember > 0) {
            confInfo.setMaxMember(maxMember);
        }
        ConferenceManager conferenceManager = ConferenceManager.getInstance();
        ConferenceMeetingBinding binding8 = activity.binding;
        if (binding8 != null && (appCompatEditText = binding8.confItemMeetingPasswordEdit) != null) {
            editable = appCompatEditText.getText();
        }
        // The password is taken again here at send time; the result of the creation call goes to
        // ViewCallbackDispatcher with this activity.
        conferenceManager.createConfWithListener(activity, confInfo, String.valueOf(editable), 1, new ViewCallbackDispatcher(activity, 19));
    }

    public static void updateDuration(YHCCreateHardWareActivity activity, int hour, int minute) {
        TextView textView;
        TextView minuteView;
        // Minutes that are not a multiple of 15 with no hours only change the label and the
        // fields: selectedHour becomes 0 and no new time range is requested.
        // Example: (0, 10) shows "10" plus the minute string.
        if (hour <= 0 && minute % 15 != 0) {
            ConferenceMeetingBinding binding = activity.binding;
            if (binding != null && (minuteView = binding.durationTv) != null) {
                minuteView.setText(minute + " " + activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
            }
            activity.selectedHour = 0;
            activity.selectedMinute = minute;
            return;
        }
        activity.selectedHour = hour;
        // At 5 hours the minutes are forced to 0. Example: (5, 45) is stored and shown as 5 hours.
        activity.selectedMinute = hour == 5 ? 0 : minute;
        StringBuilder sb = new StringBuilder();
        int hours = activity.selectedHour;
        if (hours > 0) {
            // Example: (1, 30) builds "1" + hour string + "30" + minute string.
            sb.append(hours);
            sb.append(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_hour));
        }
        int minutes = activity.selectedMinute;
        if (minutes > 0) {
            sb.append(minutes);
            sb.append(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
        }
        // (0, 0) shows a 30-minute label, matching the fallback in getDurationMinutes, while both
        // fields stay 0.
        if (hour == 0 && minute == 0) {
            sb.append(30);
            sb.append(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
        }
        ConferenceMeetingBinding binding2 = activity.binding;
        if (binding2 != null && (textView = binding2.durationTv) != null) {
            textView.setText(sb.toString());
        }
        // Refreshes the allowed time range so it covers the newly chosen duration.
        activity.requestMeetingTimeRange();
    }

    public static void showParticipantSelector(YHCCreateHardWareActivity activity) {
        // The dialog offers counts up to endNum with selectNum preselected; the choice comes back
        // through CallbackDispatcher with this activity.
        new NumberSelectorDialog(activity, new CallbackDispatcher(activity, 18), activity.endNum, activity.selectNum).showNumbers();
    }

    public static void onCreateConferenceResult(YHCCreateHardWareActivity activity, int resultCode, ECConferenceInfo data) {
        // Stores the conference id in ConfManager at once, or "" when no data arrived; the failure
        // branch below clears it again.
        ConfManager.getInstance().setConfId(data == null ? "" : data.getConferenceId());
        activity.confRoomBean.setResultCode(resultCode);
        // Dismisses the dialog opened by createMeeting before either outcome is handled.
        activity.dismissDialog();
        if (resultCode == 200) {
            ConfRoomBean confRoomBean = activity.confRoomBean;
            String conferenceId = data.getConferenceId();
            confRoomBean.setConfID(conferenceId);
        } else {
            ConfManager.getInstance().setConfId("");
            ConferenceMeetingBinding failBinding = activity.binding;
            if (failBinding != null && failBinding.createMeetingNow != null) {
                failBinding.createMeetingNow.setEnabled(true);
            }
            // On failure a non-negative suggested member limit is stored in the room bean as
            // endNum.
            if (data != null && data.getSuggestMaxMember() >= 0) {
                activity.confRoomBean.setEndNum(data.getSuggestMaxMember());
            }
        }
        if (resultCode == 200) {
            ConferenceManager instance = ConferenceManager.getInstance();
            String deviceUserId = activity.confRoomBean.getDeviceUserId();
            String conferenceId2 = data.getConferenceId();
            ConferenceMeetingBinding binding = activity.binding;
            AppCompatEditText appCompatEditText;
            // Sends the device user id, the new conference id and the password text to the device;
            // CreateHardwareListener handles the reply.
            instance.sendTextCommand(deviceUserId, conferenceId2, String.valueOf((binding == null || (appCompatEditText = binding.confItemMeetingPasswordEdit) == null) ? null : appCompatEditText.getText()), new CreateHardwareListener(activity));
        }
        // Result 17 is set on both success and failure; the caller can read the outcome from the
        // room bean's result code.
        activity.setResult(17);
    }

    public static void onThemeEditorActionDone(YHCCreateHardWareActivity activity, int actionId) {
        View themeView;
        // Handles the IME "done" action (6) like onThemeEditorActionSubmit: hides the keyboard and
        // clears focus from the theme field.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.hideSoftKeyboard();

            ConferenceMeetingBinding binding = activity.binding;
            if (binding != null && (themeView = binding.themeTv) != null) {
                themeView.clearFocus();
            }
        }
    }

    public static void showTimePicker(YHCCreateHardWareActivity activity) {
        // Opens the duration dialog at selectedHour and initMinute; CreateHardwareListener
        // receives the choice.
        new DurationSelectorDialog(activity, activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_time), activity.selectedHour, activity.initMinute, new CreateHardwareListener(activity)).showDialog();
    }
}
