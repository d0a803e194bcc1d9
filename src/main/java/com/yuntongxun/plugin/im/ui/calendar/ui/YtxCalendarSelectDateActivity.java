/*
 * Lets the user choose a start and end time for a calendar entry, either as a timed range or as
 * whole days. Two fragments are created from the incoming millis, and the switch icon toggles
 * bHoleDay and swaps which fragment fills the content area. On "complete", the current fragment's
 * start and end strings are parsed with DateUtils2. A range whose end is not after its start is
 * refused with a toast. A valid range is wrapped in a DateRangeFormat, posted on the EventBus, and
 * the screen finishes.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.core.ConfPasswordHelper;
import app.core.CompositeHelper;
import app.core.DateRangeFormat;
import app.core.SelectDateFragment;
import app.core.SelectDateTimeFragment2;
import app.core.SkinResourceResolver;
import app.core.TitleBar;
import app.core.ToastUtil2;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述  选择时间页面
 */

public class YtxCalendarSelectDateActivity extends ConferenceBaseActivity implements View.OnClickListener {

    //开始时间
    public static final String KEY_START_TIME_MILLIS = "key_start_time_millis";

    /**
     * Extra key for the end millis. Both the start and end extras are read with a default of 0
     * when absent.
     */
    public static final String KEY_END_TIME_MILLIS = "key_end_time_millis";

    private long mStartTimeMillis = 0;
    private long mEndTimeMillis = 0;

    /**
     * true means whole-day mode using mDateFragment, and false means timed mode using
     * mTimeFragment. It starts false, so the timed fragment shows first.
     */
    private boolean bHoleDay = false;

    private ImageView mSwitchImg;

    /**
     * Both fragments are created once in initView. Toggling swaps the same two instances back and
     * forth rather than making new ones.
     */
    private Fragment mTimeFragment;
    private Fragment mDateFragment;

    @Override
    public final void initView() {
        mStartTimeMillis = getIntent().getLongExtra(KEY_START_TIME_MILLIS, 0);
        mEndTimeMillis = getIntent().getLongExtra(KEY_END_TIME_MILLIS, 0);
        mSwitchImg = (ImageView) findViewById(com.yuntongxun.plugin.im.R.id.select_date_switch_iv);
        mSwitchImg.setOnClickListener(this);

        long mCurrentStartTimeMillis = getIntent().getLongExtra(SelectDateFragment.KEY_START_TIME, 0);
        long mCurrentEndTimeMillis = getIntent().getLongExtra(SelectDateFragment.KEY_END_TIME, 0);

        Bundle bundle = new Bundle();
        bundle.putLong(SelectDateFragment.KEY_START_TIME, mCurrentStartTimeMillis);
        bundle.putLong(SelectDateFragment.KEY_END_TIME, mCurrentEndTimeMillis);

        //构造传进去
        mTimeFragment = new SelectDateTimeFragment2(mStartTimeMillis, mEndTimeMillis);
        // Both fragments are given the same start and end millis read from the intent.
        mDateFragment = new SelectDateFragment(mStartTimeMillis, mEndTimeMillis);

        // bHoleDay is still false here, so the timed fragment is shown first.
        updateContentFragment();
    }

    @Override
    public final void setupNavigationBar() {
        super.setupNavigationBar();
        TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(com.yuntongxun.plugin.im.R.id.calendar_select_date_parent_ll));
        builder.setTitle("");
        builder.useDefaultTitleSize();
        builder.enableBoldTitle();
        builder.setLeftIconRes(SkinResourceResolver.Holder.getInstance().resolveSkinResId(this, com.yuntongxun.plugin.common.R.drawable.ic_new_finish));
        builder.setRightTextVisibility(View.VISIBLE);
        builder.setRightText(getString(com.yuntongxun.plugin.im.R.string.conf_complete));
        builder.useDefaultRightTextSize();
        builder.setRightTextColor(com.yuntongxun.plugin.common.R.color.text_imblue_blue1);
        builder.setFirstRightIconVisibility(View.GONE);
        builder.setSecondRightIconVisibility(View.GONE);
        builder.setLeftTextVisibility(View.GONE);
        builder.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String startTime;
                String endTime;
                // The current mode decides which fragment supplies the strings. Each cast relies
                // on the field holding the type that initView assigned to it.
                if (bHoleDay) {
                    //获取时间
                    startTime = ((SelectDateFragment)mDateFragment).formatDateTime(true);
                    endTime = ((SelectDateFragment)mDateFragment).formatDateTime(false);
                } else {
                    startTime = ((SelectDateTimeFragment2)mTimeFragment).buildDateTimeString(true);
                    endTime = ((SelectDateTimeFragment2)mTimeFragment).buildDateTimeString(false);
                }

                //判断下时间大小
                try {
                    // Both strings are parsed to millis before they are compared. For example, a
                    // start and end with the same time give start equal to end. That range is
                    // refused, so the range must have a positive length.
                    long start = DateUtils2.parseDateTime(startTime);
                    long end = DateUtils2.parseDateTime(endTime);

                    if (start >= end) {
                        ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.im.R.string.calendar_date_end_small_than_start), 0);
                        return;
                    }

                    //发送时间
                    DateRangeFormat dateRangeFormat = new DateRangeFormat(startTime, endTime, bHoleDay);
                    // The whole-day flag travels with the two strings. The activity finishes only
                    // after this call.
                    EventBus.getDefault().post(dateRangeFormat);

                    YtxCalendarSelectDateActivity.this.finish();
                } catch (ParseException e) {
                    // A parse failure is only printed. The screen stays open and shows no message.
                    e.printStackTrace();
                }
            }
        });
        builder.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        builder.build();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.yuntongxun.plugin.im.R.id.select_date_switch_iv) {
            // Each tap flips the mode, updates the switch image to match, and swaps the content
            // fragment.
            bHoleDay = !bHoleDay;
            if (bHoleDay) {
                mSwitchImg.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon_on);
            } else {
                mSwitchImg.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon);
            }
            updateContentFragment();
        }
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.activity_calendar_select_date;
    }

    public final String formatDate(long timeMills) {
        // The pattern gives year, month and day with 年, 月 and 日 markers, plus the full weekday
        // name, in the default locale. The formatting itself is done in ConfPasswordHelper.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy年MM月dd日 EEEE");
        return ConfPasswordHelper.formatDate(timeMills, formater);
    }

    public final void updateContentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Puts whichever fragment matches bHoleDay into calendar_select_date_content_ll without a
        // tag. The fragment chosen always follows the flag's value at the moment of the call.
        FragmentTransaction transaction = CompositeHelper.beginFragmentTransaction(fragmentManager,fragmentManager);
        if (bHoleDay) {
            transaction.replace(com.yuntongxun.plugin.im.R.id.calendar_select_date_content_ll, mDateFragment, null);
            transaction.commit();
        } else {
            transaction.replace(com.yuntongxun.plugin.im.R.id.calendar_select_date_content_ll, mTimeFragment, null);
            transaction.commit();
        }
    }
}
