/*
 * Shows a popup for a schedule message passed under MSG_HELP_DIALOG. It marks the message shown,
 * picks the invite or reminder layout by type, formats the start and end times, and attaches
 * listener classes that carry the message. A runnable posted at creation closes the popup after
 * two minutes. onDestroy cancels it, leaves EventRegistry and opens the first remaining visible
 * message, so queued messages appear one after another. respondToInvite records a participation
 * status and sends it to the calendar service, with InviteGroupCallback taking the reply.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.util.ArrayList;

import app.core.CalendarServiceHolder;
import app.core.EventRegistry;
import app.core.InviteDetailClickListener;
import app.core.InviteDialogCloseListener;
import app.core.InviteDialogCloseListener2;
import app.core.InviteGroupCallback;
import app.core.InviteGroupClickListener;
import app.core.InviteGroupClickListener2;
import app.core.InviteNotSureClickListener;
import app.core.InviteRootClickListener;
import app.core.Logger6;
import app.core.ScheduleMsgAdapter;
import app.core.ScheduleMsgManager;
import app.core.ToastUtil;

public class InviteGroupDialogActivity extends AppCompatActivity {
    /**
     * The extras key under which the Parcelable ScheduleMsgDomain arrives.
     */
    public static final String MSG_HELP_DIALOG = "msg_help_dialog";
    private View ly_schedule_when_remind_remind_dialog,is_invite_now_ly_remind_dialog,is_remind_will_start_ly_remind_dialog;
    private TextView tv_schedule_name_remind_dialog, tv_litter_title_remind_dialog,
            tv_schedule_name_when_remind_dialog,  tv_start_time_remind_dialog;
    private View root_fy_remind_dialog, root_ly_remind_dialog;
    private TextView tv_accept_remind_dialog, tv_reject_remind_dialog, tv_not_sure_remind_dialog,
            tv_close_remind_dialog, tv_detail_remind_dialog;

    @Override
    public void onBackPressed() {
        // Back only finishes, so onDestroy still runs and may show the next queued message.
        Log.e("TAG", "onBackPressed: " );
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_invite_group_dialog);
        // Must be balanced by the unregister in onDestroy.
        EventRegistry.getInstance().register(this);
        // The views must exist before the branches below set their text and visibility.
        initView();
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            ScheduleMsgDomain domain = extras.getParcelable(MSG_HELP_DIALOG);
            // The message is marked "2" and saved through ScheduleMsgManager before any branch, so
            // it is recorded as shown even when the popup closes at once.
            domain.setIsShow("2");
            ScheduleMsgManager.getInstance().updateScheduleMsg(domain);
            SharedPreferences rmSP = AppMgr.getPreferences();
            // Missing preferences count as false; when the SETTINGS_KICKOFF flag is true the popup
            // finishes without filling any content.
            boolean rm = rmSP == null ? false : rmSP.getBoolean(ECPreferenceSettings.SETTINGS_KICKOFF.getId(), false);
            if (!rm) {
                String type = domain.getType();
                // Type "1" shows the invite block with the schedule name.
                if ("1".equals(type)) {
                    tv_litter_title_remind_dialog.setText(R.string.schedule_str);
                    ly_schedule_when_remind_remind_dialog.setVisibility(View.GONE);
                    is_remind_will_start_ly_remind_dialog.setVisibility(View.GONE);
                    is_invite_now_ly_remind_dialog.setVisibility(View.VISIBLE);
                    tv_schedule_name_remind_dialog.setText(domain.getScheduleName());
                } else if ("4".equals(type)) {
                    tv_litter_title_remind_dialog.setText(R.string.im_schedule_tip_title);
                    is_remind_will_start_ly_remind_dialog.setVisibility(View.VISIBLE);
                    ly_schedule_when_remind_remind_dialog.setVisibility(View.VISIBLE);
                    is_invite_now_ly_remind_dialog.setVisibility(View.GONE);
                    tv_schedule_name_remind_dialog.setText(domain.getReminderType());
                    tv_schedule_name_when_remind_dialog.setText(domain.getScheduleName());
                } else {
                    // Any other type closes the popup, though the listeners below are still
                    // attached.
                    finish();
                }
                if ("1".equals(type) || "4".equals(type)) {
                    try {
                        // Both times are parsed as longs. A non-numeric or null string throws
                        // NumberFormatException, which is logged and leaves the time view unset.
                        long startTime = Long.valueOf(domain.getStartTime());
                        long endTime = Long.valueOf(domain.getEndTime());
                        // Same day: one line, start with sdf_minute and end with sdf_hour_minute.
                        // Different days: three lines, both with sdf_minute.
                        if(DateUtils2.isSameDay(startTime, endTime)){
                            tv_start_time_remind_dialog.setText(DateUtils2.formatTime(startTime, DateUtils2.sdf_minute) + " - " + DateUtils2.formatTime(endTime, DateUtils2.sdf_hour_minute));
                        }else{
                            tv_start_time_remind_dialog.setText(DateUtils2.formatTime(startTime, DateUtils2.sdf_minute) + "\n-\n" + DateUtils2.formatTime(endTime, DateUtils2.sdf_minute));
                        }
                    } catch (NumberFormatException e) {
                        // The log tag is ScheduleMsgAdapter's simple name, not this class's.
                        Logger6.logDebugTagged(ScheduleMsgAdapter.class.getSimpleName(), e.getMessage());
                    }
                }
            } else {
                finish();
            }
            // The outer area and the inner layout get separate handlers, so a tap outside the card
            // can be handled apart from one on it.
            root_fy_remind_dialog.setOnClickListener(new InviteDialogCloseListener(this));
            root_ly_remind_dialog.setOnClickListener(new InviteRootClickListener(this,domain));
            tv_accept_remind_dialog.setOnClickListener(new InviteGroupClickListener(this,domain));
            tv_reject_remind_dialog.setOnClickListener(new InviteGroupClickListener2(this,domain));
            tv_not_sure_remind_dialog.setOnClickListener(new InviteNotSureClickListener(this,domain));
            tv_close_remind_dialog.setOnClickListener(new InviteDialogCloseListener2(this));
            tv_detail_remind_dialog.setOnClickListener(new InviteDetailClickListener(this,domain));
        }
        // 2 * 60 * 1000 = 120000 ms. It is posted even when extras were null, so every popup times
        // out.
        ECHandlerHelper.postDelayedRunnOnUI(runnableTaskOfFinish, 2 * 60 * 1000);
    }


    private void initView() {
        tv_litter_title_remind_dialog = (TextView) findViewById(R.id.tv_litter_title_remind_dialog);
        tv_schedule_name_remind_dialog = (TextView) findViewById(R.id.waiting_to_deal_dialog_title_tv);
        tv_schedule_name_when_remind_dialog = (TextView) findViewById(R.id.tv_schedule_name_when_remind_dialog);
        tv_start_time_remind_dialog = (TextView) findViewById(R.id.waiting_to_deal_dialog_sponsor_tv);
        is_invite_now_ly_remind_dialog = findViewById(R.id.is_invite_now_ly_remind_dialog);
        is_invite_now_ly_remind_dialog.setVisibility(View.GONE);
        is_remind_will_start_ly_remind_dialog = findViewById(R.id.is_remind_will_start_ly_remind_dialog);
        is_remind_will_start_ly_remind_dialog.setVisibility(View.GONE);
        ly_schedule_when_remind_remind_dialog = findViewById(R.id.ly_schedule_when_remind_remind_dialog);
        root_fy_remind_dialog = findViewById(R.id.root_fy_remind_dialog);
        root_ly_remind_dialog = findViewById(R.id.root_ly_remind_dialog);
        tv_accept_remind_dialog = (TextView) findViewById(R.id.tv_accept_remind_dialog);
        tv_reject_remind_dialog = (TextView) findViewById(R.id.tv_reject_remind_dialog);
        tv_not_sure_remind_dialog = (TextView) findViewById(R.id.tv_not_sure_remind_dialog);
        tv_close_remind_dialog = (TextView) findViewById(R.id.tv_close_remind_dialog);
        tv_detail_remind_dialog = (TextView) findViewById(R.id.tv_detail_remind_dialog);
    }

    /**
     * 定时关闭弹框任务
     */
    private Runnable runnableTaskOfFinish = new Runnable() {
        @Override
        public void run() {
            // Skips finish when the popup is already closing but not yet destroyed; after
            // onDestroy the runnable is removed.
            if (!isFinishing()){
                finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the runnable here stops a pending timeout from acting on a destroyed activity.
        ECHandlerHelper.removeCallbacksRunnOnUI(runnableTaskOfFinish);
        EventRegistry.getInstance().unregister(this);
        // Shows only the first visible message; closing that popup repeats this step, so queued
        // messages are shown in list order.
        ArrayList<ScheduleMsgDomain> domains = ScheduleMsgManager.getInstance().queryVisibleMessages();
        if (domains != null && domains.size() > 0){
            IMChattingHelper.showScheduleHelpDialog(domains.get(0));
        }
    }

    /**
     * Looks up the stored message by scheduleId and sets its status as a string, e.g. 1 becomes
     * "1" and a null Integer becomes "null". Type "3" shows a toast and closes without a request.
     * When no message is found, the request still goes out with a null domain in the callback.
     * With no calendar service it returns silently.
     */
    public static void respondToInvite(InviteGroupDialogActivity dialogActivity, String scheduleId,Integer participationStatus) {
        ScheduleMsgDomain domain = ScheduleMsgManager.getInstance().findByScheduleId(scheduleId);
        if (domain != null){
            domain.setParticipationStatus(participationStatus+"");
            if ("3".equals(domain.getType())) {
                // A success-styled toast tells the user the creator deleted the schedule.
                ToastUtil.showSuccess("日程已被创建者删除");
                dialogActivity.finish();
                return;
            }
        }
        InviteGroupCallback callback = new InviteGroupCallback(dialogActivity,domain);
        // The update is sent for the current user's id.
        String id = AppMgr.getUserId();
        if (CalendarServiceHolder.getCalendarService() == null) {
            return;
        }
        CalendarServiceHolder.getCalendarService()
                .updateScheduleStatusNumeric(scheduleId, id,participationStatus)
                .enqueue(callback);
    }

}
