/*
 * Lets the user pick a start and an end, either as date plus time or as a whole-day date range,
 * and posts the result when done. initView reads the initial values from the intent, builds one
 * fragment for each mode and shows the one that matches bHoleDay. The switch image flips bHoleDay
 * and swaps the fragments. On Complete, the start and end strings come from the fragment for the
 * current mode and are parsed and compared. Only when start is earlier than end are they wrapped
 * in a DateRange, passed to EventBus.b().i, and the activity finishes.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.common.utils.DateUtils;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.core.ConfPasswordHelper;
import app.core.DateRange;
import app.core.DateRangeFragment;
import org.greenrobot.eventbus.EventBus;
import app.core.SelectDateTimeFragment;
import app.core.ToastUtil2;
import app.core.TitleBar;
import app.core.CompositeHelper;

public class YtxCalendarSelectDateActivity extends ConferenceBaseActivity implements View.OnClickListener {
    /**
     * Extra keys for the initial start and end as long values; a missing extra reads as 0.
     */
    public static final String KEY_START_TIME_MILLIS = "key_start_time_millis";
    public static final String KEY_END_TIME_MILLIS   = "key_end_time_millis";
    private long    mStartTimeMillis = 0l;
    private long    mEndTimeMillis = 0l;
    /**
     * true means whole-day mode shown through mDateFragment; false means date-and-time mode
     * through mTimeFragment. It starts false, so the time picker is shown first.
     */
    private boolean bHoleDay = false;
    private ImageView mSwitchImg;
    /**
     * Both fragments are created once in initView and kept. Toggling the mode swaps these same
     * instances and never builds new ones.
     */
    private Fragment mTimeFragment;
    private Fragment mDateFragment;
    @Override
    public final void initView() {
        mStartTimeMillis = getIntent().getLongExtra(KEY_START_TIME_MILLIS, 0);
        mEndTimeMillis   = getIntent().getLongExtra(KEY_END_TIME_MILLIS, 0);
        mSwitchImg = (ImageView) findViewById(R.id.select_date_switch_iv);
        mSwitchImg.setOnClickListener(this);
        long startTime = getIntent().getLongExtra(DateRangeFragment.KEY_START_TIME, 0);
        long endTime   = getIntent().getLongExtra(DateRangeFragment.KEY_END_TIME, 0);
        Bundle bundle = new Bundle();
        bundle.putLong(DateRangeFragment.KEY_START_TIME, startTime);
        bundle.putLong(DateRangeFragment.KEY_END_TIME, endTime);
        // Both fragments get the same initial start and end, so either mode opens on the values
        // the caller passed.
        mTimeFragment = new SelectDateTimeFragment(mStartTimeMillis, mEndTimeMillis);
        mDateFragment = new DateRangeFragment(mStartTimeMillis, mEndTimeMillis);
        // Must run after both fragments exist, because it adds one of them.
        replaceFragment();
    }

    @Override
    public final void setupNavigationBar() {
        super.setupNavigationBar();
        TitleBar.Builder builder = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.calendar_select_date_parent_ll));
        builder.setTitle("");
        builder.useDefaultTitleSize();
        builder.setTitleColor(com.yuntongxun.plugin.common.R.color.text_black_color);
        builder.enableBoldTitle();
        builder.setLeftIconRes(com.yuntongxun.plugin.common.R.drawable.ic_new_finish);
        builder.setRightTextVisibility(View.VISIBLE);
        builder.setRightText(getString(R.string.conf_complete));
        builder.useDefaultRightTextSize();
        builder.setRightTextColor(com.yuntongxun.plugin.common.R.color.navigation_right_text_3377FF);
        builder.setFirstRightIconVisibility(View.GONE);
        builder.setSecondRightIconVisibility(View.GONE);
        builder.setLeftTextVisibility(View.GONE);
        builder.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast follows the mode: bHoleDay reads from the DateRangeFragment, otherwise
                // from the SelectDateTimeFragment. The argument true produces the start string and
                // false the end string.
                String startDate = bHoleDay ? ((DateRangeFragment) mDateFragment).getDateTimeString(true) :
                        ((SelectDateTimeFragment) mTimeFragment).buildDateTimeString(true);
                String endDate = bHoleDay ? ((DateRangeFragment) mDateFragment).getDateTimeString(false) :
                        ((SelectDateTimeFragment) mTimeFragment).buildDateTimeString(false);
                try {
                    // Equal values are rejected too (>=): a range from 10:00 to 10:00 shows the
                    // toast and keeps the screen open. Both strings must be in a form
                    // DateUtils.parseToMillis can parse.
                    if (DateUtils.parseToMillis(startDate) >= DateUtils.parseToMillis(endDate)) {
                        ToastUtil2.showToast(getString(R.string.calendar_date_end_small_than_start), 0);
                        return;
                    }
                    EventBus.getDefault().post(new DateRange(startDate, endDate, bHoleDay));
                    finish();
                } catch (ParseException e) {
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
        int viewId = v.getId();
        if (viewId == R.id.select_date_switch_iv) {
            // Each tap flips the mode, sets the switch image to match, then swaps the shown
            // fragment.
            bHoleDay = !bHoleDay;
            if (bHoleDay) {
                mSwitchImg.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon_on);
            } else {
                mSwitchImg.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon);
            }
            replaceFragment();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_calendar_select_date;
    }

    public final String formatDate(long timestamp) {
        // The pattern gives year, month and day with the 年, 月 and 日 suffixes, then the full
        // weekday name, using SimpleDateFormat's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE");
        return ConfPasswordHelper.formatDate(timestamp, simpleDateFormat);
    }

    /**
     * Puts the fragment for the current mode into calendar_select_date_content_ll with a null tag.
     * It is called from initView and again after every toggle.
     */
    public final void replaceFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = CompositeHelper.beginFragmentTransaction(fragmentManager, fragmentManager);
        int containId = R.id.calendar_select_date_content_ll;
        if (bHoleDay) {
            transaction.replace(containId, mDateFragment);
            transaction.commit();
        } else {
            transaction.replace(containId, mTimeFragment);
            transaction.commit();
        }
    }
}
