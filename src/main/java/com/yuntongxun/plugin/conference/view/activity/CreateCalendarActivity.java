/*
 * Hosts CreateCalendarFragment under a custom title bar. The same screen is used to create or edit
 * a calendar: the title and the fragment's arguments depend on whether the intent carries a
 * CalendarDetailResponse. setupNavigationBar builds the bar and wires its buttons, and initView
 * then fills in the title and adds the fragment. The Complete button and location-pick results do
 * not act directly. Each only passes an object (a FinishEvent or a LocationInfo3) to EventBus.postSticky,
 * and the activity itself stays open.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.conference.response.CalendarDetailResponse;

import app.core.CreateCalendarFragment;
import app.core.FinishEvent;
import app.core.LocationInfo3;
import app.core.TitleBar;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/1_plugin_conference/CreateCalendarActivity")
public class CreateCalendarActivity extends ConferenceBaseActivity {

    /**
     * Assigned only in setupNavigationBar, yet initView dereferences it, so the base class must
     * call setupNavigationBar before initView or initView throws a NullPointerException.
     */
    private TitleBar.Builder mTitleBuild;

    @Override
    public void initView() {
        // A CalendarDetailResponse extra means an existing calendar is being edited. Its absence
        // means a new one, which changes the title here and whether the bean is forwarded to the
        // fragment below.
        CalendarDetailResponse data = (CalendarDetailResponse) getIntent().getSerializableExtra(CreateCalendarFragment.KEY_CALENDAR_BEAN);
        if (data != null) {
            mTitleBuild.setTitle(getString(R.string.calendar_edit_title));
        } else {
            mTitleBuild.setTitle(getString(R.string.popup_create_calendar_tv_str));
        }
        // Called after setTitle so the bar is built with the edit or create title chosen above,
        // not the default title set in setupNavigationBar.
        mTitleBuild.build();


        // Missing extras default to 0, so the fragment always receives both time keys even when
        // the caller sent none.
        long startTime = getIntent().getLongExtra(CreateCalendarFragment.KEY_START_TIME, 0);
        long endTime = getIntent().getLongExtra(CreateCalendarFragment.KEY_END_TIME, 0);

        Bundle args = new Bundle();
        args.putLong(CreateCalendarFragment.KEY_START_TIME, startTime);
        args.putLong(CreateCalendarFragment.KEY_END_TIME, endTime);
        // The bean key is added only when editing, so in create mode the fragment's arguments hold
        // just the two times.
        if (data != null) {
            args.putSerializable(CreateCalendarFragment.KEY_CALENDAR_BEAN, data);
        }

        Fragment fragment = new CreateCalendarFragment();
        long startTimel = args.getLong(CreateCalendarFragment.KEY_START_TIME, 0);
        args.putLong(CreateCalendarFragment.KEY_START_TIME, startTimel);
        long endTimel = args.getLong(CreateCalendarFragment.KEY_END_TIME, 0);
        args.putLong(CreateCalendarFragment.KEY_END_TIME, endTimel);
        CalendarDetailResponse conferenceInfoResponse = (CalendarDetailResponse) args.getSerializable(CreateCalendarFragment.KEY_CALENDAR_BEAN);
        args.putSerializable(CreateCalendarFragment.KEY_CALENDAR_BEAN, conferenceInfoResponse);

        // Arguments must be attached before the fragment is added to the manager.
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment goes into content_create_calendar, the same container the title bar was
        // built on in setupNavigationBar.
        if (fragmentManager.findFragmentById(R.id.content_create_calendar) == null) {
            transaction.add(R.id.content_create_calendar, fragment, null);
        }
        transaction.commit();
    }

    @Override
    public void setupNavigationBar() {
        super.setupNavigationBar();

        mTitleBuild = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.content_create_calendar));

        mTitleBuild.setTitle(getString(R.string.popup_create_calendar_tv_str));
        mTitleBuild.useDefaultTitleSize();
        mTitleBuild.setTitleColor(com.yuntongxun.plugin.common.R.color.text_black_color);
        mTitleBuild.enableBoldTitle();

        mTitleBuild.setLeftIconRes(com.yuntongxun.plugin.common.R.drawable.ic_new_finish);
        mTitleBuild.setRightTextVisibility(View.VISIBLE);
        mTitleBuild.setRightText(getString(R.string.conf_complete));
        mTitleBuild.useDefaultRightTextSize();
        mTitleBuild.setRightTextColor(com.yuntongxun.plugin.common.R.color.navigation_right_text_3377FF);
        mTitleBuild.setFirstRightIconVisibility(View.GONE);
        mTitleBuild.setSecondRightIconVisibility(View.GONE);
        mTitleBuild.setLeftTextVisibility(View.GONE);

        mTitleBuild.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Complete button does not close the activity itself. It only passes a new
                // FinishEvent to EventBus.postSticky.
                EventBus.getDefault().postSticky(new FinishEvent());
            }
        });

        mTitleBuild.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon closes the screen with no save step.
                finish();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 17 are handled, and only when result data came back. The
        // picked title, address and coordinates are wrapped in a LocationInfo3.
        if (requestCode == 17) {
            if (null != data) {
                String title = data.getStringExtra("com.yuntongxun.rongxin.location_title");
                String address = data.getStringExtra("com.yuntongxun.rongxin.location_addr");
                // Coordinates default to 0 when absent and are turned into strings with
                // String.valueOf, so 116.4f becomes "116.4" in the LocationInfo3.
                float lng = data.getFloatExtra("com.yuntongxun.rongxin.location_lng", 0);
                float lat = data.getFloatExtra("com.yuntongxun.rongxin.location_lat", 0);
                String mapPath = data.getStringExtra("com.yuntongxun.rongxin.location_shot_map");
                String skipAndroid = data.getStringExtra("com.yuntongxun.rongxin.location_map_url");
                LocationInfo3 locationInfo = new LocationInfo3(title, address, String.valueOf(lng), String.valueOf(lat));
                EventBus.getDefault().postSticky(locationInfo);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_calendar;
    }
}
