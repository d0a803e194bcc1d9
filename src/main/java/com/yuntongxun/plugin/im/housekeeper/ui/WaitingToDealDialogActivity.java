/*
 * Shows a reminder popup for one ScheduleMsgDomain passed in the launch intent, choosing title,
 * body and date text by its type. It wires the background, panel, close and detail views to
 * listeners. Opening the popup marks the message as shown and saves it through ScheduleMsgManager.
 * On destroy it asks for still-visible messages and opens a popup for the first, so reminders
 * appear one after another.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.core.CloseClickListener;
import app.core.DeleteClickListener2;
import app.core.EventRegistry;
import app.core.Logger6;
import app.core.ScheduleMsgAdapter;
import app.core.ScheduleMsgClickListener;
import app.core.ScheduleMsgManager;
import app.core.WaitingDialogCloseListener;

public class WaitingToDealDialogActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller stores the ScheduleMsgDomain as a Parcelable.
     */
    public static final String WAITING_TO_DEAL_HELP_DIALOG = "waiting_to_deal_help_dialog";

    /**
     * The date trimming below relies on this fixed layout: a four-digit year, then one character
     * at index 4, then the two-digit month.
     */
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat sdf_year_month_day_week_hour_minute = new SimpleDateFormat("yyyy年MM月dd日 EEEE HH:mm");

    private TextView mTitleTv;

    private TextView mDateTv;

    private TextView mSponsorTv;

    private View root_ly_remind_dialog;

    private View root_fy_remind_dialog;

    private TextView tv_detail_remind_dialog;

    private TextView tv_close_remind_dialog;

    private View ly_schedule_when_remind_remind_dialog;

    private View is_remind_will_start_ly_remind_dialog;

    private TextView tv_litter_title_remind_dialog;

    /**
     * Closes the popup directly, without calling super.
     */
    @Override
    public final void onBackPressed() {
        Log.e("TAG","onBackPressed: ");
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_waiting_to_deal_dialog);


        EventRegistry.getInstance();
        // Paired with the unregister call in onDestroy.
        EventRegistry.getInstance().register(this);

        tv_litter_title_remind_dialog = findViewById(R.id.tv_litter_title_remind_dialog);
        mTitleTv = (TextView) findViewById(R.id.waiting_to_deal_dialog_title_tv);
        mDateTv = (TextView) findViewById(R.id.waiting_to_deal_dialog_date_tv);
        mSponsorTv = (TextView) findViewById(R.id.waiting_to_deal_dialog_sponsor_tv);
        is_remind_will_start_ly_remind_dialog = findViewById(R.id.is_remind_will_start_ly_remind_dialog);
        // Hidden by default; every type except "1" shows it again below.
        is_remind_will_start_ly_remind_dialog.setVisibility(View.GONE);
        ly_schedule_when_remind_remind_dialog = findViewById(R.id.ly_schedule_when_remind_remind_dialog);
        root_fy_remind_dialog = findViewById(R.id.root_fy_remind_dialog);
        root_ly_remind_dialog = findViewById(R.id.root_ly_remind_dialog);
        tv_close_remind_dialog = findViewById(R.id.tv_close_remind_dialog);
        tv_detail_remind_dialog = findViewById(R.id.tv_detail_remind_dialog);

        Bundle extras = getIntent().getExtras();
        // Without extras, no text or listeners are set and the layout defaults stay.
        if (null != extras) {
            final ScheduleMsgDomain scheduleMsgDomain =  extras.getParcelable(WAITING_TO_DEAL_HELP_DIALOG);
            // The message is marked and saved before the kick-off check, so it is updated even
            // when the popup closes at once.
            scheduleMsgDomain.setIsShow("2");
            ScheduleMsgManager.getInstance().update(scheduleMsgDomain);

            // Close right away when the account has been kicked off
            SharedPreferences sp = AppMgr.getAppPreferences();
            // Missing preferences count as not kicked off. When the flag is set, the text is left
            // unfilled, but the listeners below are still attached.
            boolean ignoredKickoffAssistant = sp == null ? false : sp.getBoolean(ECPreferenceSettings.SETTINGS_KICKOFF.getId(), false);
            if(ignoredKickoffAssistant){
                this.finish();
            } else {
                String type = scheduleMsgDomain.getType();
                // Type "1" uses the schedule title, hides both extra layouts and shows the
                // schedule name as the body.
                if ("1".equals(type)) {
                    tv_litter_title_remind_dialog.setText(R.string.schedule_str);
                    ly_schedule_when_remind_remind_dialog.setVisibility(View.GONE);
                    is_remind_will_start_ly_remind_dialog.setVisibility(View.GONE);
                    mTitleTv.setText(scheduleMsgDomain.getScheduleName());
                }else if ("4".equals(type)) {
                    tv_litter_title_remind_dialog.setText(R.string.im_schedule_tip_title);
                    is_remind_will_start_ly_remind_dialog.setVisibility(View.VISIBLE);
                    ly_schedule_when_remind_remind_dialog.setVisibility(View.VISIBLE);
                    mTitleTv.setText(scheduleMsgDomain.getReminderType());
                    mDateTv.setText(scheduleMsgDomain.getScheduleName());
                } else {
                    tv_litter_title_remind_dialog.setText(getString(R.string.waiting_to_deal_8));
                    is_remind_will_start_ly_remind_dialog.setVisibility(View.VISIBLE);
                    ly_schedule_when_remind_remind_dialog.setVisibility(View.VISIBLE);
                    mTitleTv.setText(scheduleMsgDomain.getScheduleName());
                }

                try {
                    // A null or non-numeric end time throws NumberFormatException, which leaves
                    // mDateTv with whatever it already held.
                    long dateVal = Long.parseLong(scheduleMsgDomain.getEndTime());
                    // The 星期 to 周 replacement only takes effect when the default locale writes
                    // weekday names with 星期.
                    String dateStr = DateUtils2.formatDate(dateVal, sdf_year_month_day_week_hour_minute).replace("星期", "周");
                    //判断今年则不需要显示
                    String year = dateStr.substring(0, 4);
                    String year_str = DateUtils2.formatDate(System.currentTimeMillis(), sdf_year_month_day_week_hour_minute).substring(0, 4);
                    // The first four characters are compared with the current year. If the years
                    // differ, the full string is kept.
                    if (!year.equals(year_str)) {
                        mDateTv.setText(String.format(getString(R.string.waiting_to_deal_11), dateStr));
                    } else {
                        // substring(5) drops the year and the character after it, so the text
                        // starts at the two-digit month. A leading zero is dropped as well, so a
                        // month of 03 is shown through substring(6) as 3月.
                        String temp = dateStr.substring(5);
                        if (temp.startsWith("0")) {
                            mDateTv.setText(String.format(getString(R.string.waiting_to_deal_11), dateStr.substring(6)));
                        } else {
                            mDateTv.setText(String.format(getString(R.string.waiting_to_deal_11), dateStr.substring(5)));
                        }
                    }
                }catch (NumberFormatException e){
                    // A parse failure is only logged, using ScheduleMsgAdapter's simple name as
                    // the tag.
                    Logger6.logErrorTagged(ScheduleMsgAdapter.class.getSimpleName(), e.getMessage());
                }
                mSponsorTv.setText(String.format(getString(R.string.waiting_to_deal_3), scheduleMsgDomain.getCreatorName()));
            }


            // These run whether or not the kick-off branch called finish(), so each of the four
            // views always gets its listener.
            root_fy_remind_dialog.setOnClickListener(new WaitingDialogCloseListener(this));
            root_ly_remind_dialog.setOnClickListener(new ScheduleMsgClickListener(this, scheduleMsgDomain));
            tv_close_remind_dialog.setOnClickListener(new CloseClickListener(this));
            tv_detail_remind_dialog.setOnClickListener(new DeleteClickListener2(this, scheduleMsgDomain));
        }
    }

    /**
     * After unregistering, shows the first entry of queryVisibleMessages, if there is one, through
     * IMChattingHelper, so closing one popup can open the next. A null or empty list ends the
     * chain.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventRegistry.getInstance();
        EventRegistry.getInstance().unregister(this);

        ArrayList data = ScheduleMsgManager.getInstance().queryVisibleMessages();
        if(null != data && data.size()>0){
            ScheduleMsgDomain domain = (ScheduleMsgDomain) data.get(0);
            IMChattingHelper.showScheduleHelpDialog(domain);
        }
    }

}
