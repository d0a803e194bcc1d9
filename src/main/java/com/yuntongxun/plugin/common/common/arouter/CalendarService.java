/*
 * Declares a routable provider contract for starting a calendar sync.
 */
package com.yuntongxun.plugin.common.common.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CalendarService extends IProvider {

    void syncCalendar();
}
