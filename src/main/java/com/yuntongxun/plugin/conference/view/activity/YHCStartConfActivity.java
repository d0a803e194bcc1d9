/*
 * Starts an instant conference from settings the user picks on this screen: a name, mute and video
 * switches, a duration, and an optional enterprise meeting room. onCreate builds the views and
 * shows or hides the optional items from the ConferenceConstants flags. Tapping create then goes
 * one of two ways. With the enterprise-room switch off, it builds a YHCConfInfo, hands it to
 * ConferenceManager and closes. With the switch on, it dims the screen and asks for a room order
 * whose result goes to ConfCreateListener; the screen closes when the create-result broadcast
 * arrives.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;

import java.util.Date;

import app.core.AlertDialogBuilder;
import app.core.ApiRequestHelper;
import app.core.CallTypes;
import app.core.ConferenceConstants;
import app.core.ConferenceDurationListener;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.ConfCreateListener;
import app.core.ConfThemeInputFilter;
import app.core.ThemeTouchListener;
import app.core.ThemeTextWatcher;
import app.core.EnterpriseConfClickListener;
import app.core.SpeakModeCheckListener;
import app.core.KeyboardDoneListener;
import app.core.ResultCallback7;
import app.core.StartConfCheckedListener;
import app.core.StartConfCloseListener;
import app.core.StatusBarUtils;
import app.core.StringUtil;
import app.core.ToastUtil;

public class YHCStartConfActivity extends AbsRongXinActivity implements View.OnClickListener {
    /**
     * Zero marks an unset value, both for the default private-room timeout and for a duration the
     * user picked.
     */
    public static final int NO_VALUE = 0;
    private ConfSettingItem meeting_mute;
    private ConfSettingItem meeting_video;
    private ConfEditText conf_name;
    private Button create_meeting;
    private LinearLayout reTime;
    private TextView duration_tv;
    private Toolbar mToolbar;
    private ConfSettingItem company_room;
    private ConfSettingItem mOutCall;
    private ConfSettingItem mFreeSpeak;
    private ConfSettingItem mPutHandSpeak;
    /**
     * Defaults of 2 hours and 0 minutes match the two-hour label set in onCreate and are the
     * starting selection of the duration dialog.
     */
    private int selectedHour = 2;
    private int selectedMinute = 0;
    /** 加载弹框布局*/
    private LinearLayout matchRooming;
    /**
     * Holds the label text captured just after the two-hour default is set; getDurationMinutes
     * compares against it to tell whether the user changed the duration.
     */
    private String beforeDuration;
    private TextView privateTips;

    // Accessors used by the listener classes of this screen
    public static int getSelectedHour(YHCStartConfActivity activity) {
        return activity.selectedHour;
    }

    public static int getSelectedMinute(YHCStartConfActivity activity) {
        return activity.selectedMinute;
    }

    public static void setSelectedHour(YHCStartConfActivity activity, int selectedHour) {
        activity.selectedHour = selectedHour;
    }

    public static void setSelectedMinute(YHCStartConfActivity activity, int selectedMinute) {
        activity.selectedMinute = selectedMinute;
    }

    public static ConfSettingItem getCompanyRoom(YHCStartConfActivity activity) {
        return activity.company_room;
    }

    public static ConfEditText getConfName(YHCStartConfActivity activity) {
        return activity.conf_name;
    }

    public static Button getCreateMeeting(YHCStartConfActivity activity) {
        return activity.create_meeting;
    }

    public static TextView getDurationTv(YHCStartConfActivity activity) {
        return activity.duration_tv;
    }

    public static ConfSettingItem getFreeSpeak(YHCStartConfActivity activity) {
        return activity.mFreeSpeak;
    }

    public static ConfSettingItem getOutCall(YHCStartConfActivity activity) {
        return activity.mOutCall;
    }

    public static ConfSettingItem getPutHandSpeak(YHCStartConfActivity activity) {
        return activity.mPutHandSpeak;
    }

    public static ConfSettingItem getMeetingMute(YHCStartConfActivity activity) {
        return activity.meeting_mute;
    }

    public static ConfSettingItem getMeetingVideo(YHCStartConfActivity activity) {
        return activity.meeting_video;
    }

    public static TextView getPrivateTips(YHCStartConfActivity activity) {
        return activity.privateTips;
    }

    public static LinearLayout getReTime(YHCStartConfActivity activity) {
        return activity.reTime;
    }

    @Override
    public final boolean isEnableSwipe() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(com.yuntongxun.plugin.R.layout.activity_meeting_now);
        mToolbar = findViewById(com.yuntongxun.plugin.R.id.conf_meeting_now_toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(com.yuntongxun.plugin.yhc.common.R.drawable.yh_common_back_black);
        mToolbar.setNavigationOnClickListener(new StartConfCloseListener(this));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.initStatusBarText(this);
        meeting_mute = findViewById(com.yuntongxun.plugin.R.id.enter_conf_mute);
        meeting_video = findViewById(com.yuntongxun.plugin.R.id.enter_conf_video);
        ImageView edit_input = findViewById(com.yuntongxun.plugin.R.id.edit_input);
        conf_name = findViewById(com.yuntongxun.plugin.R.id.conf_meeting_name);
        matchRooming = findViewById(com.yuntongxun.plugin.R.id.matching_room);
        StringUtil.bindBottomLine(conf_name, findViewById(com.yuntongxun.plugin.R.id.bottom_line));
        // Prefills the name from a format string that takes the current user's name, and puts the
        // cursor at the end.
        conf_name.setText(getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()));
        conf_name.setSelection(conf_name.length());
        conf_name.addTextChangedListener(new ThemeTextWatcher(this));
        int typeAll = CallTypes.TYPE_ALL;
        conf_name.setFilters(new InputFilter[]{new ConfThemeInputFilter()});
        conf_name.setOnEditorActionListener(new KeyboardDoneListener(this));
        reTime = findViewById(com.yuntongxun.plugin.R.id.re_time);
        reTime.setOnClickListener(this);
        duration_tv = reTime.findViewById(com.yuntongxun.plugin.R.id.duration_tv);
        // The label is set first and read back on the next line, so beforeDuration holds exactly
        // the localized default text.
        duration_tv.setText(com.yuntongxun.plugin.R.string.duration_two_hour);
        beforeDuration = duration_tv.getText().toString();
        company_room = findViewById(com.yuntongxun.plugin.R.id.use_company_confroom);
        mOutCall = findViewById(com.yuntongxun.plugin.R.id.conf_item_out_call);
        privateTips = findViewById(com.yuntongxun.plugin.R.id.yhc_private_tips);
        mFreeSpeak = findViewById(com.yuntongxun.plugin.R.id.conf_item_free_speaking);
        mPutHandSpeak = findViewById(com.yuntongxun.plugin.R.id.conf_item_put_up_hand_speaking);
        company_room.setDoggleChangeListener(new StartConfCheckedListener(this));
        // Items whose feature flag is off are hidden and get no listener, so their switches keep
        // their layout defaults.
        if (!ConferenceConstants.ALLOW_OUT_CALL) {
            mOutCall.setVisibility(View.GONE);
        }
        if (!ConferenceConstants.USE_FREE_DISCUSS) {
            mFreeSpeak.setVisibility(View.GONE);
        } else {
            // 添加自由发言点击事件
            mFreeSpeak.setOnCheckBoxChangeListener(new SpeakModeCheckListener(mPutHandSpeak));
        }
        if (!ConferenceConstants.USE_RAISE_HANDS_SPEAK) {
            mPutHandSpeak.setVisibility(View.GONE);
        } else {
            // 添加举手发言点击事件
            mPutHandSpeak.setOnCheckBoxChangeListener(new SpeakModeCheckListener(mFreeSpeak));
        }
        // 展示企业会议室
        if (ConferenceConstants.ALLOW_OUT_CALL && !StringUtil.isEmpty(AppMgr.getCompanyId())) {
            company_room.setVisibility(View.VISIBLE);
            // 默认开启
            if (ConferenceConstants.DEFAULT_USE_ENTERPRISE_CONF_ROOM) {
                company_room.setCheck(true);
            }
        }
        // Runs after the block above, so this flag hides the room item even when that block made
        // it visible.
        if (!ConferenceConstants.SHOW_ENTERPRISE_CONF_ROOM) {
            company_room.setVisibility(View.GONE);
        }
        // The private-room tip shows only when its flag is on, the enterprise-room switch is off
        // and the default timeout is non-zero.
        privateTips.setVisibility(!ConferenceConstants.SHOW_PRIVATE_ROOMS_TIPS || company_room.isSwitchChecked() || ConferenceService.getDefaultTimeout() == NO_VALUE ? View.GONE : View.VISIBLE);
        privateTips.setText(getString(com.yuntongxun.plugin.R.string.yhc_private_meeting_room_tips, ConferenceService.getDefaultTimeout()));
        conf_name.setOnTouchListener(new ThemeTouchListener(this));
        create_meeting = findViewById(com.yuntongxun.plugin.R.id.create_meeting_now);
        create_meeting.setOnClickListener(this);
        // Initial switch states come from ConferenceUtils, not from the layout.
        meeting_mute.setCheck(ConferenceUtils.isOtherVoiceOn());
        meeting_video.setCheck(ConferenceUtils.isOtherVideoOpen());
    }

    /**
     * Changes only items that exist and are visible, so a feature hidden by its flag keeps its
     * current checkbox state.
     */
    public static void setItemChecked(YHCStartConfActivity activity, ConfSettingItem item, boolean isChecked) {
        if (item != null && item.getVisibility() == View.VISIBLE) {
            item.setCheckBoxCheck(isChecked);
        }
    }

    /**
     * Offers two ways out when no room matched: choosing a room by hand through
     * EnterpriseConfClickListener, or cancelling through MatchingCancelListener.
     */
    public static void showMatchingFailureDialog(YHCStartConfActivity activity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity).create();
        builder.setTitle(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_matching_failure));
        builder.setMessage(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_no_select_conference_room_modify_conference_time));
        builder.setPositiveButton(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_manual_selection), new EnterpriseConfClickListener(activity));
        // Cancel only closes the notice.
        builder.setNegativeButton(activity.getString(com.yuntongxun.plugin.R.string.app_cancel), null);
        builder.show();
    }

    @Override
    public final String[] getReceiverAction() {
        // The same action string is checked in onHandleReceiver, so the two must stay in step.
        return new String[]{"com.yuntongxun.action.intent.create_conf_result"};
    }

    @Override
    public final void onHandleReceiver(Context context, Intent intent) {
        super.onHandleReceiver(context, intent);
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if ("com.yuntongxun.action.intent.create_conf_result".equals(action)) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.yuntongxun.plugin.R.id.create_meeting_now) {// 立即会议
            String conf_name_txt = conf_name.getText().toString();
            // An empty name stops creation before the button is disabled, so the user can correct
            // it and tap again.
            if (StringUtil.isEmpty(conf_name_txt)) {
                ToastUtil.showError(getString(com.yuntongxun.plugin.R.string.yhc_str_conference_name_not_empty), 0);
                return;
            }
            // Disabled to block a second tap while a request is running; nothing in this class
            // turns it back on.
            create_meeting.setEnabled(false);
            if (company_room.isSwitchChecked()) {
                showMatchingOverlay(true);
                // The request gets type 1 when the outbound-call checkbox is ticked; otherwise it
                // gets null.
                Integer conType = mOutCall.isCheckBoxChecked() ? Integer.valueOf(1) : null;
                String startDate = CommonUtils.zoneFormat.format(new Date());
                // The end time is the current minute plus the duration in milliseconds. For
                // example, 90 minutes adds 90 × 60 × 1000 = 5,400,000 ms.
                String endDate = CommonUtils.formatZoneTime(CommonUtils.currentMinuteTime() + getDurationMinutes() * 60 * 1000);
                ConfCreateListener createListener = new ConfCreateListener(this);
                String deleteConfNo = ConferenceService.DELETE_CONF_NO;
                ApiRequestHelper.requestOrderAction(2, conType, startDate, endDate, new ResultCallback7(createListener));
            } else {
                // -1 and null leave the duration and room id unset, because no order exists on
                // this path.
                YHCConfInfo confInfo = buildConfInfo(-1, null);
                ConferenceManager.getInstance().createConf(this, confInfo);
                // The screen closes right away here, while the room path waits for the broadcast.
                finish();
            }
        } else if (id == com.yuntongxun.plugin.R.id.re_time) {
            // The dialog opens on the current selection, and its listener updates the stored hour
            // and minute.
            new DurationSelectorDialog(this, getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_time), selectedHour, selectedMinute, new ConferenceDurationListener(this)).showDialog();
        }
    }

    /**
     * Returns 120 while the label still shows the default text. Otherwise it returns hours × 60 +
     * minutes: 1 h 30 m gives 90, and 0 h 0 m falls back to 30.
     */
    public final int getDurationMinutes() {
        String nowDuration = duration_tv.getText().toString();
        if(nowDuration.equals(beforeDuration)){
            return 120;
        }
        int duration = selectedHour * 60 + selectedMinute;
        if (duration == NO_VALUE) {
            return 30;
        }
        return duration;
    }

    /**
     * Reads the current widget states. orderId is passed to setDuration unless it is -1, and
     * roomId is set only when it is non-empty.
     */
    public final YHCConfInfo buildConfInfo(int orderId, String roomId) {
        YHCConfInfo confInfo = new YHCConfInfo();
        // Trimmed here, although the empty check in onClick tests the untrimmed text.
        confInfo.setConfName(conf_name.getText().toString().trim());
        confInfo.setOpenVideo(meeting_video.isSwitchChecked());
        // The voice flag comes from the switch held in meeting_mute.
        confInfo.setOpenVoice(meeting_mute.isSwitchChecked());
        // Read even when the item is hidden, in which case the checkbox keeps its layout default.
        confInfo.setPutHandsSpeaking(mPutHandSpeak.isCheckBoxChecked());
        if (orderId != -1) {
            confInfo.setDuration(orderId);
        }
        if (!StringUtil.isEmpty(roomId)) {
            confInfo.setConfRoomId(roomId);
        }
        return confInfo;
    }

    /**
     * true shows the overlay and dims the window to alpha 0.6; false hides it and restores full
     * opacity. It does nothing if the overlay view was not found.
     */
    public final void showMatchingOverlay(boolean isClose) {
        if (matchRooming == null) {
            return;
        }
        matchRooming.setVisibility(isClose ? View.VISIBLE : View.GONE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = isClose ? 0.6f : 1f;
        getWindow().setAttributes(lp);
    }

    /** The meeting-name field, for the listener that closes its keyboard. */
    public static ConfEditText getConfNameField(YHCStartConfActivity activity) {
        return activity.conf_name;
    }
}
