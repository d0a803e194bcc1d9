/*
 * Fills the routed fields of YtxConferenceDetailActivity from its launching intent and the router,
 * keeping the current values when an extra is absent; onCreate triggers this through
 * RouterHelper.inject.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.yuntongxun.plugin.common.common.arouter.CalendarService;

import app.core.MiscUtils;
import app.core.RouterHelper;

public class YtxConferenceDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = MiscUtils.navigation(SerializationService.class);
    YtxConferenceDetailActivity substitute = (YtxConferenceDetailActivity)target;
    // getExtras is checked for null first, so with no extras confId keeps its current value.
    substitute.confId = substitute.getIntent().getExtras() == null ? substitute.confId : substitute.getIntent().getExtras().getString("confId", substitute.confId);
    substitute.historyConfParms = substitute.getIntent().getIntExtra("historyConf", substitute.historyConfParms);
    // The calendar service is looked up by route path, not read from the intent.
    substitute.mCalendarService = (CalendarService) RouterHelper.getInstance().build("/plugin_im/calendarService").navigation();
  }
}
