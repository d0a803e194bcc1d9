/*
 * Registers as an ARouter CalendarService under the route path below. syncCalendar only posts a
 * new SyncCalendarEvent to the default EventBus and leaves the actual work to whatever subscribers
 * receive it.
 */
package com.yuntongxun.plugin.im.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.common.arouter.CalendarService;

import org.greenrobot.eventbus.EventBus;
import app.core.SyncCalendarEvent;

@Route(path = "/plugin_im/calendarService")
public class ClendarServiceImpl implements CalendarService {
    private Context mContext;

    @Override
    public final void syncCalendar() {
        EventBus.getDefault().post(new SyncCalendarEvent());
    }

    @Override
    public final void init(Context context) {
        this.mContext = context;
    }
}
