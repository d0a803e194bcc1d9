/*
 * Copies the "oa_sid" long extra of ScheduleHelperActivity's launching intent into its sid field,
 * keeping the field's existing value when the extra is absent. A target of any other type throws
 * on the cast.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import app.core.RouterHelper;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class ScheduleHelperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getService(SerializationService.class);
    ScheduleHelperActivity substitute = (ScheduleHelperActivity)target;
    substitute.sid = substitute.getIntent().getLongExtra("oa_sid", substitute.sid);
  }
}
