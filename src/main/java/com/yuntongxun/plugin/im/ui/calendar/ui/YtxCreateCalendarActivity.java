/*
 * Hosts the calendar create and edit screen: a title bar, plus a CreateCalendarFragment2 placed in
 * content_create_calendar with the start time, end time and optional CalendarDetailResponse from
 * the launching Intent as its arguments. The activity saves nothing itself. The Complete button
 * only posts a Placeholder event on EventDispatcher. A location picked in another screen comes
 * back through onActivityResult and is re-posted as a LocationInfo2 event, so any handling happens
 * in whatever subscribes to that dispatcher.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;

import app.core.CreateCalendarFragment2;
import app.core.EventDispatcher;
import app.core.LocationInfo2;
import app.core.Placeholder;
import app.core.SkinResourceResolver;
import app.core.TitleBar;

/**
 * Registered with ARouter under this path, so it is opened by route rather than by class.
 */
@Route(path = "/1_plugin_im/YtxCreateCalendarActivity")
public class YtxCreateCalendarActivity extends ConferenceBaseActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_create_calendar;
    }

    /**
     * Configures the title bar on the content_create_calendar container: a back icon resolved
     * through the skin resolver that finishes the activity, a blue Complete text on the right, and
     * both right icons and the left text hidden. The builder is stored in mNavigationbuilder but
     * not built here; initView relies on it already being set, then sets the final title and calls
     * build.
     */
    @Override
    public final void setupNavigationBar() {
        super.setupNavigationBar();

        mNavigationbuilder = new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.content_create_calendar));
        mNavigationbuilder.setTitle(getString(R.string.popup_create_calendar_tv_str));
        mNavigationbuilder.useDefaultTitleSize();
        mNavigationbuilder.enableBoldTitle();
        mNavigationbuilder.setLeftIconRes(SkinResourceResolver.Holder.getInstance().resolveSkinResId(this, com.yuntongxun.plugin.common.R.drawable.ic_new_finish));
        mNavigationbuilder.setRightTextVisibility(View.VISIBLE);
        mNavigationbuilder.setRightText(getString(R.string.conf_complete));
        mNavigationbuilder.useDefaultRightTextSize();
        mNavigationbuilder.setRightTextColor(com.yuntongxun.plugin.common.R.color.text_imblue_blue1);
        mNavigationbuilder.setFirstRightIconVisibility(View.GONE);
        mNavigationbuilder.setSecondRightIconVisibility(View.GONE);
        mNavigationbuilder.setLeftTextVisibility(View.GONE);
        mNavigationbuilder.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    //点击完成，发送完成事件
                    EventDispatcher.getInstance().post(new Placeholder());
            }
        });

        mNavigationbuilder.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YtxCreateCalendarActivity.this.finish();
            }
        });
    }

    /**
     * Edit mode is chosen only by whether the serialized CalendarDetailResponse extra is present;
     * without it the create title is kept.
     */
    @Override
    public final void initView() {
        //判断日历是否是编辑日历
        CalendarDetailResponse viewInitInfo = (CalendarDetailResponse) getIntent().getSerializableExtra(CreateCalendarFragment2.KEY_CALENDAR_BEAN);
        if (viewInitInfo != null) {
            mNavigationbuilder.setTitle(getString(R.string.calendar_edit_title));
        } else {
            mNavigationbuilder.setTitle(getString(R.string.popup_create_calendar_tv_str));
        }
        mNavigationbuilder.build();

        //获取开始时间和结束时间
        long startTime = getIntent().getLongExtra(CreateCalendarFragment2.KEY_START_TIME, 0);
        // Missing time extras default to 0, and that 0 is passed on to the fragment unchanged.
        long endTime = getIntent().getLongExtra(CreateCalendarFragment2.KEY_END_TIME, 0);

        // The values are gathered in one Bundle and then copied key by key into the fragment's own
        // arguments Bundle; in create mode the bean key still ends up in the arguments, holding
        // null.
        Bundle vararg = new Bundle();
        vararg.putLong(CreateCalendarFragment2.KEY_START_TIME, startTime);
        vararg.putLong(CreateCalendarFragment2.KEY_END_TIME, endTime);
        if (viewInitInfo != null) {
            vararg.putSerializable(CreateCalendarFragment2.KEY_CALENDAR_BEAN, viewInitInfo);
        }

        Fragment fragment = new CreateCalendarFragment2();

        Bundle arguments = new Bundle();
        long time = vararg.getLong(CreateCalendarFragment2.KEY_START_TIME, 0);
        arguments.putLong(CreateCalendarFragment2.KEY_START_TIME, time);
        time = vararg.getLong(CreateCalendarFragment2.KEY_END_TIME, 0);
        arguments.putLong(CreateCalendarFragment2.KEY_END_TIME, time);
        CalendarDetailResponse responseVo = (CalendarDetailResponse) vararg.getSerializable(CreateCalendarFragment2.KEY_CALENDAR_BEAN);
        arguments.putSerializable(CreateCalendarFragment2.KEY_CALENDAR_BEAN, responseVo);

        fragment.setArguments(arguments);

        // The fragment and the content_create_calendar id go to a transaction created on the
        // support fragment manager.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_create_calendar, fragment, null);
        transaction.commit();
    }


    /**
     * Only request code 17 is handled, and only when result data is present; resultCode is not
     * checked.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 17:
                if (null != intent) {
                    String display_name = intent.getStringExtra("com.yuntongxun.rongxin.location_title");
                    String location_addr = intent.getStringExtra("com.yuntongxun.rongxin.location_addr");
                    // Coordinates arrive as floats that default to 0 when absent and are forwarded
                    // as their String.valueOf text, so 116.4f becomes "116.4"; title, address,
                    // longitude and latitude go into the LocationInfo2 in that order.
                    float location_lng = intent.getFloatExtra("com.yuntongxun.rongxin.location_lng", 0);
                    float location_lat = intent.getFloatExtra("com.yuntongxun.rongxin.location_lat", 0);
                    String location_shot_map = intent.getStringExtra("com.yuntongxun.rongxin.location_shot_map");
                    String location_map_url = intent.getStringExtra("com.yuntongxun.rongxin.location_map_url");

                    EventDispatcher.getInstance().post(new LocationInfo2(display_name, location_addr, String.valueOf(location_lng), String.valueOf(location_lat)));
                }
        }

    }
}
