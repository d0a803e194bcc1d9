/*
 * Injects a calendar service obtained through routing into a CreateConferenceFragment. It looks up
 * the serialization service, casts the target and assigns mCalendarService from the
 * "/plugin_im/calendarService" route.
 */
package com.yuntongxun.plugin.conference.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.yuntongxun.plugin.common.common.arouter.CalendarService;

import app.core.MiscUtils;
import app.core.RouterHelper;

public class CreateConferenceFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = MiscUtils.getService(SerializationService.class);
    // The cast throws ClassCastException if target is not a CreateConferenceFragment.
    CreateConferenceFragment substitute = (CreateConferenceFragment)target;
    RouterHelper.getInstance().getClass();
    substitute.mCalendarService = (CalendarService) RouterHelper.build("/plugin_im/calendarService").navigation();
  }
}
