/*
 * Copies the int extra scheduleId from the target activity's launching intent into its scheduleId
 * field, keeping the field's current value when the extra is absent.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import app.core.RouterHelper;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class YtxCalendarBookRoomDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getService(SerializationService.class);
    YtxCalendarBookRoomDetailActivity substitute = (YtxCalendarBookRoomDetailActivity)target;
    substitute.scheduleId = substitute.getIntent().getIntExtra("scheduleId", substitute.scheduleId);
  }
}
